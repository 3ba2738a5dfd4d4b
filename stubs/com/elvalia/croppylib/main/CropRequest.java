// Stand-in for the Croppy fork's CropRequest (com.elvalia:croppylib), which is not served here.
// Only the Manual request the app makes: source, destination, request code, offered aspect ratios
// and theme.
package com.elvalia.croppylib.main;

import android.net.Uri;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio;

import java.util.ArrayList;
import java.util.List;

public abstract class CropRequest {
    private final Uri sourceUri;
    private final Uri destinationUri;
    private final int requestCode;
    private final List<AspectRatio> aspectRatios;
    private final CroppyTheme croppyTheme;

    CropRequest(Uri sourceUri, Uri destinationUri, int requestCode,
                List<AspectRatio> aspectRatios, CroppyTheme croppyTheme) {
        this.sourceUri = sourceUri;
        this.destinationUri = destinationUri;
        this.requestCode = requestCode;
        this.aspectRatios = aspectRatios == null ? new ArrayList<>() : new ArrayList<>(aspectRatios);
        this.croppyTheme = croppyTheme;
    }

    public Uri getSourceUri() { return sourceUri; }

    public Uri getDestinationUri() { return destinationUri; }

    public int getRequestCode() { return requestCode; }

    /** The ratios the crop screen offers as buttons (besides "Free"). */
    public List<AspectRatio> getAspectRatios() { return aspectRatios; }

    public CroppyTheme getCroppyTheme() { return croppyTheme; }

    public static class Manual extends CropRequest {
        public Manual(Uri sourceUri, Uri destinationUri, int requestCode,
                      List<AspectRatio> aspectRatios, CroppyTheme croppyTheme) {
            super(sourceUri, destinationUri, requestCode, aspectRatios, croppyTheme);
        }
    }
}
