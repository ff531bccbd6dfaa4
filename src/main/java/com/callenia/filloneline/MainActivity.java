/*
 * Hosts the Cordova start page and forwards each lifecycle step, back press and touch to static
 * CoreUtility hooks, with super called first in every lifecycle method here. The default back
 * handling runs only when CoreUtility.cbOnBackPressed returns false. The quit dialog finishes the
 * activity only on a yes answer.
 */
package com.callenia.filloneline;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
        // init adds the ad container to the content frame, so the web view must be there first
        CoreUtility.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CoreUtility.onStart(this);
        CoreUtility.gamesServicesOnStart();
        CoreUtility.gameCircleOnStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CoreUtility.onStop(this);
        CoreUtility.gamesServicesOnStop();
        CoreUtility.gameCircleOnStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoreUtility.cbOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreUtility.cbOnPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreUtility.cbOnDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // cbOnBackPressed reports whether it used the press; as AdsTest shows, the first back
        // dismisses a showing interstitial and only the next one finishes the activity.
        if (!CoreUtility.cbOnBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is shown to CoreUtility before normal dispatch, and the result of super is
        // returned, so the web view still gets the event.
        CoreUtility.handleMotionEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Cordova calls plugins off the UI thread, so the dialog is posted to it.
     */
    public void showQuitDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage(R.string.quit_question)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only yes finishes; the no button has no listener, so it just
                                // closes the dialog.
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.no, null)
                        .create().show();
            }
        });
    }
}
