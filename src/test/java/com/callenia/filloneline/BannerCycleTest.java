package com.callenia.filloneline;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** Its own class, so its JVM starts with no toast shown yet. */
@RunWith(RobolectricTestRunner.class)
public class BannerCycleTest {

    private static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void bannerShowsWithThreeToastsHidesAndComesBack() {
        Page page = new Page();
        ViewGroup content = page.activity.findViewById(android.R.id.content);
        FrameLayout container = (FrameLayout) content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        int hidden = -2 * params.height;

        idle(119);
        assertEquals(hidden, params.bottomMargin);
        idle(1);
        assertEquals(0, params.bottomMargin);
        ViewGroup.MarginLayoutParams admob =
                (ViewGroup.MarginLayoutParams) container.getChildAt(1).getLayoutParams();
        assertEquals(0, admob.topMargin);

        for (int toasts = 1; toasts <= 3; toasts++) {
            idle(10);
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertEquals("Click this advertisement to dismiss it", ShadowToast.getTextOfLatestToast());
        }
        idle(59);
        assertEquals(0, params.bottomMargin);
        idle(1);
        assertEquals(hidden, params.bottomMargin);

        idle(360);
        assertEquals(0, params.bottomMargin);
        idle(60);
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
