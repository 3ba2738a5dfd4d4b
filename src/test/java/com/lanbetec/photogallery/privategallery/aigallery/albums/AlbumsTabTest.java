/*
 * Checks Home's Albums tab: each folder with media appears as its name and item count, with its
 * newest file as the cover, and the search box filters albums by name and gives way to back.
 * Native graphics mode gives decoded bitmaps real pixels, so coverColor can read a cover's colour.
 */
package com.lanbetec.photogallery.privategallery.aigallery.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanbetec.photogallery.privategallery.aigallery.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The Albums tab lists the media folders; search them by name. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumsTabTest extends AlbumsTestBase {

    @Test
    public void listsEachFolderWithMediaWithItsCountAndNewestItemAsCover() {
        startHomeOnAlbums();
        // The order is Trips, Camera, Screens, which follows each album's newest file: T0+5000,
        // T0+4000, T0.
        assertEquals(Arrays.asList("Trips 2", "Camera 3", "Screens 1"), shownAlbums());
        // Covers load asynchronously, so the colours are polled; each is the colour of the album's
        // newest photo: city, hill and shot.
        waitUntil(() -> coverColor("Camera") == Color.GRAY && coverColor("Trips") == Color.GREEN
                && coverColor("Screens") == Color.RED);
    }

    @Test
    public void searchFiltersByAlbumNameAndClosingTheSearchRestoresTheList() {
        startHomeOnAlbums();
        View tab = albumsView();
        tab.findViewById(R.id.imgSearch).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.cardSearch).getVisibility());
        ((EditText) tab.findViewById(R.id.edtSearch)).setText("cAm");
        // Mixed-case cAm still finds Camera.
        waitUntil(() -> shownAlbums().equals(Arrays.asList("Camera 3")));

        tab.findViewById(R.id.imgSearchClose).performClick();
        waitUntil(() -> shownAlbums().size() == 3);
        assertEquals(View.GONE, tab.findViewById(R.id.cardSearch).getVisibility());

        // back closes an open search first; only the next back reaches Home's exit flow
        tab.findViewById(R.id.imgSearch).performClick();
        ((EditText) tab.findViewById(R.id.edtSearch)).setText("s");
        // The letter s appears in Trips and Screens but not in Camera.
        waitUntil(() -> shownAlbums().equals(Arrays.asList("Trips 2", "Screens 1")));
        home.onBackPressed();
        waitUntil(() -> shownAlbums().size() == 3);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linToolBar).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        home.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    private int coverColor(String album) {
        Drawable cover = ((ImageView) albumCell(album).findViewById(R.id.imgAlbum)).getDrawable();
        // Until the cover loads, the drawable may be of another type; returning 0 then keeps
        // waitUntil polling.
        if (!(cover instanceof BitmapDrawable)) return 0;
        android.graphics.Bitmap bitmap = ((BitmapDrawable) cover).getBitmap();
        // The test images are a solid colour, so the centre pixel gives that colour.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
