/*
 * Shows a native ad on an intro page after the usual Clarity and Analytics setup. A shimmer
 * placeholder runs while the ad is resolved. A slider native ad already held by the shared
 * AdsUtils instance is reused and rendered with the big layout. Otherwise a new ad is loaded from
 * the full-screen ad unit and rendered with the full layout. Every outcome, including having no
 * network, hides and stops the shimmer.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.loadads.LoadAds;
import com.lanbetec.photogallery.privategallery.aigallery.utils.AdsUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;

public class SecondPageFragment extends Fragment {
    /**
     * Target view into which AdsUtils renders the native ad.
     */
    public FrameLayout adContainer;
    /**
     * Loading placeholder; it is visible from view creation until the ad attempt ends.
     */
    ShimmerFrameLayout shimmerContainer;

    /**
     * Shared instance from AdsUtils.getInstance, read for an ad that was loaded earlier.
     */
    private AdsUtils admobAdManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_page, container, false);
        String projectId = "YOUR_CLARITY_PROJECT_ID"; // Enter your Clarity project ID here
        ClarityConfig config = new ClarityConfig(projectId);
        Clarity.initialize(requireActivity().getApplicationContext(), config);

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

            // Log an event with parameters
            Bundle bundle = new Bundle();
            bundle.putString("method", "example_method");
            bundle.putString("custom_param", "value123");
            // The event name logged by this class is Third_Intro_Fragment.
            mFirebaseAnalytics.logEvent("Third_Intro_Fragment", bundle);

            // Log to Logcat for debugging
            Log.d("FirebaseAnalytics", "Event logged: Startscreen");
        } catch (Exception e) {
            Log.e("FirebaseAnalytics", "Failed to log event", e);
        }

        shimmerContainer = view.findViewById(R.id.shimmer_container_native);
        adContainer = view.findViewById(R.id.adContainer);

        // This must be assigned before loadNativeAD, which reads the held ad through it.
        admobAdManager = AdsUtils.getInstance(getContext());
        loadNativeAD();
        return view;
    }

    private void loadNativeAD() {
        // The shimmer always starts here, and each branch below is responsible for hiding and
        // stopping it.
        shimmerContainer.startShimmer();
        if (AdsUtils.isNetworkAvailable(getContext())) {
            // When an ad is already held, it is rendered directly and no new request is made.
            if (admobAdManager.getSliderNativeAD() != null) {
                AdsUtils.getInstance(getContext()).populateNativeAdViewbig(getContext(), adContainer, admobAdManager.getSliderNativeAD(), true);
                shimmerContainer.setVisibility(View.GONE);
                shimmerContainer.stopShimmer();
            } else {

                // The listener delivers the ad as an Object, which onAdLoaded casts to NativeAd.
                AdsUtils.getInstance(getContext()).LoadSliderNativeAd(getContext(), getString(R.string.slider_full_screen_native), new LoadAds.AdEventListener() {
                    @Override
                    public void onAdLoaded(Object obj) {
                        // Unlike the held-ad path, a freshly loaded ad is rendered with the full
                        // layout.
                        AdsUtils.getInstance(getContext()).populateNativeAdViewfull(getContext(), adContainer, (NativeAd) obj, true);
                        shimmerContainer.setVisibility(View.GONE);
                        shimmerContainer.stopShimmer();
                    }

                    @Override
                    public void onAdClosed() {
                        // Close and error only remove the placeholder, which leaves adContainer
                        // without an ad.
                        shimmerContainer.setVisibility(View.GONE);
                        shimmerContainer.stopShimmer();
                    }

                    @Override
                    public void onLoadError(String errorType) {
                        shimmerContainer.setVisibility(View.GONE);
                        shimmerContainer.stopShimmer();
                    }
                });
            }
        } else {

            // With no network, no load is attempted, and the placeholder is removed at once.
            shimmerContainer.setVisibility(View.GONE);
            shimmerContainer.stopShimmer();
        }

    }
}
