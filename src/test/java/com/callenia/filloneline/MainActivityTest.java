/*
 * Robolectric tests of MainActivity and CoreUtility through the page's bridge and through direct
 * calls: start-up layout, the quitApp, shareApp and showLeaderBoard actions, the Play Games login
 * dialog, rating, and activity-result errors. Each test starts a fresh Page; Page.exec replies end
 * in the bridge's status text, such as " sok", and outcomes are read from Robolectric shadows of
 * dialogs, toasts and started intents.
 */
package com.callenia.filloneline;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.mopub.mobileads.MoPubView;

import org.apache.cordova.helputility.UtilityPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Play Store web link for the app; the share text and the rate fallback both use it.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.callenia.filloneline";

    @Test
    public void startLoadsThePageRegistersThePluginAndHidesTheAdContainer() {
        Page page = new Page();
        assertEquals("https://localhost/index.html", page.url());
        // The plugin manager must hold a UtilityPlugin under exactly this name, since Page.exec
        // addresses actions to it.
        assertTrue(page.webView.getCordovaWebView().getPluginManager()
                .getPlugin("UtilityPlugin") instanceof UtilityPlugin);

        FrameLayout container = page.adContainer();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        // Right after start the container sits at the hidden margin, twice its height below the
        // bottom.
        assertEquals(-2 * params.height, params.bottomMargin);
        // Child order is fixed: MoPub banner at index 0, AdMob banner at index 1.
        assertTrue(container.getChildAt(0) instanceof MoPubView);
        assertTrue(container.getChildAt(1) instanceof AdView);
    }

    @Test
    public void quitAppAsksAndYesFinishes() {
        Page page = new Page();
        assertTrue(page.exec("quitApp", "[]").endsWith(" sok"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.activity.getString(R.string.quit_question),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks as messages on the main looper, so the looper is
        // drained before checking.
        ShadowLooper.idleMainLooper();
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void shareAppOpensAChooserWithTheStoreLink() {
        Page page = new Page();
        assertTrue(page.exec("shareApp", "[]").endsWith(" sok"));
        assertEquals("Sharing this game...", ShadowToast.getTextOfLatestToast());
        // The first started activity is the chooser; the SEND intent it offers rides in its
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void showLeaderBoardToastsAndAnUnknownActionIsRefused() {
        Page page = new Page();
        assertTrue(page.exec("showLeaderBoard", "[]").endsWith(" sok"));
        assertEquals("Showing leader board", ShadowToast.getTextOfLatestToast());

        String reply = page.exec("submitScore", "[10]");
        // submitScore is not accepted by the plugin: the reply ends in Invalid action and the
        // toast count stays at 1.
        assertTrue(reply, reply.endsWith(" sInvalid action"));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void stopDismissesTheLoginDialogWhoseYesFallsBackToAToast() {
        Page page = new Page();
        // Error code 4 matches ConnectionResult.SIGN_IN_REQUIRED; with no resolution in these
        // tests, yes in the dialog ends in the sign-in error toast.
        ConnectionResult signInRequired = new ConnectionResult(4);
        CoreUtility.showGamesServicesLoginDialog(page.activity, signInRequired);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click is again delivered through the looper before the toast exists.
        ShadowLooper.idleMainLooper();
        assertEquals(page.activity.getString(R.string.sign_in_error),
                ShadowToast.getTextOfLatestToast());

        CoreUtility.showGamesServicesLoginDialog(page.activity, signInRequired);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.activity.getString(R.string.login_google_play_games),
                shadowOf(dialog).getMessage().toString());
        // Pausing then stopping the activity must dismiss a login dialog still on screen.
        page.controller.pause().stop();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateAppOpensTheMarketOrFallsBackToTheWebPage() {
        Page page = new Page();
        // Without activity checks Robolectric records any started intent, so the market: URI is
        // the first one seen.
        CoreUtility.rateApp(page.activity);
        assertEquals(Uri.parse("market://details?id=com.callenia.filloneline"),
                shadowOf(page.activity).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(page.activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes startActivity throw for intents nothing resolves, so the
        // market URI fails and rateApp falls back to the web link, which the browser entry above
        // resolves.
        shadowOf(page.activity.getApplication()).checkActivities(true);
        CoreUtility.rateApp(page.activity);
        assertEquals(web.getData(), shadowOf(page.activity).getNextStartedActivity().getData());
    }

    @Test
    public void activityResultErrorsShowTheirDialogOrTheMessage() {
        Page page = new Page();
        int[] codes = {GamesActivityResultCodes.RESULT_APP_MISCONFIGURED,
                GamesActivityResultCodes.RESULT_SIGN_IN_FAILED,
                GamesActivityResultCodes.RESULT_LICENSE_FAILED};
        int[] messages = {R.string.app_misconfigured, R.string.sign_in_failed,
                R.string.license_failed};
        for (int i = 0; i < codes.length; i++) {
            // For these three codes the dialog message comes from the matching string resource,
            // not from the passed text.
            CoreUtility.showActivityResultError(page.activity, 1, codes[i], "unused");
            assertEquals(page.activity.getString(messages[i]),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }

        // A code outside the three, here 0, shows the passed message as a toast instead.
        CoreUtility.showActivityResultError(page.activity, 1, 0, "Something went wrong");
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
