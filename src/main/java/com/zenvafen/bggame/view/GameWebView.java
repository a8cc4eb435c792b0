package com.zenvafen.bggame.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The view the H5 game runs in: JavaScript and DOM storage on, and links open inside it.
 */
public class GameWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public GameWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
