/*
 * Binds the eraser width layout, a RelativeLayout root holding a Material Slider, so callers get
 * the root and the slider as typed fields. The inflate methods inflate the layout and hand its
 * root to bind; bind can also be called directly on an inflated root. The root needs no lookup, so
 * the slider is the only view that can be reported missing.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.google.android.material.slider.Slider;

public final class PaintEraserWidthAlertLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout eraserWidthLayout;
    @NonNull
    public final Slider sliderEraserWidth;

    private PaintEraserWidthAlertLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout eraserWidthLayout, @NonNull Slider sliderEraserWidth) {
        this.rootView = rootView;
        // The same object as rootView, so changes made through either field act on one view.
        this.eraserWidthLayout = eraserWidthLayout;
        this.sliderEraserWidth = sliderEraserWidth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintEraserWidthAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaintEraserWidthAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself; a given parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.paint_eraser_width_alert_layout, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast at the top runs before any lookup, so a root that is not a RelativeLayout throws
     * ClassCastException even when the slider exists.
     */
    @NonNull
    public static PaintEraserWidthAlertLayoutBinding bind(@NonNull View rootView) {
        // The root view itself is the eraser width layout.
        RelativeLayout eraserWidthLayout = (RelativeLayout) rootView;

        int id;
        missingId:
        {
            // The single lookup; if it returns null, id still holds this value and is reported
            // below.
            id = R.id.sliderEraserWidth;
            Slider sliderEraserWidth = ViewBindings.findChildViewById(rootView, id);
            if (sliderEraserWidth == null) {
                break missingId;
            }

            return new PaintEraserWidthAlertLayoutBinding((RelativeLayout) rootView, eraserWidthLayout, sliderEraserWidth);
        }
        // Converts the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
