/*
 * Binds the demo activity layout, which has no required child views, so the binding holds only its
 * ConstraintLayout root.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class DemoActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private DemoActivityBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DemoActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DemoActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.demo_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no child lookups that could fail, the explicit null check is what stops a binding with
     * a null root: casting null would succeed, and getRoot would then return null. A non-null root
     * of another type throws ClassCastException.
     */
    public static DemoActivityBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DemoActivityBinding((ConstraintLayout) rootView);
    }
}
