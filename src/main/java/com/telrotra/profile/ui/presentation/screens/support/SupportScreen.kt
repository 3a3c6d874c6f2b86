/*
 * Renders the support menu and sends each tapped option either to the view model as an event or
 * straight to a navigation helper. It also turns each action the view model emits into a
 * navigation call. FAQ, email and live chat go through the view model, which answers with an
 * action carrying a label, user or email. Call support and the two social networks navigate
 * directly with the current context.
 */
package com.telrotra.profile.ui.presentation.screens.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.telrotra.profile.common.helpers.navigation.NavigationHelper
import com.telrotra.profile.ui.viewModels.support.SupportContract
import com.telrotra.profile.ui.viewModels.support.SupportViewModel
import org.koin.androidx.compose.getViewModel

@Composable fun SupportScreen() {
	val viewModel: SupportViewModel = getViewModel()
	val uiState by viewModel.uiState.collectAsState()
	val context = LocalContext.current

	SupportScreenContent(
    uiState,
    {
      // Options not matched here fall into the empty branch and do nothing.
      when(it) {
        SupportOption.FAQ -> viewModel.postEvent(SupportContract.Event.OnFaqClick)
        SupportOption.EMAIL -> viewModel.postEvent(SupportContract.Event.OnEmailClick)
        SupportOption.LIVE_CHAT -> viewModel.postEvent(SupportContract.Event.OnLiveChatClick)
        SupportOption.CALL_SUPPORT -> NavigationHelper.navigateToCallSupport(context)
        SupportOption.FACEBOOK -> NavigationHelper.navigateToSocialNetwork(context, SocialNetwork.FACEBOOK)
        SupportOption.TWITTER -> NavigationHelper.navigateToSocialNetwork(context, SocialNetwork.TWITTER)
        else -> {}
      }
    }
  )

	// The constant key starts this collector once when the screen enters composition and keeps it
	// running across recompositions. It is cancelled when the screen leaves composition.
	LaunchedEffect(true){
		viewModel.action.collect { action ->
			when(action){
				is SupportContract.Action.NavigateToFaqScreen -> NavigationHelper.navigateToFAQScreenWithLabel(context, action.label)
				is SupportContract.Action.NavigateToChatScreen -> NavigationHelper.navigateToChatScreen(context, action.user)
				is SupportContract.Action.SendEmailToSupport -> NavigationHelper.navigateToSendEmail(context, action.email)
			}
		}
	}
}
