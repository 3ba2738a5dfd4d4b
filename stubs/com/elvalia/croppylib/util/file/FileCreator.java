// Stand-in for the Croppy fork's FileCreator (com.elvalia:croppylib), which is not served here.
// Creates a new empty file named from the request under the app's cache dir (cache/croppy/).
package com.elvalia.croppylib.util.file;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class FileCreator {
    private FileCreator() {}

    public static File createFile(FileOperationRequest request, Context context) {
        File dir = new File(context.getCacheDir(), "croppy");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new UncheckedIOException(new IOException("Cannot create " + dir));
        }
        File file = new File(dir, request.getFileName() + "." + request.getExtension());
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
