// Stand-in for Android's media provider (the "media" authority behind MediaStore), which
// Robolectric does not have. The start and the tests register it; it answers MediaStore queries
// with rows made from the image and video files on the emulated external storage, inserts and
// opens new files there, deletes rows with their files, and makes delete requests (MediaStore
// .createDeleteRequest) whose confirmation, the system dialog's part, is confirmDeleteRequest.
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    private static final String[] COLUMNS = {
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE};

    private final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private long idOf(File file) {
        Long id = ids.get(file.getAbsolutePath());
        if (id == null) {
            id = (long) ids.size() + 1;
            ids.put(file.getAbsolutePath(), id);
        }
        return id;
    }

    private File fileOf(long id) {
        for (Map.Entry<String, Long> entry : ids.entrySet()) {
            if (entry.getValue() == id) return new File(entry.getKey());
        }
        return null;
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }

    private static int mediaTypeOf(String mime) {
        if (mime == null) return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        if (mime.startsWith("image/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (mime.startsWith("video/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

    /** The uri's collection: "images", "video" or "file" (every media file). */
    private static String collectionOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 ? segments.get(1) : "file";
    }

    private void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) collect(child, out);
            else if (mediaTypeOf(mimeOf(child)) != MediaStore.Files.FileColumns.MEDIA_TYPE_NONE) out.add(child);
        }
    }

    private List<Object[]> rows(Uri uri, String selection, String[] args) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        String collection = collectionOf(uri);
        long onlyId = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")
                ? ContentUris.parseId(uri) : -1;
        List<Object[]> rows = new ArrayList<>();
        for (File file : files) {
            String mime = mimeOf(file);
            int type = mediaTypeOf(mime);
            if (collection.equals("images") && type != MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) continue;
            if (collection.equals("video") && type != MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) continue;
            long id = idOf(file);
            if (onlyId >= 0 && id != onlyId) continue;
            Object[] row = {id, file.getAbsolutePath(), file.getName(), file.getParentFile().getName(), mime,
                    type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? durationOf(file) : null,
                    file.length(), file.lastModified() / 1000, file.lastModified() / 1000, type};
            if (matches(row, selection, args)) rows.add(row);
        }
        return rows;
    }

    private static Long durationOf(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /** Takes no selection, "column=?" or "column IN (?, ...)". */
    private static boolean matches(Object[] row, String selection, String[] args) {
        // Only no selection, "column=?" and "column IN (?, ...)" are understood, and anything else
        // throws UnsupportedOperationException; the platform provider accepts full SQL WHERE
        // clauses.
        if (selection == null || selection.trim().isEmpty()) return true;
        String s = selection.trim();
        String column;
        List<String> values;
        if (s.matches("(?i)\\w+\\s*=\\s*\\?")) {
            column = s.substring(0, s.indexOf('=')).trim();
            values = Arrays.asList(args[0]);
        } else if (s.matches("(?i)\\w+\\s+IN\\s*\\((\\s*\\?\\s*,?)+\\)")) {
            column = s.split("\\s+")[0];
            values = Arrays.asList(args);
        } else {
            throw new UnsupportedOperationException("selection not supported: " + selection);
        }
        int index = Arrays.asList(COLUMNS).indexOf(column);
        if (index < 0) throw new UnsupportedOperationException("column not supported: " + column);
        return row[index] != null && values.contains(String.valueOf(row[index]));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        List<Object[]> rows = rows(uri, selection, args);
        if (sortOrder != null) {
            // Only the first word is used as the sort column, and an unknown column leaves the
            // rows unsorted; the platform provider takes a full SQL ORDER BY.
            String[] parts = sortOrder.trim().split("\\s+");
            int index = Arrays.asList(COLUMNS).indexOf(parts[0]);
            boolean desc = parts.length > 1 && parts[1].equalsIgnoreCase("DESC");
            if (index >= 0) {
                rows.sort((a, b) -> {
                    @SuppressWarnings("unchecked")
                    int c = ((Comparable<Object>) a[index]).compareTo(b[index]);
                    return desc ? -c : c;
                });
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            Object[] out = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                int index = Arrays.asList(COLUMNS).indexOf(columns[i]);
                out[i] = index >= 0 ? row[index] : null;
            }
            cursor.addRow(out);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String relative = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = new File(Environment.getExternalStorageDirectory(),
                relative != null ? relative : Environment.DIRECTORY_PICTURES);
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            dir.mkdirs();
            if (!file.exists() && !file.createNewFile()) return null;
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, idOf(file));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(ContentUris.parseId(uri));
        if (file == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = 0;
        for (Object[] row : rows(uri, selection, args)) {
            if (new File((String) row[1]).delete()) count++;
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // This stub changes nothing and reports 0 rows, while the platform provider applies
        // updates such as a new DISPLAY_NAME or clearing IS_PENDING.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        List<Object[]> rows = rows(uri, null, null);
        return rows.size() == 1 ? (String) rows.get(0)[4] : null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The pending intent returned here opens no dialog, so nothing is deleted until
        // confirmDeleteRequest is called; on a device the system dialog deletes the files once the
        // user agrees.
        if (!MediaStore.CREATE_DELETE_REQUEST_CALL.equals(method)) return null;
        Context context = getContext();
        Intent request = new Intent("com.android.providers.media.action.DELETE_REQUEST");
        request.setClipData(extras.getParcelable("clip_data"));
        Bundle result = new Bundle();
        result.putParcelable(MediaStore.EXTRA_RESULT,
                PendingIntent.getActivity(context, 0, request,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The user's yes in the system's delete dialog: deletes what the request names. */
    public static void confirmDeleteRequest(Context context, Intent request) {
        ClipData uris = request.getClipData();
        for (int i = 0; i < uris.getItemCount(); i++) {
            context.getContentResolver().delete(uris.getItemAt(i).getUri(), null, null);
        }
    }
}
