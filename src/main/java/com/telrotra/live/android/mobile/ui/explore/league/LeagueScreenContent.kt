package com.telrotra.live.android.mobile.ui.explore.league

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.google.android.exoplayer2.ExoPlayer
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.ui.explore.session.SessionScreen
import com.telrotra.live.android.mobile.widget.Toolbar

/**
 * A league's page: its name over the league's session (header, names and streams). A stream
 * plays in the player, or leads to the subscription screen when it needs one.
 */
@Composable
fun LeagueScreen(leagueId: String?, name: String) {
    val context = LocalContext.current
    // Plays the header video of the league, and is released when the page closes.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    DisposableEffect(exoPlayer) { onDispose { exoPlayer.release() } }

    Scaffold(backgroundColor = AppColor.black) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            Toolbar(
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = painterResource(id = R.drawable.ic_back_white),
                onNavigationIcon = { (context as? Activity)?.onBackPressed() },
                title = name
            )
            SessionScreen(
                leagueId = leagueId ?: "",
                exoPlayer = exoPlayer,
                onPlayStream = { NavigationHelper.navigateToPlayerActivity(context, it.id) },
                onNavigateToSubscription = {
                    NavigationHelper.navigateToSubscriptionActivity(context as? Activity, true)
                }
            )
        }
    }
}
