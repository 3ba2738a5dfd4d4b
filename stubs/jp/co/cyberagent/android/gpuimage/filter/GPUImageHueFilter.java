// Stand-in for GPUImage's GPUImageHueFilter (jp.co.cyberagent.android:gpuimage).
// The real package is served, but its filters are OpenGL ES shaders that cannot run here;
// the stand-in GPUImage returns bitmaps unfiltered. Keeps its hue.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHueFilter extends GPUImageFilter {
    private float hue;

    public GPUImageHueFilter() {
        this(0f);
    }

    public GPUImageHueFilter(float hue) {
        this.hue = hue;
    }

    /**
     * Only stores; GPUImage also sets uniform.
     */
    public void setHue(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
