/*
 * Shows a URL inside an AgentWeb web view below a toolbar. A caller builds the launch Intent with
 * getCallingIntent, and onCreate reads the URL and the landscape flag back from it.
 * createAgentWebView then attaches the web view, installs a client that closes the screen on a
 * marker URL, and loads the page with extra request headers. onDestroy releases the view bindings
 * and the web view's lifecycle.
 */
package com.telrotra.profile.presentation.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrotra.profile.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class AgentWebViewActivity extends BaseActivity {

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Unbinder unbinder;
    private AgentWeb agentWebView;

    public static final String URL_KEY = "URL_KEY";
    public static final String HAS_LANDSCAPE = "HAS_LANDSCAPE";

    /**
     * The landscape flag defaults to false, so the screen keeps its declared orientation.
     */
    public static Intent getCallingIntent(Context context, String url) {
        return getCallingIntent(context, url, false);
    }

    public static Intent getCallingIntent(Context context, String url, boolean hasLandscape) {
        Intent intent = new Intent(context, AgentWebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(HAS_LANDSCAPE, hasLandscape);
        return intent;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_agent_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // Binding must run first, so that toolbar and contentLayout are set before the toolbar is
        // configured and the web view is attached to the layout.
        setUpToolbar(toolbar, true, false);
        createAgentWebView(getIntent().getStringExtra(URL_KEY));

        // Orientation is switched to follow the sensor only when the flag is true; otherwise no
        // orientation is requested.
        if(getIntent().getBooleanExtra(HAS_LANDSCAPE, false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    private void createAgentWebView(String url) {
        String token = userPreferencesHelper.getAccessToken();
        // Stays empty when the package lookup fails, so the app_version header is then sent as an
        // empty string.
        String versionName = "";

        try {
            versionName = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Headers passed with the loadUrl call below: the stored access token, a fixed app name
        // and the version name.
        Map<String, String> map = new HashMap<>();
        map.put("x-access-token", token);
        map.put("app_name", "sampleapp");
        map.put("app_version", versionName);

        // Places the web view inside contentLayout, filling it in both directions (-1 is
        // MATCH_PARENT), and uses the library's default progress indicator.
        agentWebView = AgentWeb.with(this)
                .setAgentWebParent(contentLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .get();

        agentWebView.getWebCreator().getWebView()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                        // Any navigation whose URL contains the close marker finishes the
                        // activity. The load decision is still left to the superclass.
                        if(request.getUrl().toString().contains("sampleapp.example/close-webview")) {
                            finish();
                        }

                        return super.shouldOverrideUrlLoading(view, request);
                    }
                });

        agentWebView.getWebCreator().getWebView().loadUrl(url, map);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        // Lets AgentWeb tear down the web view it created in createAgentWebView.
        agentWebView.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
