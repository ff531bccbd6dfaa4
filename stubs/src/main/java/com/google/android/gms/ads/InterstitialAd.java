// Stand-in for Google Mobile Ads (not served here): loads at once with no network; show puts a
// plain placeholder dialog over the activity, and dismissing it reports onAdClosed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {
    private final Context mContext;
    private AdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /**
     * This stub marks the ad loaded and calls onAdLoaded before returning, unlike Google Mobile
     * Ads, which loads over the network and reports later.
     */
    public void loadAd(AdRequest request) {
        mLoaded = true;
        if (mListener != null) {
            mListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
        TextView view = new TextView(mContext);
        view.setText("AdMob interstitial");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(66, 133, 244));
        view.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onAdClosed();
                }
            }
        });
        dialog.show();
    }
}
