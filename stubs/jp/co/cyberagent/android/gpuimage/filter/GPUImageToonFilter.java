// Stand-in for GPUImage's GPUImageToonFilter (jp.co.cyberagent.android:gpuimage).
// The real package is served, but its filters are OpenGL ES shaders that cannot run here;
// the stand-in GPUImage returns bitmaps unfiltered. Keeps its threshold and quantization levels.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageToonFilter extends GPUImageFilter {
    private final float threshold;
    private final float quantizationLevels;

    /**
     * Final fields; GPUImage's toon filter has setters.
     */
    public GPUImageToonFilter(float threshold, float quantizationLevels) {
        this.threshold = threshold;
        this.quantizationLevels = quantizationLevels;
    }

    public float getThreshold() {
        return threshold;
    }

    public float getQuantizationLevels() {
        return quantizationLevels;
    }
}
