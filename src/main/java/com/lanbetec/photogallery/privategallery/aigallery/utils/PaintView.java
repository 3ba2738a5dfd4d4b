package com.lanbetec.photogallery.privategallery.aigallery.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Drawing layer of the editor, laid over the image at the image's size. Each touch from
 * ACTION_DOWN to ACTION_UP makes one stroke: freehand when no mode is set, otherwise a line, a
 * circle or a rectangle between the first and the last point. save() draws the strokes onto a
 * copy of the bitmap given to setBitmap.
 */
public class PaintView extends View {

    /**
     * Colour and width are captured at touch-down, so later setColor or setStrokeWidth calls never
     * change strokes already drawn.
     */
    private static class Stroke {
        final Path path = new Path();
        final int color;
        final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> undone = new ArrayList<>();
    /**
     * One Paint is shared by all strokes and reset to each stroke's colour and width before it is
     * drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Stroke current;
    private Bitmap bitmap;
    /**
     * The size the strokes were drawn at; it stays 0 until init, and save then falls back to the
     * view's laid-out size.
     */
    private int viewHeight, viewWidth;
    private int color = Color.BLACK;
    private float strokeWidth = 8f;
    private float startX, startY;
    private boolean lineMode, circleMode, rectangleMode;
    // Kept as set by the editor, which only ever turns them off; they change nothing here.
    private boolean eraseMode, colorFillMode;

    public PaintView(Context context) {
        super(context);
        setupPaint();
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaint();
    }

    private void setupPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Starts a new drawing on a view of this size; strokes left from before are dropped. */
    public void init(int height, int width) {
        viewHeight = height;
        viewWidth = width;
        strokes.clear();
        undone.clear();
        current = null;
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setLineMode(boolean lineMode) {
        this.lineMode = lineMode;
    }

    public void setCircleMode(boolean circleMode) {
        this.circleMode = circleMode;
    }

    public void setRectangleMode(boolean rectangleMode) {
        this.rectangleMode = rectangleMode;
    }

    public void setEraseMode(boolean eraseMode) {
        this.eraseMode = eraseMode;
    }

    public void setColorFillMode(boolean colorFillMode) {
        this.colorFillMode = colorFillMode;
    }

    /**
     * Undo and redo work as two stacks; redo brings strokes back in the reverse of the order they
     * were undone.
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    public void clearPathOnDone() {
        strokes.clear();
        undone.clear();
        current = null;
        invalidate();
    }

    /** The bitmap with the strokes drawn on it, at the bitmap's size; the bitmap itself is left as it is. */
    public Bitmap save() {
        // setBitmap must have been called first; the strokes go onto a mutable copy, so the given
        // bitmap is never drawn on.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int width = viewWidth > 0 ? viewWidth : getWidth();
        int height = viewHeight > 0 ? viewHeight : getHeight();
        // Strokes are in view pixels; scaled when the view does not show the bitmap 1:1.
        if (width > 0 && height > 0) {
            // A 2000 px wide bitmap under a 1000 px wide view scales by 2, which doubles the
            // stroke widths as well.
            canvas.scale((float) result.getWidth() / width, (float) result.getHeight() / height);
        }
        drawStrokes(canvas);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The stroke is added at touch-down, so it shows while the finger moves and a
                // single undo removes it.
                current = new Stroke(color, strokeWidth);
                strokes.add(current);
                // A new stroke ends what redo could bring back.
                undone.clear();
                startX = x;
                startY = y;
                current.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A move or up event with no stroke started is refused.
                if (current == null) {
                    return false;
                }
                shapeTo(x, y);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Cleared on up, so the next stroke needs a fresh touch-down.
                    current = null;
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void shapeTo(float x, float y) {
        Path path = current.path;
        // If several modes are set, line wins over circle and circle over rectangle.
        if (lineMode || circleMode || rectangleMode) {
            // A shape is redrawn from the first point on every move.
            path.reset();
            if (lineMode) {
                path.moveTo(startX, startY);
                path.lineTo(x, y);
            } else if (circleMode) {
                // The circle is centred on the first point with its radius reaching the finger:
                // from (100,100) to (130,140) the radius is 50.
                path.addCircle(startX, startY, (float) Math.hypot(x - startX, y - startY), Path.Direction.CW);
            } else {
                // min and max let the rectangle be dragged out in any direction.
                path.addRect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y), Path.Direction.CW);
            }
        } else {
            path.lineTo(x, y);
        }
    }
}
