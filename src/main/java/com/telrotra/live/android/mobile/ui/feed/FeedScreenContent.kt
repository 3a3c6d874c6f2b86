/*
 * Builds the main feed screen in Compose. FeedScreen takes a FeedViewModel from Koin and ties it
 * to deep links, the lifecycle, API error handling and one-shot navigation actions, then passes
 * the collected state to FeedScreenContent. User taps become FeedContract events posted to the
 * view model. The view model replies with new state, which redraws the list, and with actions,
 * which ActionHandler turns into navigation or listener calls. FeedScreenContent draws the
 * category list under a toolbar that turns black once scrolled, and can scroll to one category and
 * pulse it.
 */
package com.telrotra.live.android.mobile.ui.feed

import android.app.Activity
import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.common.helpers.deeplink.DeeplinkFeedType
import com.telrotra.live.android.core.common.helpers.deeplink.DeeplinkHelper
import com.telrotra.live.android.core.common.helpers.deeplink.DeeplinkParam
import com.telrotra.live.android.core.domain.entity.feed.League
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.presentation.viewmodel.main.FeedContract
import com.telrotra.live.android.core.presentation.viewmodel.main.FeedViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import com.telrotra.live.android.mobile.widget.Toolbar
import kotlinx.coroutines.delay
import org.koin.androidx.compose.getViewModel
import org.koin.core.context.GlobalContext

@Composable
fun FeedScreen(onNavigateToLeagueScreen: (League) -> Unit,
               listener: FeedScreenListener) {
    val context = LocalContext.current
    val viewModel = getViewModel<FeedViewModel>()

    // Fetched from Koin's global container once and kept across recompositions by remember.
    val deeplinkHelper = remember { GlobalContext.get().get<DeeplinkHelper>() }
    // Runs on every recomposition, passing a fresh listener object bound to the current context,
    // view model and screen listener.
    deeplinkHelper.setDeeplinkEventListener(deepLinkListener(context, viewModel, listener))

    val lifecycleOwner = LocalLifecycleOwner.current
    // Also runs on every recomposition; LifecycleRegistry ignores an observer that is already
    // added, so the calls do not stack.
    lifecycleOwner.lifecycle.addObserver(viewModel)

    val uiState = viewModel.uiState.collectAsState().value
    // Handles the launch intent only while the state is still Init, and only when the context is
    // an Activity, since that is where the intent comes from.
    if (uiState is FeedContract.State.Init && context is Activity) {
        deeplinkHelper.handleDeepLink(context.getIntent())
    }

    // Profile taps post OnProfileClick with its default argument; league taps skip the view model
    // and go straight to the caller's navigation.
    FeedScreenContent(uiState,
        onProfileClick = { viewModel.postEvent(FeedContract.Event.OnProfileClick()) },
        onStreamClick = { viewModel.postEvent(FeedContract.Event.OnStreamClick(it)) },
        onLeagueClick = onNavigateToLeagueScreen
    )

    val apiState = viewModel.apiState.collectAsState().value
    // Each error kind maps to a listener call or a screen; clearing the API state on dismiss keeps
    // the dialog from showing again.
    ApiStateHandler(apiState,
        onErrorDialogDismiss = { viewModel.clearApiState() },
        onNotAuthorisedError = { listener.onNotAuthorised() },
        onUnavailableCountryError = { listener.onUnavailableCountry() },
        onTooManyDevicesError = { NavigationHelper.navigateToDevicesActivity(
            context,
            fromFeed = true
        ) },
    )

    ActionHandler(viewModel, listener)
}

@Composable
private fun ActionHandler(viewModel: FeedViewModel,
                          listener: FeedScreenListener) {
    val context = LocalContext.current
    // Keyed on the action flow, so collection restarts only when that flow instance changes and
    // lasts while ActionHandler is composed.
    LaunchedEffect(viewModel.action) {
        viewModel.action.collect { action ->
            if (action is FeedContract.Action.PlayStream) {
                NavigationHelper.navigateToPlayerActivity(
                    context,
                    action.stream.id
                )
            } else if (action is FeedContract.Action.NavigateToSubscriptionScreen) {
                // The subscription screen opens only from an Activity context; otherwise the
                // action is dropped. The true argument is the fromFeed flag, which the deep link
                // path sets to false.
                if (context is Activity) {
                    NavigationHelper.navigateToSubscriptionActivity(
                        context,
                        true
                    )
                }
            } else if (action == FeedContract.Action.CheckMyClubNavigationIcon) {
                listener.onCheckMyClubNavigationIcon()
            } else if (action == FeedContract.Action.NavigateToFavoriteClubActivity) {
                if (context is Activity) {
                    NavigationHelper.navigateToFavoriteClubActivity(context)
                }
            } else if (action is FeedContract.Action.NavigateToProfileScreen) {
                listener.onNavigateToProfileScreen(action.user, action.screen)
            }
        }
    }
}

/**
 * Translates deep link callbacks. Stream and category ids become OnDeepLinkClick events tagged
 * with their type, a TV code goes to the listener, and a screen name other than "subscription" is
 * passed along as OnProfileClick.
 */
private fun deepLinkListener(context: Context, viewModel: FeedViewModel, listener: FeedScreenListener): DeeplinkHelper.OnDeepLinkEvent {
    return object: DeeplinkHelper.OnDeepLinkEvent {
        override fun playStream(id: String) {
            viewModel.postEvent(FeedContract.Event.OnDeepLinkClick(DeeplinkParam(id, DeeplinkFeedType.STREAM)))
        }

        override fun scrollToCategory(categoryId: String) {
            viewModel.postEvent(FeedContract.Event.OnDeepLinkClick(DeeplinkParam(categoryId, DeeplinkFeedType.CATEGORY)))
        }

        override fun connectTV(code: String) {
            listener.onConnectTV(code)
        }

        override fun navigateToScreen(screen: String) {
            if (screen == "subscription") {
                if (context is Activity) {
                    NavigationHelper.navigateToSubscriptionActivity(
                        context,
                        fromFeed = false
                    )
                }
            } else {
                viewModel.postEvent(FeedContract.Event.OnProfileClick(screen))
            }
        }
    }
}

@Composable
fun FeedScreenContent(state: FeedContract.State,
                      onProfileClick: () -> Unit,
                      onStreamClick: (Stream) -> Unit,
                      onLeagueClick: (League) -> Unit) {

    Scaffold(backgroundColor = AppColor.black) { padding ->
        Box(Modifier.padding(padding)) {
            val listState = rememberLazyListState()
            val configuration = LocalConfiguration.current
            // scroll offset after which the toolbar gets its background
            val scrolledItemValue = with(LocalDensity.current) { (configuration.screenWidthDp * 0.7f / 3).dp.toPx() }
            // derivedStateOf makes readers recompose only when the boolean flips, not on every
            // scrolled pixel.
            val isScrolled by remember {
                derivedStateOf {
                    listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > scrolledItemValue
                }
            }

            if (state is FeedContract.State.Feed) {

                val categories = state.categories
                // Remembered per category count, so this holds one 1f per category of the current
                // Feed state; scales[index] below relies on that size.
                var scales by remember(categories.size) { mutableStateOf(categories.map { 1f }) }

                // scroll logic
                if (state.scrollPosition != -1) {
                    // Keyed on listState, so this runs once while the branch stays composed. It
                    // jumps to the target item, waits 200 ms, then pulses the category at
                    // highlightPosition. That index must fall inside scales, or set throws.
                    LaunchedEffect(listState) {
                        listState.scrollToItem(state.scrollPosition)
                        delay(200)

                        // Grows the highlighted scale from 1 to 1.1 over tween's default 300 ms,
                        // then the next call shrinks it back. Each frame writes a new list so the
                        // state change triggers recomposition.
                        animate(1f, 1.1f, 0f, tween()) { value, _ ->
                            scales = scales.toMutableList().apply { set(state.highlightPosition, value) }.toList()
                        }
                        animate(1.1f, 1f, 0f, tween()) { value, _ ->
                            scales = scales.toMutableList().apply { set(state.highlightPosition, value) }.toList()
                        }
                    }
                }
                BoxWithConstraints {
                    LazyColumn(state = listState, contentPadding = PaddingValues(bottom = 20.dp)) {
                        // The header item is added only when the feature is not active, so it
                        // shifts every category's list position by one.
                        if (!state.isTelrotraLiveActive) {
                            item(content = FeedScreenItemLambda)
                        }

                        // Categories without an id fall back to their index as key. LazyColumn
                        // keys must be unique, so ids must not repeat and must not equal another
                        // row's index.
                        itemsIndexed(categories, key = { index, item -> item.id ?: index }) { index, category ->
                            if (state.hasFeatured && index == 0) {
                                CategoryFeaturedItem(category, onStreamClick = onStreamClick)

                            } else if (category.leagues.isNotEmpty()) {
                                // Categories with leagues take priority over the plain stream row.
                                CategoryLeagueItem(category,
                                    onLeagueClick = onLeagueClick,
                                    modifier = Modifier.padding(top = 20.dp).scale(scales[index]),
                                    isFirst = index == 0
                                )
                            } else {
                                // Receives the measured width from BoxWithConstraints, not the
                                // screen configuration width.
                                CategoryItem(category,
                                    screenWidth = this@BoxWithConstraints.maxWidth,
                                    onStreamClick = onStreamClick,
                                    modifier = Modifier.padding(top = 20.dp).scale(scales[index]),
                                    isFirst = index == 0
                                )
                            }
                        }
                    }
                }
            }

            // Fades between transparent and black as isScrolled changes, so the toolbar only gets
            // a background once content has scrolled under it.
            val bgColor: Color by animateColorAsState(if (isScrolled) AppColor.black else Color.Transparent)
            // Drawn after the list inside the same Box, so it overlays the top of the list.
            Column(Modifier.background(bgColor)) {
                // covers the status bar area with the toolbar background
                Box(Modifier.fillMaxWidth().statusBarsPadding())
                Box {
                    Toolbar(
                        actionIcon = painterResource(id = R.drawable.ic_profile_avatar),
                        onActionIcon = onProfileClick,
                        color = Color.Transparent
                    )
                    // The logo is centred over the toolbar.
                    Image(painterResource(id = R.drawable.ic_telrotra_live_main), "",
                        Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun FeedScreenPreview() {
    // With the Init state the list is not drawn, so the preview shows only the toolbar.
    FeedScreenContent(FeedContract.State.Init, {}, {}, {})
}
