/*
 * Builds the main screen: a scaffold whose bottom bar switches between four tab graphs in one
 * NavHost, with the feed graph as the start. MainViewModel is the hub. The bar reads its state for
 * the my club icons, the feed and favourite club listeners post events to it, and a play-time
 * broadcast receiver reports to it. Its action flow is collected to leave for the splash or
 * connect activity. The profile SDK, started from the feed listener, reports back through the same
 * view model and NavigationHelper.
 */
package com.telrotra.live.android.mobile.navigation.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.telrotra.live.android.core.domain.entity.user.User
import com.telrotra.live.android.core.presentation.viewmodel.main.MainContract
import com.telrotra.live.android.core.presentation.viewmodel.main.MainViewModel
import com.telrotra.live.android.mobile.activity.player.PlayTimeReceiver
import com.telrotra.live.android.mobile.extensions.toUserData
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.ui.feed.FeedScreenListener
import com.telrotra.live.android.mobile.ui.myclub.favoriteclub.FavoriteClubListener
import com.telrotra.profile.sdk.ProfileListener
import com.telrotra.profile.sdk.ProfileSDK
import com.telrotra.profile.sdk.UserData
import org.koin.androidx.compose.getViewModel

/**
 * The tabs of the bottom bar, in order.
 */
private val mainNavigationItems = listOf(
    MainNavigationItem.Feed,
    MainNavigationItem.MyClub,
    MainNavigationItem.News,
    MainNavigationItem.Explore,
)

/**
 * MainActivity's content: the four tabs' graphs above the bottom bar. The feed's and the favourite
 * club's callbacks are answered through MainViewModel and NavigationHelper.
 */
@Composable
fun MainNavigation() {
    val context = LocalContext.current
    // Koin supplies the view model from the nearest ViewModelStoreOwner, so each recomposition
    // gets the same instance.
    val viewModel: MainViewModel = getViewModel()
    // This runs on every recomposition, but LifecycleRegistry ignores an observer it already
    // holds, so one registration remains.
    LocalLifecycleOwner.current.lifecycle.addObserver(viewModel)
    // Reading .value here makes the whole function recompose whenever the state changes.
    val state = viewModel.uiState.collectAsState().value
    val navController = rememberNavController()

    // The context must be an Activity, or the cast throws. Keying remember on the view model keeps
    // one listener per view model instance.
    val feedScreenListener = remember(viewModel) { mainFeedScreenListener(context as Activity, viewModel) }
    val favoriteClubListener = remember(viewModel) {
        object : FavoriteClubListener {
            /**
             * The icon pair passed in goes unused, and only the event is posted.
             */
            override fun onFavoriteClubSelect(myClubNavigationIcon: Pair<Int?, Int?>) {
                viewModel.postEvent(MainContract.Event.OnCheckMyClubNavigationIcon)
            }
        }
    }

    Scaffold(
        backgroundColor = AppColor.black,
        bottomBar = {
            val currentDestination = navController.currentBackStackEntryAsState().value?.destination
            BottomNavigation(backgroundColor = AppColor.black) {
                mainNavigationItems.forEach { item ->
                    val selected = currentDestination?.hierarchy?.any { it.route == item.route } == true
                    // The my club tab shows the favourite club's icons once one is chosen.
                    val icons = if (item == MainNavigationItem.MyClub && state is MainContract.State.Config) {
                        // In the Config state the icon pair comes from the view model. Its first
                        // icon is used when the tab is selected and its second otherwise, as with
                        // the default pair.
                        state.myClubNavigationIcon
                    } else {
                        Pair(item.selectedIcon, item.unselectedIcon)
                    }
                    BottomNavigationItem(
                        selected = selected,
                        onClick = {
                            // Each tab keeps its own back stack, saved and restored on switching.
                            navController.navigate(item.route) {
                                // Popping to the graph's start destination with saveState stores
                                // the current tab's stack rather than discarding it, so switching
                                // tabs never piles screens up.
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                // Tapping the tab already on top does not push a second copy.
                                launchSingleTop = true
                                // Brings back the stack saved when the user last left this tab.
                                restoreState = true
                            }
                        },
                        icon = {
                            Icon(
                                painter = painterResource(if (selected) icons.first else icons.second),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        },
                        label = {
                            Text(
                                text = stringResource(item.label),
                                style = AppTextStyle.medium(
                                    10f,
                                    if (selected) AppColor.white else AppColor.neutralDarkN300
                                )
                            )
                        }
                    )
                }
            }
        }
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = MainNavigationItem.Feed.route,
            modifier = Modifier.padding(padding)
        ) {
            // The start destination, the feed route, must be declared by feedGraph, or the NavHost
            // cannot start.
            feedGraph(navController, feedScreenListener)
            myclubGraph(navController, favoriteClubListener)
            newsGraph(navController)
            exploreGraph(navController)
        }
    }

    // The player reports how long a stream played; the view model decides on the review dialog.
    DisposableEffect(viewModel) {
        val receiver = object : PlayTimeReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent and a missing extra both give a play time of 0.
                val playTime = intent?.getLongExtra(PARAM_PLAY_TIME, 0L) ?: 0L
                viewModel.postEvent(MainContract.Event.OnStreamFinishedPlaying(playTime))
            }
        }
        PlayTimeReceiver.registerReceiver(context, receiver)
        // The receiver is unregistered when the effect leaves, or when the view model key changes,
        // so one receiver stays registered at a time.
        onDispose { PlayTimeReceiver.unregisterReceiver(context, receiver) }
    }

    // Keyed on the flow, so collection restarts only if the view model hands out a different flow.
    LaunchedEffect(viewModel.action) {
        // Collects for as long as the composable stays composed. The splash step is skipped when
        // the context is not an Activity, and all other actions are ignored.
        viewModel.action.collect { action ->
            when (action) {
                is MainContract.Action.NavigateToSplashScreen ->
                    if (context is Activity) NavigationHelper.navigateToSplashActivity(context)
                is MainContract.Action.NavigateToConnectActivity ->
                    NavigationHelper.navigateToConnectActivity(context, true)
                else -> Unit
            }
        }
    }
}

/**
 * Maps each feed callback to a view model event, except the profile screen, which starts the
 * profile SDK with the activity.
 */
private fun mainFeedScreenListener(activity: Activity, viewModel: MainViewModel) = object : FeedScreenListener {
    override fun onUnavailableCountry() {
        viewModel.postEvent(MainContract.Event.OnUnavailableCountry)
    }

    // A token the backend no longer accepts signs the user out, back to the splash screen.
    override fun onNotAuthorised() {
        viewModel.postEvent(MainContract.Event.OnLogout)
    }

    override fun onConnectTV(code: String) {
        viewModel.postEvent(MainContract.Event.OnConnectTV(code))
    }

    override fun onCheckMyClubNavigationIcon() {
        viewModel.postEvent(MainContract.Event.OnCheckMyClubNavigationIcon)
    }

    // Opens the profile SDK; what it asks of the app goes through the app's own screens.
    override fun onNavigateToProfileScreen(user: User, screen: String?) {
        // The user is converted with toUserData, and screen, which may be null, is passed on
        // unchanged.
        ProfileSDK.start(activity, user.toUserData(), object : ProfileListener {
            override fun onUpdateUser(userData: UserData) =
                viewModel.postEvent(MainContract.Event.OnUserUpdate(userData.firstName, userData.lastName, userData.avatar))
            override fun onDevices() = NavigationHelper.navigateToDevicesActivity(activity, false)
            // Uses the activity the SDK hands in, which shadows the outer one.
            override fun onSubscription(activity: Activity) = NavigationHelper.navigateToSubscriptionActivity(activity, false)
            override fun onConnectTV() = NavigationHelper.navigateToConnectActivity(activity, false)
            // Recreating the activity rebuilds its views with the current configuration.
            override fun onLanguageChange() = activity.recreate()
            // Logging out from the profile takes the same path as onNotAuthorised.
            override fun onLogout() = viewModel.postEvent(MainContract.Event.OnLogout)
        }, screen)
    }
}
