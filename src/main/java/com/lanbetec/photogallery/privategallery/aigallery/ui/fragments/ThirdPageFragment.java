/*
 * Intro page with a next button and a native ad, set up after Clarity is initialized and an
 * Analytics event is logged. The button moves the host activity's pager to position 2.
 * loadNativeAD fills adContainer behind a shimmer placeholder. Both a held slider ad and a newly
 * loaded one use the big native layout. The swipe layout is hidden while the ad resolves. It
 * reappears only when no ad is rendered: on load error, on ad close, or with no network.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.loadads.LoadAds;
import com.lanbetec.photogallery.privategallery.aigallery.utils.AdsUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;

public class ThirdPageFragment extends Fragment {
    /**
     * Hidden at the start of loadNativeAD. Only the branches that render no ad make it visible
     * again.
     */
    private LinearLayout swipe;
    public FrameLayout adContainer;
    ShimmerFrameLayout shimmerContainer;

    private AdsUtils admobAdManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third_page, container, false);
        String projectId = "YOUR_CLARITY_PROJECT_ID"; // Enter your Clarity project ID here
        ClarityConfig config = new ClarityConfig(projectId);
        Clarity.initialize(requireActivity().getApplicationContext(), config);

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

            // Log an event with parameters
            Bundle bundle = new Bundle();
            bundle.putString("method", "example_method");
            bundle.putString("custom_param", "value123");
            // The event name logged by this class is Second_Intro_Fragment.
            mFirebaseAnalytics.logEvent("Second_Intro_Fragment", bundle);

            // Log to Logcat for debugging
            Log.d("FirebaseAnalytics", "Event logged: Startscreen");
        } catch (Exception e) {
            Log.e("FirebaseAnalytics", "Failed to log event", e);
        }
        TextView buttonNext = view.findViewById(R.id.buttonNext);
        shimmerContainer = view.findViewById(R.id.shimmer_container_native);
        adContainer = view.findViewById(R.id.adContainer);
        swipe=view.findViewById(R.id.swipe);

        // The pager is found in the host activity's layout. A detached fragment's click is ignored
        // because getActivity() is then null.
        buttonNext.setOnClickListener(v -> {
            if(getActivity()!=null)
            {
                ViewPager2 viewPager = getActivity().findViewById(R.id.viewPager);
                viewPager.setCurrentItem(2);
            }
        });

        // This must be assigned before loadNativeAD, which reads the held ad through it.
        admobAdManager = AdsUtils.getInstance(getContext());
        loadNativeAD();
        return view;
    }
    private boolean isNetworkAvailable() {
        // Returns true only when an active network exists and is connected. A null
        // ConnectivityManager counts as offline.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(getContext().CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void loadNativeAD() {
        shimmerContainer.startShimmer();
        // The swipe layout is hidden before the network check so it never shows together with the
        // shimmer.
        swipe.setVisibility(View.GONE);
        if (AdsUtils.isNetworkAvailable(getContext())) {
            // A held ad is rendered without a new request, and the swipe layout stays hidden
            // because an ad is now on screen.
            if (admobAdManager.getSliderNativeAD() != null) {
                AdsUtils.getInstance(getContext()).populateNativeAdViewbig(getContext(), adContainer, admobAdManager.getSliderNativeAD(), true);
                shimmerContainer.setVisibility(View.GONE);
                shimmerContainer.stopShimmer();
            } else {
                // A new ad is requested from the slider_native_ads unit. The listener's Object
                // result is cast to NativeAD in onAdLoaded.
                AdsUtils.getInstance(getContext()).LoadSliderNativeAd(getContext(), getString(R.string.slider_native_ads), new LoadAds.AdEventListener() {
                    @Override
                    public void onAdLoaded(Object obj) {
                        // This uses the same big layout as the held-ad path, and swipe stays
                        // hidden after a successful load.
                        AdsUtils.getInstance(getContext()).populateNativeAdViewbig(getContext(), adContainer, (NativeAd) obj, true);
                        shimmerContainer.setVisibility(View.GONE);
                        shimmerContainer.stopShimmer();
                    }

                    @Override
                    public void onAdClosed() {
                        // No ad remains on screen after a close, so the swipe layout is restored.
                        shimmerContainer.setVisibility(View.GONE);
                        shimmerContainer.stopShimmer();
                        swipe.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadError(String errorType) {
                        // On a load error the placeholder is removed and the swipe layout takes
                        // the space instead.
                        shimmerContainer.setVisibility(View.GONE);
                        shimmerContainer.stopShimmer();
                        swipe.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            // With no network, no load is attempted, and the swipe layout is shown at once.
            shimmerContainer.setVisibility(View.GONE);
            shimmerContainer.stopShimmer();
            swipe.setVisibility(View.VISIBLE);
        }
    }
}
