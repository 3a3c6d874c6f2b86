/*
 * Hosts the settings flow in one composable: a top bar with a centered title and a back button,
 * above an animated navigation host that maps six routes to screens. A listener on the nav
 * controller records each new route and picks a string resource for the title. The back button's
 * handler gets both the controller and that route state. Forward navigation slides content left
 * over 350 ms and back navigation slides it right, so the two read as opposite motions.
 */
package com.telrotra.profile.ui.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.telrotra.profile.module.R
import com.telrotra.profile.ui.presentation.SettingsActivityCallback
import com.telrotra.profile.ui.presentation.screens.about.AboutScreen
import com.telrotra.profile.ui.presentation.screens.account.AccountScreen
import com.telrotra.profile.ui.presentation.screens.language.LanguageScreen
import com.telrotra.profile.ui.presentation.screens.settingsList.SettingsListScreen
import com.telrotra.profile.ui.presentation.screens.support.SupportScreen
import com.telrotra.profile.ui.presentation.screens.update.UpdateScreen

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalFoundationApi
@OptIn(ExperimentalPagerApi::class)
@ExperimentalMaterialApi
@Composable
fun AppNavigation(
  activityCallback: SettingsActivityCallback
) {
  val navController = rememberAnimatedNavController()
  val titleState = remember { mutableStateOf(0) }
  // Starts equal to the host's startDestination, so the back handler sees the right route before
  // the listener first runs.
  val currentRouteState = remember { mutableStateOf<String?>("settings_list") }

  // Keep the top bar title in sync with the current route
  DisposableEffect(navController) {
  // Matching is on destination.route, the declared pattern. "settings_list" and the update route's
  // full pattern "update?userProperty={userProperty}&oldValue={oldValue}" both fall to else, so
  // they show an empty title. For example, opening "about" sets titleState to R.string.about_app.
  val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
    currentRouteState.value = destination.route
    val title = when (currentRouteState.value) {
      "support" -> R.string.support_title
      "language" -> R.string.language
      "account" -> R.string.account
      "about" -> R.string.about_app
      else -> 0
    }
    titleState.value = title
  }
  navController.addOnDestinationChangedListener(listener)
  // Removing the listener on dispose stops a controller that outlives this composition from
  // writing into stale state. Because the effect is keyed on navController, a new controller
  // registers a fresh listener.
  onDispose { navController.removeOnDestinationChangedListener(listener) }
  }

  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    TopAppBar(
      title = {
        Text(
          text = if (titleState.value != 0) stringResource(id = titleState.value) else "",
          modifier = Modifier.fillMaxWidth(),
          fontSize = 16.sp,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.h1
        )
      },
      modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 48.dp, bottom = 16.dp),
      navigationIcon = {
        IconButton(
          onClick = appNavigationBackClick(activityCallback, navController, currentRouteState),
          content = {
            Icon(
              imageVector = Icons.Filled.ArrowBack,
              contentDescription = null
            )
          }
        )
      },
      backgroundColor = Color.Transparent
    )

    // The remember key is the constant 350, so each transition lambda is built once and reused
    // across recompositions.
    val slideEnterTransitionContent: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
      remember(350) {
        {
          slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(350))
        }
      }

    val slideExitTransitionContent: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
      remember(350) {
        {
          slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(350))
        }
      }

    // Pop transitions use Right where push transitions use Left, so returning to a screen reverses
    // the motion that opened it.
    val popSlideEnterTransitionContent: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
      remember(350) {
        {
          slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(350))
        }
      }

    val popSlideExitTransitionContent: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
      remember(350) {
        {
          slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(350))
        }
      }

    AnimatedNavHost(
      navController = navController,
      startDestination = "settings_list",
      enterTransition = slideEnterTransitionContent,
      exitTransition = slideExitTransitionContent,
      popEnterTransition = popSlideEnterTransitionContent,
      popExitTransition = popSlideExitTransitionContent
    ) {
      // Only this route and "account" receive navController, so only those screens can navigate
      // onward; "language" gets just the activity callback.
      composable("settings_list") {
        SettingsListScreen(navController, activityCallback)
      }
      composable("language") {
        LanguageScreen(activityCallback)
      }
      composable("support") {
        SupportScreen()
      }
      composable("about") {
        AboutScreen()
      }
      composable("account") {
        AccountScreen(navController, activityCallback)
      }

      // Both arguments are query parameters whose nav types come from NavigationUtil. They are
      // read back with safe calls, so either value may reach UpdateScreen as null.
      composable(
        "update?userProperty={userProperty}&oldValue={oldValue}",
        arguments = listOf(navArgument("userProperty") {
          type = NavigationUtil.userPropertyArgument
        }, navArgument("oldValue") {
          type = NavigationUtil.oldValueArgument
        })
      ) {
        UpdateScreen(navController, it.arguments?.getString("userProperty"), it.arguments?.getString("oldValue"))
      }
    }
  }
}
