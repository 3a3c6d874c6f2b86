/*
 * Shows the favorite club screen as this activity's only Compose content, always with canSkip set
 * to true.
 */
package com.telrotra.live.android.mobile.activity

import androidx.compose.runtime.Composable
import com.telrotra.live.android.mobile.activity.base.BaseComposeActivity
import com.telrotra.live.android.mobile.ui.myclub.favoriteclub.FavoriteClubScreen

class FavoriteClubActivity : BaseComposeActivity() {
    @Composable
    override fun Content() {
        FavoriteClubScreen(canSkip = true)
    }
}
