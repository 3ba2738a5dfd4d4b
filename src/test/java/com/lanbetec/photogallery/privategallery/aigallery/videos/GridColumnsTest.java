/*
 * Checks the Videos grid's column count: three by default, changed from the More menu's grid
 * sheet, saved under the gridVideo preference and reused on the next start. Date headers span a
 * full row at any count. A second test checks that a video cell measures square when its height is
 * left open.
 */
package com.lanbetec.photogallery.privategallery.aigallery.videos;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridColumnsTest extends VideosTab {

    @Test
    public void chosenColumnCountIsUsedAndKeptUnderGridVideo() throws Exception {
        video("Movies/a.mp4", day(2024, 3, 5), 1_000, 0);
        video("Movies/b.mp4", day(2024, 3, 4), 2_000, 0);
        openVideosTab();
        assertEquals(3, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());

        Dialog sheet = moreMenu(R.id.txtGridValue);
        sheet.findViewById(R.id.linTwoGrid).performClick();
        idle();
        GridLayoutManager manager = (GridLayoutManager) grid().getLayoutManager();
        assertEquals(2, manager.getSpanCount());
        assertEquals(2, manager.getSpanSizeLookup().getSpanSize(0)); // a date header fills its row
        assertEquals(1, manager.getSpanSizeLookup().getSpanSize(1));
        // The choice is saved at once, under the preference key gridVideo.
        assertEquals(2, PreferenceManager.INSTANCE.getGridImageData(app, "gridVideo"));

        moreMenu(R.id.txtGridValue).findViewById(R.id.linFourGrid).performClick();
        idle();
        assertEquals(4, PreferenceManager.INSTANCE.getGridImageData(app, "gridVideo"));

        // openVideosTab builds a fresh HomeActivity, so the span count of 4 can only come from the
        // saved preference.
        openVideosTab(); // a new start keeps the choice
        assertEquals(4, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
    }

    @Test
    public void aCellIsSquareWhenItsHeightIsUnbounded() {
        View cell = LayoutInflater.from(app).inflate(R.layout.item_video_layout, null);
        // The width is fixed at 160 px and the height UNSPECIFIED, so the cell must take its
        // height from its width, giving 160.
        cell.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(160, cell.getMeasuredHeight());
    }
}
