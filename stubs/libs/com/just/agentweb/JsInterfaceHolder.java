// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): registers Java objects
// with the WebView for its pages' JavaScript.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public JsInterfaceHolder addJavaObject(String key, Object object) {
        webView.addJavascriptInterface(object, key);
        return this;
    }
}
