/*
 * Wraps the photo more-sheet layout: three ImageViews, seven TextViews and the root LinearLayout,
 * which is exposed twice, as rootView and as ll. Either inflate overload builds the tree and calls
 * bind. bind searches the ten child ids one after another and builds the instance only if all
 * exist. The first missing id stops the search and is reported by name in a NullPointerException,
 * so the order of the lookups decides which view an error names when several are absent.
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

public final class ItemPhotoMoreSheetLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPrint;

    @NonNull
    public final ImageView ivSetWallPaper;

    @NonNull
    public final ImageView ivSlideShow;

    /**
     * Refers to the root LinearLayout itself, assigned in bind without a child lookup, so ll and
     * getRoot() return one object.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tools2;

    @NonNull
    public final TextView txtCopyTo;

    @NonNull
    public final TextView txtDetails;

    @NonNull
    public final TextView txtMoveTo;

    @NonNull
    public final TextView txtPrint;

    @NonNull
    public final TextView txtSetWallpaper;

    @NonNull
    public final TextView txtSlideshow;

    private ItemPhotoMoreSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPrint,
                                            @NonNull ImageView ivSetWallPaper, @NonNull ImageView ivSlideShow,
                                            @NonNull LinearLayout ll, @NonNull TextView tools2,
                                            @NonNull TextView txtCopyTo, @NonNull TextView txtDetails,
                                            @NonNull TextView txtMoveTo, @NonNull TextView txtPrint,
                                            @NonNull TextView txtSetWallpaper, @NonNull TextView txtSlideshow) {
        this.rootView = rootView;
        this.ivPrint = ivPrint;
        this.ivSetWallPaper = ivSetWallPaper;
        this.ivSlideShow = ivSlideShow;
        this.ll = ll;
        this.tools2 = tools2;
        this.txtCopyTo = txtCopyTo;
        this.txtDetails = txtDetails;
        this.txtMoveTo = txtMoveTo;
        this.txtPrint = txtPrint;
        this.txtSetWallpaper = txtSetWallpaper;
        this.txtSlideshow = txtSlideshow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoMoreSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoMoreSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent by hand only when asked, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.item_photo_more_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoMoreSheetLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step stores the id before searching, so the failure branch knows which view was
            // not found.
            id = R.id.ivPrint;
            ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
            if (ivPrint == null) {
                break missingId;
            }

            id = R.id.ivSetWallPaper;
            ImageView ivSetWallPaper = ViewBindings.findChildViewById(rootView, id);
            if (ivSetWallPaper == null) {
                break missingId;
            }

            id = R.id.ivSlideShow;
            ImageView ivSlideShow = ViewBindings.findChildViewById(rootView, id);
            if (ivSlideShow == null) {
                break missingId;
            }

            // ll needs no lookup because it is the root cast to LinearLayout, so there is no null
            // check here. A root of another type throws ClassCastException at this point, before
            // tools2 is searched.
            LinearLayout ll = (LinearLayout) rootView;
            id = R.id.tools2;
            // From here the seven TextViews are searched in turn. If ivPrint through txtCopyTo
            // exist but txtDetails does not, the error names txtDetails and the four later lookups
            // are skipped.
            TextView tools2 = ViewBindings.findChildViewById(rootView, id);
            if (tools2 == null) {
                break missingId;
            }

            id = R.id.txtCopyTo;
            TextView txtCopyTo = ViewBindings.findChildViewById(rootView, id);
            if (txtCopyTo == null) {
                break missingId;
            }

            id = R.id.txtDetails;
            TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtDetails == null) {
                break missingId;
            }

            id = R.id.txtMoveTo;
            TextView txtMoveTo = ViewBindings.findChildViewById(rootView, id);
            if (txtMoveTo == null) {
                break missingId;
            }

            id = R.id.txtPrint;
            TextView txtPrint = ViewBindings.findChildViewById(rootView, id);
            if (txtPrint == null) {
                break missingId;
            }

            id = R.id.txtSetWallpaper;
            TextView txtSetWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (txtSetWallpaper == null) {
                break missingId;
            }

            id = R.id.txtSlideshow;
            TextView txtSlideshow = ViewBindings.findChildViewById(rootView, id);
            if (txtSlideshow == null) {
                break missingId;
            }

            // Constructed only when all ten searches succeed; the root is passed both as rootView
            // and as ll.
            return new ItemPhotoMoreSheetLayoutBinding((LinearLayout) rootView, ivPrint, ivSetWallPaper, ivSlideShow,
                    ll, tools2, txtCopyTo, txtDetails, txtMoveTo, txtPrint, txtSetWallpaper, txtSlideshow);
        }
        // Reached only through a break; getResourceName turns the stored id into its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
