/*
 * Flow collector that reacts only to FavoriteClubSet actions. It passes the action's navigation
 * icon to the listener, if there is one, and then triggers a back press when the context is an
 * Activity.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

import android.app.Activity
import android.content.Context
import com.telrotra.live.android.core.presentation.viewmodel.myclub.FavoriteClubContract
import kotlinx.coroutines.flow.FlowCollector

class FavoriteClubSetCollector(
    private val listener: FavoriteClubListener?,
    private val context: Context?,
) : FlowCollector<FavoriteClubContract.Action> {
    override suspend fun emit(value: FavoriteClubContract.Action) {
        if (value is FavoriteClubContract.Action.FavoriteClubSet) {
            listener?.onFavoriteClubSelect(value.navigationIcon)
            (context as? Activity)?.onBackPressed()
        }
    }
}
