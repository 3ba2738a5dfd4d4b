/*
 * Binds the sticker bottom sheet layout, a LinearLayout root with a FrameLayout container, a
 * ProgressBar and a title TextView, to typed fields. inflate builds the tree and hands it to bind,
 * which returns a binding only if all three children exist and otherwise throws, naming the first
 * one missing.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class BottomSheetStickersBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Found by R.id.container inside the sheet; it is a child of the root, not the root itself.
     */
    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final TextView tvTitle;

    private BottomSheetStickersBinding(LinearLayout rootView, FrameLayout container,
                                       ProgressBar progressBar, TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetStickersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent when attachToParent is true.
     */
    public static BottomSheetStickersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_stickers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks container, progressBar and tvTitle in that order, with id tracking the current lookup
     * so the throw reports the right view. The root cast throws ClassCastException if the root is
     * not a LinearLayout.
     */
    public static BottomSheetStickersBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new BottomSheetStickersBinding((LinearLayout) rootView, container, progressBar, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
