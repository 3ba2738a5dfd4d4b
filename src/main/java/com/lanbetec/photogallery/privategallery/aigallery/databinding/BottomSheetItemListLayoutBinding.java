/*
 * Binds a row layout, a LinearLayout with a rounded icon image, a selection image and album name
 * and count texts, to typed fields. inflate creates a row and passes it to bind, which checks all
 * four children before building the binding. With a parent and attachToParent false, the row gets
 * layout params for that parent but is not added to it.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BottomSheetItemListLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * A RoundedImageView from the makeramen library rather than a plain ImageView; the lookup's
     * generic type follows this declaration.
     */
    public final RoundedImageView imgIcon;
    public final ImageView imgSelected;
    public final TextView txtAlbumCount;
    public final TextView txtAlbumName;

    private BottomSheetItemListLayoutBinding(LinearLayout rootView, RoundedImageView imgIcon,
                                             ImageView imgSelected, TextView txtAlbumCount, TextView txtAlbumName) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.imgSelected = imgSelected;
        this.txtAlbumCount = txtAlbumCount;
        this.txtAlbumName = txtAlbumName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetItemListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent.
     */
    public static BottomSheetItemListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_item_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the four children in order, setting id before each lookup; the first null stops the
     * chain and leaves id on that view. For example, if imgIcon and imgSelected exist but
     * txtAlbumCount does not, the error names txtAlbumCount and txtAlbumName is never looked up.
     */
    public static BottomSheetItemListLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.imgIcon;
            RoundedImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon != null) {
                id = R.id.imgSelected;
                ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
                if (imgSelected != null) {
                    id = R.id.txtAlbumCount;
                    TextView txtAlbumCount = ViewBindings.findChildViewById(rootView, id);
                    if (txtAlbumCount != null) {
                        id = R.id.txtAlbumName;
                        TextView txtAlbumName = ViewBindings.findChildViewById(rootView, id);
                        if (txtAlbumName != null) {
                            return new BottomSheetItemListLayoutBinding((LinearLayout) rootView, imgIcon,
                                    imgSelected, txtAlbumCount, txtAlbumName);
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup, and the message uses the resource name of id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
