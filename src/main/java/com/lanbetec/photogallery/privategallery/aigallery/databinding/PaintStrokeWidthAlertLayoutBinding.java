/*
 * Binds the stroke width layout, a RelativeLayout root holding a Material Slider, so callers reach
 * the slider and the root through typed fields. The inflate methods inflate the layout and pass
 * its root to bind, which callers may also use on a root they inflated. strokeWidthLayout is the
 * root itself, so only the slider is looked up by id, and it is the only view that can be reported
 * missing.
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

public final class PaintStrokeWidthAlertLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Slider sliderStrokeWidth;
    @NonNull
    public final RelativeLayout strokeWidthLayout;

    private PaintStrokeWidthAlertLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Slider sliderStrokeWidth, @NonNull RelativeLayout strokeWidthLayout) {
        this.rootView = rootView;
        this.sliderStrokeWidth = sliderStrokeWidth;
        // Holds the same object as rootView; bind takes it from the root rather than from a
        // lookup.
        this.strokeWidthLayout = strokeWidthLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintStrokeWidthAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaintStrokeWidthAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind; a given parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.paint_stroke_width_alert_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintStrokeWidthAlertLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId:
        {
            // If the slider is absent, id keeps this value and the code after the block reports
            // it.
            id = R.id.sliderStrokeWidth;
            Slider sliderStrokeWidth = ViewBindings.findChildViewById(rootView, id);
            if (sliderStrokeWidth == null) {
                break missingId;
            }

            // The root is cast only after the slider is found, so a missing slider is reported
            // before a wrong root type would throw ClassCastException.
            RelativeLayout strokeWidthLayout = (RelativeLayout) rootView;

            return new PaintStrokeWidthAlertLayoutBinding((RelativeLayout) rootView, sliderStrokeWidth, strokeWidthLayout);
        }
        // Converts the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
