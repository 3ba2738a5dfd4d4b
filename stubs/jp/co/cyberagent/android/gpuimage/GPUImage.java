// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage). The real package is served, but it
// renders with OpenGL ES 2.0 / EGL native code, which cannot run here (under Robolectric
// GPUImageView throws "OpenGL ES 2.0 is not supported" on inflation). This plain stand-in keeps
// the filter it is given and returns bitmaps unfiltered.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** No GPU here: the bitmap comes back as it went in. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap;
    }
}
