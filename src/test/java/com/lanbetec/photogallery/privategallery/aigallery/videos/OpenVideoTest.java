/*
 * Checks that tapping a video opens PhotoViewerActivity at that video, also on the open where the
 * click counter means an ad is tried first. It also checks that the camera button starts the
 * system video-capture action.
 */
package com.lanbetec.photogallery.privategallery.aigallery.videos;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.PhotosFragment;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenVideoTest extends VideosTab {

    @Test
    public void tapOpensTheViewerAtThatVideoEvenOnTheAdTurn() throws Exception {
        video("Movies/a.mp4", day(2024, 3, 5), 1_000, 0);
        java.io.File b = video("Movies/b.mp4", day(2024, 3, 4), 2_000, 0);
        openVideosTab();
        nextStarted(); // drain what the start itself opened
        PhotosFragment.AdClickCounter.INSTANCE.setClickCount(4); // this open is the fifth: an ad is tried first

        cell(3).performClick(); // rows: header, a, header, b
        idle();

        // Even on the ad turn, the viewer must be the next activity started after the drain.
        Intent viewer = nextStarted();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The position extra indexes Constants' header-free list, not the adapter. b, at adapter
        // row 3, must therefore map to its own entry in that list.
        int position = viewer.getIntExtra("position", -1);
        assertEquals(2, Constants.INSTANCE.getImageDataListNew().size()); // the videos, without headers
        assertEquals(b.getAbsolutePath(), Constants.INSTANCE.getImageDataListNew().get(position).imagePath);
    }

    @Test
    public void cameraButtonOpensTheVideoCamera() throws Exception {
        openVideosTab();
        nextStarted(); // drain what the start itself opened
        videos.binding.imgCamera.performClick();
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, nextStarted().getAction());
    }
}
