// Stand-in for GPUImage's GPUImageWhiteBalanceFilter (jp.co.cyberagent.android:gpuimage).
// The real package is served, but its filters are OpenGL ES shaders that cannot run here;
// the stand-in GPUImage returns bitmaps unfiltered. Keeps its temperature and tint.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private final float temperature;
    private final float tint;

    /**
     * Final fields; GPUImage's filter has setters.
     */
    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getTint() {
        return tint;
    }
}
