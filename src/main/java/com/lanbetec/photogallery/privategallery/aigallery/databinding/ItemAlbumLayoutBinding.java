/*
 * Binds the item_album_layout tree to a holder for its card, square image and two text views. The
 * root RelativeLayout is exposed both through getRoot and as the folderLayout field. bind finds
 * the four children by id, takes folderLayout directly from the root, and either builds the holder
 * or throws naming the first child it could not find.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.utils.SquareImageView;

public final class ItemAlbumLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardAlbum;

    /**
     * Always the same object as rootView, since bind assigns it from the root rather than looking
     * it up.
     */
    @NonNull
    public final RelativeLayout folderLayout;

    @NonNull
    public final SquareImageView imgAlbum;

    @NonNull
    public final TextView txtFolderName;

    @NonNull
    public final TextView txtFolderTotal;

    private ItemAlbumLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardAlbum,
            @NonNull RelativeLayout folderLayout, @NonNull SquareImageView imgAlbum,
            @NonNull TextView txtFolderName, @NonNull TextView txtFolderTotal) {
        this.rootView = rootView;
        this.cardAlbum = cardAlbum;
        this.folderLayout = folderLayout;
        this.imgAlbum = imgAlbum;
        this.txtFolderName = txtFolderName;
        this.txtFolderTotal = txtFolderTotal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for LayoutParams without attaching; the attach below happens
        // only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_album_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumLayoutBinding bind(@NonNull View rootView) {
        // The first lookup that finds nothing leaves the block with that view's id.
        int id;
        missingId: {
            id = R.id.cardAlbum;
            CardView cardAlbum = ViewBindings.findChildViewById(rootView, id);
            if (cardAlbum == null) {
                break missingId;
            }

            // findChildViewById searches beneath the root, so the root itself is taken by a cast
            // instead, and no null check is needed. A root that is not a RelativeLayout fails here
            // with ClassCastException, after only cardAlbum has been checked.
            RelativeLayout folderLayout = (RelativeLayout) rootView;

            id = R.id.imgAlbum;
            SquareImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
            if (imgAlbum == null) {
                break missingId;
            }

            id = R.id.txtFolderName;
            TextView txtFolderName = ViewBindings.findChildViewById(rootView, id);
            if (txtFolderName == null) {
                break missingId;
            }

            id = R.id.txtFolderTotal;
            TextView txtFolderTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtFolderTotal == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as folderLayout, so both fields refer to
            // one view.
            return new ItemAlbumLayoutBinding((RelativeLayout) rootView, cardAlbum, folderLayout, imgAlbum,
                    txtFolderName, txtFolderTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
