/*
 * Shows a web page in an AgentWeb-managed WebView once the view model emits its Init state. The
 * URL comes from the launching intent under WEB_URL_KEY. The first load sends the state's access
 * token plus app name and version headers. A custom WebViewClient finishes the activity when a
 * request URL contains a close path. onDestroy releases AgentWeb before the activity's own
 * teardown.
 */
package com.telrotra.profile.ui.presentation.webView

import android.content.pm.PackageManager
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telrotra.profile.module.R
import com.telrotra.profile.module.databinding.ActivityWebViewBinding
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIState
import com.telrotra.profile.ui.presentation.BaseMVIActivity
import com.telrotra.profile.ui.viewModels.webView.WebViewContract
import com.telrotra.profile.ui.viewModels.webView.WebViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WebViewActivity : BaseMVIActivity<ActivityWebViewBinding>() {

    override val layoutId = R.layout.activity_web_view
    private var agentWebView: AgentWeb? = null
    companion object {
        /**
         * Intent extra key that callers must use to pass the URL to load.
         */
        const val WEB_URL_KEY = "WEB_URL_KEY"
    }

    override fun handleAction(action: UIAction) {
    }

    override val viewModel: WebViewModel by lazy { getViewModel<WebViewModel>() }
    override fun handleUIState(state: UIState) {
        // All other states are ignored, and each Init emission builds a new AgentWeb.
        if (state is WebViewContract.State.Init) { handleInitState(state) }
    }

    private fun handleInitState(state: WebViewContract.State.Init) {
        // Falls back to an empty string if the package lookup fails or versionName is null, so the
        // header is still sent.
        val versionName = try {
            applicationContext.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

        val header: MutableMap<String, String> = HashMap()
        // A null token is sent as an empty value rather than left out.
        header["x-access-token"] = state.accessToken ?: ""
        header["app_name"] = "examplecorp"
        header["app_version"] = versionName
        // Both -1 arguments mean MATCH_PARENT, so the web view fills layout2.
        agentWebView = AgentWeb.with(this)
                .setAgentWebParent(b.layout2, ConstraintLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .get()
        val webView = agentWebView?.webCreator?.webView
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // The substring test matches anywhere in the URL, including in a query. After
                // finish(), the default handling still decides whether the load goes ahead.
                val isClose = request.url.toString().contains("examplecorp.example/close-webview")
                if ((isClose)) {
                    finish()
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // The headers go only with this first loadUrl. If the extra is missing, nothing is loaded.
        intent.getStringExtra(WEB_URL_KEY)?.let {
            agentWebView?.webCreator?.webView?.loadUrl(it, header)
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy. The safe call skips it if Init never arrived.
        agentWebView?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

}
