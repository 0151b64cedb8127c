/*
 * Shows one web page full screen. It builds a WebView in code, gives it a plain WebViewClient so
 * pages load inside it, and loads the URL passed in the "website" intent extra.
 */
package com.elrorex.proxy.hotvpn;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VPNWebViewagnbg extends Activity {
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("website"));
    }
}
