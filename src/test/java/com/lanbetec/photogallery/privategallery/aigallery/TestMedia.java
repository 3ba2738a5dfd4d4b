package com.lanbetec.photogallery.privategallery.aigallery;

import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/** Test helper: the media stand-in and real media files on the emulated external storage. */
public final class TestMedia {
    private TestMedia() {
    }

    public static MediaProvider registerMediaProvider() {
        // Cleared before the provider is built, so FileProvider URIs resolve against this test's
        // storage folder rather than one cached by an earlier test.
        forgetFileProviderRoots();
        ProviderInfo info = new ProviderInfo();
        // Registered under the MediaStore authority, so the app's MediaStore queries and delete
        // requests reach this provider.
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(MediaProvider.class).create(info).get();
    }

    /**
     * Robolectric gives every test a new external storage folder, while FileProvider keeps the roots
     * it read first in a static cache; a device keeps one folder for the life of the process.
     */
    private static void forgetFileProviderRoots() {
        try {
            // Reads a private field by reflection; if the field is absent, setup fails with
            // IllegalStateException instead of silently keeping stale roots.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid-colour PNG at external storage/relativePath, last modified at the given time. */
    public static File writeImage(String relativePath, int color, long lastModified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        // A 40x30 bitmap in one solid colour, so any scaled cover still has that colour at its
        // centre pixel.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set only after the stream is closed, because writing the file resets its time to now.
        file.setLastModified(lastModified);
        return file;
    }

    public static File writeImage(String relativePath) throws IOException {
        return writeImage(relativePath, Color.RED, System.currentTimeMillis());
    }

    /** A file with a video name and some bytes; its duration comes from ShadowMediaMetadataRetriever. */
    public static File writeVideo(String relativePath, long lastModified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // These bytes only give the file a nonzero size; no playable track follows.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        file.setLastModified(lastModified);
        return file;
    }
}
