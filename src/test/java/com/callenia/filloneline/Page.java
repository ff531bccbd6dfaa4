package com.callenia.filloneline;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: launches the real MainActivity, reports its start page loaded
 * as a WebView would, and sends actions through Cordova's bridge as the page's cordova.js does.
 */
final class Page {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final SystemWebView webView;
    private final String url;
    private final int secret;
    private int callbackCount;

    Page() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(100);
        url = shadowOf((WebView) webView).getLastLoadedUrl();
        webView.getWebViewClient().onPageStarted(webView, url, null);
        webView.getWebViewClient().onPageFinished(webView, url);
        secret = Integer.parseInt(prompt("", "gap_init:0"));
    }

    String url() {
        return url;
    }

    /** Sends one action to UtilityPlugin and returns the messages that the bridge hands back. */
    String exec(String action, String jsonArgs) {
        String callbackId = "UtilityPlugin" + ++callbackCount;
        return prompt(jsonArgs, "gap:" + new JSONArray().put(secret).put("UtilityPlugin")
                .put(action).put(callbackId));
    }

    private String prompt(String message, String defaultValue) {
        JsPromptResult result = new JsPromptResult(r -> { });
        webView.getWebChromeClient().onJsPrompt(webView, url, message, defaultValue, result);
        return result.getStringResult();
    }
}
