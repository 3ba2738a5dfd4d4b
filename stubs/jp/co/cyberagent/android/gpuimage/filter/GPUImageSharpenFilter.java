// Stand-in for GPUImage's GPUImageSharpenFilter (jp.co.cyberagent.android:gpuimage).
// The real package is served, but its filters are OpenGL ES shaders that cannot run here;
// the stand-in GPUImage returns bitmaps unfiltered. Keeps its sharpness.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness = 0f;

    public GPUImageSharpenFilter() {
    }

    /**
     * Only stores; GPUImage also sets uniform.
     */
    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    public float getSharpness() {
        return sharpness;
    }
}
