/*
 * Binds the item_grid_dialog_layout tree, a LinearLayout root with three ImageViews and three
 * LinearLayouts found by id, to a holder of direct references. Both inflate overloads route
 * through bind. bind looks up all six children and builds the holder through the private
 * constructor only when each is present; otherwise it throws naming the first id that was not
 * found. Instances hold only final references to the tree they were bound from.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class ItemGridDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgFourGrid;

    @NonNull
    public final ImageView imgThreeGrid;

    @NonNull
    public final ImageView imgTwoGrid;

    @NonNull
    public final LinearLayout linFourGrid;

    @NonNull
    public final LinearLayout linThreeGrid;

    @NonNull
    public final LinearLayout linTwoGrid;

    /**
     * Private, so bind is the only place that can create a holder, and the non-null guarantee on
     * each field rests on its checks.
     */
    private ItemGridDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFourGrid,
            @NonNull ImageView imgThreeGrid, @NonNull ImageView imgTwoGrid, @NonNull LinearLayout linFourGrid,
            @NonNull LinearLayout linThreeGrid, @NonNull LinearLayout linTwoGrid) {
        this.rootView = rootView;
        this.imgFourGrid = imgFourGrid;
        this.imgThreeGrid = imgThreeGrid;
        this.imgTwoGrid = imgTwoGrid;
        this.linFourGrid = linFourGrid;
        this.linThreeGrid = linThreeGrid;
        this.linTwoGrid = linTwoGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving LayoutParams and placement to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only so the inflater can build matching LayoutParams. The attach is done
        // separately by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_grid_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridDialogLayoutBinding bind(@NonNull View rootView) {
        // The first lookup that finds nothing leaves the block with that view's id.
        int id;
        // The three ImageViews are looked up before the three LinearLayouts; for example, if
        // imgTwoGrid and linFourGrid are both missing, the error names imgTwoGrid.
        missingId: {
            id = R.id.imgFourGrid;
            ImageView imgFourGrid = ViewBindings.findChildViewById(rootView, id);
            if (imgFourGrid == null) {
                break missingId;
            }

            id = R.id.imgThreeGrid;
            ImageView imgThreeGrid = ViewBindings.findChildViewById(rootView, id);
            if (imgThreeGrid == null) {
                break missingId;
            }

            id = R.id.imgTwoGrid;
            ImageView imgTwoGrid = ViewBindings.findChildViewById(rootView, id);
            if (imgTwoGrid == null) {
                break missingId;
            }

            id = R.id.linFourGrid;
            LinearLayout linFourGrid = ViewBindings.findChildViewById(rootView, id);
            if (linFourGrid == null) {
                break missingId;
            }

            id = R.id.linThreeGrid;
            LinearLayout linThreeGrid = ViewBindings.findChildViewById(rootView, id);
            if (linThreeGrid == null) {
                break missingId;
            }

            id = R.id.linTwoGrid;
            LinearLayout linTwoGrid = ViewBindings.findChildViewById(rootView, id);
            if (linTwoGrid == null) {
                break missingId;
            }

            // Reached with all six children found; the LinearLayout cast is the last step that can
            // fail.
            return new ItemGridDialogLayoutBinding((LinearLayout) rootView, imgFourGrid, imgThreeGrid, imgTwoGrid,
                    linFourGrid, linThreeGrid, linTwoGrid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
