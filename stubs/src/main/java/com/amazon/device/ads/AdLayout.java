// Stand-in for the Amazon mobile ads SDK (not served here): a plain orange banner with no network;
// loadAd reports a loaded ad on the main thread after the call returns.
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdLayout extends View implements Ad {
    private AdListener mListener;

    public AdLayout(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 153, 0));
    }

    public void setListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdLoaded(AdLayout.this, new AdProperties());
                }
            }
        });
    }
}
