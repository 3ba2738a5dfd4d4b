/*
 * Robolectric tests of the Pictures tab in HomeActivity: grid columns, sort orders, opening the
 * viewer, selection mode, and the share, delete, move, copy and favourite actions on a selection.
 * Each test writes images with known times and sizes, starts home through startHome, and drives
 * the fragment's popup menu, dialogs and copy/move bottom sheet. Steps handed to the system are
 * answered by hand. The folder picker gets a tree URI through receiveResult. A delete request is
 * approved through MediaProvider and then reported back with callOnActivityResult. Assertions read
 * both the fragment's list and the shared lists in Constants.
 */
package com.lanbetec.photogallery.privategallery.aigallery.home;

import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.idle;
import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.nextStarted;
import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.photos;
import static com.lanbetec.photogallery.privategallery.aigallery.home.HomeTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.TestMedia;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.PhotoViewerActivity;
import com.lanbetec.photogallery.privategallery.aigallery.ui.base.CopyMoveBottomSheetFragment;
import com.lanbetec.photogallery.privategallery.aigallery.ui.fragments.PhotosFragment;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager;
import com.lanbetec.photogallery.privategallery.aigallery.videos.CopyToSdCardTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Pictures tab's jobs: grid, sort, open, and the selection actions. */
@RunWith(RobolectricTestRunner.class)
public class PhotosFragmentTest {
    /**
     * One day in milliseconds, added to MAR_5 to spread files over days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long MAR_5 = 1709632800000L; // 2024-03-05 10:00 UTC

    /**
     * Set by start(); used by the item, menu and sheet helpers.
     */
    private HomeActivity home;
    private PhotosFragment fragment;

    private void start() {
        home = startHome();
        fragment = photos(home);
    }

    /** Host part: the device's primary (emulated) storage volume, which Robolectric lacks. */
    private void withPrimaryVolume() {
        // The volume is built with id emulated;0, rooted at the external storage directory, and
        // marked mounted, primary and emulated. The move and copy tests add it before start().
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated;0",
                Environment.getExternalStorageDirectory(), "Internal shared storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    @Test
    public void choosingTwoThreeOrFourColumnsChangesTheGridAndIsKept() throws Exception {
        TestMedia.writeImage("DCIM/Camera/a.png");
        start();
        // The last two choices are three and then four columns, so the final value is a real
        // change. It must come back in a freshly started home.
        int[][] options = {{R.id.linTwoGrid, 2}, {R.id.linFourGrid, 4}, {R.id.linThreeGrid, 3}, {R.id.linFourGrid, 4}};
        for (int[] option : options) {
            menu(R.id.txtGridValue);
            ShadowDialog.getLatestDialog().findViewById(option[0]).performClick();
            idle();
            GridLayoutManager grid = (GridLayoutManager) fragment.binding.rcvPhotos.getLayoutManager();
            assertEquals(option[1], grid.getSpanCount());
            assertEquals(option[1], grid.getSpanSizeLookup().getSpanSize(0)); // the date header spans the row
            // Photo rows take one cell each.
            assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        }
        // A second startHome builds a new activity. Its grid showing four columns proves the
        // choice was stored, not just kept in the old fragment.
        GridLayoutManager next = (GridLayoutManager) photos(startHome()).binding.rcvPhotos.getLayoutManager();
        assertEquals(4, next.getSpanCount());
    }

    @Test
    public void sortByNameSizeOrDateAscendingOrDescendingReordersThePhotos() throws Exception {
        // The base images are written alike, so the extra bytes alone decide the size order: c
        // (+0), a (+100), b (+500). By date, a is oldest, c a day later and b two days later.
        sized("DCIM/Camera/a.png", 100, MAR_5);
        sized("DCIM/Camera/b.png", 500, MAR_5 + 2 * DAY);
        sized("DCIM/Camera/c.png", 0, MAR_5 + DAY);
        start();
        Object[][] cases = {
                {R.id.linFileName, R.id.linAscending, "a.png b.png c.png"},
                {R.id.linFileName, R.id.linDescending, "c.png b.png a.png"},
                {R.id.linFileSize, R.id.linAscending, "c.png a.png b.png"},
                {R.id.linFileSize, R.id.linDescending, "b.png a.png c.png"},
                {R.id.linLastUpdate, R.id.linAscending, "a.png c.png b.png"},
                {R.id.linLastUpdate, R.id.linDescending, "b.png c.png a.png"}};
        // Each round opens the sort sheet from the menu, picks a field and then a direction, and
        // presses Done. Both the fragment's list and Constants.imageDataList must follow the new
        // order.
        for (Object[] c : cases) {
            menu(R.id.txtSortBy);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById((Integer) c[0]).performClick();
            sheet.findViewById((Integer) c[1]).performClick();
            sheet.findViewById(R.id.txtDone).performClick();
            idle();
            assertEquals(c[2], names(fragment.getLists()));
            assertEquals(c[2], names(Constants.INSTANCE.getImageDataList()));
        }
    }

    @Test
    public void tappingAPhotoOpensTheViewerAtThatPhotoAndTheFifthOpenTooAfterTheAdTry() throws Exception {
        File older = TestMedia.writeImage("DCIM/Camera/older.png", Color.RED, MAR_5);
        File newer = TestMedia.writeImage("DCIM/Camera/newer.png", Color.RED, MAR_5 + DAY);
        start();
        // A count of 3 makes the loop's opens the fourth and fifth. The fifth goes through the ad
        // attempt, still opens the viewer, and leaves the count at 5.
        PhotosFragment.AdClickCounter.INSTANCE.setClickCount(3);
        for (int open = 4; open <= 5; open++) {
            item(3).performClick(); // rows: header, newer, header, older
            idle();
            Intent viewer = nextStarted(home);
            assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
            // Position 1 is older's index among photos only, not its adapter position 3, and
            // imageDataListNew holds just the photos, newest first.
            assertEquals(1, viewer.getIntExtra("position", -1));
            assertEquals(Arrays.asList(newer.getPath(), older.getPath()), paths(Constants.INSTANCE.getImageDataListNew()));
        }
        assertEquals(5, PhotosFragment.AdClickCounter.INSTANCE.getClickCount());
    }

    @Test
    public void longPressStartsSelectionWithCountSelectAllAndCloseWork() throws Exception {
        TestMedia.writeImage("DCIM/Camera/a.png", Color.RED, MAR_5);
        TestMedia.writeImage("DCIM/Camera/b.png", Color.RED, MAR_5 + DAY);
        start();
        // Position 1 is b.png, the newest photo under the first header, so the long press selects
        // only it.
        item(1).performLongClick();
        assertEquals(View.VISIBLE, fragment.binding.linSelect.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.linBottom.getVisibility());
        assertEquals("1 items selected", fragment.binding.txtSelectedCount.getText().toString());

        fragment.binding.imgSelectAll.performClick();
        assertEquals("2 items selected", fragment.binding.txtSelectedCount.getText().toString());

        fragment.binding.imgClose.performClick();
        // Closing clears the selection and brings the normal toolbar back.
        assertEquals(0, fragment.photoAdapter.selectedImagesSize());
        assertEquals(View.GONE, fragment.binding.linSelect.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.linToolBar.getVisibility());
    }

    @Test
    public void shareSendsTheSelectedPhotosAsContentUris() throws Exception {
        File a = TestMedia.writeImage("DCIM/Camera/a.png");
        File b = TestMedia.writeImage("DCIM/Camera/b.png");
        start();
        item(1).performLongClick();
        fragment.binding.imgSelectAll.performClick();
        // Sharing sends every selected photo as a content URI under the app's provider authority,
        // then clears the selection.
        fragment.binding.linShare.performClick();
        Intent share = nextStarted(home);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (Uri uri : uris) {
            assertEquals("content", uri.getScheme());
            assertEquals("com.lanbetec.photogallery.privategallery.aigallery.provider", uri.getAuthority());
        }
        assertEquals(0, fragment.photoAdapter.selectedImagesSize());
    }

    @Test
    public void deleteRemovesTheSelectedFilesOnceTheUserConfirms() throws Exception {
        File keep = TestMedia.writeImage("DCIM/Camera/keep.png", Color.RED, MAR_5);
        File second = TestMedia.writeImage("DCIM/Camera/second.png", Color.RED, MAR_5 + DAY);
        File gone = TestMedia.writeImage("DCIM/Camera/gone.png", Color.RED, MAR_5 + DAY + 1000);
        start();
        item(1).performLongClick(); // gone.png, the newest
        // Each delete goes through the system's request. confirmDeleteRequest approves it, and the
        // list is rebuilt before the next long press.
        fragment.binding.linDelete.performClick();
        confirmDeleteRequest();
        item(1).performLongClick(); // then second.png, in a request of its own
        fragment.binding.linDelete.performClick();
        confirmDeleteRequest();
        assertFalse(gone.exists());
        assertFalse(second.exists());
        assertTrue(keep.exists());
        // Only keep.png is left, in both Constants.imageDataList and the fragment's list, and
        // selection mode has ended.
        assertEquals(Arrays.asList(keep.getPath()), paths(Constants.INSTANCE.getImageDataList()));
        assertEquals("keep.png", names(fragment.getLists()));
        assertEquals(View.GONE, fragment.binding.linSelect.getVisibility());
    }

    @Test
    public void moveToAnAlbumPutsTheFileThereAndDeletesTheOriginal() throws Exception {
        File photo = TestMedia.writeImage("DCIM/Camera/a.png", Color.RED, MAR_5 + DAY);
        // A second folder gives the move sheet a Trips album to pick.
        TestMedia.writeImage("Pictures/Trips/t.png", Color.RED, MAR_5);
        withPrimaryVolume();
        start();
        item(1).performLongClick();
        fragment.binding.linMove.performClick();
        idle();
        CopyMoveBottomSheetFragment sheet = sheet();
        RecyclerView albums = sheet.getView().findViewById(R.id.rcvFolderList);
        albums.findViewHolderForAdapterPosition(1).itemView.performClick(); // Trips
        sheet.getView().findViewById(R.id.txtDone).performClick();
        // The move may ask for folder access first. The original is then removed through a delete
        // request, so afterwards the file exists only in Trips.
        grantTreeIfAsked();
        confirmDeleteRequest();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pictures/Trips/a.png").exists());
        assertFalse(photo.exists());
    }

    @Test
    public void aMoveToTheCardKeepsThePhotoWhoseCopyFailed() throws Exception {
        // the card holds this name already, and "<name> (1).png" is too long for a file name
        String name = "p".repeat(251) + ".png";
        // kept is newer than a.png on the same day, so the rows are header, kept at 1 and a.png at
        // 2. The card's copy is a day older and lists further down.
        File kept = TestMedia.writeImage("DCIM/Camera/" + name, Color.RED, MAR_5 + 1000);
        File photo = TestMedia.writeImage("DCIM/Camera/a.png", Color.RED, MAR_5);
        TestMedia.writeImage("SdCard/Clips/" + name, Color.RED, MAR_5 - DAY);
        withPrimaryVolume();
        // The SdCard directory is inserted as a removable card. Its Clips album is then chosen by
        // name in the sheet, not by position.
        CopyToSdCardTest.insertCard(RuntimeEnvironment.getApplication(), new File(Environment.getExternalStorageDirectory(), "SdCard"));
        start();
        item(1).performLongClick();
        idle();
        item(2).performClick(); // a.png, copied last, and well
        fragment.binding.linMove.performClick();
        idle();
        RecyclerView albums = sheet().getView().findViewById(R.id.rcvFolderList);
        for (int i = 0; i < albums.getAdapter().getItemCount(); i++) {
            View row = albums.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.txtAlbumName)).getText().toString().equals("Clips")) row.performClick();
        }
        sheet().getView().findViewById(R.id.txtDone).performClick();
        idle();
        // The card's folder picker is answered with a tree URI for Clips on volume 1234-5678.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        while (!Intent.ACTION_OPEN_DOCUMENT_TREE.equals(picker.intent.getAction())) picker = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "1234-5678:Clips")));
        // The loop sleeps and drains the looper, up to 100 times 50 ms (five seconds), until a
        // delete request has been sent.
        for (int i = 0; i < 100 && shadowOf(home).getLastIntentSenderRequest() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // Only the photo whose copy worked is deleted: kept stays in place, and a.png now lives in
        // SdCard/Clips.
        confirmDeleteRequest();
        assertTrue(kept.exists());
        assertFalse(photo.exists());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SdCard/Clips/a.png").exists());
    }

    @Test
    public void copyToANewAlbumPutsACopyThere() throws Exception {
        File photo = TestMedia.writeImage("DCIM/Camera/a.png");
        withPrimaryVolume();
        start();
        item(1).performLongClick();
        // Copying goes through the More dialog and the sheet's create entry. The new album's name
        // is typed into a dialog of its own.
        fragment.binding.linMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCopyTo).performClick();
        idle();
        sheet().getView().findViewById(R.id.txtCreate).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edtAlbumName)).setText("Holiday");
        create.findViewById(R.id.txtCreate).performClick();
        grantTreeIfAsked();
        // the new album is where the app makes albums: the public Pictures directory
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Holiday/a.png");
        assertTrue(copy.exists());
        // The original stays. The bucket map gains a Holiday entry holding only the copy, and the
        // copy joins the fragment's list.
        assertTrue(photo.exists());
        assertEquals(Arrays.asList(copy.getPath()), paths(Constants.INSTANCE.getBucketHashMap().get("Holiday")));
        assertTrue(paths(fragment.getLists()).contains(copy.getPath()));
    }

    @Test
    public void favouriteAddsTheSelectedPhotos() throws Exception {
        File a = TestMedia.writeImage("DCIM/Camera/a.png");
        start();
        item(1).performLongClick();
        fragment.binding.linMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtFavorite).performClick();
        // The favourite action stores the absolute path under the "favourite" key and ends the
        // selection.
        assertEquals(Arrays.asList(a.getAbsolutePath()),
                PreferenceManager.INSTANCE.getJsonValueFromPreference(home, "favourite"));
        assertEquals(0, fragment.photoAdapter.selectedImagesSize());
    }

    /**
     * Opens the more popup, taps the given entry in the latest popup window, and drains the looper
     * so the dialog it opens is ready.
     */
    private void menu(int entry) {
        fragment.binding.imgMore.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        idle();
    }

    /**
     * Positions count date header rows too, so with a single day of photos, position 1 is the
     * newest photo.
     */
    private View item(int position) {
        return fragment.binding.rcvPhotos.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Looked up by tag in the fragment's child fragment manager; returns null when the sheet is
     * not shown.
     */
    private CopyMoveBottomSheetFragment sheet() {
        return (CopyMoveBottomSheetFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("CopyMoveBottomSheetFragment");
    }

    /** The system's folder picker (request 300), when it is shown: the user grants the volume. */
    private void grantTreeIfAsked() {
        idle();
        // Skips other started-for-result intents and returns quietly if none is the picker, so
        // callers can use it whether or not the picker was started. Otherwise it answers with the
        // primary volume's Pictures tree.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        while (picker != null && !Intent.ACTION_OPEN_DOCUMENT_TREE.equals(picker.intent.getAction())) {
            picker = shadowOf(home).getNextStartedActivityForResult();
        }
        if (picker == null) return;
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures");
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        idle();
    }

    /** The system's delete dialog: the user says yes and the result comes back. */
    private void confirmDeleteRequest() {
        idle();
        // Takes the last IntentSender request and reads the intent saved in its pending intent.
        // MediaProvider then carries out the delete as if the user agreed, and RESULT_OK is
        // delivered under the request's own code. If no request was sent, request is null and this
        // throws.
        ShadowActivity.IntentSenderRequest request = shadowOf(home).getLastIntentSenderRequest();
        Intent deleteRequest = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        MediaProvider.confirmDeleteRequest(home, deleteRequest);
        shadowOf(home).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        idle();
    }

    private static void sized(String path, int extraBytes, long lastModified) throws Exception {
        File file = TestMedia.writeImage(path, Color.RED, lastModified);
        // Appending zero bytes grows the file, and that append changes its time, so the
        // modification time is set again afterwards.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(new byte[extraBytes]);
        }
        file.setLastModified(lastModified);
    }

    private static List<String> paths(List<ImageVideoModel> models) {
        List<String> paths = new ArrayList<>();
        // Keeps only viewType 0 rows, dropping date headers, in list order.
        for (ImageVideoModel m : models) if (m.viewType == 0) paths.add(m.imagePath);
        return paths;
    }

    private static String names(List<ImageVideoModel> models) {
        StringBuilder names = new StringBuilder();
        // Joins the photo rows' file names with single spaces, for example "a.png b.png c.png".
        for (String p : paths(models)) names.append(names.length() > 0 ? " " : "").append(new File(p).getName());
        return names.toString();
    }
}
