/*
 * Checks that the first back press during a selection only ends selection mode, and that a second
 * press, with nothing selected, goes on to the usual exit flow. One video is written and the
 * Videos tab is opened. A long press on adapter row 1 selects it, since row 0 is its date header.
 */
package com.lanbetec.photogallery.privategallery.aigallery.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackClearsSelectionTest extends VideosTab {

    @Test
    public void backFirstClearsTheSelectionThenLeavesAsUsual() throws Exception {
        video("Movies/a.mp4", day(2024, 3, 5), 1_000, 0);
        openVideosTab();
        cell(1).performLongClick();
        idle();
        assertEquals(View.VISIBLE, videos.binding.linSelect.getVisibility());

        home.onBackPressed();
        idle();
        assertEquals(View.GONE, videos.binding.linSelect.getVisibility());
        assertEquals(0, videos.videoAdapter.selectedVideosSize());
        // Nothing is shown and the activity keeps running, because this press was spent on
        // clearing the selection.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(home.isFinishing());

        home.onBackPressed(); // nothing selected: the exit flow (rating dialog) starts
        idle();
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
