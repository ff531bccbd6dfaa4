package com.callenia.filloneline;

import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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
        webView = activity.findViewById(100); // the id that CordovaActivity gives its web view
        url = shadowOf((WebView) webView).getLastLoadedUrl();
        // The shadow WebView loads nothing, so page start and finish are reported by hand.
        webView.getWebViewClient().onPageStarted(webView, url, null);
        webView.getWebViewClient().onPageFinished(webView, url);
        // gap_init hands back the bridge secret, which every later gap: prompt must carry first.
        secret = Integer.parseInt(prompt("", "gap_init:0"));
    }

    String url() {
        return url;
    }

    /** The ad container that CoreUtility.init adds to the content frame after the web view. */
    FrameLayout adContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is what loadUrl put there; the ad container is added after it.
        return (FrameLayout) content.getChildAt(1);
    }

    /** Runs the main looper's clock. */
    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Sends one action to UtilityPlugin and returns the messages that the bridge hands back. */
    String exec(String action, String jsonArgs) {
        // Callback ids only need to differ between calls: UtilityPlugin1, UtilityPlugin2, and so
        // on.
        String callbackId = "UtilityPlugin" + ++callbackCount;
        // The reply holds the queued messages; a string result ends in " s" and its text, as in "
        // sok".
        return prompt(jsonArgs, "gap:" + new JSONArray().put(secret).put("UtilityPlugin")
                .put(action).put(callbackId));
    }

    private String prompt(String message, String defaultValue) {
        // The callback does nothing, since the reply is read from the result after onJsPrompt
        // returns.
        JsPromptResult result = new JsPromptResult(r -> { });
        webView.getWebChromeClient().onJsPrompt(webView, url, message, defaultValue, result);
        return result.getStringResult();
    }
}
