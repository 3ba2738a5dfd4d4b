/*
 * Binds the item_details_dialog_layout tree, a LinearLayout root with six TextViews, to a holder
 * of direct references. Both inflate overloads end in bind. bind resolves the six ids in a fixed
 * order and either constructs the holder or throws a NullPointerException carrying the name of the
 * first id that resolved to nothing. The holder only stores final references, so it does not
 * follow views added to or replaced in the tree later.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class ItemDetailsDialogLayoutBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, whose LinearLayout return type spares callers a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtFileDate;

    @NonNull
    public final TextView txtFileName;

    @NonNull
    public final TextView txtFilePath;

    @NonNull
    public final TextView txtFileResolution;

    @NonNull
    public final TextView txtFileSize;

    private ItemDetailsDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtClose,
            @NonNull TextView txtFileDate, @NonNull TextView txtFileName, @NonNull TextView txtFilePath,
            @NonNull TextView txtFileResolution, @NonNull TextView txtFileSize) {
        this.rootView = rootView;
        this.txtClose = txtClose;
        this.txtFileDate = txtFileDate;
        this.txtFileName = txtFileName;
        this.txtFilePath = txtFilePath;
        this.txtFileResolution = txtFileResolution;
        this.txtFileSize = txtFileSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes yield no LayoutParams, so sizing falls to
     * whatever container the caller later adds the root to.
     */
    @NonNull
    public static ItemDetailsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams suited to that
        // parent. addView below then performs the attach only on request, which requires a
        // non-null parent in that case.
        View root = inflater.inflate(R.layout.item_details_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailsDialogLayoutBinding bind(@NonNull View rootView) {
        // The first lookup that finds nothing leaves the block with that view's id.
        int id;
        // Trace: if txtFileName is missing, the block is left with id equal to R.id.txtFileName,
        // and txtFilePath, txtFileResolution and txtFileSize are never searched for.
        missingId: {
            id = R.id.txtClose;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            id = R.id.txtFileDate;
            TextView txtFileDate = ViewBindings.findChildViewById(rootView, id);
            if (txtFileDate == null) {
                break missingId;
            }

            id = R.id.txtFileName;
            TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
            if (txtFileName == null) {
                break missingId;
            }

            id = R.id.txtFilePath;
            TextView txtFilePath = ViewBindings.findChildViewById(rootView, id);
            if (txtFilePath == null) {
                break missingId;
            }

            id = R.id.txtFileResolution;
            TextView txtFileResolution = ViewBindings.findChildViewById(rootView, id);
            if (txtFileResolution == null) {
                break missingId;
            }

            id = R.id.txtFileSize;
            TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
            if (txtFileSize == null) {
                break missingId;
            }

            // All six lookups succeeded by this point; a root that is not a LinearLayout can still
            // fail here with ClassCastException.
            return new ItemDetailsDialogLayoutBinding((LinearLayout) rootView, txtClose, txtFileDate, txtFileName,
                    txtFilePath, txtFileResolution, txtFileSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
