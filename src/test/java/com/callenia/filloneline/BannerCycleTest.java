/*
 * Follows one banner cycle on the looper clock: hidden until 120 s, shown at 120 s with a toast at
 * 130, 140 and 150 s, hidden again at 210 s, shown again at 570 s, and still no fourth toast at
 * 630 s.
 */
package com.callenia.filloneline;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.callenia.filloneline.Page.idle;
import static org.junit.Assert.assertEquals;

/** Its own class, so its JVM starts with no toast shown yet. */
@RunWith(RobolectricTestRunner.class)
public class BannerCycleTest {

    @Test
    public void bannerShowsWithThreeToastsHidesAndComesBack() {
        Page page = new Page();
        FrameLayout container = page.adContainer();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Hidden means the container sits twice its own height below the bottom edge.
        int hidden = -2 * params.height;

        idle(119000);
        assertEquals(hidden, params.bottomMargin);
        idle(1000);
        assertEquals(0, params.bottomMargin);
        ViewGroup.MarginLayoutParams admob =
                (ViewGroup.MarginLayoutParams) container.getChildAt(1).getLayoutParams();
        assertEquals(0, admob.topMargin);

        for (int toasts = 1; toasts <= 3; toasts++) {
            idle(10000);
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertEquals("Click this advertisement to dismiss it", ShadowToast.getTextOfLatestToast());
        }
        idle(59000);
        assertEquals(0, params.bottomMargin);
        idle(1000);
        assertEquals(hidden, params.bottomMargin);

        idle(360000);
        assertEquals(0, params.bottomMargin);
        idle(60000);
        // Still 3 at 630 s, so the second showing adds no reminder toasts.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
