/*
 * Manual runner driven by system properties: after launching a Page it sends each comma-separated
 * action, with optional JSON arguments after the first colon, then advances the main looper one
 * second at a time. After every step report prints, stamped with simulated mm:ss since start, the
 * toasts, dialogs and started intents not printed yet, and the ad container's margins when they
 * changed. The seen counters and lastMargins keep what earlier reports already printed.
 */
package com.callenia.filloneline;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not part of the test run):
 * mvn -B test -Dtest=StartApp -Dactions='gameOver:[1],shareApp,quitApp' -Dminutes=10
 * Launches the real MainActivity, sends each action through Cordova's bridge, runs the main
 * looper's clock second by second and prints what a user would see.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private Page page;
    /**
     * How many toasts were already printed; report prints only those past this count.
     */
    private int toastsSeen;
    /**
     * How many shown dialogs were already printed, as an index into ShadowDialog's list.
     */
    private int dialogsSeen;
    /**
     * Empty, so the first report always prints the margins line, which is never empty.
     */
    private String lastMargins = "";
    private long startMillis;

    @Test
    public void start() {
        // Taken before the Page is built, so launch time counts toward the printed clock.
        startMillis = SystemClock.uptimeMillis();
        page = new Page();
        report("start, page " + page.url());
        for (String action : System.getProperty("actions", "").split(",")) {
            // An unset actions property splits to one empty entry, and doubled commas give empty
            // ones; both are skipped.
            if (action.isEmpty()) {
                continue;
            }
            // Only the first colon splits, so JSON arguments may hold colons; gameOver:[1] gives
            // name gameOver and args [1], and a bare name gets [].
            int colon = action.indexOf(':');
            String name = colon < 0 ? action : action.substring(0, colon);
            String args = colon < 0 ? "[]" : action.substring(colon + 1);
            report(name + args + " -> result: " + page.exec(name, args));
        }
        // The default of 10 minutes gives 600 one-second steps; a non-numeric value throws
        // NumberFormatException.
        int seconds = 60 * Integer.parseInt(System.getProperty("minutes", "10"));
        for (int second = 1; second <= seconds; second++) {
            Page.idle(1000);
            report(null);
        }
    }

    private void report(String event) {
        long elapsed = elapsed();
        // 125 s elapsed prints [02:05]; past 99 minutes the minutes field just grows wider.
        String time = String.format("[%02d:%02d] ", elapsed / 60, elapsed % 60);
        if (event != null) {
            System.out.println(time + event);
        }
        // ShadowToast is asked only for the latest text, so if several toasts appeared since the
        // last report every line repeats that latest text.
        for (; toastsSeen < ShadowToast.shownToastCount(); toastsSeen++) {
            System.out.println(time + "toast: " + ShadowToast.getTextOfLatestToast());
        }
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog dialog = dialogs.get(dialogsSeen);
            // An AlertDialog's message comes from its shadow; other dialogs, such as the
            // placeholder interstitials, are searched for their first TextView text.
            CharSequence message = dialog instanceof AlertDialog
                    ? shadowOf((AlertDialog) dialog).getMessage()
                    : text(dialog.getWindow().getDecorView());
            System.out.println(time + "dialog: " + message);
        }
        // Drains every intent started since the last report; getNextStartedActivity returns null
        // once none are left.
        for (Intent intent; (intent = shadowOf(page.activity).getNextStartedActivity()) != null; ) {
            // a chooser's own extras hold the intent that it offers
            for (; intent != null; intent = intent.getParcelableExtra(Intent.EXTRA_INTENT)) {
                System.out.println(time + "intent: " + intent.getAction() + " "
                        + intent.getData() + " " + intent.getExtras());
            }
        }
        // The whole line is compared with the last one, so it prints only when any margin changed.
        ViewGroup container = page.adContainer();
        StringBuilder margins = new StringBuilder("ad container bottom margin "
                + ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).bottomMargin);
        for (int i = 0; i < container.getChildCount(); i++) {
            View banner = container.getChildAt(i);
            margins.append(", ").append(banner.getClass().getSimpleName()).append(" top margin ")
                    .append(((ViewGroup.MarginLayoutParams) banner.getLayoutParams()).topMargin);
        }
        if (!margins.toString().equals(lastMargins)) {
            lastMargins = margins.toString();
            System.out.println(time + lastMargins);
        }
    }

    private long elapsed() {
        return (SystemClock.uptimeMillis() - startMillis) / 1000;
    }

    /**
     * Depth-first search returning the first TextView's text, or null when the tree holds none.
     */
    private static CharSequence text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CharSequence text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
