// Stand-in for the Flurry analytics SDK (not served here): keeps whether a session is open and
// logs it when logging is on; nothing is sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    private static boolean sLogEnabled = true;
    private static boolean sSessionOpen;

    public static void setLogEnabled(boolean logEnabled) {
        sLogEnabled = logEnabled;
    }

    public static void init(Context context, String apiKey) {
    }

    public static void onStartSession(Context context) {
        setSessionOpen(true);
    }

    public static void onEndSession(Context context) {
        setSessionOpen(false);
    }

    private static void setSessionOpen(boolean open) {
        if (sLogEnabled && open != sSessionOpen) {
            Log.i("FlurryAgent", open ? "session started" : "session ended");
        }
        sSessionOpen = open;
    }
}
