/*
 * Loads Google Mobile Ads banner and native ads and puts them into layouts. The adaptive banner is
 * sized to the screen's width in dp, and it is swapped into its container only after it loads.
 * Both native loads go through one private loader, which stores the ad in one of two fields chosen
 * by a flag and then calls the caller's AdEventListener. Screens pass those stored ads to the
 * populate methods. Each populate method inflates a view binding, copies the ad's text and images
 * into it and replaces the container's contents. A single lazily created instance holds the cached
 * ads, so they stay available after the screen that loaded them is gone.
 */
package com.lanbetec.photogallery.privategallery.aigallery.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lanbetec.photogallery.privategallery.aigallery.databinding.BigNativeAdBinding;
import com.lanbetec.photogallery.privategallery.aigallery.databinding.NativeAdsAdmob1Binding;
import com.lanbetec.photogallery.privategallery.aigallery.loadads.LoadAds;

/**
 * The app's ad helper, shared by every screen: banner, native ads (the language screen's and the
 * intro slider's are cached here) and the checks that gate app-open ads.
 */
public class AdsUtils {
    public static boolean SHOW_OPEN_ADS = true;

    /**
     * Created on the first getInstance call, and every later call returns the same object; the
     * Context argument plays no part in creating it.
     */
    private static AdsUtils instance;

    /**
     * Written by loadNativeAd when its flag is true and read directly by callers, while the slider
     * ad is reached only through getSliderNativeAD.
     */
    public NativeAd languageNativeAd;
    private NativeAd sliderNativeAD;

    public static AdsUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AdsUtils();
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        return Helper.Companion.isNetworkAvailable(context);
    }

    /**
     * Null, "" and whitespace-only text all count as empty; for example "  " gives true and " a "
     * gives false.
     */
    public static boolean isEmptyVal(String value) {
        return value == null || value.trim().isEmpty();
    }

    public NativeAd getSliderNativeAD() {
        return sliderNativeAD;
    }

    public void LoadAdaptiveBanner(Activity activity, FrameLayout container, String adUnitId, LoadAds.AdEventListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The adaptive size takes a width in dp, so pixels are divided by density and truncated;
        // for example 1080 px at density 2.75 gives 392 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container is cleared only on success, so a failed load leaves whatever it
                // already showed.
                container.removeAllViews();
                container.addView(adView);
                listener.onAdLoaded(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Only the error's message reaches the listener; its code is not passed on.
                listener.onLoadError(error.getMessage());
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
        // The request starts here and the callbacks arrive later, so the container does not change
        // until the banner has loaded.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void LoadNativeLanguageAd(Context context, String adUnitId, LoadAds.AdEventListener listener) {
        loadNativeAd(context, adUnitId, listener, true);
    }

    public void LoadSliderNativeAd(Context context, String adUnitId, LoadAds.AdEventListener listener) {
        loadNativeAd(context, adUnitId, listener, false);
    }

    /**
     * The language flag picks the cache field the loaded ad goes to, and each successful load
     * overwrites the ad previously held there.
     */
    private void loadNativeAd(Context context, String adUnitId, LoadAds.AdEventListener listener, boolean language) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    if (language) {
                        // The ad is stored before the listener is called, so onAdLoaded can
                        // already read it back from this instance.
                        languageNativeAd = ad;
                    } else {
                        sliderNativeAD = ad;
                    }
                    listener.onAdLoaded(ad);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onLoadError(error.getMessage());
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onAdClosed();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** The language screen's small native ad; showAdvertiser shows the advertiser line. */
    public void populateUnifiedNativeAdViewForLanguage(Context context, FrameLayout container, NativeAd ad, boolean showAdvertiser) {
        NativeAdsAdmob1Binding binding = NativeAdsAdmob1Binding.inflate(LayoutInflater.from(context));
        binding.adTitle.setText(ad.getHeadline());
        binding.adDescription.setText(ad.getBody());
        binding.callToAction.setText(ad.getCallToAction());
        binding.adAdvertiser.setText(ad.getAdvertiser());
        // The advertiser line is shown only when the caller asks for it and the ad carries an
        // advertiser.
        binding.adAdvertiser.setVisibility(showAdvertiser && ad.getAdvertiser() != null ? View.VISIBLE : View.GONE);
        // The icon is optional; without one, the layout's own image stays in place.
        if (ad.getIcon() != null) {
            binding.adIcon.setImageDrawable(ad.getIcon().getDrawable());
        }
        container.removeAllViews();
        container.addView(binding.getRoot());
    }

    /** The intro slider's native ad, without its media view. */
    public void populateNativeAdViewbig(Context context, FrameLayout container, NativeAd ad, boolean showAdvertiser) {
        populateBigNativeAd(context, container, ad, showAdvertiser, false);
    }

    /** The full-screen intro page's native ad, with its media view. */
    public void populateNativeAdViewfull(Context context, FrameLayout container, NativeAd ad, boolean showAdvertiser) {
        populateBigNativeAd(context, container, ad, showAdvertiser, true);
    }

    /**
     * Both big layouts share this method; withMedia only shows or hides adMedia, which is
     * registered with the ad view in either case.
     */
    private void populateBigNativeAd(Context context, FrameLayout container, NativeAd ad, boolean showAdvertiser, boolean withMedia) {
        BigNativeAdBinding binding = BigNativeAdBinding.inflate(LayoutInflater.from(context));
        binding.adHeadline.setText(ad.getHeadline());
        binding.adBody.setText(ad.getBody());
        binding.adCallToAction.setText(ad.getCallToAction());
        binding.adAdvertiser.setText(ad.getAdvertiser());
        binding.adAdvertiser.setVisibility(showAdvertiser && ad.getAdvertiser() != null ? View.VISIBLE : View.GONE);
        binding.adPrice.setText(ad.getPrice());
        binding.adStore.setText(ad.getStore());
        // A star rating is present only on some ads; when it is null, the rating bar keeps its
        // layout value.
        if (ad.getStarRating() != null) {
            binding.adStars.setRating(ad.getStarRating().floatValue());
        }
        if (ad.getIcon() != null) {
            binding.adAppIcon.setImageDrawable(ad.getIcon().getDrawable());
        }
        binding.adMedia.setVisibility(withMedia ? View.VISIBLE : View.GONE);
        binding.getRoot().setHeadlineView(binding.adHeadline);
        binding.getRoot().setBodyView(binding.adBody);
        binding.getRoot().setCallToActionView(binding.adCallToAction);
        binding.getRoot().setIconView(binding.adAppIcon);
        // Each asset view is registered on the NativeAdView before setNativeAd, so the SDK can
        // handle clicks on those views and render the media into adMedia.
        binding.getRoot().setMediaView(binding.adMedia);
        binding.getRoot().setNativeAd(ad);
        container.removeAllViews();
        container.addView(binding.getRoot());
    }
}
