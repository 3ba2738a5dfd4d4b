/*
 * Checks what the Videos tab lists: videos grouped under date headers, newest first, each showing
 * its duration. It also checks that the list shows again after HomeActivity is recreated for a
 * language change.
 */
package com.lanbetec.photogallery.privategallery.aigallery.videos;

import static org.junit.Assert.assertEquals;

import com.lanbetec.photogallery.privategallery.aigallery.TestMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrowseVideosTest extends VideosTab {

    @Test
    public void videosAreGroupedUnderTheirDateWithTheirDuration() throws Exception {
        video("Movies/Trip/beach.mp4", day(2024, 3, 5), 65_000, 0);
        video("Movies/Trip/hike.mp4", day(2024, 3, 5) + 60_000, 3_725_000, 0);
        video("DCIM/Camera/party.mp4", day(2024, 2, 29), 9_000, 0);
        TestMedia.writeImage("Pictures/photo.png"); // photos stay out of this tab

        openVideosTab();

        // hike is a minute newer than beach, so it comes first. Durations read mm:ss under an hour
        // and hh:mm:ss above: 3,725,000 ms is 1 h 2 min 5 s, so 01:02:05, and 65,000 ms gives
        // 01:05.
        assertEquals(Arrays.asList("05 Mar 2024", "01:02:05", "01:05", "29 Feb 2024", "00:09"), shownRows());
    }

    @Test
    public void homeRecreatedForANewLanguageShowsTheVideosAgain() throws Exception {
        video("Movies/Trip/beach.mp4", day(2024, 3, 5), 65_000, 0);
        openVideosTab();
        home.changeLanguage();
        idle();
        home = homeController.get(); // the Home that recreate() made; the tab is retained
        // The Videos tab is index 2, as in openVideosTab. It is selected again on the new Home
        // before the rows are read.
        home.binding.tabLayout.getTabAt(2).select();
        idle();

        assertEquals(Arrays.asList("05 Mar 2024", "01:05"), shownRows());
    }
}
