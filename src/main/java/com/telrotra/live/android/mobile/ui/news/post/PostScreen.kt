/*
 * Shows a news post as a web page under a toolbar with back and share actions, on a black
 * background. The web view's loading flag is sent to the view model as an event, and the view
 * model's UI state decides whether a loading animation covers the page. Any API state from the
 * view model goes to a handler whose error dialog clears that state when dismissed.
 */
package com.telrotra.live.android.mobile.ui.news.post

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.app.ShareCompat
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.telrotra.live.android.core.presentation.viewmodel.news.PostContract
import com.telrotra.live.android.core.presentation.viewmodel.news.PostViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import com.telrotra.live.android.mobile.widget.LottieLoader
import com.telrotra.live.android.mobile.widget.Toolbar
import org.koin.androidx.compose.getViewModel

@Composable
fun PostScreen(link: String?) {
    val viewModel: PostViewModel = getViewModel()
    // The latest UI state is read on each recomposition, and the callback turns the web view's
    // loading flag into an OnPageLoading event.
    PostScreenContent(state = viewModel.uiState.collectAsState().value, link = link) {
        viewModel.postEvent(PostContract.Event.OnPageLoading(it))
    }
    ApiStateHandler(
        state = viewModel.apiState.collectAsState().value,
        onErrorDialogDismiss = { viewModel.clearApiState() },
    )
}

@Composable
fun PostScreenContent(state: PostContract.State, link: String?, onPageLoading: (Boolean) -> Unit) {
    val context = LocalContext.current
    // A null link falls back to the bare scheme, so the web view state always has a URL to start
    // from.
    val webViewState = rememberWebViewState(link ?: "https://")
    Scaffold(backgroundColor = AppColor.black) {
        Box(modifier = Modifier.padding(it)) {
            Column {
                Toolbar(
                    modifier = Modifier.statusBarsPadding(),
                    navigationIcon = painterResource(id = R.drawable.ic_back_white),
                    onNavigationIcon = {
                        if (context is Activity) {
                            // Back works only when the context is an Activity; in any other
                            // context the tap does nothing.
                            context.onBackPressed()
                        }
                    },
                    actionIcon = painterResource(id = R.drawable.ic_share),
                    onActionIcon = {
                        webViewState.content.getCurrentUrl()?.let {
                            // The URL shared is the page currently shown, not the first link, so
                            // it follows navigation inside the web view. If there is no current
                            // URL, nothing is shared.
                            ShareCompat.IntentBuilder(context)
                                .setType("text/plain")
                                .setText(it)
                                .startChooser()
                        }
                    },
                    color = Color.Transparent
                )
                WebView(
                    state = webViewState,
                    onCreated = {
                        it.settings.javaScriptEnabled = true
                        it.settings.userAgentString = "hideHeaderFooter"
                        it.setBackgroundColor(Color.Transparent.toArgb())
                    }
                )
                // This runs during composition, so the view model gets the flag on every
                // recomposition, even when the value has not changed.
                onPageLoading(webViewState.isLoading)
            }
            // The loader is drawn after the Column inside the Box, so it sits on top of the web
            // view.
            if (state is PostContract.State.PageLoading) {
                LottieLoader()
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PostScreenPreview() {
    // The Init state shows no loader, and the empty callback ignores loading changes.
    PostScreenContent(state = PostContract.State.Init, link = "https://news.example") {
    }
}
