// Stand-in for GPUImage's GPUImageFilter (jp.co.cyberagent.android:gpuimage).
// The real package is served, but its filters are OpenGL ES shaders that cannot run here;
// the stand-in GPUImage returns bitmaps unfiltered. The base filter; it is only handed around.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Unlike GPUImage, no shaders.
 */
public class GPUImageFilter {
    public GPUImageFilter() {
    }
}
