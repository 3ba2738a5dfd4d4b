package com.lanbetec.photogallery.privategallery.aigallery.albums;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.TestMedia;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.AlbumItemActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.AlbumPhotoAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The gallery as a user meets it: media files in three folders, HomeActivity started, the Albums
 * tab selected. Camera holds three photos, Trips a photo and a video, Screens one photo.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AlbumsTestBase {
    /**
     * A fixed base time keeps the date order the same on every run.
     */
    static final long T0 = 1_700_000_000_000L;
    Application app;
    File beach, city, dog, hill, clip, shot;
    HomeActivity home;
    ActivityController<HomeActivity> homeController;

    @Before
    public void setUpGallery() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // The app's media queries need these read permissions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Registered before any activity starts, so Home's first load queries this provider.
        TestMedia.registerMediaProvider();
        // the device's primary volume, whose folder picker the copy/move path opens
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // names, sizes and dates in three different orders; the newest file of an album is its cover
        shot = image("Pictures/Screens/shot.png", Color.RED, 0, T0);
        clip = TestMedia.writeVideo("Pictures/Trips/clip.mp4", T0 + 1000);
        dog = image("DCIM/Camera/dog.png", Color.YELLOW, 200, T0 + 2000);
        beach = image("DCIM/Camera/beach.png", Color.BLUE, 300, T0 + 3000);
        city = image("DCIM/Camera/city.png", Color.GRAY, 100, T0 + 4000);
        hill = image("Pictures/Trips/hill.png", Color.GREEN, 0, T0 + 5000);
        // the stub video has no real track; the host reports its length, as a device's decoder would
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        // Static flags outlive a test; reset them so no test starts in selection or select-all
        // mode.
        AlbumPhotoAdapter.isSelectedAlbum = false;
        AlbumPhotoAdapter.isSelectAllAlbum = false;
        // The static current fragment is reset too, so Home starts on the first tab.
        HomeActivity.Companion.setCurrentFragment(0);
    }

    /** A photo padded with extra bytes, so file sizes differ. */
    static File image(String path, int color, int padding, long modified) throws IOException {
        File file = TestMedia.writeImage(path, color, modified);
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            // Zero bytes appended after the PNG data change only the size.
            out.write(new byte[padding]);
        }
        // Appending reset the modification time, so it is set again.
        file.setLastModified(modified);
        return file;
    }

    /** Starts the app's home screen and selects the Albums tab. */
    HomeActivity startHomeOnAlbums() {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Tab index 1 is Albums.
        tabs.getTabAt(1).select();
        settle();
        return home;
    }

    /** The Albums fragment's view (each tab layout has its own rcvPhotos). */
    View albumsView() {
        // Found by type because each tab layout has its own rcvPhotos.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.AlbumsFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no Albums fragment");
    }

    /** "name count" for each shown album cell, in order. */
    List<String> shownAlbums() {
        // Settles first so the grid shows the latest data.
        settle();
        RecyclerView grid = albumsView().findViewById(R.id.rcvPhotos);
        List<String> out = new ArrayList<>();
        // Only rows that are laid out are counted, which covers the few albums these tests create.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            out.add(((TextView) cell.findViewById(R.id.txtFolderName)).getText() + " "
                    + ((TextView) cell.findViewById(R.id.txtFolderTotal)).getText());
        }
        return out;
    }

    View albumCell(String name) {
        RecyclerView grid = albumsView().findViewById(R.id.rcvPhotos);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.txtFolderName)).getText().toString().equals(name)) return cell;
        }
        throw new AssertionError("album not shown: " + name);
    }

    /** Taps the album and returns the intent it started. */
    Intent tapAlbum(String name) {
        albumCell(name).performClick();
        settle();
        return nextStarted(home, AlbumItemActivity.class.getName()).intent;
    }

    /**
     * The next activity started for a result whose class or action is the given one; others
     * (OneSignal's own permission screen) are skipped.
     */
    static ShadowActivity.IntentForResult nextStarted(Activity activity, String classOrAction) {
        ShadowActivity.IntentForResult started;
        // Each call removes one intent from the queue, so intents skipped here are gone for later
        // calls.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            // Matches either the action or the component class name.
            if (classOrAction.equals(intent.getAction()) || (intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(classOrAction))) {
                return started;
            }
        }
        throw new AssertionError("not started: " + classOrAction);
    }

    /** Taps an entry of the latest popup menu. */
    void tapPopupItem(int id) {
        // getLatestPopupWindow is null when no popup has been shown, which fails with
        // NullPointerException.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        settle();
    }

    /** Taps a view of the latest dialog (bottom sheets included). */
    static void tapDialogItem(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    AlbumItemActivity openAlbum(String name) {
        startHomeOnAlbums();
        AlbumItemActivity album = Robolectric.buildActivity(AlbumItemActivity.class, tapAlbum(name)).setup().get();
        settle();
        return album;
    }

    /** File names shown in the album grid, in adapter order. */
    static List<String> shownItems(AlbumItemActivity album) {
        AlbumPhotoAdapter adapter = album.getAlbumPhotoAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) out.add(adapter.getItem(i).imageName);
        return out;
    }

    static View gridCell(AlbumItemActivity album, String fileName) {
        settle();
        RecyclerView grid = album.findViewById(R.id.rcvPhotos);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Maps each child view to its adapter position, because child order need not match
            // adapter order.
            int pos = grid.getChildAdapterPosition(grid.getChildAt(i));
            if (album.getAlbumPhotoAdapter().getItem(pos).imageName.equals(fileName)) return grid.getChildAt(i);
        }
        throw new AssertionError("not shown: " + fileName);
    }

    /** Runs posted work and lets frames, filters (worker thread) and Glide come through. */
    static void settle() {
        // Each call advances 100 ms of looper time and sleeps 50 ms of real time for worker
        // threads.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void waitUntil(BooleanSupplier condition) {
        // At most 200 settles (about 10 s of real sleep); the assert then reports the final state.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) settle();
        assertTrue(condition.getAsBoolean());
    }

    static <T> T notNull(T value) {
        assertNotNull(value);
        return value;
    }
}
