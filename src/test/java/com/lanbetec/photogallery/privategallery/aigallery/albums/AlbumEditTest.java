/*
 * Drives the album screen's selection mode end to end on the base class's six-file gallery. A long
 * press enters the mode and shows the bottom bar, and share, delete, move, copy and favourite then
 * act on the selection. Each action is checked against the files on disk, the album grid, the
 * image and video lists in Constants, and the Albums tab. Steps that leave the app go through
 * helpers: pickSheetAlbum for the copy/move sheet, grantFolder for the system folder picker
 * (request 300) and confirmSystemDelete for the system delete dialog (request 1000). A move needs
 * both of the last two, a delete only the dialog.
 */
package com.lanbetec.photogallery.privategallery.aigallery.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.AlbumItemActivity;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager;

import org.junit.Test;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Select, select all, share, delete, move or copy, favourite; the lists follow. */
public class AlbumEditTest extends AlbumsTestBase {

    @Test
    public void selectSelectAllAndShareTheSelection() {
        AlbumItemActivity album = openAlbum("Trips");
        gridCell(album, "hill.png").performLongClick();
        settle();
        assertEquals(View.VISIBLE, album.findViewById(R.id.linBottom).getVisibility());
        // The long press both opens selection mode and selects the pressed cell, so the count
        // starts at one; select all then takes both Trips items, hill.png and clip.mp4.
        assertEquals("1 items selected", selectedCount(album));
        album.findViewById(R.id.imgSelectAll).performClick();
        assertEquals("2 items selected", selectedCount(album));

        album.findViewById(R.id.linShare).performClick();
        settle();
        // nextStarted skips other started activities until it finds the share action; sharing also
        // ends selection mode, so the bottom bar is hidden afterwards.
        Intent share = nextStarted(album, Intent.ACTION_SEND_MULTIPLE).intent;
        assertEquals(2, share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("*/*", share.getType()); // a photo and a video
        assertEquals(View.GONE, album.findViewById(R.id.linBottom).getVisibility());
    }

    @Test
    public void deletingAWholeAlbumRemovesItFromAlbumsPhotosAndVideos() {
        AlbumItemActivity album = openAlbum("Trips");
        gridCell(album, "clip.mp4").performLongClick();
        album.findViewById(R.id.imgSelectAll).performClick();
        album.findViewById(R.id.linDelete).performClick();
        settle();
        // The delete is confirmed through the system dialog before the checks; Trips then has no
        // files left and drops off the Albums tab, which keeps Camera 3 and Screens 1.
        confirmSystemDelete(album);

        assertFalse(hill.exists() || clip.exists());
        assertTrue(shownItems(album).isEmpty());
        assertFalse(paths(Constants.INSTANCE.getImageDataList()).contains(hill.getPath()));
        assertFalse(paths(Constants.INSTANCE.getVideoDataList()).contains(clip.getPath()));
        assertEquals(Arrays.asList("Camera 3", "Screens 1"), shownAlbums());
    }

    @Test
    public void moveToAnotherAlbumAndCopyToANewOne() {
        AlbumItemActivity album = openAlbum("Camera");
        // move dog to Screens
        gridCell(album, "dog.png").performLongClick();
        album.findViewById(R.id.linMove).performClick();
        settle();
        // A move takes three outside steps in order: the target picked in the sheet, the folder
        // granted (Pictures/Screens is where shot.png lives), then the system delete of the
        // original.
        pickSheetAlbum(album, "Screens");
        grantFolder(album, "Pictures/Screens");
        confirmSystemDelete(album);
        File moved = new File(shot.getParentFile(), "dog.png");
        assertTrue(moved.exists());
        assertFalse(dog.exists());
        // Camera keeps newest first without dog: city (T0+4000) before beach (T0+3000).
        assertEquals(Arrays.asList("city.png", "beach.png"), shownItems(album));
        assertTrue(paths(Constants.INSTANCE.getImageDataList()).contains(moved.getPath()));
        assertFalse(paths(Constants.INSTANCE.getImageDataList()).contains(dog.getPath()));
        // Camera falls from 3 to 2 and Screens rises from 1 to 2, while Trips is untouched.
        assertEquals(Arrays.asList("Trips 2", "Camera 2", "Screens 2"), shownAlbums());

        // copy city to a new album "Holiday", through More → Copy to → Create
        gridCell(album, "city.png").performLongClick();
        album.findViewById(R.id.linMore).performClick();
        settle();
        tapDialogItem(R.id.txtCopyTo);
        // Create in the sheet opens a name dialog, which becomes the latest dialog that
        // tapDialogItem uses next.
        sheet(album).findViewById(R.id.txtCreate).performClick();
        settle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtAlbumName)).setText("Holiday");
        tapDialogItem(R.id.txtCreate);
        grantFolder(album, "Pictures/Holiday");
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Holiday/city.png");
        // A copy leaves the source in place, so no system delete is asked and both files exist.
        assertTrue(copy.exists() && city.exists());
        assertTrue(paths(Constants.INSTANCE.getImageDataList()).containsAll(Arrays.asList(copy.getPath(), city.getPath())));
        assertEquals(Arrays.asList("Trips 2", "Camera 2", "Screens 2", "Holiday 1"), shownAlbums());
    }

    @Test
    public void aMoveKeepsTheOriginalWhoseCopyFailed() throws Exception {
        // Screens already has this name, and the copy's name "<name>_<millis>.png" is too long to write
        String name = "p".repeat(251) + ".png";
        // Modified at T0+6000, later than every other file, so it heads the Camera grid.
        File kept = image("DCIM/Camera/" + name, Color.CYAN, 0, T0 + 6000);
        image("Pictures/Screens/" + name, Color.CYAN, 0, T0);
        AlbumItemActivity album = openAlbum("Camera");
        gridCell(album, name).performLongClick();
        gridCell(album, "dog.png").performClick(); // copied last, and well
        album.findViewById(R.id.linMove).performClick();
        settle();
        pickSheetAlbum(album, "Screens");
        grantFolder(album, "Pictures/Screens");
        confirmSystemDelete(album);

        assertTrue(kept.exists());
        assertFalse(dog.exists());
        assertTrue(new File(shot.getParentFile(), "dog.png").exists());
        // The item whose copy failed stays in Camera next to city and beach, while dog, whose copy
        // succeeded, is deleted there and found in Screens.
        assertEquals(Arrays.asList(name, "city.png", "beach.png"), shownItems(album));
    }

    @Test
    public void favouriteTheSelection() {
        AlbumItemActivity album = openAlbum("Trips");
        gridCell(album, "hill.png").performLongClick();
        album.findViewById(R.id.imgSelectAll).performClick();
        album.findViewById(R.id.linMore).performClick();
        settle();
        // Favourites are stored as a JSON list of absolute paths under the preference key
        // favourite, in grid order: hill, then clip.
        tapDialogItem(R.id.txtFavorite);
        assertEquals(Arrays.asList(hill.getAbsolutePath(), clip.getAbsolutePath()),
                PreferenceManager.INSTANCE.getJsonValueFromPreference(app, "favourite"));
        assertEquals(View.GONE, album.findViewById(R.id.linBottom).getVisibility());
    }

    private static String selectedCount(AlbumItemActivity album) {
        return ((TextView) album.findViewById(R.id.txtSelectedCount)).getText().toString();
    }

    private static View sheet(AlbumItemActivity album) {
        // requireView throws if the sheet fragment has no view yet, so every caller settles after
        // opening the sheet.
        return album.getSupportFragmentManager().findFragmentByTag("CopyMoveBottomSheetFragment").requireView();
    }

    /** Picks an album row in the copy/move sheet, then its Done button. */
    private static void pickSheetAlbum(AlbumItemActivity album, String name) {
        RecyclerView rows = sheet(album).findViewById(R.id.rcvFolderList);
        // Only rows already laid out as children are searched; each row whose name matches is
        // clicked, and Done is pressed even if none matched.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtAlbumName)).getText().toString().equals(name)) row.performClick();
        }
        sheet(album).findViewById(R.id.txtDone).performClick();
        settle();
    }

    /** The user grants the destination folder in the system folder picker. */
    private static void grantFolder(AlbumItemActivity album, String folder) {
        ShadowActivity.IntentForResult picker = nextStarted(album, Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The album screen asks for the destination folder under request code 300.
        assertEquals(300, picker.requestCode);
        // A tree URI on the external storage documents provider for the primary volume registered
        // in setUpGallery, e.g. primary:Pictures/Screens.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + folder);
        shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        settle();
    }

    /** The user's yes in the system delete dialog the album screen asked for. */
    private static void confirmSystemDelete(AlbumItemActivity album) {
        ShadowActivity.IntentSenderRequest request = shadowOf(album).getLastIntentSenderRequest();
        assertEquals(1000, request.requestCode);
        // The delete request reached the activity as an IntentSender wrapping a PendingIntent; its
        // saved intent goes to MediaProvider.confirmDeleteRequest to play the user's yes, and
        // RESULT_OK is then delivered under request code 1000.
        PendingIntent pending = ((RoboIntentSender) request.intentSender).getPendingIntent();
        MediaProvider.confirmDeleteRequest(album, shadowOf(pending).getSavedIntent());
        shadowOf(album).callOnActivityResult(1000, Activity.RESULT_OK, null);
        settle();
    }

    private static List<String> paths(List<ImageVideoModel> models) {
        List<String> out = new ArrayList<>();
        // Collects each model's imagePath in list order, so contains checks can compare with
        // File.getPath().
        for (ImageVideoModel model : models) out.add(model.imagePath);
        return out;
    }
}
