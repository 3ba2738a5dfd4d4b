/*
 * Robolectric tests that pin down how the Pictures tab on the home screen behaves: counting a
 * selection, reporting taps in selection mode, how often an interstitial is tried when a photo is
 * opened, and a cancelled delete. Each test writes image files through TestMedia with chosen
 * timestamps, starts HomeActivity with startHome and takes its PhotosFragment with photos. Rows in
 * the fragment's RecyclerView mix day headers with photos, so the adapter positions used below
 * count the headers too. idle drains the main looper so posted work runs before the next check,
 * and nextStarted takes the next activity intent the home screen launched.
 */
package com.lanbetec.photogallery.privategallery.aigallery.home;

import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.idle;
import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.nextStarted;
import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.photos;
import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.TestMedia;
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemClickInterface;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.PhotoAdapter;
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.PhotosFragment;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules the Pictures tab's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PhotosRulesTest {
    /**
     * One day in milliseconds; adding it to MAR_5 moves b.png to the next day, so it gets a header
     * row of its own.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * A fixed file time keeps the header grouping independent of the clock the test runs under.
     */
    private static final long MAR_5 = 1709632800000L; // 2024-03-05 10:00 UTC

    /**
     * Picking both photos one at a time, with a long press and then a tap, must reach the same
     * "all" state as the select-all button. Select-all must put only photos (viewType 0) into the
     * selection, never header rows.
     */
    @Test
    public void selectAllCountsPhotosOnlyWhetherTappedOrChosen() throws Exception {
        TestMedia.writeImage("DCIM/Camera/a.png", Color.RED, MAR_5);
        // b is newer, so it sorts first; with one header per day, the photos sit at positions 1
        // and 3.
        TestMedia.writeImage("DCIM/Camera/b.png", Color.RED, MAR_5 + DAY);
        PhotosFragment fragment = photos(startHome()); // rows: header, b, header, a
        // The long press turns on selection mode with b picked, and idle lets the adapter rebind
        // before the second tap.
        fragment.binding.rcvPhotos.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        // A plain tap in selection mode adds a, which completes the set of photos.
        fragment.binding.rcvPhotos.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(PhotoAdapter.isSelectAll); // every photo tapped is "all", headers aside
        // The icon is checked by the resource it was created from, because drawables can't be
        // compared directly.
        assertEquals(R.drawable.ic_done, shadowOf(fragment.binding.imgSelectAll.getDrawable()).getCreatedFromResId());

        // Leaving selection mode first means the count below comes from the select-all button
        // alone.
        fragment.binding.imgClose.performClick();
        fragment.binding.imgSelectAll.performClick();
        // There are two files and two headers, so select-all must count 2, not the 4 adapter rows.
        assertEquals(2, fragment.photoAdapter.selectedImagesSize());
        for (ImageVideoModel m : fragment.photoAdapter.getSelectedImagesList()) assertEquals(0, m.viewType);
        assertEquals("2 items selected", fragment.binding.txtSelectedCount.getText().toString());
    }

    /**
     * In selection mode a short tap is reported through onLongItemClick, the same callback as the
     * long press, with the row's adapter position.
     */
    @Test
    public void aTapInSelectionModeReportsItsRow() throws Exception {
        TestMedia.writeImage("DCIM/Camera/a.png", Color.RED, MAR_5);
        // Both files share a timestamp, so one header covers them and the photos sit at positions
        // 1 and 2.
        TestMedia.writeImage("DCIM/Camera/b.png", Color.RED, MAR_5);
        PhotosFragment fragment = photos(startHome()); // rows: header, b, a
        List<Integer> reported = new ArrayList<>();
        // A new adapter over the fragment's own rows, with a listener that records positions,
        // replaces the real one; the fragment is still passed as the last argument.
        fragment.binding.rcvPhotos.setAdapter(new PhotoAdapter(fragment.requireContext(), fragment.getLists(),
                new onItemClickInterface() {
                    public void onItemClick(int pos) { }
                    public void onLongItemClick(int pos) { reported.add(pos); }
                }, fragment));
        // Lets the RecyclerView lay out the new adapter so view holders exist for positions 1 and
        // 2.
        idle();
        fragment.binding.rcvPhotos.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        fragment.binding.rcvPhotos.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The long press reports 1 and the tap reports 2; onItemClick records nothing, so a tap
        // routed there would leave only [1].
        assertEquals(Arrays.asList(1, 2), reported);
    }

    /**
     * The same photo is opened ten times. On opens 5 and 10 the viewer waits until the
     * interstitial attempt answers; on every other open it starts at once.
     */
    @Test
    public void everyFifthOpenTriesAnInterstitialBeforeTheViewer() throws Exception {
        TestMedia.writeImage("DCIM/Camera/a.png");
        HomeActivity home = startHome();
        PhotosFragment fragment = photos(home);
        for (int open = 1; open <= 10; open++) {
            fragment.binding.rcvPhotos.findViewHolderForAdapterPosition(1).itemView.performClick();
            // With open running from 1 to 10, only 5 and 10 give open % 5 == 0.
            if (open % 5 == 0) {
                // No activity may start before the ad load answers.
                assertNull("open " + open + " waits for the ad", nextStarted(home));
                idle(); // the ad stand-in answers: no fill
            }
            // After the no-fill answer the viewer still starts; on the other opens it starts
            // directly.
            assertNotNull("open " + open + " starts the viewer", nextStarted(home));
        }
    }

    /**
     * The delete goes through an IntentSender request. Refusing that request must leave the file
     * on disk, the shared image list and the fragment's rows as they were.
     */
    @Test
    public void declinedDeleteRequestKeepsFileAndList() throws Exception {
        File photo = TestMedia.writeImage("DCIM/Camera/a.png");
        HomeActivity home = startHome();
        PhotosFragment fragment = photos(home);
        fragment.binding.rcvPhotos.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // linDelete starts the delete, and idle lets it post the IntentSender request to the
        // activity.
        fragment.binding.linDelete.performClick();
        idle();
        ShadowActivity.IntentSenderRequest request = shadowOf(home).getLastIntentSenderRequest();
        // Replays the system's reply as a cancel with the request code the activity chose, so the
        // activity's own result handling runs.
        shadowOf(home).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(photo.exists());
        // Constants holds the loaded image list, and the one file must still be in it.
        assertEquals(1, Constants.INSTANCE.getImageDataList().size());
        // One header plus one photo makes two rows.
        assertEquals(2, fragment.getLists().size());
    }
}
