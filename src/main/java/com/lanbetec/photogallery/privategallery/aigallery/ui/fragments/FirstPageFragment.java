/*
 * Builds the first intro page: it inflates the layout, starts Clarity with the application
 * context, and logs a Firebase Analytics event for this page. It then wires the next button to
 * move the host activity's pager to position 1.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.fragments;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;

public class FirstPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_page, container, false);
        String projectId = "YOUR_CLARITY_PROJECT_ID"; // Enter your Clarity project ID here
        ClarityConfig config = new ClarityConfig(projectId);
        // This runs each time the view is created, so a page that is rebuilt initializes Clarity
        // again.
        Clarity.initialize(requireActivity().getApplicationContext(), config);

        // Analytics errors are caught and only logged, so the view is still returned and the
        // button is still wired when Firebase throws.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

            // Log an event with parameters
            Bundle bundle = new Bundle();
            bundle.putString("method", "example_method");
            bundle.putString("custom_param", "value123");
            mFirebaseAnalytics.logEvent("First_Intro_Fragment", bundle);

            // Log to Logcat for debugging
            Log.d("FirebaseAnalytics", "Event logged: Startscreen");
        } catch (Exception e) {
            Log.e("FirebaseAnalytics", "Failed to log event", e);
        }

         final TextView buttonNext = view.findViewById(R.id.buttonNext);

         // The ViewPager2 belongs to the host activity's layout, not to this page's view, so it is
         // looked up through getActivity().
         buttonNext.setOnClickListener(v -> {
             // getActivity() returns null once the fragment is detached, and a late click is then
             // ignored.
             if (getActivity() != null) {
                 ViewPager2 viewPager = getActivity().findViewById(R.id.viewPager);
                 viewPager.setCurrentItem(1);
             }
         });

        return view;
    }
    private boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports itself connected. A missing
        // ConnectivityManager counts as offline.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(getContext().CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
