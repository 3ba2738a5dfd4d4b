/*
 * Shared helpers for the home-screen tests. startHome grants media read permissions, registers the
 * test media provider and resets app statics. It then builds HomeActivity with setup() and drains
 * the main looper, so the initial gallery load has run before a test looks at it. The other
 * helpers drain the looper, find the Pictures fragment and read started intents.
 */
package com.lanbetec.photogallery.privategallery.aigallery.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lanbetec.photogallery.privategallery.aigallery.TestMedia;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.PhotoAdapter;
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.PhotosFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts HomeActivity as the program does: media permissions granted, media provider registered. */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    static HomeActivity startHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        TestMedia.registerMediaProvider();
        // app statics survive from one test to the next in the same sandbox
        HomeActivity.Companion.setCurrentFragment(0);
        PhotoAdapter.isSelected = false;
        PhotoAdapter.isSelectAll = false;
        PhotosFragment.AdClickCounter.INSTANCE.setClickCount(0);
        // setup() runs create, start and resume; the idle() after it runs the work they post.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first PhotosFragment held by the activity's fragment manager, and fails the test
     * if there is none.
     */
    static PhotosFragment photos(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhotosFragment) return (PhotosFragment) f;
        }
        throw new AssertionError("no PhotosFragment");
    }

    /** The next activity HomeActivity started, skipping OneSignal's own permission screen. */
    static Intent nextStarted(HomeActivity home) {
        // Pops intents until one whose component class does not start with "com.onesignal".
        // Intents without a component, such as implicit send or view intents, are returned at
        // once, and null comes back when none are left.
        Intent intent;
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().startsWith("com.onesignal"));
        return intent;
    }
}
