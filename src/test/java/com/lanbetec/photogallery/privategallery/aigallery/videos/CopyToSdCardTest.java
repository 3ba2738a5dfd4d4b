/*
 * Tests copying and moving videos into an album on a removable card, where the app writes through
 * a folder tree the user grants instead of through file paths. CardDocuments serves the card's
 * documents out of a local folder. insertCard registers it under the external-storage documents
 * authority, adds a removable volume with fs UUID 1234-5678 and marks its Clips folder removable.
 * Each test selects videos, picks Clips in the copy/move sheet and answers the tree picker with
 * 1234-5678:Clips. It then polls the main looper until the background copy has an effect.
 */
package com.lanbetec.photogallery.privategallery.aigallery.videos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/** Copy to an album on a removable card: through the granted folder tree (CopyFileCoroutine). */
@RunWith(RobolectricTestRunner.class)
public class CopyToSdCardTest extends VideosTab {

    /**
     * The system's storage documents for the card "1234-5678", whose root is a folder here. A plain
     * provider: Robolectric's resolver calls the pre-O query that DocumentsProvider refuses.
     */
    public static class CardDocuments extends ContentProvider {
        /**
         * The card's root folder. insertCard sets it before the provider is used. Being static, it
         * is also read by the tests to find the copies.
         */
        static File root;

        private static File fileOf(Uri uri) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // A document id has the form volume:path, and the part after the first colon is
            // resolved under root: 1234-5678:Clips/trip.mp4 gives root/Clips/trip.mp4. An id
            // without a colon gives indexOf -1, so the whole id is used.
            return new File(root, documentId.substring(documentId.indexOf(':') + 1));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) { // DocumentsContract.createDocument
            // method and arg are not checked, so every call is handled as a document creation. The
            // parent folder's uri and the wanted name are read from extras.
            Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
            String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
            String given = name; // a name already there gets " (1)", " (2)"... before its extension
            for (int n = 1; new File(fileOf(parent), name).exists(); n++) {
                // The regex captures the last extension, or matches the empty end when there is
                // none, and puts the counter before it. Each try starts from the given name, so
                // a.mp4 becomes a (1).mp4 and then a (2).mp4, and notes becomes notes (1). The
                // loop ends at the first name not yet in the parent folder.
                name = given.replaceFirst("(\\.[^.]*)?$", " (" + n + ")$1");
            }
            // An IOException, such as for a name over the file system's length limit, is rethrown
            // unchecked. The create call then fails instead of returning a uri.
            try {
                new File(fileOf(parent), name).createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Bundle out = new Bundle();
            // The new document keeps the parent's tree and gets the id parent id + "/" + final
            // name, for example 1234-5678:Clips/trip.mp4, which fileOf maps back to the created
            // file.
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(
                    parent, DocumentsContract.getDocumentId(parent) + "/" + name));
            return out;
        }

        /**
         * Answers any query with one row for the mapped file. RowBuilder.add skips names missing
         * from the projection, and projection columns not set here stay null.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            File file = fileOf(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.newRow().add(Document.COLUMN_DISPLAY_NAME, file.getName())
                    .add(Document.COLUMN_LAST_MODIFIED, file.lastModified()).add(Document.COLUMN_SIZE, file.length());
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The mode string, such as "w" or "rw", is turned into ParcelFileDescriptor flags, so
            // the app's copy writes straight into the folder under root.
            return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The card "1234-5678" at cardRoot, after the primary volume; its album Clips is removable storage. */
    public static void insertCard(android.app.Application app, File cardRoot) {
        // This must come first, because every uri the provider receives is resolved against root.
        CardDocuments.root = cardRoot;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        // Attaching the provider to this authority sends the tree uris the tests use here through
        // the resolver.
        Robolectric.buildContentProvider(CardDocuments.class).create(info);
        info.packageName = app.getPackageName(); // known to the system as a documents provider
        info.name = CardDocuments.class.getName();
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(info.packageName, info.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // The fs UUID 1234-5678 matches the tree id's volume part and the /storage/1234-5678 path
        // the copy test expects, and the volume's directory is cardRoot.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("card", cardRoot,
                "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setFsUuid("1234-5678").setIsRemovable(true).build());
        ShadowEnvironment.setExternalStorageRemovable(new File(cardRoot, "Clips"), true);
    }

    @Test
    public void aMoveToTheCardKeepsTheVideoWhoseCopyFailed() throws Exception {
        // the card holds this name already, and "<name> (1).mp4" is too long for a file name
        String name = "v".repeat(251) + ".mp4";
        // kept is 1000 ms newer than trip, so it sorts first and sits at adapter row 1, with trip
        // at row 2.
        File kept = video("Movies/Trip/" + name, day(2024, 3, 5) + 1000, 1_000, 0);
        File trip = video("Movies/Trip/trip.mp4", day(2024, 3, 5), 1_000, 0);
        video("SdCard/Clips/" + name, day(2024, 3, 1), 2_000, 0);
        addPrimaryVolume();
        insertCard(app, new File(Environment.getExternalStorageDirectory(), "SdCard"));
        openVideosTab(); // rows: header, kept, trip, header, the card's video
        cell(1).performLongClick();
        cell(2).performClick(); // copied last, and well
        videos.binding.linMove.performClick();
        idle();
        pickAlbum("Clips");
        answerTreePicker("com.android.externalstorage.documents", "1234-5678:Clips");
        // The copy runs off the main thread. Poll up to 100 times, 50 ms apart, draining the
        // looper each time, until trip is gone or the app has asked the system to delete sources.
        for (int i = 0; i < 100 && trip.exists() && shadowOf(home).getLastIntentSenderRequest() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        confirmSystemDelete();

        // Only the source whose copy succeeded is deleted: kept stays because its copy failed.
        assertTrue(kept.exists());
        assertFalse(trip.exists());
        assertTrue(new File(CardDocuments.root, "Clips/trip.mp4").exists());
    }

    @Test
    public void aCopiedVideoJoinsTheVideoListFirst() throws Exception {
        File trip = video("Movies/Trip/trip.mp4", day(2024, 3, 5), 1_000, 0);
        video("SdCard/Clips/old.mp4", day(2024, 3, 1), 2_000, 0); // the card's album
        addPrimaryVolume();
        insertCard(app, new File(Environment.getExternalStorageDirectory(), "SdCard"));
        openVideosTab();
        cell(1).performLongClick();
        videos.binding.linMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCopyTo).performClick();
        idle();
        pickAlbum("Clips");
        answerTreePicker("com.android.externalstorage.documents", "1234-5678:Clips");

        String copyPath = "/storage/1234-5678/Clips/trip.mp4"; // the card's path as the system names it
        // Poll up to 100 times, 50 ms apart, until the shared video list starts with the copy. The
        // assertion after the loop reports the last value if it never does.
        for (int i = 0; i < 100 && !copyPath.equals(Constants.INSTANCE.getVideoDataList().get(0).imagePath); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(copyPath, Constants.INSTANCE.getVideoDataList().get(0).imagePath);
        // The copy joins the video list only, never the image list.
        for (ImageVideoModel image : Constants.INSTANCE.getImageDataList()) assertTrue(!copyPath.equals(image.imagePath));
        assertArrayEquals(Files.readAllBytes(trip.toPath()),
                Files.readAllBytes(new File(CardDocuments.root, "Clips/trip.mp4").toPath()));
        assertTrue(trip.exists());
        // The copy is listed first under Today, ahead of the original under 05 Mar 2024.
        assertEquals(Arrays.asList("Today", "00:01", "05 Mar 2024", "00:01"), shownRows().subList(0, 4));
    }
}
