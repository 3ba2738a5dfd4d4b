/*
 * Binds the fragment_photos_layout layout to typed fields: a RelativeLayout root holding a
 * RecyclerView, two TextViews, four ImageViews, seven LinearLayouts and two RelativeLayouts.
 * inflate builds the tree from the layout resource and hands its root to bind, which can also be
 * called on an existing tree. bind resolves all sixteen ids in a fixed order beneath the root,
 * throws a NullPointerException naming the first id it cannot find, and otherwise passes the views
 * in that same order to the private constructor. Nothing here configures the views; the binding
 * only holds references to them.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class FragmentPhotosLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final ImageView imgCamera;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgSelectAll;

    @NonNull
    public final LinearLayout linBottom;

    @NonNull
    public final LinearLayout linDelete;

    @NonNull
    public final LinearLayout linMore;

    @NonNull
    public final LinearLayout linMove;

    @NonNull
    public final LinearLayout linSelect;

    @NonNull
    public final LinearLayout linShare;

    @NonNull
    public final LinearLayout linToolBar;

    @NonNull
    public final RecyclerView rcvPhotos;

    @NonNull
    public final RelativeLayout relProgress;

    @NonNull
    public final RelativeLayout relTop;

    @NonNull
    public final TextView txtSelectedCount;

    /**
     * Seven LinearLayout parameters sit side by side, as do the four ImageViews, so the compiler
     * cannot catch two arguments swapped at the call in bind; each argument has to line up with
     * its parameter by name.
     */
    private FragmentPhotosLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
            @NonNull ImageView imgCamera, @NonNull ImageView imgClose, @NonNull ImageView imgMore,
            @NonNull ImageView imgSelectAll, @NonNull LinearLayout linBottom, @NonNull LinearLayout linDelete,
            @NonNull LinearLayout linMore, @NonNull LinearLayout linMove, @NonNull LinearLayout linSelect,
            @NonNull LinearLayout linShare, @NonNull LinearLayout linToolBar, @NonNull RecyclerView rcvPhotos,
            @NonNull RelativeLayout relProgress, @NonNull RelativeLayout relTop, @NonNull TextView txtSelectedCount) {
        this.rootView = rootView;
        this.empty = empty;
        this.imgCamera = imgCamera;
        this.imgClose = imgClose;
        this.imgMore = imgMore;
        this.imgSelectAll = imgSelectAll;
        this.linBottom = linBottom;
        this.linDelete = linDelete;
        this.linMore = linMore;
        this.linMove = linMove;
        this.linSelect = linSelect;
        this.linShare = linShare;
        this.linToolBar = linToolBar;
        this.rcvPhotos = rcvPhotos;
        this.relProgress = relProgress;
        this.relTop = relTop;
        this.txtSelectedCount = txtSelectedCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams for the root, and attaching is always done by hand
        // just below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_photos_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotosLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A break out of this labeled block skips the constructor and reaches the error path with
        // id still set to the failing lookup; if only txtSelectedCount is absent, all fifteen
        // earlier lookups run before the break.
        missingId: {
            id = R.id.empty;
            // The generic lookup result is cast on assignment to the typed local, so a view of the
            // wrong class under this id throws a ClassCastException here instead of reaching the
            // missing-view message.
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.imgCamera;
            ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgCamera == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgMore;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.imgSelectAll;
            ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectAll == null) {
                break missingId;
            }

            id = R.id.linBottom;
            LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
            if (linBottom == null) {
                break missingId;
            }

            id = R.id.linDelete;
            LinearLayout linDelete = ViewBindings.findChildViewById(rootView, id);
            if (linDelete == null) {
                break missingId;
            }

            id = R.id.linMore;
            LinearLayout linMore = ViewBindings.findChildViewById(rootView, id);
            if (linMore == null) {
                break missingId;
            }

            id = R.id.linMove;
            LinearLayout linMove = ViewBindings.findChildViewById(rootView, id);
            if (linMove == null) {
                break missingId;
            }

            id = R.id.linSelect;
            LinearLayout linSelect = ViewBindings.findChildViewById(rootView, id);
            if (linSelect == null) {
                break missingId;
            }

            id = R.id.linShare;
            LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
            if (linShare == null) {
                break missingId;
            }

            id = R.id.linToolBar;
            LinearLayout linToolBar = ViewBindings.findChildViewById(rootView, id);
            if (linToolBar == null) {
                break missingId;
            }

            id = R.id.rcvPhotos;
            // Only a view under this id whose class is RecyclerView or a subclass gets past the
            // assignment.
            RecyclerView rcvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rcvPhotos == null) {
                break missingId;
            }

            id = R.id.relProgress;
            RelativeLayout relProgress = ViewBindings.findChildViewById(rootView, id);
            if (relProgress == null) {
                break missingId;
            }

            id = R.id.relTop;
            RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.txtSelectedCount;
            TextView txtSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectedCount == null) {
                break missingId;
            }

            // The root cast fails with a ClassCastException if the bound tree does not start with
            // a RelativeLayout.
            return new FragmentPhotosLayoutBinding((RelativeLayout) rootView, empty, imgCamera, imgClose, imgMore,
                    imgSelectAll, linBottom, linDelete, linMore, linMove, linSelect, linShare, linToolBar, rcvPhotos,
                    relProgress, relTop, txtSelectedCount);
        }
        // getResourceName gives the package:type/entry name of whichever id broke out of the
        // block, so the message names the first missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
