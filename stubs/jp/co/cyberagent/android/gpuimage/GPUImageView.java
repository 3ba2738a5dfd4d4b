// Stand-in for GPUImage's GPUImageView (jp.co.cyberagent.android:gpuimage). The real package is
// served, but it is an OpenGL ES renderer that cannot draw here (under Robolectric it throws
// "OpenGL ES 2.0 is not supported" on inflation; the EGL native code is missing). This plain
// ImageView shows the bitmap it is given, unfiltered, and keeps the filter it is set.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImageView(Context context) {
        super(context);
        setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
    }

    /** Shows the bitmap (on the main thread, like the GL view accepts it from any thread). */
    public void setImage(Bitmap bitmap) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setImageBitmap(bitmap);
        } else {
            post(() -> setImageBitmap(bitmap));
        }
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        setScaleType(scaleType == GPUImage.ScaleType.CENTER_CROP
                ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    /** Components 0..1 as for glClearColor; values above 1 are clamped, as GL does. */
    public void setBackgroundColor(float red, float green, float blue) {
        setBackgroundColor(Color.rgb(unit(red), unit(green), unit(blue)));
    }

    private static int unit(float c) {
        return Math.round(Math.max(0f, Math.min(1f, c)) * 255f);
    }

    public void setFilter(GPUImageFilter filter) {
        // Only stored; the image stays unfiltered, while GPUImageView re-renders with it.
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }
}
