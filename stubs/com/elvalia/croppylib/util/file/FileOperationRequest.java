// Stand-in for the Croppy fork's FileOperationRequest (com.elvalia:croppylib), which is not served
// here. Names a file to create: createRandom() gives a time-stamped random JPEG name.
package com.elvalia.croppylib.util.file;

import java.util.UUID;

public class FileOperationRequest {
    private final String fileName;
    private final String extension;

    public FileOperationRequest(String fileName, String extension) {
        this.fileName = fileName;
        this.extension = extension;
    }

    public static FileOperationRequest createRandom() {
        return new FileOperationRequest("crop_" + System.currentTimeMillis() + "_"
                + UUID.randomUUID().toString().substring(0, 8), "jpg");
    }

    public String getFileName() {
        return fileName;
    }

    public String getExtension() {
        return extension;
    }
}
