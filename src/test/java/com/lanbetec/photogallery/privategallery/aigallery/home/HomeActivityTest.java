/*
 * Robolectric tests of HomeActivity's shell, each started through HomeTestSupport.startHome. They
 * check the four tabs and an empty banner area when no ad is loaded. They also check how gallery
 * files become the Pictures tab's list, with one date header row per day. Finally they check the
 * back-press sequence: clear the selection first, then show a rating dialog whose outcome decides
 * what later back presses do. Files get fixed modification times built from MAR_5 and DAY, so
 * their order and day grouping are known in advance.
 */
package com.lanbetec.photogallery.privategallery.aigallery.home;

import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.idle;
import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.nextStarted;
import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.photos;
import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.TestMedia;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.PhotosFragment;
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.VideosFragment;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Home shell: tabs, banner, gallery loading into the Pictures tab, and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * One day in milliseconds, added to MAR_5 to put files on other days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long MAR_5 = 1709632800000L; // 2024-03-05 10:00 UTC

    @Test
    public void opensWithFourTabsChosenTabShowsItsPageAndBannerAreaHidesWithoutAd() {
        HomeActivity home = startHome();
        assertEquals(4, home.binding.tabLayout.getTabCount());

        home.binding.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f2");
        // The page at index 2 is found by tag "f2" and must be a resumed VideosFragment, while the
        // Pictures page is no longer resumed.
        assertTrue(page instanceof VideosFragment && page.isResumed());
        assertFalse(photos(home).isResumed());

        // No ad is loaded in the test, so the shimmer placeholder is gone and the ad frame holds
        // no children.
        assertEquals(View.GONE, home.binding.shimmerContainerNative.getVisibility());
        assertEquals(0, home.binding.flAdplaceholder.getChildCount());
    }

    @Test
    public void galleryFilesBecomePhotosUnderOneDateHeaderPerDayNewestFirst() throws Exception {
        // a and b fall on the same day, 300 000 ms apart. c is two days later in another folder,
        // and the video one day later.
        File a = TestMedia.writeImage("DCIM/Camera/a.png", Color.RED, MAR_5);
        File b = TestMedia.writeImage("DCIM/Camera/b.png", Color.RED, MAR_5 + 300_000);
        File c = TestMedia.writeImage("Pictures/Trips/c.png", Color.RED, MAR_5 + 2 * DAY);
        File v = TestMedia.writeVideo("Movies/v.mp4", MAR_5 + DAY);

        PhotosFragment fragment = photos(startHome());

        // Expected headers come from Constants.getDate on the same timestamps rather than being
        // hard-coded text.
        String dayA = Constants.INSTANCE.getDate(String.valueOf(MAR_5));
        String dayC = Constants.INSTANCE.getDate(String.valueOf(MAR_5 + 2 * DAY));
        // Newest first: c's day header and c, then a's day header with b before a, since b is five
        // minutes newer. The video goes only into the video list and adds no header or row here.
        assertEquals(Arrays.asList("# " + dayC, c.getPath(), "# " + dayA, b.getPath(), a.getPath()),
                rows(fragment.getLists()));
        assertEquals(1, Constants.INSTANCE.getVideoDataList().size());
        assertEquals(v.getPath(), Constants.INSTANCE.getVideoDataList().get(0).imagePath);

        // Five adapter items: two headers and three photos, with the newest day's header at
        // position 0.
        assertEquals(5, fragment.binding.rcvPhotos.getAdapter().getItemCount());
        TextView header = fragment.binding.rcvPhotos.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.txtDateHeader);
        assertEquals(dayC, header.getText().toString());
    }

    @Test
    public void backClearsTheSelectionFirstThenAsksForARatingAndMaybeLaterLeaves() throws Exception {
        TestMedia.writeImage("DCIM/Camera/a.png");
        HomeActivity home = startHome();
        PhotosFragment fragment = photos(home);
        // With one photo, position 0 is its date header and position 1 the photo.
        fragment.binding.rcvPhotos.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals(1, fragment.photoAdapter.selectedImagesSize());

        // The first back press only clears the selection: nothing stays selected and no dialog is
        // shown.
        home.onBackPressed();
        idle();
        assertEquals(0, fragment.photoAdapter.selectedImagesSize());
        assertNull(ShadowDialog.getLatestDialog());

        // The second back press shows the rating dialog. Maybe later dismisses it and finishes the
        // activity.
        home.onBackPressed();
        idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.bt_maybeLater).performClick();
        assertFalse(rating.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void lowRatingOpensFeedbackMailAndOnceRatedBackOffersExit() {
        HomeActivity home = startHome();
        home.onBackPressed();
        idle();
        // Three stars, below four, sends a mail intent aimed at a fixed mail package instead of
        // the store.
        rate(3f);
        Intent mail = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());

        // Once a rating has been sent, back shows the exit confirmation rather than the rating
        // dialog.
        home.onBackPressed();
        idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals(home.getString(R.string.are_you_sure_you_want_to_exit),
                ((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(exit)).getMessage().toString());
    }

    @Test
    public void fourStarsOrMoreOpensTheStorePage() {
        HomeActivity home = startHome();
        home.onBackPressed();
        idle();
        // Four stars opens this package's store page and writes "rated" as true to MyPrefs.
        rate(4f);
        Intent store = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                store.getDataString());
        assertTrue(home.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("rated", false));
    }

    /**
     * Sets the stars on the newest dialog's rating bar, presses send, then drains the looper so
     * the intent or dialog it starts is in place.
     */
    private static void rate(float stars) {
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.bt_ratingBar)).setRating(stars);
        rating.findViewById(R.id.bt_ratingSend).performClick();
        idle();
    }

    /**
     * Flattens the list for comparison: viewType 1 rows become "# " plus the header title, and
     * every other row becomes its image path.
     */
    private static List<String> rows(List<ImageVideoModel> lists) {
        List<String> rows = new ArrayList<>();
        for (ImageVideoModel m : lists) rows.add(m.viewType == 1 ? "# " + m.headerTitle : m.imagePath);
        return rows;
    }
}
