// Stand-in for the Croppy fork's entry point (com.elvalia:croppylib), which is not served here.
// A small working replacement: start() opens the stand-in crop screen
// com.elvalia.croppylib.main.CropActivity for the request code; it writes the cropped image to the
// request's destination Uri and returns RESULT_OK with data = destinationUri to the caller's
// onActivityResult. The bitmap goes through a static holder, being too big for an Intent.
package com.elvalia.croppylib;

import android.app.Activity;
import android.graphics.Bitmap;

import com.elvalia.croppylib.main.CropActivity;
import com.elvalia.croppylib.main.CropRequest;

public final class Croppy {
    private Croppy() {}

    public static void start(Activity activity, CropRequest cropRequest, Bitmap bitmap) {
        activity.startActivityForResult(CropActivity.newIntent(activity, cropRequest, bitmap),
                cropRequest.getRequestCode());
    }
}
