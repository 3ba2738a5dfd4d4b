/*
 * Wraps the fragment_videos_layout view tree in a typed holder whose public fields point straight
 * at its sixteen required child views, so callers avoid repeated findViewById lookups. Both
 * inflate overloads end in bind. bind looks up every required child in a fixed order, then either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find. The holder keeps no state beyond these final references. Binding the same tree again
 * yields a new holder over the same views.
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

public final class FragmentVideosLayoutBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * RelativeLayout so callers need no cast.
     */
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
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every argument was found in the tree and is non-null.
     */
    private FragmentVideosLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
            @NonNull ImageView imgCamera, @NonNull ImageView imgClose, @NonNull ImageView imgMore,
            @NonNull ImageView imgSelectAll, @NonNull LinearLayout linBottom, @NonNull LinearLayout linDelete,
            @NonNull LinearLayout linMore, @NonNull LinearLayout linMove, @NonNull LinearLayout linSelect,
            @NonNull LinearLayout linShare, @NonNull LinearLayout linToolBar, @NonNull RecyclerView rcvPhotos,
            @NonNull RelativeLayout relProgress, @NonNull RelativeLayout relTop,
            @NonNull TextView txtSelectedCount) {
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

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
     * attaching and sizing the returned root is left to the caller.
     */
    @NonNull
    public static FragmentVideosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater lets it build LayoutParams from the root's layout_
     * attributes, while the false flag stops it from attaching. Attaching is then done here by
     * addView only when attachToParent is true, which needs a non-null parent; with attachToParent
     * false, parent may be null.
     */
    @NonNull
    public static FragmentVideosLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_videos_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The final step casts rootView to RelativeLayout, so a root of another type fails with
     * ClassCastException only after all lookups succeed. Each lookup is generically typed, so a
     * view with a matching id but a different class fails with ClassCastException at its own
     * assignment.
     */
    @NonNull
    public static FragmentVideosLayoutBinding bind(@NonNull View rootView) {
        // The first lookup that finds nothing leaves the block with that view's id.
        int id;
        // The lookups run in declaration order, which only decides which id gets reported when
        // several are missing. For example, if relTop and txtSelectedCount are both absent, id
        // still holds R.id.relTop when the block is left, and txtSelectedCount is never searched
        // for.
        missingId: {
            id = R.id.empty;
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

            // Reached only after all sixteen lookups returned non-null views, so every @NonNull
            // field is actually filled.
            return new FragmentVideosLayoutBinding((RelativeLayout) rootView, empty, imgCamera, imgClose, imgMore,
                    imgSelectAll, linBottom, linDelete, linMore, linMove, linSelect, linShare, linToolBar, rcvPhotos,
                    relProgress, relTop, txtSelectedCount);
        }
        // getResourceName turns the int id into its package:type/entry form, so the message ends
        // in something like id/relTop instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
