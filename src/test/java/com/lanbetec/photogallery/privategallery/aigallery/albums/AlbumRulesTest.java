/*
 * Checks three album behaviours that a small slip would break while the other tests still passed.
 * A copy into the album that already holds the file must add a renamed duplicate, and a recursive
 * folder copy must put the files inside the new folder. The Albums tab must also refresh while its
 * search filter is active. The last test also checks that the app's receiver for
 * BROADCAST_REFRESH_ALBUM is registered while Home lives and removed once Home is destroyed.
 */
package com.lanbetec.photogallery.privategallery.aigallery.albums;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.AlbumItemActivity;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Rules a slip would hide: same-name copies, the Albums list while searching, the receiver's life. */
public class AlbumRulesTest extends AlbumsTestBase {

    @Test
    public void copyIntoAnAlbumHoldingTheSameNameKeepsBothFiles() {
        AlbumItemActivity album = openAlbum("Camera");
        // The length is read first so both the original and the copy can be compared with it
        // afterwards.
        long before = beach.length();
        gridCell(album, "beach.png").performLongClick();
        album.findViewById(R.id.linMore).performClick();
        settle();
        tapDialogItem(R.id.txtCopyTo);
        View sheet = album.getSupportFragmentManager().findFragmentByTag("CopyMoveBottomSheetFragment").requireView();
        RecyclerView rows = sheet.findViewById(R.id.rcvFolderList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Choosing Camera itself as the target makes the copy land beside beach.png under the
            // same name.
            if (((TextView) rows.getChildAt(i).findViewById(R.id.txtAlbumName)).getText().toString().equals("Camera")) {
                rows.getChildAt(i).performClick();
            }
        }
        sheet.findViewById(R.id.txtDone).performClick();
        settle();
        ShadowActivity.IntentForResult picker = nextStarted(album, Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The copy goes straight on from the folder grant; no system delete follows, because the
        // source stays.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:DCIM/Camera");
        shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        settle();

        // Exactly one file named beach_ followed by digits must appear, e.g. beach_12345.png, with
        // the original's byte count.
        File[] copies = beach.getParentFile().listFiles((dir, name) -> name.matches("beach_\\d+\\.png"));
        assertEquals(1, copies.length);
        assertEquals(before, copies[0].length());
        assertEquals(before, beach.length());
        // Camera goes from 3 to 4, and the other albums keep their counts.
        assertEquals(Arrays.asList("Trips 2", "Camera 4", "Screens 1"), shownAlbums());
    }

    @Test
    public void copyingAFolderPutsItsFilesInsideTheCopy() throws Exception {
        File backup = new File(Environment.getExternalStorageDirectory(), "Backup");
        backup.mkdirs();
        // The source is Camera's folder and the target path is Backup/Camera, so beach.png must
        // arrive at Backup/Camera/beach.png with the same bytes.
        Helper.Companion.copyFilesRecursively(app, null, beach.getParent(), backup.getPath(), true,
                new File(backup, "Camera").getPath());
        assertArrayEquals(Files.readAllBytes(beach.toPath()), Files.readAllBytes(new File(backup, "Camera/beach.png").toPath()));
    }

    @Test
    public void albumsListFollowsChangesWhileSearchingAndStopsListeningWhenClosed() {
        startHomeOnAlbums();
        View tab = albumsView();
        tab.findViewById(R.id.imgSearch).performClick();
        ((EditText) tab.findViewById(R.id.edtSearch)).setText("cam");
        waitUntil(() -> shownAlbums().equals(Arrays.asList("Camera 3")));
        // The album opens from the intent that Home's tap produced while the filter was active, so
        // Home stays alive behind it.
        AlbumItemActivity album = Robolectric.buildActivity(AlbumItemActivity.class, tapAlbum("Camera")).setup().get();
        gridCell(album, "city.png").performLongClick();
        album.findViewById(R.id.linDelete).performClick();
        settle();
        ShadowActivity.IntentSenderRequest request = shadowOf(album).getLastIntentSenderRequest();
        MediaProvider.confirmDeleteRequest(album,
                shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent());
        shadowOf(album).callOnActivityResult(1000, Activity.RESULT_OK, null);
        // The tab, still filtered to cam, shows the new count; the refresh must keep the search
        // filter in place.
        waitUntil(() -> shownAlbums().equals(Arrays.asList("Camera 2")));

        assertTrue(registered("BROADCAST_REFRESH_ALBUM"));
        // Pausing, stopping and destroying Home must unregister the receiver from the application.
        homeController.pause().stop().destroy();
        assertFalse(registered("BROADCAST_REFRESH_ALBUM"));
    }

    private boolean registered(String action) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // Any registered receiver whose filter lists the action counts as registered.
            if (wrapper.getIntentFilter().hasAction(action)) return true;
        }
        return false;
    }
}
