package com.lanbetec.photogallery.privategallery.aigallery;

import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part, not the app: GifImageView's decoder is native code that Robolectric can't load. On a
 * device a source that is not a GIF makes that decoder fail and the view keeps ImageView's drawable;
 * answering false here takes that same path.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    /**
     * Both methods ignore their arguments, so every resource and URI takes the non-GIF path.
     */
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }

    @Implementation
    protected static boolean setGifImageUri(ImageView view, Uri uri) {
        return false;
    }
}
