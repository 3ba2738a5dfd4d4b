/*
 * Builds the pager's page list once, in the constructor. The order is First, Third, Second and
 * Four, and Second is added only when a connected network exists at that moment, giving 4 pages
 * online and 3 offline. createFragment hands back these prebuilt instances.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.adapters;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.FirstPageFragment;
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.FourPageFragment;
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.SecondPageFragment;
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.ThirdPageFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList;
    private Context context;

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.context = fragmentActivity;
        // Connectivity is checked only here; later network changes do not change the page count.
        boolean networkAvailable = isNetworkAvailable(fragmentActivity);

        fragmentList = new ArrayList<>();
        fragmentList.add(new FirstPageFragment());
        fragmentList.add(new ThirdPageFragment());
        // When offline, FourPageFragment moves from index 3 to index 2.
        if (networkAvailable) {
            fragmentList.add(new SecondPageFragment());
        }
        fragmentList.add(new FourPageFragment());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance built in the constructor rather than creating a new one.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, getActiveNetworkInfo gives null and the result is false.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        return false;
    }
}
