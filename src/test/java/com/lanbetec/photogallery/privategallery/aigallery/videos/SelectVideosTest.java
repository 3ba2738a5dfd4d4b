/*
 * Tests selection in the Videos tab: a long press starts selection mode, taps add videos, and
 * select-all counts only real videos. Share and favourite act on the selection and then leave
 * selection mode. The @Before step writes a and b on 5 Mar, b a minute older, and c on 4 Mar. The
 * adapter rows are therefore header, a, b, header, c, with videos at 1, 2 and 4.
 */
package com.lanbetec.photogallery.privategallery.aigallery.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SelectVideosTest extends VideosTab {
    private File a;
    private File b;

    @Before
    public void twoDaysOfVideos() throws Exception {
        a = video("Movies/a.mp4", day(2024, 3, 5), 1_000, 0);
        b = video("Movies/b.mp4", day(2024, 3, 5) - 60_000, 2_000, 0);
        video("Movies/c.mp4", day(2024, 3, 4), 3_000, 0);
        openVideosTab(); // rows: header, a, b, header, c
    }

    /**
     * The resource id the select-all icon's drawable came from, so a test can tell ic_done from
     * the icon's other state.
     */
    private int selectAllIcon() {
        return shadowOf(videos.binding.imgSelectAll.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void longPressStartsSelectionAndSelectAllTakesOnlyTheVideos() {
        cell(1).performLongClick();
        idle();
        assertEquals(View.VISIBLE, videos.binding.linBottom.getVisibility());
        assertEquals("1 items selected", videos.binding.txtSelectedCount.getText().toString());

        cell(2).performClick();
        cell(4).performClick(); // every video picked by hand: select-all shows as done
        idle();
        assertEquals(R.drawable.ic_done, selectAllIcon());

        // Closing selection brings back the toolbar, whose select-all then selects every video in
        // one tap.
        videos.binding.imgClose.performClick();
        assertEquals(View.VISIBLE, videos.binding.linToolBar.getVisibility());
        videos.binding.imgSelectAll.performClick();
        // Three videos among five rows: the two date headers are not counted.
        assertEquals("3 items selected", videos.binding.txtSelectedCount.getText().toString());
        for (ImageVideoModel selected : videos.videoAdapter.getSelectedVideosList()) {
            assertNotNull(selected.imagePath); // no date header among them
        }
    }

    @Test
    public void shareSendsTheSelectedVideosAsVideoContent() {
        cell(1).performLongClick();
        cell(2).performClick();
        idle();
        // Drains earlier started activities so that the share intent is the next one read.
        nextStarted();
        videos.binding.linShare.performClick();

        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        // Each stream is a content uri under the app's own provider authority, not a file path.
        assertEquals("com.lanbetec.photogallery.privategallery.aigallery.provider", streams.get(0).getAuthority());
        // Sharing also leaves selection mode.
        assertEquals(View.GONE, videos.binding.linSelect.getVisibility());
    }

    @Test
    public void favouriteAddsTheSelectedVideos() {
        cell(1).performLongClick();
        cell(2).performClick();
        idle();
        videos.binding.linMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtFavorite).performClick();
        idle();

        // Favourites are kept as a JSON list of absolute paths under the preference key favourite.
        ArrayList<String> favourites = PreferenceManager.INSTANCE.getJsonValueFromPreference(app, "favourite");
        assertTrue(favourites.contains(a.getAbsolutePath()));
        assertTrue(favourites.contains(b.getAbsolutePath()));
        assertEquals(View.GONE, videos.binding.linSelect.getVisibility());
    }
}
