package com.lanbetec.photogallery.privategallery.aigallery.videos;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photogallery.privategallery.aigallery.TestMedia;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.VideosFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Shared steps of the Videos-tab tests: real video files, HomeActivity, the Videos tab. */
public abstract class VideosTab {
    /**
     * Set before each test by grantAndRegister and openVideosTab. Home and videos are null until a
     * tab is opened.
     */
    protected Application app;
    protected HomeActivity home;
    protected VideosFragment videos;

    @Before
    public void grantAndRegister() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any Home is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Registered before any video is written or listed.
        TestMedia.registerMediaProvider();
    }

    /** Noon of the given day, so the date header doesn't depend on the time zone. */
    protected static long day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current seconds and milliseconds, so the same day always gives the
        // same value. For example, day(2024, 3, 5) is 5 Mar 2024 12:00:00.000 local time.
        calendar.clear();
        // Calendar months count from 0, so month 3 is index 2 (March).
        calendar.set(year, month - 1, dayOfMonth, 12, 0);
        return calendar.getTimeInMillis();
    }

    /** A video file of the given size, date and duration (read by the media stand-in). */
    protected static File video(String relativePath, long lastModified, long durationMs, int extraBytes) throws Exception {
        File file = TestMedia.writeVideo(relativePath, lastModified);
        // Appended zero bytes enlarge the file for size sorting. Writing changes the modification
        // time, so it is set back.
        if (extraBytes > 0) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file, true)) {
                out.write(new byte[extraBytes]);
            }
            file.setLastModified(lastModified);
        }
        // The duration is registered per absolute path, in milliseconds as a string, the form the
        // retriever returns.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return file;
    }

    protected org.robolectric.android.controller.ActivityController<HomeActivity> homeController;

    protected void openVideosTab() {
        // setup runs create, start and resume. Each call builds a new Home.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        // Tab 2 is the Videos tab.
        home.binding.tabLayout.getTabAt(2).select();
        idle();
        // If no VideosFragment is found, videos keeps its earlier value, which is null on the
        // first call.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideosFragment) videos = (VideosFragment) fragment;
        }
    }

    protected static void idle() {
        // Five rounds of 20 ms, 100 ms in all. Callbacks posted by earlier ones, or posted with a
        // short delay, get to run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    protected RecyclerView grid() {
        RecyclerView grid = videos.binding.rcvPhotos;
        // A 360 × 4000 px layout binds every row the tests create as a child. Rows past 4000 px
        // would be missing.
        grid.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 360, 4000);
        return grid;
    }

    /** What each row of the grid shows: a header's date, or a video's duration. */
    protected List<String> shownRows() {
        RecyclerView grid = grid();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            // Header rows hold txtDateHeader and video rows hold txtDuration. A row with neither
            // throws.
            TextView text = row.findViewById(com.lanbetec.photogallery.privategallery.aigallery.R.id.txtDateHeader);
            if (text == null) text = row.findViewById(com.lanbetec.photogallery.privategallery.aigallery.R.id.txtDuration);
            rows.add(text.getText().toString());
        }
        return rows;
    }

    /** A video cell of the grid, by its position in the adapter. */
    protected View cell(int position) {
        // A position that is not laid out has no holder, and this throws.
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the More menu and taps one of its entries; returns the sheet that entry opens. */
    protected android.app.Dialog moreMenu(int entryId) {
        videos.binding.imgMore.performClick();
        // The More menu is a PopupWindow, and the latest one shown is used.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entryId).performClick();
        idle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The durations of the shown videos in grid order, headers left out. */
    protected List<String> shownDurations() {
        List<String> durations = new ArrayList<>();
        // Rows containing a space, such as "05 Mar 2024", are dropped, while "01:05" stays.
        for (String row : shownRows()) if (!row.contains(" ")) durations.add(row);
        return durations;
    }

    /** The primary storage volume, which the folder-tree picker starts from. */
    protected void addPrimaryVolume() {
        android.os.storage.StorageManager storage = app.getSystemService(android.os.storage.StorageManager.class);
        // An emulated primary volume at the external storage directory, matching the "primary:"
        // tree ids.
        shadowOf(storage).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder("primary",
                android.os.Environment.getExternalStorageDirectory(), "Internal", android.os.Process.myUserHandle(),
                android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    /** The user picks a folder in the system's folder-tree picker the app opened. */
    protected void answerTreePicker(String authority, String treeDocumentId) {
        // The latest start for a result must be the tree picker. It is answered with RESULT_OK and
        // a tree URI.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(home).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri(authority, treeDocumentId)));
        idle();
    }

    /** The user says yes in the system's delete dialog that the app asked for. */
    protected void confirmSystemDelete() throws Exception {
        // The order matters: send the app's request, let MediaProvider confirm the intent this
        // started, then return RESULT_OK with the same request code.
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest request = shadowOf(home).getLastIntentSenderRequest();
        request.send();
        com.android.providers.media.MediaProvider.confirmDeleteRequest(app, nextStarted());
        shadowOf(home).callOnActivityResult(request.requestCode, android.app.Activity.RESULT_OK, null);
        idle();
    }

    /** In the open copy/move sheet: tap the album with this name, then the sheet's button. */
    protected void pickAlbum(String album) {
        View sheet = ((androidx.fragment.app.DialogFragment) videos.getChildFragmentManager()
                .findFragmentByTag("CopyMoveBottomSheetFragment")).requireView();
        RecyclerView folders = sheet.findViewById(com.lanbetec.photogallery.privategallery.aigallery.R.id.rcvFolderList);
        // The folder list is laid out 360 × 2000 px, so its rows exist to be searched.
        folders.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        folders.layout(0, 0, 360, 2000);
        for (int i = 0; i < folders.getChildCount(); i++) {
            View row = folders.getChildAt(i);
            TextView name = row.findViewById(com.lanbetec.photogallery.privategallery.aigallery.R.id.txtAlbumName);
            // Every row with this name is tapped. If none matches, nothing is picked, but Done is
            // still pressed.
            if (name.getText().toString().equals(album)) row.performClick();
        }
        sheet.findViewById(com.lanbetec.photogallery.privategallery.aigallery.R.id.txtDone).performClick();
        idle();
    }

    /** The next activity the app started, skipping OneSignal's own permission prompt. */
    protected Intent nextStarted() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().startsWith("com.onesignal"));
        return intent;
    }
}
