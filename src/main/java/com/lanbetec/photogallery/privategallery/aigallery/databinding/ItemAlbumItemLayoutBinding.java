/*
 * Binds the item_album_item_layout tree, whose root is the app's SquareRelativeLayout, to a holder
 * exposing its four required child views. inflate creates the tree and hands it to bind, which
 * checks each child in turn and either builds the holder or throws naming the first missing id.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.utils.SquareRelativeLayout;

public final class ItemAlbumItemLayoutBinding implements ViewBinding {
    /**
     * Typed as SquareRelativeLayout so getRoot returns the custom root without a cast by the
     * caller.
     */
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final LinearLayout linVideo;

    @NonNull
    public final TextView txtDuration;

    private ItemAlbumItemLayoutBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView imgPhoto,
            @NonNull ImageView imgSelect, @NonNull LinearLayout linVideo, @NonNull TextView txtDuration) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.imgSelect = imgSelect;
        this.linVideo = linVideo;
        this.txtDuration = txtDuration;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams for the root, because attaching is done separately
        // below; a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_album_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a SquareRelativeLayout, since the final step casts it; any other root type
     * throws ClassCastException, but only after the four child lookups succeed.
     */
    @NonNull
    public static ItemAlbumItemLayoutBinding bind(@NonNull View rootView) {
        // The first lookup that finds nothing leaves the block with that view's id.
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

            id = R.id.linVideo;
            LinearLayout linVideo = ViewBindings.findChildViewById(rootView, id);
            if (linVideo == null) {
                break missingId;
            }

            id = R.id.txtDuration;
            TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            // Only reached when imgPhoto, imgSelect, linVideo and txtDuration were all found.
            return new ItemAlbumItemLayoutBinding((SquareRelativeLayout) rootView, imgPhoto, imgSelect, linVideo,
                    txtDuration);
        }
        // Converts the failing id to its resource name so the exception names the view rather than
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
