/*
 * Binds the activity_favorite layout, whose root is a LinearLayout, to nine typed child views: a
 * RecyclerView, toolbar and selection controls, a selected-count text and a TextView named empty.
 * inflate builds the tree and passes it to bind. bind checks the ids in a fixed order and
 * constructs the binding only if all of them exist; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class ActivityFavoriteBinding implements ViewBinding {
    /**
     * The view that bind receives, cast to LinearLayout; it is reached through getRoot rather than
     * by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This id is looked up first in bind, so a layout that lacks it fails on this id before any
     * other is checked.
     */
    @NonNull
    public final TextView empty;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgSelectAll;

    @NonNull
    public final ImageView imgUnFavAll;

    @NonNull
    public final LinearLayout linSelect;

    @NonNull
    public final LinearLayout linToolBar;

    @NonNull
    public final RecyclerView rcvPhotos;

    @NonNull
    public final TextView txtSelectedCount;

    /**
     * Private, so every instance comes from bind with all nine children already confirmed
     * non-null.
     */
    private ActivityFavoriteBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
                                    @NonNull ImageView imgBack, @NonNull ImageView imgClose,
                                    @NonNull ImageView imgSelectAll, @NonNull ImageView imgUnFavAll,
                                    @NonNull LinearLayout linSelect, @NonNull LinearLayout linToolBar,
                                    @NonNull RecyclerView rcvPhotos, @NonNull TextView txtSelectedCount) {
        this.rootView = rootView;
        this.empty = empty;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgSelectAll = imgSelectAll;
        this.imgUnFavAll = imgUnFavAll;
        this.linSelect = linSelect;
        this.linToolBar = linToolBar;
        this.rcvPhotos = rcvPhotos;
        this.txtSelectedCount = txtSelectedCount;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so the parent only supplies LayoutParams and the returned view is
        // always the layout's own root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_favorite, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFavoriteBinding bind(@NonNull View rootView) {
        // id follows each lookup, so the exception names the first view that is absent. For
        // example, if imgUnFavAll is missing, the four earlier lookups succeed, id becomes
        // R.id.imgUnFavAll, and the throw reports that name.
        int id;
        missingId: {
            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty != null) {
                id = R.id.imgBack;
                ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                if (imgBack != null) {
                    id = R.id.imgClose;
                    ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
                    if (imgClose != null) {
                        id = R.id.imgSelectAll;
                        ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
                        if (imgSelectAll != null) {
                            id = R.id.imgUnFavAll;
                            ImageView imgUnFavAll = ViewBindings.findChildViewById(rootView, id);
                            if (imgUnFavAll != null) {
                                id = R.id.linSelect;
                                LinearLayout linSelect = ViewBindings.findChildViewById(rootView, id);
                                if (linSelect != null) {
                                    id = R.id.linToolBar;
                                    LinearLayout linToolBar = ViewBindings.findChildViewById(rootView, id);
                                    if (linToolBar != null) {
                                        id = R.id.rcvPhotos;
                                        RecyclerView rcvPhotos = ViewBindings.findChildViewById(rootView, id);
                                        if (rcvPhotos != null) {
                                            id = R.id.txtSelectedCount;
                                            TextView txtSelectedCount = ViewBindings.findChildViewById(rootView, id);
                                            if (txtSelectedCount != null) {
                                                // Runs only after every lookup succeeded; a root
                                                // that is not a LinearLayout fails here with a
                                                // ClassCastException instead of the
                                                // NullPointerException below.
                                                return new ActivityFavoriteBinding((LinearLayout) rootView, empty, imgBack,
                                                        imgClose, imgSelectAll, imgUnFavAll, linSelect, linToolBar, rcvPhotos,
                                                        txtSelectedCount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is turned into its resource name so the message shows which required view
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
