/*
 * Ends the intro: the next button records in shared preferences that the intro was shown and
 * starts HomeActivity, with an interstitial ad shown first when possible. When the device is
 * online, the ad is requested on click, and navigation waits until the ad is dismissed, fails to
 * show or fails to load. When offline, the button navigates at once. The isOpening flag is shared
 * by the click listener and the asynchronous ad callbacks, so clicks are ignored while a load or
 * show is in progress.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity;
import com.lanbetec.photogallery.privategallery.aigallery.utils.AdsUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;

public class FourPageFragment extends Fragment {
    /**
     * Set by the first accepted click and cleared when the ad flow ends. While it is true, further
     * clicks on the next button do nothing.
     */
    private boolean isOpening = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four_page, container, false);
        String projectId = "YOUR_CLARITY_PROJECT_ID"; // Enter your Clarity project ID here
        ClarityConfig config = new ClarityConfig(projectId);
        Clarity.initialize(requireActivity().getApplicationContext(), config);

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

            // Log an event with parameters
            Bundle bundle = new Bundle();
            bundle.putString("method", "example_method");
            bundle.putString("custom_param", "value123");
            // The event name identifies this page. The two bundle parameters are the same fixed
            // values that the other intro pages send.
            mFirebaseAnalytics.logEvent("Four_Intro_Fragment", bundle);

            // Log to Logcat for debugging
            Log.d("FirebaseAnalytics", "Event logged: Startscreen");
        } catch (Exception e) {
            // Catching here keeps view creation going if Analytics throws, so the button below is
            // still wired.
            Log.e("FirebaseAnalytics", "Failed to log event", e);
        }
        final TextView buttonNext = view.findViewById(R.id.buttonNext);

        buttonNext.setOnClickListener(v -> {
            // Every branch below must call markIntroShown, then navigateToHome (skipped once the
            // page is no longer added), then reset isOpening. If any branch skips the reset, the
            // button stops responding.
            if (!isOpening) {
                isOpening = true;
                // Offline clicks go straight to home without attempting an ad load.
                if (AdsUtils.isNetworkAvailable(requireContext())) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // A new interstitial is requested on every accepted click. The ad unit id
                    // comes from a string resource.
                    InterstitialAd.load(requireContext(), getString(R.string.slider_intertital_ads), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    // The load finishes asynchronously and the user may already
                                    // have left the page. Once the fragment is not added,
                                    // requireActivity() and requireContext() would throw
                                    // IllegalStateException, so the flow only clears the flag.
                                    if (!isAdded()) {
                                        isOpening = false;
                                        return;
                                    }
                                    // The content callback is attached before the ad is shown. The
                                    // dismiss and failure handlers are what navigate away from
                                    // this page.
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // The preference is written before HomeActivity
                                            // starts, and the flag is cleared last, so a click
                                            // arriving during navigation cannot start a second
                                            // flow.
                                            markIntroShown();
                                            navigateToHome();
                                            isOpening = false;
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            // A show failure is handled like a dismissal, so the
                                            // user is not stranded on this page.
                                            markIntroShown();
                                            navigateToHome();
                                            isOpening = false;
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Only logs; navigation waits for the dismiss
                                            // callback.
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                    // The callback is attached before this call so that dismissal
                                    // or failure is reported to the handlers above.
                                    interstitialAd.show(requireActivity());
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // This check matters because markIntroShown uses
                                    // requireContext(), which throws on a detached fragment.
                                    if (!isAdded()) {
                                        isOpening = false;
                                        return;
                                    }
                                    // A failed load, for example no ad available, still completes
                                    // the intro without an ad.
                                    markIntroShown();
                                    navigateToHome();
                                    isOpening = false;
                                }
                            });
                } else {
                    // Offline path: everything happens synchronously inside the click, so
                    // isOpening is set and cleared in the same call.
                    markIntroShown();
                    navigateToHome();
                    isOpening = false;
                }
            }
        });

        return view;
    }

    /**
     * Stores intro_shown = true in the private "app_prefs" file. apply() updates the in-memory
     * value at once and writes to disk in the background.
     */
    private void markIntroShown() {
        requireContext()
                .getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("intro_shown", true)
                .apply();
    }

    private void navigateToHome() {
        // Starts HomeActivity without finishing the host activity or adding intent flags.
        startActivity(new Intent(getContext(), HomeActivity.class));
    }
}
