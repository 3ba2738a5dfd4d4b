/*
 * Keeps one static instance tied to the first Activity passed in, and declares callbacks for ad
 * load, error and close.
 */
package com.lanbetec.photogallery.privategallery.aigallery.loadads;

import android.app.Activity;

public class LoadAds {
    Activity activity;
    public static LoadAds loadAds;

    /**
     * Later calls ignore their argument and return the first instance.
     */
    public static LoadAds getInstance(Activity activity) {
        if (loadAds == null) {
            loadAds = new LoadAds(activity);
        }
        return loadAds;
    }

    public LoadAds(Activity activity) {
        this.activity = activity;
    }

    public interface AdEventListener {
        void onAdLoaded(Object ad);

        void onLoadError(String err);
        void onAdClosed();
    }

}
