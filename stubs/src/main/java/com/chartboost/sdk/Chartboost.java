// Stand-in for the Chartboost SDK (not served here): no network; an interstitial is a plain
// placeholder dialog over the activity that onCreate/onStart handed in.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static Activity sActivity;
    private static final Set<String> sCachedLocations = new HashSet<String>();
    private static Dialog sInterstitial;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        sActivity = activity;
    }

    public static void onCreate(Activity activity) {
        sActivity = activity;
    }

    public static void onStart(Activity activity) {
        sActivity = activity;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
        sActivity = null;
    }

    public static void onDestroy(Activity activity) {
        sActivity = null;
    }

    public static void cacheInterstitial(String location) {
        sCachedLocations.add(location);
    }

    /** Shows a cached location over the current activity; it stays cached for the next time. */
    public static void showInterstitial(String location) {
        if (sActivity == null || !sCachedLocations.contains(location)) {
            return;
        }
        TextView view = new TextView(sActivity);
        view.setText("Chartboost interstitial: " + location);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(46, 125, 50));
        view.setGravity(Gravity.CENTER);
        sInterstitial = new Dialog(sActivity);
        sInterstitial.setContentView(view);
        sInterstitial.show();
    }

    /** Returns true when it dismissed a showing interstitial. */
    public static boolean onBackPressed() {
        if (sInterstitial != null && sInterstitial.isShowing()) {
            sInterstitial.dismiss();
            sInterstitial = null;
            return true;
        }
        return false;
    }
}
