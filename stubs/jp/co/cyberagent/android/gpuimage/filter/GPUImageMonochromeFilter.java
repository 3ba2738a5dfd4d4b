// Stand-in for GPUImage's GPUImageMonochromeFilter (jp.co.cyberagent.android:gpuimage).
// The real package is served, but its filters are OpenGL ES shaders that cannot run here;
// the stand-in GPUImage returns bitmaps unfiltered. Only its no-argument constructor is called.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    /**
     * Holds no intensity or colour.
     */
    public GPUImageMonochromeFilter() {
    }
}
