// Stand-in for the AgentWeb library (no registry here serves it): its WebViewClient is the platform's.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
