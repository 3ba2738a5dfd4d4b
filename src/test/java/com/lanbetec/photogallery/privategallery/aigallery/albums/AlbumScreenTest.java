/*
 * Exercises a single album screen opened from the Albums tab. It covers the grid built from the
 * albumItems JSON the tab sends, the video badge and duration, the column count, the file-name
 * search, and the three sort keys in both orders. The last test swaps in the ResultAtFinish shadow
 * to check that the More menu starts Settings and that back finishes with RESULT_OK. sortBy,
 * together with the base class's tapPopupItem and tapDialogItem, walks the same popup, dialog and
 * Done path a user takes.
 */
package com.lanbetec.photogallery.privategallery.aigallery.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.AlbumItemActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.ImageVideoModelListToken;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.SettingsActivity;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

/** One album's grid, its search, sort and columns, its menu and back. */
public class AlbumScreenTest extends AlbumsTestBase {

    @Test
    public void openingAnAlbumShowsItsPhotosAndVideosInAGrid() {
        startHomeOnAlbums();
        Intent intent = tapAlbum("Trips");
        // The tab passes the album's models as a Gson JSON string; decoding it with the app's own
        // list token gives them newest first, hill (T0+5000) before clip (T0+1000).
        List<ImageVideoModel> items = new Gson().fromJson(intent.getStringExtra("albumItems"),
                new ImageVideoModelListToken().getType());
        assertEquals(Arrays.asList(hill.getPath(), clip.getPath()),
                Arrays.asList(items.get(0).imagePath, items.get(1).imagePath));
        AlbumItemActivity album = Robolectric.buildActivity(AlbumItemActivity.class, intent).setup().get();

        assertEquals("Trips", ((TextView) album.findViewById(R.id.txtAlbumName)).getText().toString());
        assertEquals(Arrays.asList("hill.png", "clip.mp4"), shownItems(album));
        RecyclerView grid = album.findViewById(R.id.rcvPhotos);
        // The grid starts with three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, gridCell(album, "hill.png").findViewById(R.id.linVideo).getVisibility());
        View video = gridCell(album, "clip.mp4");
        assertEquals(View.VISIBLE, video.findViewById(R.id.linVideo).getVisibility());
        // The 65000 ms duration set in setUpGallery is 65 seconds, shown as minutes and seconds:
        // 01:05.
        assertEquals("01:05", ((TextView) video.findViewById(R.id.txtDuration)).getText().toString());

        // grid columns: more → Grid → two
        album.findViewById(R.id.imgMore).performClick();
        tapPopupItem(R.id.txtGridValue);
        // Grid in the More popup opens a dialog whose two-column entry sets the span to 2.
        tapDialogItem(R.id.linTwoGrid);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void searchesByFileNameOpensTheFoundItemAndSortsByNameSizeOrDate() {
        AlbumItemActivity album = openAlbum("Camera");
        assertEquals(Arrays.asList("city.png", "beach.png", "dog.png"), shownItems(album)); // newest first

        album.findViewById(R.id.imgSearch).performClick();
        ((EditText) album.findViewById(R.id.edtSearch)).setText("DO");
        // Upper-case DO finds dog.png, so the match ignores case; waitUntil covers the filter
        // running on a worker thread.
        waitUntil(() -> shownItems(album).equals(Arrays.asList("dog.png")));
        gridCell(album, "dog.png").performClick();
        Intent viewer = nextStarted(album, PhotoViewerActivity.class.getName()).intent;
        // position indexes Constants' imageDataListNew, so the item there must be dog; a missing
        // extra gives -1, and the get then throws.
        assertEquals(dog.getPath(), Constants.INSTANCE.getImageDataListNew()
                .get(viewer.getIntExtra("position", -1)).imagePath);
        album.findViewById(R.id.imgSearchClose).performClick();
        waitUntil(() -> shownItems(album).size() == 3);

        // Sizes follow the padding from setUpGallery, 100 bytes for city, 200 for dog and 300 for
        // beach; dates run dog, beach, city from oldest.
        sortBy(album, R.id.linFileName, R.id.linAscending);
        assertEquals(Arrays.asList("beach.png", "city.png", "dog.png"), shownItems(album));
        sortBy(album, R.id.linFileName, R.id.linDescending);
        assertEquals(Arrays.asList("dog.png", "city.png", "beach.png"), shownItems(album));
        sortBy(album, R.id.linFileSize, R.id.linAscending);
        assertEquals(Arrays.asList("city.png", "dog.png", "beach.png"), shownItems(album));
        sortBy(album, R.id.linFileSize, R.id.linDescending);
        assertEquals(Arrays.asList("beach.png", "dog.png", "city.png"), shownItems(album));
        sortBy(album, R.id.linLastUpdate, R.id.linAscending);
        assertEquals(Arrays.asList("dog.png", "beach.png", "city.png"), shownItems(album));
    }

    @Test
    @Config(shadows = AlbumScreenTest.ResultAtFinish.class)
    public void moreMenuOpensSettingsAndBackReturnsOk() {
        AlbumItemActivity album = openAlbum("Screens");
        album.findViewById(R.id.imgMore).performClick();
        tapPopupItem(R.id.txtSetting);
        nextStarted(album, SettingsActivity.class.getName());

        album.onBackPressed();
        assertTrue(album.isFinishing());
        // The shadow holds the result code captured when finish ran, so a result set after
        // finishing does not count.
        assertEquals(Activity.RESULT_OK, ((ResultAtFinish) Shadow.extract(album)).sent);
    }

    /**
     * Host part: a device sends the result that is set when the activity finishes; Robolectric
     * would also report a result set later.
     */
    @Implements(Activity.class)
    public static class ResultAtFinish extends ShadowActivity {
        /**
         * Starts at RESULT_CANCELED, so a finish without setResult fails the check.
         */
        int sent = Activity.RESULT_CANCELED;

        @Implementation
        @Override
        protected void finish() {
            // Reads the code before super.finish, the moment a device delivers it.
            sent = getResultCode();
            super.finish();
        }
    }

    private void sortBy(AlbumItemActivity album, int type, int order) {
        // Each sort goes through More, then Sort by, then the key, the order and Done in the
        // latest dialog.
        album.findViewById(R.id.imgMore).performClick();
        tapPopupItem(R.id.txtSortBy);
        tapDialogItem(type);
        tapDialogItem(order);
        tapDialogItem(R.id.txtDone);
    }
}
