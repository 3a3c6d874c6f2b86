/*
 * Builds the Serie B league page in Compose. A header box holds the cover image, an optional video
 * player over it, and a toolbar with back navigation and the league logo. Below it come a tab row
 * and the selected tab's content. The selected index is read from SerieBViewModel's state. Tapping
 * a tab posts an event back to the view model, and the new state re-renders the content below. One
 * ExoPlayer is kept for the life of the composition and released when it leaves.
 */
package com.telrotra.live.android.mobile.ui.explore.league

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.android.exoplayer2.ExoPlayer
import com.telrotra.live.android.core.presentation.viewmodel.explore.league.SerieBContract
import com.telrotra.live.android.core.presentation.viewmodel.explore.league.SerieBViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.ui.explore.leaderboard.LeaderboardScreen
import com.telrotra.live.android.mobile.ui.explore.schedule.ScheduleScreen
import com.telrotra.live.android.mobile.ui.explore.session.SessionScreen
import com.telrotra.live.android.mobile.ui.explore.topstats.TopStatsScreen
import com.telrotra.live.android.mobile.widget.AppTabRow
import com.telrotra.live.android.mobile.widget.AppVideoPlayer
import com.telrotra.live.android.mobile.widget.Toolbar
import org.koin.androidx.compose.getViewModel

/**
 * The tabs of the Serie B page, in order.
 */
private val serieBTabs = listOf(R.string.session, R.string.scheduled, R.string.leaderboard, R.string.top_stats)

/**
 * The Serie B page: its cover (with the video over it once that plays), the logo and name, and
 * the tabs Session, Schedule, Leaderboard and Top stats. SerieBViewModel holds the selected tab.
 */
@Composable
fun SerieBScreen(leagueId: String?, name: String, cover: String?, video: String?, logo: String?) {
    val context = LocalContext.current
    val viewModel: SerieBViewModel = getViewModel()
    // Any state that is not a Tab, such as an initial one, falls back to index 0, the Session tab.
    val tabIndex = (viewModel.uiState.collectAsState().value as? SerieBContract.State.Tab)?.index ?: 0
    // remember keeps a single player across recompositions, built with the composition's context.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    // Keyed on the same player instance, so the release runs once, when the screen leaves
    // composition.
    DisposableEffect(exoPlayer) { onDispose { exoPlayer.release() } }

    Scaffold(backgroundColor = AppColor.black) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            Box {
                // The cover and the video share the same full width and 1.7 aspect ratio. Because
                // the video is declared later in the Box, it covers the image exactly.
                AsyncImage(
                    model = cover,
                    contentDescription = name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.7f)
                )
                if (video != null) {
                    AppVideoPlayer(
                        exoPlayer = exoPlayer,
                        url = video,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1.7f)
                    )
                }
                // The toolbar is declared last in the Box, so it draws over both the cover and the
                // video. Back is routed through the Activity only when the context is one;
                // otherwise the tap does nothing.
                Toolbar(
                    modifier = Modifier.statusBarsPadding(),
                    navigationIcon = painterResource(id = R.drawable.ic_back_white),
                    onNavigationIcon = { (context as? Activity)?.onBackPressed() },
                    title = name,
                    titleImageStart = {
                        AsyncImage(
                            model = logo,
                            contentDescription = "",
                            modifier = Modifier.size(24.dp).padding(end = 6.dp)
                        )
                    }
                )
            }
            // The tab count and titles come from serieBTabs, so the index sent to onTabSelect
            // lines up with the branches of the when below.
            AppTabRow(
                tabCount = serieBTabs.size,
                selectedTabIndex = tabIndex,
                tabTitle = { stringResource(id = serieBTabs[it]) },
                onTabSelect = { viewModel.postEvent(SerieBContract.Event.OnTabSelect(it)) }
            )
            // An index outside 0 to 3 shows nothing under the tab row.
            when (tabIndex) {
                // A null leagueId is passed on as an empty string. Only the Session tab receives
                // the league id and navigation callbacks.
                0 -> SessionScreen(
                    leagueId = leagueId ?: "",
                    onPlayStream = { NavigationHelper.navigateToPlayerActivity(context, it.id) },
                    onNavigateToSubscription = {
                        NavigationHelper.navigateToSubscriptionActivity(context as? Activity, true)
                    }
                )
                1 -> ScheduleScreen()
                2 -> LeaderboardScreen()
                3 -> TopStatsScreen()
            }
        }
    }
}
