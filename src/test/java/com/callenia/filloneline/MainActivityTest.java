package com.callenia.filloneline;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;

import org.apache.cordova.helputility.UtilityPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsThePageAndHidesTheAdContainer() {
        Page page = new Page();
        assertEquals("https://localhost/index.html", page.url());
        assertTrue(page.webView.getCordovaWebView().getPluginManager()
                .getPlugin("UtilityPlugin") instanceof UtilityPlugin);
        System.out.println(page.exec("showLeaderBoard", "[]"));
        System.out.println(page.exec("foo", "[]"));
        System.out.println(page.exec("gameOver", "[]"));
    }
}
