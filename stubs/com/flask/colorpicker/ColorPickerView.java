// Stand-in for the Flask colour picker's ColorPickerView (com.github.QuadFlask:colorpicker),
// which is not served here. A small working replacement: instead of a colour wheel it draws a
// grid of swatches (one grey row plus four rows of hues, `density` swatches per row) and a
// preview strip of the selected colour; a tap picks a swatch. WHEEL_TYPE is kept but not drawn.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    // {saturation, value} of the hue rows, from light to dark
    private static final float[][] HUE_ROWS = {{0.3f, 1f}, {0.65f, 1f}, {1f, 1f}, {1f, 0.6f}};
    private static final int ROWS = HUE_ROWS.length + 1;

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int[] colors = new int[0];
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        buildColors();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        buildColors();
        requestLayout();
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** The colour of swatch (row, col); row 0 is white to black. */
    private void buildColors() {
        colors = new int[ROWS * density];
        for (int c = 0; c < density; c++) {
            int grey = Math.round(255f * (density - 1 - c) / (density - 1));
            colors[c] = Color.rgb(grey, grey, grey);
            float hue = 360f * c / density;
            for (int r = 1; r < ROWS; r++) {
                colors[r * density + c] = Color.HSVToColor(
                        new float[]{hue, HUE_ROWS[r - 1][0], HUE_ROWS[r - 1][1]});
            }
        }
    }

    private float cell() {
        return (float) getWidth() / density;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED || w == 0) {
            w = Math.round(300 * getResources().getDisplayMetrics().density);
        }
        float cell = (float) w / density;
        setMeasuredDimension(w, Math.round(cell * (ROWS + 1)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        float gap = cell * 0.08f;
        for (int i = 0; i < colors.length; i++) {
            float left = (i % density) * cell;
            float top = (i / density) * cell;
            fill.setColor(colors[i]);
            canvas.drawRect(left + gap, top + gap, left + cell - gap, top + cell - gap, fill);
            if (colors[i] == selectedColor) {
                ring.setColor(Color.luminance(colors[i]) > 0.5f ? Color.BLACK : Color.WHITE);
                canvas.drawRect(left + gap, top + gap, left + cell - gap, top + cell - gap, ring);
            }
        }
        // preview strip of the selected colour
        fill.setColor(selectedColor);
        float top = ROWS * cell;
        canvas.drawRect(gap, top + gap * 2, getWidth() - gap, top + cell - gap, fill);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = cell();
        int col = (int) (event.getX() / cell);
        int row = (int) (event.getY() / cell);
        if (cell <= 0 || col < 0 || col >= density || row < 0 || row >= ROWS) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            int color = colors[row * density + col];
            if (color != selectedColor) {
                selectedColor = color;
                invalidate();
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
