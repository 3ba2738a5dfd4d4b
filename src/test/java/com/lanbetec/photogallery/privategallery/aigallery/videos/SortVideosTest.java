/*
 * Checks the sort sheet opened from the More menu: by file name, size or date, each ascending or
 * descending. Results are read as durations in grid order, and the date headers must regroup to
 * follow the chosen order.
 */
package com.lanbetec.photogallery.privategallery.aigallery.videos;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.lanbetec.photogallery.privategallery.aigallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SortVideosTest extends VideosTab {

    /**
     * Taps the criterion, then the direction, then Done. It returns the grid's durations with the
     * date headers dropped.
     */
    private List<String> sortBy(int byId, int orderId) {
        Dialog sheet = moreMenu(R.id.txtSortBy);
        sheet.findViewById(byId).performClick();
        sheet.findViewById(orderId).performClick();
        sheet.findViewById(R.id.txtDone).performClick();
        idle();
        return shownDurations();
    }

    @Test
    public void sortsByNameSizeOrDateBothWays() throws Exception {
        // a: 1 s, smallest, 2 Mar; b: 2 s, largest, 3 Mar; c: 3 s, middle size, 1 Mar
        video("Movies/a.mp4", day(2024, 3, 2), 1_000, 0);
        // extraBytes makes the sizes differ: a gets none, c 1000 more and b 3000 more, so by size
        // the order is a, c, b.
        video("Movies/b.mp4", day(2024, 3, 3), 2_000, 3000);
        video("Movies/c.mp4", day(2024, 3, 1), 3_000, 1000);
        openVideosTab();
        assertEquals(Arrays.asList("00:02", "00:01", "00:03"), shownDurations()); // newest first

        assertEquals(Arrays.asList("00:01", "00:02", "00:03"), sortBy(R.id.linFileName, R.id.linAscending));
        assertEquals(Arrays.asList("00:03", "00:02", "00:01"), sortBy(R.id.linFileName, R.id.linDescending));
        assertEquals(Arrays.asList("00:01", "00:03", "00:02"), sortBy(R.id.linFileSize, R.id.linAscending));
        assertEquals(Arrays.asList("00:02", "00:03", "00:01"), sortBy(R.id.linFileSize, R.id.linDescending));
        assertEquals(Arrays.asList("00:03", "00:01", "00:02"), sortBy(R.id.linLastUpdate, R.id.linAscending));
        assertEquals(Arrays.asList("00:02", "00:01", "00:03"), sortBy(R.id.linLastUpdate, R.id.linDescending));
        // Date ascending is set again, so the header check sees the oldest day first: 1 Mar, 2
        // Mar, 3 Mar.
        sortBy(R.id.linLastUpdate, R.id.linAscending);
        assertEquals(Arrays.asList("01 Mar 2024", "00:03", "02 Mar 2024", "00:01", "03 Mar 2024", "00:02"),
                shownRows()); // headers follow the order
    }
}
