// Part of the stand-in crop screen for the Croppy fork (com.elvalia:croppylib), which is not
// served here. Shows a bitmap (fit-centre) with a crop frame kept in bitmap pixels: drag inside
// the frame to move it, drag a corner to resize, pinch to scale; an aspect ratio (w/h, 0 = free)
// locks the frame's shape.
package com.elvalia.croppylib.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CropImageView extends View {
    private static final int NONE = -1, MOVE = 4; // 0..3 = corner: 0 TL, 1 TR, 2 BR, 3 BL

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final float dp;
    private final ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    private final RectF crop = new RectF(); // in bitmap pixels
    private float ratio; // width / height, 0 = free
    private float scale = 1f; // view px per bitmap px
    private int mode = NONE;
    private float lastX, lastY; // bitmap coords of the last touch

    public CropImageView(Context context) {
        super(context);
        dp = context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * dp);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleCrop(detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setFrameColor(int color) {
        framePaint.setColor(color);
        handlePaint.setColor(color);
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        updateMatrix();
        invalidate();
    }

    /** w/h; 0 or less = free. A fixed ratio resets the frame to the largest centred rectangle. */
    public void setAspectRatio(float ratio) {
        this.ratio = ratio > 0 ? ratio : 0f;
        if (this.ratio > 0 && bitmap != null) {
            float bw = bitmap.getWidth(), bh = bitmap.getHeight();
            float w = bw, h = w / this.ratio;
            if (h > bh) {
                h = bh;
                w = h * this.ratio;
            }
            crop.set((bw - w) / 2f, (bh - h) / 2f, (bw + w) / 2f, (bh + h) / 2f);
        }
        invalidate();
    }

    /** The frame in bitmap pixels, inside the bitmap and at least 1x1. */
    public Rect getCropRect() {
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        int l = clamp(Math.round(crop.left), 0, bw - 1);
        int t = clamp(Math.round(crop.top), 0, bh - 1);
        int r = clamp(Math.round(crop.right), l + 1, bw);
        int b = clamp(Math.round(crop.bottom), t + 1, bh);
        return new Rect(l, t, r, b);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private float minSize() {
        return Math.min(Math.min(bitmap.getWidth(), bitmap.getHeight()), 48 * dp / scale);
    }

    private void updateMatrix() {
        toView.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float pad = 16 * dp;
        scale = Math.min((getWidth() - 2 * pad) / bitmap.getWidth(), (getHeight() - 2 * pad) / bitmap.getHeight());
        if (scale <= 0) {
            scale = 1f;
        }
        toView.setScale(scale, scale);
        toView.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, toView, bitmapPaint);
        RectF img = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF f = new RectF(crop);
        toView.mapRect(img);
        toView.mapRect(f);
        canvas.drawRect(img.left, img.top, img.right, f.top, dimPaint);
        canvas.drawRect(img.left, f.bottom, img.right, img.bottom, dimPaint);
        canvas.drawRect(img.left, f.top, f.left, f.bottom, dimPaint);
        canvas.drawRect(f.right, f.top, img.right, f.bottom, dimPaint);
        canvas.drawRect(f, framePaint);
        float hs = 5 * dp;
        for (float[] c : new float[][]{{f.left, f.top}, {f.right, f.top}, {f.right, f.bottom}, {f.left, f.bottom}}) {
            canvas.drawRect(c[0] - hs, c[1] - hs, c[0] + hs, c[1] + hs, handlePaint);
        }
    }

    private float[] toBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        toView.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p;
    }

    private float[] corner(int i) {
        switch (i) {
            case 0: return new float[]{crop.left, crop.top};
            case 1: return new float[]{crop.right, crop.top};
            case 2: return new float[]{crop.right, crop.bottom};
            default: return new float[]{crop.left, crop.bottom};
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        float[] p = toBitmap(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                float reach = 24 * dp / scale;
                for (int i = 0; i < 4; i++) {
                    float[] c = corner(i);
                    if (Math.abs(p[0] - c[0]) <= reach && Math.abs(p[1] - c[1]) <= reach) {
                        mode = i;
                        break;
                    }
                }
                if (mode == NONE && crop.contains(p[0], p[1])) {
                    mode = MOVE;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = NONE; // pinching
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    if (mode == MOVE) {
                        moveCrop(p[0] - lastX, p[1] - lastY);
                    } else if (mode >= 0 && mode < 4) {
                        dragCorner(mode, p[0], p[1]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            default:
                break;
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveCrop(float dx, float dy) {
        dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx));
        dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy));
        crop.offset(dx, dy);
    }

    /** Moves corner i to (x, y), keeping the opposite corner fixed (and the ratio, if locked). */
    private void dragCorner(int i, float x, float y) {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float[] anchor = corner((i + 2) % 4);
        int sx = (i == 1 || i == 2) ? 1 : -1;
        int sy = (i == 2 || i == 3) ? 1 : -1;
        float maxW = sx > 0 ? bw - anchor[0] : anchor[0];
        float maxH = sy > 0 ? bh - anchor[1] : anchor[1];
        float min = minSize();
        float w = Math.min(maxW, Math.max(min, sx * (x - anchor[0])));
        float h = Math.min(maxH, Math.max(min, sy * (y - anchor[1])));
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float x2 = anchor[0] + sx * w, y2 = anchor[1] + sy * h;
        crop.set(Math.min(anchor[0], x2), Math.min(anchor[1], y2), Math.max(anchor[0], x2), Math.max(anchor[1], y2));
    }

    /** Scales the frame about its centre, keeping its shape, then moves it back inside the bitmap. */
    private void scaleCrop(float factor) {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float w = crop.width(), h = crop.height();
        factor = Math.min(factor, Math.min(bw / w, bh / h));
        factor = Math.max(factor, Math.min(1f, minSize() / Math.min(w, h)));
        float cx = crop.centerX(), cy = crop.centerY();
        w *= factor;
        h *= factor;
        crop.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        crop.offset(Math.max(0, -crop.left) - Math.max(0, crop.right - bw),
                Math.max(0, -crop.top) - Math.max(0, crop.bottom - bh));
        invalidate();
    }
}
