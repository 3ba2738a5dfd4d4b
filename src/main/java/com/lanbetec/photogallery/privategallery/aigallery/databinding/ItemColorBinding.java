/*
 * Binds the item_color tree to a holder for its two ImageViews under a RelativeLayout root.
 * inflate hands the new tree to bind, which builds the holder only when both views are found and
 * otherwise throws naming the missing id.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

/**
 * A view binding class for the item_color
 */
public final class ItemColorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    public final ImageView ivColor;
    public final ImageView ivTick;

    private ItemColorBinding(@NonNull RelativeLayout rootView, ImageView ivColor, ImageView ivTick) {
        this.rootView = rootView;
        this.ivColor = ivColor;
        this.ivTick = ivTick;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        // The first lookup that finds nothing leaves the block with that view's id.
        int id;
        // ivColor is checked first, so if both views are missing the message names ivColor.
        missingId: {
            id = R.id.ivColor;
            ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
            if (ivColor == null) {
                break missingId;
            }

            id = R.id.ivTick;
            ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException even after both children were found.
            return new ItemColorBinding((RelativeLayout) rootView, ivColor, ivTick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
