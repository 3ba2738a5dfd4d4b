/*
 * Draws one text as a padded box and lets the user drag, select and remove it. The constructor
 * sizes a StaticLayout to the widest line and builds the box and remove handle in local
 * coordinates, with the origin at the box's top-left corner. The matrix maps those local
 * coordinates to the view: onDraw concatenates it, and onTouchEvent maps each ACTION_DOWN back
 * through its inverse. Selection uses the View's own selected state, which select() keeps to one
 * sibling at a time.
 */
package com.lanbetec.photogallery.privategallery.aigallery.stickerHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.lanbetec.photogallery.privategallery.aigallery.R;

/**
 * A text placed on the image by the canvas-text panel. The view fills its container and draws the
 * text box where its MyMatrix puts it; dragging the box moves it. While selected, the box gets a
 * border and a remove handle; touching outside the box clears the selection.
 */
public class CanvasTextView extends View {

    /**
     * Maps local box coordinates to view coordinates; the shown code only ever applies
     * translations to it.
     */
    private final MyMatrix matrix = new MyMatrix();
    /**
     * Scratch matrix that is refilled on every ACTION_DOWN, so no new Matrix is allocated per
     * touch.
     */
    private final Matrix inverse = new Matrix();
    private final StaticLayout layout;
    private final Paint backgroundPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable removeDrawable;
    private final RectF box = new RectF();
    private final RectF removeBounds = new RectF();
    private final float padding;
    /**
     * Makes onSizeChanged center the text only once, so a later resize does not undo a drag.
     */
    private boolean positioned;
    private boolean dragging;
    /**
     * Last touch point in raw view coordinates, not mapped through the matrix, so the difference
     * between two points can be passed straight to postTranslate.
     */
    private float lastX, lastY;

    public CanvasTextView(Context context, String text, Typeface typeface, float textSize, int textColor, int backgroundColor) {
        super(context);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // Layout.getDesiredWidth measures a line without wrapping, so the widest line sets the
        // layout width. For "Hi\nHello" that is the width of "Hello", and the shorter line is
        // centered within it.
        float width = 0;
        for (String line : text.split("\n")) {
            width = Math.max(width, Layout.getDesiredWidth(line, textPaint));
        }
        // Rounding up keeps a fractional width from truncating below the widest line, which would
        // make that line wrap.
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, (int) Math.ceil(width))
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        // For a textSize of 40, padding is 20 and the box is 40 px wider and taller than the
        // layout.
        padding = textSize / 2;
        box.set(0, 0, layout.getWidth() + 2 * padding, layout.getHeight() + 2 * padding);
        backgroundPaint.setColor(backgroundColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
        removeDrawable = ContextCompat.getDrawable(context, R.drawable.remove_text);
        float radius = 12 * getResources().getDisplayMetrics().density;
        // The handle is a square of side 2 × radius centered on the box's top-right corner. At
        // density 2 the radius is 24 px, so the handle reaches 24 px past the box.
        removeBounds.set(box.right - radius, box.top - radius, box.right + radius, box.top + radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new text starts in the middle of the image.
        if (!positioned && w > 0 && h > 0) {
            // For example, a 1080 px wide view and a 300 px wide box put the box's left edge at
            // 390.
            matrix.setTranslate((w - box.width()) / 2, (h - box.height()) / 2);
            positioned = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(matrix);
        // A fully transparent background is skipped rather than drawn.
        if (Color.alpha(backgroundPaint.getColor()) != 0) {
            canvas.drawRect(box, backgroundPaint);
        }
        canvas.translate(padding, padding);
        layout.draw(canvas);
        // Undoes the padding shift so the border and handle below are drawn in box coordinates.
        canvas.translate(-padding, -padding);
        if (isSelected()) {
            canvas.drawRect(box, borderPaint);
            // The handle's bounds are stored as floats but the drawable needs ints, so they are
            // truncated on each draw.
            removeDrawable.setBounds((int) removeBounds.left, (int) removeBounds.top, (int) removeBounds.right, (int) removeBounds.bottom);
            removeDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float[] point = {event.getX(), event.getY()};
                matrix.invert(inverse);
                inverse.mapPoints(point);
                // The handle is tested before the box because half of the handle lies outside the
                // box.
                if (isSelected() && removeBounds.contains(point[0], point[1])) {
                    confirmRemove();
                    return true;
                }
                if (!box.contains(point[0], point[1])) {
                    // Not this text: let a text below have the touch.
                    setSelected(false);
                    return false;
                }
                // Deselects every sibling before selecting this one.
                select();
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The delta is in view coordinates, so post-translating it moves the box with
                    // the finger. A move from (100,200) to (130,190) shifts the box 30 px right
                    // and 10 px up.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                // This stays true only for a gesture that began inside the box.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return false;
    }

    /** Selects this text and clears the selection of the other texts beside it. */
    public void select() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Every child of the parent is cleared, including views that are not CanvasTextView
            // and this view itself, before this view is selected again.
            for (int i = 0; i < parent.getChildCount(); i++) {
                parent.getChildAt(i).setSelected(false);
            }
        }
        setSelected(true);
    }

    private void confirmRemove() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.collage_lib_delete_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        // The view may already have been detached by the time Yes is pressed, so a
                        // null parent is skipped.
                        parent.removeView(this);
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
