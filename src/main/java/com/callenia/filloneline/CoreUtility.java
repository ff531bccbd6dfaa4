/*
 * Manages the host activity's ads, analytics and sign-in services through static state shared by
 * every caller. It builds one bottom-anchored banner container and moves it onto whichever
 * activity starts. A Handler reveals and hides that banner on timers. Ready flags written by each
 * ad network's listener decide which banner becomes visible. Activity lifecycle calls are
 * forwarded to Chartboost and Flurry, and Google Play Games sign-in and leaderboard calls go
 * through a GoogleApiClient. init must run first, on the UI thread, because it creates the
 * Handler, the container and the context that the other methods rely on.
 */
package com.callenia.filloneline;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.GregorianCalendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Every member used by callers is static and the constructor does nothing, so all methods share
 * the state below.
 */
public class CoreUtility {
    /**
     * Set once in init; later used for resource strings, toasts and starting leaderboard and
     * sign-in activities.
     */
    private static Activity smMainActivity = null;
    private static CoreUtility smInstance = null;
    /**
     * Created in init with the first activity's content view as its parent; switchAdViewContainer
     * moves it to each later activity.
     */
    private static FrameLayout smAdContainer = null;
    /**
     * Bottom margin that hides the container: minus twice the banner height, which pushes it fully
     * below the screen's bottom edge.
     */
    private static int smInvisibleMargin;
    /**
     * Top margin given to each banner so it sits above the container's top edge until
     * showAdWithPriority resets it to 0.
     */
    private static int smBannerInvisibleMargin;
    private static int smAdContainerWidth = 0;
    private static int smAdContainerHeight = 0;
    private static final int AD_NUMBER = 4;
    private static final int AD_INDEX_AMAZON = 0;
    private static final int AD_INDEX_MM = 1;
    private static final int AD_INDEX_ADMOB = 2;
    private static final int AD_INDEX_MOPUB = 3;
    /**
     * Indexed by the AD_INDEX_* constants, so both arrays must keep AD_NUMBER entries in that
     * order.
     */
    private static boolean[] smIsAdEnabledArray = new boolean[]{true, true, true, true};
    /**
     * Each flag is set true by the matching network's load callback and set false on a failed
     * load; for AdMob it is also cleared when its view is destroyed.
     */
    private static boolean[] smIsAdReadyArray = new boolean[]{false, false, false, false};
    private static AdView smAdMobAdView = null;
    private static InterstitialAd smAdMobInterstitial = null;
    private static final int AMAZON_AD_REFRESH_RATE = 50000; //the AdLayout is reloaded manually
    //at this interval by smAmazonRunnable
    private static final int MM_AD_REFRESH_RATE = 60000;
    private static MoPubView smMoPubAdView = null;

    CoreUtility(Activity activity) {
    }

    /**
     * The Chartboost forwarding methods below do nothing while smShowAd is false, because
     * Chartboost is only started in init when ads are enabled.
     */
    public static void cbOnResume(Activity activity) {
        if (smShowAd) {
            Chartboost.onResume(activity);
        }
    }

    public static void cbOnPause(Activity activity) {
        if (smShowAd) {
            Chartboost.onPause(activity);
        }
    }

    public static void cbOnStart(Activity activity) {
        if (smShowAd) {
            Chartboost.onStart(activity);
            // Caches the "Default" location, which showChartBoostInterstitial later shows, so both
            // places must use the same location string.
            Chartboost.cacheInterstitial("Default");
        }
    }

    public static void cbOnStop(Activity activity) {
        if (smShowAd) {
            Chartboost.onStop(activity);
        }
    }

    /**
     * The MoPub and AdMob banner views are destroyed and released whether or not ads are enabled,
     * because init creates them in both cases.
     */
    public static void cbOnDestroy(Activity activity) {
        // The field is cleared after destroy so a second call does not destroy the same view
        // twice.
        if(smMoPubAdView != null) {
            smMoPubAdView.destroy();
            smMoPubAdView = null;
        }

        if(smAdMobAdView != null) {
            smAdMobAdView.destroy();
            smAdMobAdView = null;
            smIsAdReadyArray[AD_INDEX_ADMOB] = false;
        }

        if (smShowAd) {
            Chartboost.onDestroy(activity);
        }
    }

    /**
     * Returns true only when Chartboost consumed the back press; callers should handle the back
     * press themselves on false.
     */
    public static boolean cbOnBackPressed() {
        if (smShowAd) {
            return Chartboost.onBackPressed();
        }

        return false;
    }

    /**
     * Must run before any other Chartboost call; init calls it only when smShowAd is true.
     */
    private static void initChartboost(Activity activity) {
        Chartboost.startWithAppId(activity,
                "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        Chartboost.onCreate(activity);
    }

    public static boolean isAdFeatureEnabled() {
        return smShowAd;
    }

    private static void initFlurry(Context context) {
        if (isFlurryAvailable()) {
            FlurryAgent.setLogEnabled(false);
            FlurryAgent.init(context, "YOUR_FLURRY_API_KEY");
        }
    }

    public static void startFlurrySession(Context context) {
        if (isFlurryAvailable()) {
            FlurryAgent.onStartSession(context);
        }
    }

    public static void endFlurrySession(Context context) {
        if (isFlurryAvailable()) {
            FlurryAgent.onEndSession(context);
        }
    }

    /**
     * Flurry calls are skipped below API level 10, so sessions are neither started nor ended
     * there.
     */
    private static boolean isFlurryAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    /**
     * Requires smAdContainer and the size fields, so it can only run after init has set them.
     */
    private static void initMoPubAd(Activity activity) {
        smMoPubAdView = new MoPubView(activity);
        smMoPubAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        smAdContainer.addView(smMoPubAdView);
        // The layout params exist only because addView ran first and gave the view FrameLayout
        // params; the null check covers the case where they are absent.
        FrameLayout.LayoutParams mopubLayoutParams = (FrameLayout.LayoutParams) smMoPubAdView.getLayoutParams();
        if(mopubLayoutParams != null){
            mopubLayoutParams.width = smAdContainerWidth;
            mopubLayoutParams.height = smAdContainerHeight;
            // A negative top margin equal to the banner height keeps this banner above the
            // container's top edge, out of view.
            mopubLayoutParams.topMargin = smBannerInvisibleMargin;
            smMoPubAdView.setLayoutParams(mopubLayoutParams);
        }

        // Only the loaded and failed callbacks matter: they keep smIsAdReadyArray in step with
        // whether a MoPub banner is available.
        smMoPubAdView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView moPubView) {
                smIsAdReadyArray[AD_INDEX_MOPUB] = true;
            }

            @Override
            public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                smIsAdReadyArray[AD_INDEX_MOPUB] = false;
            }

            @Override
            public void onBannerClicked(MoPubView moPubView) {

            }

            @Override
            public void onBannerExpanded(MoPubView moPubView) {

            }

            @Override
            public void onBannerCollapsed(MoPubView moPubView) {

            }
        });

        smMoPubAdView.loadAd();
    }

    /**
     * The ad container is a single view, so it must be re-parented when another activity comes to
     * the front, or it would stay attached to the previous one.
     */
    public static void switchAdViewContainer(Activity activity) {

        // android.R.id.content is the FrameLayout that holds each activity's content view, which
        // is why it can take the container directly.
        FrameLayout newParent = activity.findViewById(android.R.id.content);
        if(smAdContainer != null && newParent != null) {
            FrameLayout currentParent = (FrameLayout) smAdContainer.getParent();
            if (newParent != currentParent) {  //do the switching only if the parent is different

                // A view can have only one parent, so it is removed from the old content frame
                // before being added to the new one.
                currentParent.removeView(smAdContainer);
                newParent.addView(smAdContainer);
            }
        }
    }


    //--------------------------------log method start----------------------------------------------
    public static void log(String fmt, Object... args) {
        // The arguments go through String.format, so a format string that does not match its
        // arguments throws instead of logging.
        Log.e("tag", String.format(fmt, args));
    }

    /**
     * Shows nothing until init has set smAppContext.
     */
    public static void logWithToast(String fmt, Object... args) {
        final String finalMsg = String.format(fmt, args);

        if (smAppContext != null) {
            Toast.makeText(smAppContext, finalMsg, Toast.LENGTH_LONG).show();
        }
    }

    public static void logWithTag(String tag, String msg) {
        Log.e("tag", tag + ", " + msg);
    }

    public static void prettyLog(String tag, String msg) {
        Log.e("tag", tag + ", " + msg);
    }

    //--------------------------------log method end------------------------------------------------

    //---------------------------------advertise method start---------------------------------------
    public static boolean isAdvancedFunctionAvailable() {
        // Same value as isAdFeatureEnabled: the result of the calendar check made in init.
        return isAdFeatureEnabled();
    }

    private static AdLayout smAmazonAdView = null;
    private static Runnable smAmazonRunnable = null;
    private static Runnable smMMAdRunnable = null;

    /**
     * The Amazon banner is sized and hidden the same way as the MoPub and AdMob banners, and it is
     * the first choice in showAdWithPriority.
     */
    private static void initAmazonAd(Activity activity) {
        AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
        smAmazonAdView = new AdLayout(activity);
        smAdContainer.addView(smAmazonAdView);
        FrameLayout.LayoutParams amazonLayoutParams =
                (FrameLayout.LayoutParams) smAmazonAdView.getLayoutParams();

        if (amazonLayoutParams != null) {
            amazonLayoutParams.width = smAdContainerWidth;
            amazonLayoutParams.height = smAdContainerHeight;
            amazonLayoutParams.topMargin = smBannerInvisibleMargin;
            smAmazonAdView.setLayoutParams(amazonLayoutParams);
        }

        smAmazonAdView.setListener(new com.amazon.device.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad, AdProperties adProperties) {
                smIsAdReadyArray[AD_INDEX_AMAZON] = true;
            }

            @Override
            public void onAdFailedToLoad(Ad ad, AdError adError) {
                smIsAdReadyArray[AD_INDEX_AMAZON] = false;
            }

            @Override
            public void onAdExpanded(Ad ad) {

            }

            @Override
            public void onAdCollapsed(Ad ad) {

            }

            @Override
            public void onAdDismissed(Ad ad) {

            }
        });

        // The runnable posts itself again after each load, so once started it reloads the banner
        // every 50 seconds for as long as the Handler's looper runs.
        smAmazonRunnable = new Runnable() {
            @Override
            public void run() {
                smAmazonAdView.loadAd();
                smHandler.postDelayed(this, AMAZON_AD_REFRESH_RATE);
            }
        };

        smAmazonAdView.loadAd();
        smHandler.postDelayed(smAmazonRunnable, AMAZON_AD_REFRESH_RATE);
    }

    private static boolean isMMAdAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Reveals the container after a delay and then starts the series of hint toasts.
     */
    private static void showAdViewAfterDelay(long timeMillis) {
        smHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdViewVisibility(true);
                showToast();
            }
        }, timeMillis);
    }

    /**
     * The activity flag is set by onStart and cleared by onStop. The ad-view flag is set when a
     * banner was actually revealed. showToast needs both before it shows a hint.
     */
    private static boolean smIsActivityShowed = false;
    private static boolean smIsAdViewShowed = false;
    private static boolean smIsCbShowed = false;
    private static boolean smIsShowingActivity = false;


    /**
     * Decided once in init from the current date; it gates Chartboost, the interstitials and the
     * timed reveal of the banner.
     */
    private static boolean smShowAd;
    private static final int MAX_TOAST_SHOW_COUNT = 3;
    /**
     * Only ever incremented here, so the hint toast series runs at most MAX_TOAST_SHOW_COUNT times
     * per process.
     */
    private static int smToastShowCount = 0;

    /**
     * Called at setup and after each interstitial closes, so a fresh interstitial starts loading
     * as soon as the previous one has been used.
     */
    private static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        smAdMobInterstitial.loadAd(adRequest);
    }

    /**
     * The banner is loaded and the interstitial is set up whether or not ads are enabled, since
     * init calls this unconditionally.
     */
    private static void initAdMobAd(Activity activity) {
        smAdMobAdView = new AdView(activity);
        smAdMobAdView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        smAdMobAdView.setAdSize(AdSize.BANNER);
        smAdContainer.addView(smAdMobAdView);
        FrameLayout.LayoutParams admobLayoutParams = (FrameLayout.LayoutParams) smAdMobAdView.getLayoutParams();

        if (admobLayoutParams != null) {
            admobLayoutParams.width = smAdContainerWidth;
            admobLayoutParams.height = smAdContainerHeight;
            admobLayoutParams.topMargin = smBannerInvisibleMargin;
            smAdMobAdView.setLayoutParams(admobLayoutParams);
        }

        smAdMobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                smIsAdReadyArray[AD_INDEX_ADMOB] = true;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                smIsAdReadyArray[AD_INDEX_ADMOB] = false;
            }

            @Override
            public void onAdOpened() {
                // When the user opens the AdMob banner, the container is hidden three seconds
                // later, which also schedules its next reappearance.
                hideAdViewAfterDelay(3000);
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        smAdMobAdView.loadAd(adRequest);
        initAdMobInterstitial(activity);
    }

    /**
     * The listener's reload on close keeps a loaded interstitial ready for the next
     * showAdMobInterstitial call.
     */
    private static void initAdMobInterstitial(Activity activity) {
        smAdMobInterstitial = new InterstitialAd(activity);
        smAdMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        smAdMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();
    }

    /**
     * isLoaded is checked when the delayed runnable runs, not when it is posted, so an ad that
     * finishes loading during the one-second wait is still shown.
     */
    public static void showAdMobInterstitial() {
        if(smShowAd) {
            smHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (smAdMobInterstitial != null && smAdMobInterstitial.isLoaded()) {
                        smAdMobInterstitial.show();
                    }
                }
            }, 1000);
        }
    }

    /**
     * True only when ads are enabled and an interstitial has been created and has finished
     * loading.
     */
    private static boolean isAdMobInterstitialAvailable() {
        return smShowAd && smAdMobInterstitial != null && smAdMobInterstitial.isLoaded();
    }

    private static int smAdShowCount = 0;

    /**
     * The counter is static, so it keeps counting across activities. For example, calls 1 and 2 do
     * nothing and call 3 reaches showChartBoostInterstitial, which still checks smShowAd itself.
     */
    public static void showInterstitialAd() {
        smAdShowCount++;
        //show a Chartboost interstitial on every third call
        if(smAdShowCount % 3 == 0){
            showChartBoostInterstitial();
        }
    }

    /**
     * Visibility is controlled by the container's bottom margin rather than by View visibility. 0
     * slides it on screen and smInvisibleMargin slides it below the bottom edge.
     */
    private static void setAdViewVisibility(boolean isVisible) {
        FrameLayout.LayoutParams adContainerParams = (FrameLayout.LayoutParams) smAdContainer.getLayoutParams();
        if (adContainerParams != null) {
            if (isVisible) {
                // smIsAdViewShowed becomes true only if a ready banner was moved into view. If
                // none is ready, the container still slides up but the flag keeps its previous
                // value.
                if(showAdWithPriority()) {
                    smIsAdViewShowed = true;
                }
                adContainerParams.bottomMargin = 0;
            } else {
                smIsAdViewShowed = false;
                adContainerParams.bottomMargin = smInvisibleMargin;
            }
        }

        smAdContainer.setLayoutParams(adContainerParams);
    }

    /**
     * Each call hides the container and then schedules its own reappearance six minutes later, so
     * several calls in a row queue several reveals.
     */
    private static void hideAdViewAfterDelay(long timeMillis) {
        smHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdViewVisibility(false);
                // Reappearing through showAdViewAfterDelay also calls showToast, which returns at
                // once after the first three hints.
                showAdViewAfterDelay(360000);
            }
        }, timeMillis);
    }

    private static void showCurrentAd(int adIndex) {
    }

    /**
     * Hides the container immediately and brings it back after 300000 ms (five minutes), without
     * choosing a banner or starting hints.
     */
    private static void hideAdView() {
        FrameLayout.LayoutParams adContainerParams = (FrameLayout.LayoutParams) smAdContainer.getLayoutParams();
        if (adContainerParams != null) {
            adContainerParams.bottomMargin = smInvisibleMargin;
        }

        smAdContainer.setLayoutParams(adContainerParams);

        smHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdViewVisibility(true);
            }
        }, 300000);
    }

    /**
     * The test includes the edges. For example, a 1080x180 frame located at (0, 1740) contains y =
     * 1920 but not y = 1921.
     */
    private static boolean containPoint(FrameLayout frameLayout, float x, float y) {
        int[] framePos = new int[2];
        frameLayout.getLocationOnScreen(framePos);
        //check if x , y are inside the layout

        float leftBorder = framePos[0];
        float topBorder = framePos[1];
        float rightBorder = leftBorder + frameLayout.getWidth();
        float bottomBorder = topBorder + frameLayout.getHeight();
        // Compares against the frame's position on screen, so callers must pass coordinates in the
        // same screen space.
        return x >= leftBorder && x <= rightBorder &&
                y >= topBorder && y <= bottomBorder;
    }

    /**
     * Created in init on the calling thread, so every delayed task in this class runs on that
     * thread's looper.
     */
    private static Handler smHandler = null;

    /**
     * Taps are only checked while an Amazon banner is ready; a finger lifted inside the container
     * hides it three seconds later.
     */
    public static void handleMotionEvent(MotionEvent event) {
        if(!smIsAdReadyArray[AD_INDEX_AMAZON]) {
            return;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (containPoint(smAdContainer, event.getX(), event.getY())) {
                    //when click the ad container
                    hideAdViewAfterDelay(3000);
                }
                break;

            default:
                //do nothing
        }
    }

    /**
     * Picks an index whose ready flag is set, preferring the lowest ready index when only one is
     * found, and does nothing when no flag is set.
     */
    private static void showRandomAd() {
        // Set to 1 as soon as any ready flag is found, which makes the count a yes/no test.
        int adsReadyCount = 0;

        //test if any  of the ad are ready
        for (boolean isReady : smIsAdReadyArray) {
            if (isReady) {
                adsReadyCount = 1;
                break;
            }
        }

        if (adsReadyCount > 0) {
            int readyID = -1;

            //if only one ad is ready than show that
            if (adsReadyCount <= 1) {
                for (int i = 0; i < AD_NUMBER; i++) {
                    if (smIsAdReadyArray[i]) {
                        readyID = i;
                        break;
                    }
                }
            } else {
                Random random = new Random();
                do {
                    int randomID = random.nextInt(AD_NUMBER);
                    if (smIsAdReadyArray[randomID]) {
                        readyID = randomID;
                        break;
                    }
                } while (true);
            }

            //now we got the readyID
            switch (readyID) {
                case AD_INDEX_AMAZON:
                    break;

                case AD_INDEX_MM:
                    break;
            }
        }
    }

    /**
     * Fixed priority: Amazon first, then the MM slot, then AdMob. The result is true only when an
     * Amazon or AdMob banner was moved to top margin 0 and so became visible inside the container.
     */
    private static boolean showAdWithPriority() {
        boolean result = false;
        // Only the first ready network is revealed, so a ready AdMob banner stays hidden while
        // Amazon is ready.
        if (smIsAdReadyArray[AD_INDEX_AMAZON]) {
            result = true;
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) smAmazonAdView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = 0;
                smAmazonAdView.setLayoutParams(layoutParams);
            }
        } else if (smIsAdReadyArray[AD_INDEX_MM]) {
            //the mm ad is not shown
        } else if (smIsAdReadyArray[AD_INDEX_ADMOB]) {
            result = true;
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) smAdMobAdView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = 0;
                smAdMobAdView.setLayoutParams(layoutParams);
            }
        }

        return result;
    }

    /**
     * Schedules one hint ten seconds later; that runnable schedules the next one until the count
     * reaches the limit. With a limit of 3, hints are scheduled at 10, 20 and 30 seconds, and the
     * container is hidden 60 seconds after the last.
     */
    private static void showToast() {
        // Stops once the limit is reached, which is what ends the repeated calls coming from
        // showAdViewAfterDelay.
        if (smToastShowCount >= MAX_TOAST_SHOW_COUNT) {
            return;
        }

        // No hint is scheduled unless an Amazon or AdMob banner is ready, since only those two can
        // be revealed.
        if (!smIsAdReadyArray[AD_INDEX_AMAZON] && !smIsAdReadyArray[AD_INDEX_ADMOB]) {
            return;
        }

        smHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //TODO: Add translation for this text
                Toast toast = Toast.makeText(smAppContext,
                        "Click this advertisement to dismiss it", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                // The toast only appears while the activity is in front and a banner is on screen,
                // but the count still advances when it is skipped.
                if (smIsActivityShowed && smIsAdViewShowed ){
                    toast.show();
                }

                smToastShowCount++;
                if (smToastShowCount < MAX_TOAST_SHOW_COUNT) {
                    showToast();
                } else {
                    // After the last hint the container is hidden a minute later, which starts the
                    // hide/reveal cycle run by hideAdViewAfterDelay.
                    hideAdViewAfterDelay(60000);
                }
            }
        }, 10000);
    }

    /**
     * Read by the hint toasts, so hints are suppressed while no activity is in front.
     */
    public static void onActivityShowed() {
        smIsActivityShowed = true;
    }

    public static void onActivityHidden() {
        smIsActivityShowed = false;
    }

    //---------------------------------adview method end--------------------------------------------

    //--------------------------------method for app start-------------------------------------------
    public static void onStart(Activity activity) {
        // Runs the Chartboost and Flurry start hooks and moves the ad container onto this activity
        // before marking it as shown.
        cbOnStart(activity);
        startFlurrySession(activity);
        switchAdViewContainer(activity);
        onActivityShowed();
    }

    /**
     * The sign-in dialog belongs to the stopping activity, so it is dismissed and dropped here
     * rather than left attached to that window.
     */
    public static void onStop(Activity activity) {
        cbOnStop(activity);
        endFlurrySession(activity);
        onActivityHidden();

        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }
    //--------------------------------method for app end---------------------------------------------

    //-------------------------------amazon game circle start----------------------------------------
    private static boolean isGameCircleAvailable() {
        // Returns false, so every Game Circle method below that checks it returns without acting.
        return false;
    }

    private static void initGameCircle(Activity activity) {
        if (!isGameCircleAvailable()) {
            return;
        }
    }

    public static void initAmazonGamesClient() {

    }

    /**
     * The first start after init waits 7 seconds and later starts wait 0.1 seconds.
     * isActivityOnCreate is shared with gamesServicesOnStart, so whichever of the two sees it
     * first clears it.
     */
    public static void gameCircleOnStart(Activity activity) {
        if (isGameCircleAvailable()) {
            int delay = 100; //delay for 0.1 second
            if (isActivityOnCreate) {
                delay = 7000; //7 seconds
                isActivityOnCreate = false;
            }

            smHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initAmazonGamesClient();
                }
            }, delay);
        }
    }

    public static void gameCircleOnStop(Activity activity) {

    }


    public static boolean isGameCircleConnected() {
        return false;
    }

    public static void submitGameCircleScore(long score) {

    }

    public static void submitGameCircleLevel(int level) {

    }

    public static void showGameCircleLeaderBoard() {

    }
    //-------------------------------amazon game circle end------------------------------------------

    //--------------game services start-------------------------------------------------------------
    private static boolean isGamesServicesAvailable() {
        // Returns false, so googleApiClient is never built and each games-services method that
        // checks this first returns without acting.
        return false;
    }

    private static GoogleApiClient googleApiClient = null;

    /**
     * The && short-circuits, so googleApiClient is never dereferenced while the services are
     * unavailable and the client is still null.
     */
    public static boolean isGamesServicesConnected() {
        return isGamesServicesAvailable() && googleApiClient.isConnected();
    }

    /**
     * Set true by init and cleared by the first start hook that reads it, so that only the first
     * start after creation uses the longer delay.
     */
    private static boolean isActivityOnCreate;
    private static boolean isActivityOnStart = false;

    /**
     * The first start after init waits 10 seconds before connecting; later starts wait half a
     * second.
     */
    public static void gamesServicesOnStart() {
        if (isGamesServicesAvailable()) {
            if (isActivityOnCreate) {
                isActivityOnCreate = false;
                connectGamesServicesAfterDelay(10000);
            } else {
                connectGamesServicesAfterDelay(500);
            }
        }
    }

    public static void gamesServicesOnStop() {
        if (isGamesServicesAvailable()) {
            googleApiClient.disconnect();
        }
    }

    public static void connectGamesServices() {
        if (isGamesServicesAvailable() && !googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    public static void disconnectGamesServices() {
        if (isGamesServicesAvailable() && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    /**
     * The connected check happens when the task is posted, not when it runs, so a connection made
     * during the delay still gets a second connect call.
     */
    public static void connectGamesServicesAfterDelay(int delayMillis) {
        if (isGamesServicesAvailable() && !googleApiClient.isConnected()) {
            smHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    googleApiClient.connect();
                }
            }, delayMillis);
        }
    }

    /**
     * Builds the client with the Games API and scope. Sign-in-required failures open the login
     * dialog on smMainActivity, and other failure codes are ignored.
     */
    private static void initGamesServices(Activity activity) {
        if (!isGamesServicesAvailable()) {
            return;
        }

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);

        builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(@Nullable Bundle bundle) {

            }

            @Override
            //try to reconnect immediately
            public void onConnectionSuspended(int i) {
                googleApiClient.connect();
            }
        });

        builder.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                if (connectionResult.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED) {
                    //we haven't logged in, so we must login before we can use game services
                    showGamesServicesLoginDialog(smMainActivity, connectionResult);
                }
            }
        });

        builder.addApi(Games.API).addScope(Games.SCOPE_GAMES);
        googleApiClient = builder.build();
    }


    /**
     * The leaderboard id comes from a string resource, so it must match the leaderboard set up for
     * the app.
     */
    public static void submitGamesServicesScore(long score) {
        if (isGamesServicesConnected()) {

            String leaderBoardId =
                    smMainActivity.getString(R.string.leaderboard_high_scores);
            Games.Leaderboards.submitScore(googleApiClient, leaderBoardId, score);
        }
    }

    public static void submitGamesServicesLevel(int level) {
        if (isGamesServicesConnected()) {

        }
    }

    /**
     * When connected, the leaderboard activity is started with request code 1. A SecurityException
     * triggers a reconnect and other exceptions are dropped. When not connected, an error toast is
     * shown and a connection attempt begins.
     */
    public static void showGamesServicesLeaderBoard() {
        if (isGamesServicesConnected()) {
            String leaderBoardId =
                    smMainActivity.getString(R.string.leaderboard_high_scores);

            try {
                Intent intent = Games.Leaderboards.getLeaderboardIntent(
                        googleApiClient, leaderBoardId);
                smMainActivity.startActivityForResult(intent, 1);
            }
            catch (Exception e) {
                if (e instanceof SecurityException) {
                    //let's retry the log in
                    googleApiClient.connect();
                }
            }
        } else {
            showInfoWithToast(smMainActivity.getString(R.string.leader_board_error));
            connectGamesServices();
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread, but it needs smMainActivity and
     * smAppContext, both set in init.
     */
    public static void showInfoWithToast(final String info) {
        smMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(smAppContext, info, Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    /**
     * Request codes passed to resolution and error dialogs, so the activity's result handler can
     * tell those results apart from the leaderboard's code 1.
     */
    public static final int REQUEST_CODE_RESOLVE = 5000;
    public static final int REQUEST_CODE_UNUSED = 5001;
    public static final int REQUEST_CODE_SIGN_IN = 5002;


    /**
     * Returns true only when a resolution activity was started; its result arrives in the activity
     * under requestCode. Otherwise it reconnects to get a new ConnectionResult, or shows Play
     * services' error dialog, or shows the fallback message when no dialog exists.
     */
    private static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
                                                    ConnectionResult result,
                                                    int requestCode, String fallbackErrorMessage) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, requestCode);
                return true;
            } catch (IntentSender.SendIntentException e) {
                // The intent was canceled before it was sent.  Return to the default
                // state and attempt to connect to get an updated ConnectionResult.
                client.connect();
                return false;
            }
        } else {
            // not resolvable... so show an error message
            int errorCode = result.getErrorCode();
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity,
                    errorCode,
                    requestCode);

            if (dialog != null) {
                dialog.show();
            } else {
                // no built-in dialog: show the fallback error message
                showInfoWithToast(fallbackErrorMessage);
            }

            return false;
        }
    }

    /**
     * Builds and shows a message box whose OK button just closes it.
     */
    public static void showAlert(Activity activity, String message) {
        (new AlertDialog.Builder(activity)).setMessage(message)
                .setNeutralButton(android.R.string.ok, null).create().show();
    }

    /**
     * Three known Games result codes get a fixed message dialog. Any other code falls back to Play
     * services' own error dialog for the device's current availability status.
     */
    public static void showActivityResultError(Activity activity, int requestCode,
                                               int actResultCode, String message) {
        Dialog errorDialog = null;
        switch (actResultCode) {
            case GamesActivityResultCodes.RESULT_APP_MISCONFIGURED:
                errorDialog = makeSimpleDialog(activity,
                        activity.getString(R.string.app_misconfigured));
                break;
            case GamesActivityResultCodes.RESULT_SIGN_IN_FAILED:
                errorDialog = makeSimpleDialog(activity, activity.getString(R.string.sign_in_failed));
                break;
            case GamesActivityResultCodes.RESULT_LICENSE_FAILED:
                errorDialog = makeSimpleDialog(activity, activity.getString(R.string.license_failed));
                break;
            default:
                // No meaningful Activity response code, so generate default Google
                // Play services dialog
                int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
                errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity,
                        errorCode, requestCode, null);
                if (errorDialog == null) {
                    // no built-in dialog: show the message instead
                    showInfoWithToast(message);
                    // Returning here keeps errorDialog.show() from running on a null dialog.
                    return;
                }
                break;
        }

        errorDialog.show();
    }

    /**
     * Same dialog as showAlert, but returned unshown so the caller decides when to show it.
     */
    public static Dialog makeSimpleDialog(Activity activity, String text) {
        return (new AlertDialog.Builder(activity)).setMessage(text)
                .setNeutralButton(android.R.string.ok, null).create();
    }

    /**
     * The one-second delay lets the call return first; it uses the location that cbOnStart caches
     * and needs smHandler from init.
     */
    public static void showChartBoostInterstitial() {
        if (smShowAd) {
            smHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Chartboost.showInterstitial("Default");
                }
            }, 1000);
        }
    }

    /**
     * Holds the open sign-in dialog so onStop can dismiss it.
     */
    private static Dialog currentDialog = null;

    /**
     * Uses a Holo light dialog theme on API 11 and above. Choosing Yes resolves the failed
     * connection with REQUEST_CODE_SIGN_IN, and choosing No just closes the dialog. Touches
     * outside the dialog do not cancel it.
     */
    public static void showGamesServicesLoginDialog(final Activity activity, final
    ConnectionResult connectionResult) {
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(new ContextThemeWrapper(activity,
                    android.R.style.Theme_Holo_Light_Dialog));
        } else {
            builder = new AlertDialog.Builder(activity);
        }

        builder.setMessage(activity.getString(R.string.login_google_play_games));
        builder.setPositiveButton(activity.getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String errorString = smMainActivity.getString(R.string.sign_in_error);
                        // Runs against smMainActivity rather than the activity argument, so the
                        // resolution result is delivered to the activity init was given.
                        resolveConnectionFailure(smMainActivity, googleApiClient, connectionResult,
                                REQUEST_CODE_SIGN_IN, errorString);

                    }
                });

        builder.setNegativeButton(activity.getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        currentDialog = dialog;
        dialog.show();
    }

    private static void setIsActivityOnStartFlag(boolean isActivityOnStart) {
        CoreUtility.isActivityOnStart = isActivityOnStart;
    }

    public static boolean isApiLevelElevenOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    }

    private final static int MAX_TICKER = 5;

    /**
     * Opens a chooser for a plain-text share whose subject and title are the app's name and whose
     * body is the store page address built from the package name.
     */
    public static void showShareDialog(Activity activity) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Helix Bounce Ball");
        sharingIntent.putExtra(Intent.EXTRA_TITLE, "Helix Bounce Ball");
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Tries the store app's market: address first and, if no activity can handle it, opens the
     * same store page over the web.
     */
    public static void rateApp(Activity activity) {
        String appPackageName = activity.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                    appPackageName));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName));
            activity.startActivity(intent);
        }
    }

    /**
     * The order matters: the context must be set before Flurry and toasts, the Handler before any
     * delayed post, and the container before the banners are added to it. Must run on a thread
     * with a looper, normally the UI thread.
     */
    public static void init(Activity activity) {
        smAppContext = activity.getApplicationContext();
        initFlurry(smAppContext);
        smMainActivity = activity;

        isActivityOnCreate = true;

        //see if the ad feature should be enabled
        // it is enabled except from 2018/12/01 to 2018/12/27
        GregorianCalendar gc = new GregorianCalendar(TimeZone.getDefault());
        int currentYear = gc.get(gc.YEAR);
        int currentMonth = gc.get(gc.MONTH);
        int currentDay = gc.get(gc.DATE);
        if (currentYear == 2018 && currentMonth == 11 && currentDay <= 27) {
            smShowAd = false;
        } else {
            smShowAd = true;
        }

        smHandler = new Handler();

        //initialize the ad views
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;
        // Sizing from the shorter side keeps the banner the same in portrait and landscape. For
        // example, 1080x1920 gives a width of 1080, adHeight 180, a container margin of -360 and a
        // banner margin of -180.
        int newScreenWidth = Math.min(screenWidth, screenHeight);

        int adHeight = newScreenWidth / 6;
        smInvisibleMargin = -adHeight * 2;
        smAdContainerWidth = newScreenWidth;
        smAdContainerHeight = adHeight;
        smBannerInvisibleMargin = -adHeight;

        FrameLayout rootContainer = activity.findViewById(android.R.id.content);
        smAdContainer = new FrameLayout(activity);
        rootContainer.addView(smAdContainer);
        FrameLayout.LayoutParams adContainerLayout = (FrameLayout.LayoutParams)
                smAdContainer.getLayoutParams();
        if (adContainerLayout != null) {
            adContainerLayout.width = newScreenWidth;
            adContainerLayout.height = adHeight;
            // Gravity BOTTOM together with the negative bottom margin starts the container just
            // below the visible screen.
            adContainerLayout.gravity = Gravity.BOTTOM;
            adContainerLayout.bottomMargin = smInvisibleMargin;
            adContainerLayout.leftMargin = 0;
            smAdContainer.setLayoutParams(adContainerLayout);
        }

        // Both banners are created and start loading even when ads are disabled, though they stay
        // hidden unless something reveals the container.
        initMoPubAd(activity);
        initAdMobAd(activity);

        if (isAdFeatureEnabled()) {
            initChartboost(activity);
            // With ads enabled, the first reveal happens two minutes after init.
            showAdViewAfterDelay(120000);
        }
    }


    private static void initMMAd(final Activity activity) {
    }

    /**
     * The application context is used for toasts so they do not hold a reference to an activity.
     */
    private static Context smAppContext = null;
    //--------------game services end---------------------------------------------------------------
}
