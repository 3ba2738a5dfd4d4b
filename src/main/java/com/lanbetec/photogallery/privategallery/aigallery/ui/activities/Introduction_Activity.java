/*
 * Shows a swipeable series of introduction pages in a ViewPager2 fed by ViewPagerAdapter, after
 * starting a Clarity session and logging one Firebase Analytics event. An optional FRAGMENT_INDEX
 * intent extra opens a chosen page with a smooth scroll. Back steps one page backwards until the
 * first page, where it closes this activity together with the ones below it in the task.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.ViewPagerAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;

public class Introduction_Activity extends AppCompatActivity {

    private ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.setting_bg_color));
        setContentView(R.layout.activity_introduction);
        ClarityConfig config = new ClarityConfig("YOUR_CLARITY_PROJECT_ID");
        Clarity.initialize(getApplicationContext(), config);

        // Any exception from analytics logging is caught and only written to the log, so the pager
        // setup below still runs.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString("method", "example_method");
            bundle.putString("custom_param", "value123");
            firebaseAnalytics.logEvent("Introducation_Activity", bundle);
            Log.d("FirebaseAnalytics", "Event logged: Startscreen");
        } catch (Exception e) {
            Log.e("FirebaseAnalytics", "Failed to log event", e);
        }

        viewPager = findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(adapter);

        // Agar intent mein FRAGMENT_INDEX diya ho to us page pe jao
        int fragmentIndex = getIntent().getIntExtra("FRAGMENT_INDEX", -1);
        // -1 is the default when the extra is absent, so without it the pager stays on page 0; an
        // extra of 2, for example, scrolls to the third page.
        if (fragmentIndex != -1) {
            navigateToFragment(fragmentIndex);
        }
    }

    private void navigateToFragment(int index) {
        viewPager.setCurrentItem(index, true); // Smooth scroll ke sath
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the default back handling does not run; on page
        // 0 finishAffinity closes this activity and the activities below it that share its
        // affinity.
        if (viewPager.getCurrentItem() > 0) {
            // Agar fragment 1 (index 0) mein nahi hai to previous fragment pe le jao
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            // Agar fragment 1 (index 0) hai, to app band karo
            finishAffinity();
        }
    }

}
