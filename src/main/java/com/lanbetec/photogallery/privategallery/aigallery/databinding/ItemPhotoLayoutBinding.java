/*
 * Holds typed references to a photo grid item whose root is a SquareRelativeLayout containing two
 * ImageViews, imgPhoto and imgSelect. inflate creates the view and forwards it to bind, which
 * resolves both ImageViews by id and throws naming the first missing one.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.utils.SquareRelativeLayout;

public final class ItemPhotoLayoutBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final ImageView imgSelect;

    private ItemPhotoLayoutBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView imgPhoto,
                                   @NonNull ImageView imgSelect) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.imgSelect = imgSelect;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true fails at addView, since attachment is done here
        // rather than by the inflater.
        View root = inflater.inflate(R.layout.item_photo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single exit for any missing view. id holds the id of whichever
        // lookup failed, e.g. imgSelect when imgPhoto is found but imgSelect is not.
        missingId: {
            id = R.id.imgPhoto;
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.imgSelect;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            // The root must be a SquareRelativeLayout, or this cast throws ClassCastException.
            return new ItemPhotoLayoutBinding((SquareRelativeLayout) rootView, imgPhoto, imgSelect);
        }
        // Runs only after a break, building the message from the failed id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
