// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the page client that the
// caller hands to AgentWeb; it is set on the android.webkit.WebView as it is.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
