/*
 * Robolectric tests of the ad behaviour seen from outside: the bottom banner container's margin,
 * the Chartboost interstitial after game overs, and the order of back presses. Each test builds a
 * Page, runs the main looper's clock with idle, and reads dialogs from ShadowDialog.
 */
package com.callenia.filloneline;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.callenia.filloneline.Page.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void clickingTheShownAdMobBannerHidesTheContainer() {
        Page page = new Page();
        FrameLayout container = page.adContainer();
        // At 120 s the container's bottom margin reaches 0, its shown position.
        idle(120000);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(0, params.bottomMargin);

        // Taps are ignored while no Amazon ad has loaded
        long now = SystemClock.uptimeMillis();
        // A tap one pixel above the bottom of the container's parent, where the shown banner sits.
        float y = ((View) container.getParent()).getHeight() - 1;
        page.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, y, 0));
        idle(3000);
        assertEquals(0, params.bottomMargin);

        // Child 1 is the AdMob AdView; its click reports onAdOpened, after which the container
        // goes back to the hidden margin of -2 × height.
        container.getChildAt(1).performClick();
        idle(3000);
        assertEquals(-2 * params.height, params.bottomMargin);
    }

    @Test
    public void everyThirdGameOverShowsTheChartboostInterstitial() {
        Page page = new Page();
        String reply = page.exec("gameOver", "[]");
        // An empty argument array gets a JSON error and is not counted: if it were, the second
        // valid game over would already show the interstitial.
        assertTrue(reply, reply.endsWith(" sJSON error"));

        for (int i = 0; i < 2; i++) {
            assertTrue(page.exec("gameOver", "[1]").endsWith(" sok"));
            idle(1000);
            assertNull(ShadowDialog.getLatestDialog());
        }
        assertTrue(page.exec("gameOver", "[1]").endsWith(" sok"));
        // The interstitial appears exactly 1000 ms after the third game over: absent at 999 ms,
        // showing at 1000 ms.
        idle(999);
        assertNull(ShadowDialog.getLatestDialog());
        idle(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backDismissesTheInterstitialBeforeTheActivity() {
        Page page = new Page();
        CoreUtility.showChartBoostInterstitial();
        idle(1000);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());

        // The first back only dismisses the interstitial; the second reaches Activity's default
        // back handling and finishes.
        page.activity.onBackPressed();
        assertFalse(interstitial.isShowing());
        assertFalse(page.activity.isFinishing());

        page.activity.onBackPressed();
        assertTrue(page.activity.isFinishing());
    }
}
