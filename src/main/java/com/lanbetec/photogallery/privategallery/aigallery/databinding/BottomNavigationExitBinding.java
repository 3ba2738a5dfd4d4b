/*
 * Binds the exit bottom sheet layout, a LinearLayout root with a FrameLayout ad slot and an exit
 * TextView, to typed fields. inflate hands the new tree to bind, which builds the binding only
 * when both children exist.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class BottomNavigationExitBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adLayout;
    public final TextView tvExit;

    private BottomNavigationExitBinding(LinearLayout rootView, FrameLayout adLayout, TextView tvExit) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.tvExit = tvExit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomNavigationExitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since inflation itself never attaches.
     */
    public static BottomNavigationExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_navigation_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up adLayout first, then tv_exit, and id is reassigned before the second lookup, so the
     * error names whichever view is absent. If neither exists, the error names adLayout, because
     * the chain stops at the first null.
     */
    public static BottomNavigationExitBinding bind(View rootView) {
        int id = R.id.adLayout;
        FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
        if (adLayout != null) {
            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit != null) {
                return new BottomNavigationExitBinding((LinearLayout) rootView, adLayout, tvExit);
            }
        }
        // Reached only when a lookup has failed.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
