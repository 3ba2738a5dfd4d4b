/*
 * Tests the delete, move and copy actions on a selected video. The @Before step writes trip (album
 * Trip, 5 Mar) and cam (album Camera, 4 Mar), adds the primary volume and long-presses row 1, so
 * only trip is selected. Each test goes through VideosTab's helpers for the system delete dialog,
 * the copy/move sheet and the folder-tree picker. It then checks files on disk, Constants' shared
 * video list and bucket map, and the grid.
 */
package com.lanbetec.photogallery.privategallery.aigallery.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeleteMoveCopyVideosTest extends VideosTab {
    /**
     * With a "primary:" id, a tree under this authority resolves to the primary volume that
     * addPrimaryVolume adds.
     */
    private static final String STORAGE_DOCS = "com.android.externalstorage.documents";
    private File trip;

    @Before
    public void videosInTwoAlbums() throws Exception {
        trip = video("Movies/Trip/trip.mp4", day(2024, 3, 5), 1_000, 0);
        video("DCIM/Camera/cam.mp4", day(2024, 3, 4), 2_000, 0);
        addPrimaryVolume();
        openVideosTab(); // rows: header, trip, header, cam
        cell(1).performLongClick();
        idle();
    }

    /**
     * Paths of the app's shared video list, in its own order.
     */
    private static List<String> videoPaths() {
        List<String> paths = new ArrayList<>();
        for (ImageVideoModel video : Constants.INSTANCE.getVideoDataList()) paths.add(video.imagePath);
        return paths;
    }

    @Test
    public void deleteRemovesTheVideoAfterTheSystemAsks() throws Exception {
        videos.binding.linDelete.performClick();
        confirmSystemDelete();

        assertFalse(trip.exists());
        assertEquals(Arrays.asList("00:02"), shownDurations());
        // Trip held only this video, so its bucket is dropped from the bucket map.
        assertFalse(Constants.INSTANCE.getBucketHashMap().containsKey("Trip"));
    }

    @Test
    public void moveToAnAlbumCopiesThenDeletesTheSource() throws Exception {
        videos.binding.linMove.performClick();
        idle();
        pickAlbum("Camera");
        answerTreePicker(STORAGE_DOCS, "primary:DCIM/Camera");
        // A move asks the system to delete the source after copying, and confirming that request
        // is what removes trip.
        confirmSystemDelete();

        File moved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/trip.mp4");
        assertTrue(moved.exists());
        assertFalse(trip.exists());
        // The moved file is listed first, ahead of cam, in the shared list.
        assertEquals(Arrays.asList(moved.getAbsolutePath(), new File(moved.getParent(), "cam.mp4").getAbsolutePath()),
                videoPaths());
    }

    @Test
    public void copyToANewAlbumKeepsTheSource() throws Exception {
        videos.binding.linMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCopyTo).performClick();
        idle();
        ((androidx.fragment.app.DialogFragment) videos.getChildFragmentManager()
                .findFragmentByTag("CopyMoveBottomSheetFragment")).requireView().findViewById(R.id.txtCreate).performClick();
        android.app.Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edtAlbumName)).setText("Holiday");
        create.findViewById(R.id.txtCreate).performClick();
        idle();
        // The new album Holiday is made under Pictures, so the tree granted is
        // primary:Pictures/Holiday.
        answerTreePicker(STORAGE_DOCS, "primary:Pictures/Holiday");

        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Holiday/trip.mp4");
        assertTrue(copy.exists());
        assertTrue(trip.exists());
        assertTrue(videoPaths().contains(copy.getAbsolutePath()));
        assertTrue(Constants.INSTANCE.getBucketHashMap().containsKey("Holiday"));
        assertEquals(Arrays.asList("Today", "00:01"), shownRows().subList(0, 2)); // the copy is new today
    }
}
