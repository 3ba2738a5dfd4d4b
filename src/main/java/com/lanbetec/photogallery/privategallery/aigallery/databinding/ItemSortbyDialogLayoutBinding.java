/*
 * Keeps typed references to the sort-by dialog layout: five ImageViews, five LinearLayouts and
 * txtDone under a root LinearLayout. The fields pair up by name, imgAscending with linAscending
 * and so on, for ascending, descending, file name, file size and last update. inflate builds the
 * tree and hands it to bind. bind checks all eleven child ids in a fixed order and either returns
 * a fully populated instance or throws naming the first absent view.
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

public final class ItemSortbyDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgAscending;

    @NonNull
    public final ImageView imgDescending;

    @NonNull
    public final ImageView imgFileName;

    @NonNull
    public final ImageView imgFileSize;

    @NonNull
    public final ImageView imgLastUpdate;

    /**
     * Each lin field is a child found by its own id in bind, not the root view.
     */
    @NonNull
    public final LinearLayout linAscending;

    @NonNull
    public final LinearLayout linDescending;

    @NonNull
    public final LinearLayout linFileName;

    @NonNull
    public final LinearLayout linFileSize;

    @NonNull
    public final LinearLayout linLastUpdate;

    @NonNull
    public final TextView txtDone;

    /**
     * Private, so instances come only from bind, which has already found every view.
     */
    private ItemSortbyDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAscending,
                                          @NonNull ImageView imgDescending, @NonNull ImageView imgFileName,
                                          @NonNull ImageView imgFileSize, @NonNull ImageView imgLastUpdate,
                                          @NonNull LinearLayout linAscending, @NonNull LinearLayout linDescending,
                                          @NonNull LinearLayout linFileName, @NonNull LinearLayout linFileSize,
                                          @NonNull LinearLayout linLastUpdate, @NonNull TextView txtDone) {
        this.rootView = rootView;
        this.imgAscending = imgAscending;
        this.imgDescending = imgDescending;
        this.imgFileName = imgFileName;
        this.imgFileSize = imgFileSize;
        this.imgLastUpdate = imgLastUpdate;
        this.linAscending = linAscending;
        this.linDescending = linDescending;
        this.linFileName = linFileName;
        this.linFileSize = linFileSize;
        this.linLastUpdate = linLastUpdate;
        this.txtDone = txtDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSortbyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSortbyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done with addView rather than by the inflater, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sortby_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSortbyDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The five ImageViews are searched first, then the five LinearLayouts, then txtDone.
            // id is updated before every search, so a break leaves the failing id behind.
            id = R.id.imgAscending;
            ImageView imgAscending = ViewBindings.findChildViewById(rootView, id);
            if (imgAscending == null) {
                break missingId;
            }

            id = R.id.imgDescending;
            ImageView imgDescending = ViewBindings.findChildViewById(rootView, id);
            if (imgDescending == null) {
                break missingId;
            }

            id = R.id.imgFileName;
            ImageView imgFileName = ViewBindings.findChildViewById(rootView, id);
            if (imgFileName == null) {
                break missingId;
            }

            id = R.id.imgFileSize;
            ImageView imgFileSize = ViewBindings.findChildViewById(rootView, id);
            if (imgFileSize == null) {
                break missingId;
            }

            id = R.id.imgLastUpdate;
            ImageView imgLastUpdate = ViewBindings.findChildViewById(rootView, id);
            if (imgLastUpdate == null) {
                break missingId;
            }

            // If every ImageView is found but linAscending is absent, control breaks here with id
            // equal to R.id.linAscending, and linDescending through txtDone are never searched.
            id = R.id.linAscending;
            LinearLayout linAscending = ViewBindings.findChildViewById(rootView, id);
            if (linAscending == null) {
                break missingId;
            }

            id = R.id.linDescending;
            LinearLayout linDescending = ViewBindings.findChildViewById(rootView, id);
            if (linDescending == null) {
                break missingId;
            }

            id = R.id.linFileName;
            LinearLayout linFileName = ViewBindings.findChildViewById(rootView, id);
            if (linFileName == null) {
                break missingId;
            }

            id = R.id.linFileSize;
            LinearLayout linFileSize = ViewBindings.findChildViewById(rootView, id);
            if (linFileSize == null) {
                break missingId;
            }

            id = R.id.linLastUpdate;
            LinearLayout linLastUpdate = ViewBindings.findChildViewById(rootView, id);
            if (linLastUpdate == null) {
                break missingId;
            }

            // txtDone is the last lookup, reached only once the ten lookups before it have all
            // succeeded.
            id = R.id.txtDone;
            TextView txtDone = ViewBindings.findChildViewById(rootView, id);
            if (txtDone == null) {
                break missingId;
            }

            // Every argument is non-null at this point; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ItemSortbyDialogLayoutBinding((LinearLayout) rootView, imgAscending, imgDescending, imgFileName,
                    imgFileSize, imgLastUpdate, linAscending, linDescending, linFileName, linFileSize, linLastUpdate,
                    txtDone);
        }
        // Only reached by a break; the resource name of the stored id forms the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
