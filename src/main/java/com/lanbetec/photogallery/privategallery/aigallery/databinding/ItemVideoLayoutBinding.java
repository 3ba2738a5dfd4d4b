/*
 * Provides typed references to a video grid item: a SquareRelativeLayout root with imgPhoto,
 * imgSelect and a txtDuration TextView. inflate creates the view and passes it to bind. bind
 * resolves the three children by id in that order and throws naming the first missing one.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.utils.SquareRelativeLayout;

public final class ItemVideoLayoutBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final TextView txtDuration;

    /**
     * Private, so instances come only from bind after each view has been found.
     */
    private ItemVideoLayoutBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView imgPhoto,
                                   @NonNull ImageView imgSelect, @NonNull TextView txtDuration) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.imgSelect = imgSelect;
        this.txtDuration = txtDuration;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root receives no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoLayoutBinding bind(@NonNull View rootView) {
        int id;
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

            // Reached only when both ImageViews were found; if txtDuration is absent, id already
            // holds R.id.txtDuration for the error.
            id = R.id.txtDuration;
            TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            // The root must be a SquareRelativeLayout or this cast throws ClassCastException.
            return new ItemVideoLayoutBinding((SquareRelativeLayout) rootView, imgPhoto, imgSelect, txtDuration);
        }
        // getResourceName converts the failing id into its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
