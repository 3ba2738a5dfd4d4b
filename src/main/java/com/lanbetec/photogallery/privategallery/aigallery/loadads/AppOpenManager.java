/*
 * Loads and shows one app open ad at a time through the Google Mobile Ads SDK, as a single shared
 * instance. init must run first: it stores the ad unit IDs and the Application, then registers
 * this object for activity callbacks and with ProcessLifecycleOwner. The activity callbacks keep
 * currentActivity pointing at the activity that last started or resumed. Each activity pause
 * starts a load if no ad is held. When the whole process returns to the foreground, onStart posts
 * a show attempt that displays the held ad over currentActivity.
 */
package com.lanbetec.photogallery.privategallery.aigallery.loadads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lanbetec.photogallery.privategallery.aigallery.utils.AdsUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    /**
     * Fallback ad unit, set by init; fetchAd uses it when AdsUtils.isEmptyVal flags the ID passed
     * in.
     */
    public String AD_UNIT_ID = "";
    public String AD_UNIT_ID_ADX = "";
    /**
     * Static, so every reader shares it. It becomes true only when the ad actually appears and
     * false again on dismissal, and showAdIfAvailable checks it so a second ad is not shown over
     * the first.
     */
    public static boolean isShowingAd = false;
    /**
     * Only read in this class; while it is true, showAdIfAvailable shows nothing.
     */
    public static boolean IS_SPLASH = false;
    /**
     * Holds at most one loaded ad. isAdAvailable only checks it for null, and the show callbacks
     * set it back to null.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * The activity the ad is shown on; a load that is not forced also needs it to be non-null.
     */
    private Activity currentActivity;
    /**
     * Volatile, and the getter is synchronized, so concurrent first calls still create only one
     * instance.
     */
    private static volatile AppOpenManager INSTANCE;
    private Application myApplication = null;

    public static synchronized AppOpenManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppOpenManager();
        }
        return INSTANCE;
    }

    private AppOpenManager() {
    }

    /**
     * Call this before fetchAd, because loads pass myApplication as their context. Until the two
     * registrations here run, neither currentActivity nor the foreground trigger is ever updated.
     */
    public void init(Application application, String openOpenID, String openOpenIDAdx) {
        myApplication = application;
        AD_UNIT_ID = openOpenID;
        AD_UNIT_ID_ADX = openOpenIDAdx;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * The observer is on ProcessLifecycleOwner, so this fires when the app as a whole comes to the
     * foreground, not on every activity start. The show is posted rather than run inline, so the
     * currentActivity check happens after the current callbacks have finished.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (AdsUtils.SHOW_OPEN_ADS) {
            new Handler().post(() -> {
                if (currentActivity != null) {
                    showAdIfAvailable();
                }
            });
        }
    }

    /**
     * Returns at once if an ad is already held, so only one ad is ever kept. With forceLoad the
     * load starts even when no activity is tracked; otherwise it needs currentActivity. Both
     * branches load with the Application context.
     */
    public void fetchAd(String adID, boolean forceLoad) {
        if (isAdAvailable()) {
            return;
        }
        adID = AdsUtils.isEmptyVal(adID) ? AD_UNIT_ID : adID;
        // A new callback is created on each call, and the field keeps only the newest one.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // The ad is kept until it is dismissed or fails to show; a failed load leaves
                // appOpenAd null, so the next pause tries again.
                appOpenAd = ad;
                Log.e(TAG, "ON_APP_OPEN_LOADED >>> SUCCESS");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        };
        AdRequest request = getAdRequest();
        if (forceLoad) {
            AppOpenAd.load(myApplication, adID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } else if (currentActivity != null) {
            AppOpenAd.load(myApplication, adID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Compares the milliseconds since loadTime with numHours hours. For example, numHours 4 gives
     * a limit of 4 × 3,600,000 = 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000 ms)
     * passes.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    private long loadTime = 0;

    // Check if ad exists and can be shown.
    public void showAdIfAvailable() {
        Log.e(TAG, "ADS >>> IS_SHOWING_AD >>> " + isShowingAd + " IS_AD_AVAILABLE >>> " + isAdAvailable() + " IS_SPLASH >>> " + IS_SPLASH);
        if (!isShowingAd && !IS_SPLASH && isAdAvailable()) {
            // Both outcomes clear appOpenAd, which lets the next pause in onActivityPaused start a
            // new load. Only dismissal resets isShowingAd.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(TAG, "Error display show ad." + adError.getMessage());
                            AppOpenManager.this.appOpenAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shows the ad on currentActivity. onStart checks it for null before calling; any
            // other caller of this public method needs the same check.
            appOpenAd.show(currentActivity);
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and resume both update the tracked activity, so it follows whichever activity last
        // came forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Every activity pause tries a load. fetchAd returns early when an ad is already held, and
        // the null ID leaves the ad unit choice to its fallback.
        fetchAd(null, false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity itself is destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
