/*
 * Binds the copy/move bottom sheet layout, a RelativeLayout holding a folder RecyclerView, a top
 * LinearLayout and three TextViews, to typed fields. inflate creates the tree and passes it to
 * bind, which finds each required child before calling the private constructor. The root is
 * exposed twice, through getRoot and as parentLayout, and both refer to the same object.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class BottomSheetCopyMoveLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Not a separate child: bind sets it to the root itself, cast to RelativeLayout.
     */
    public final RelativeLayout parentLayout;
    public final RecyclerView rcvFolderList;
    public final LinearLayout top;
    public final TextView txtCreate;
    public final TextView txtDone;
    public final TextView txtHeader;

    private BottomSheetCopyMoveLayoutBinding(RelativeLayout rootView, RelativeLayout parentLayout,
                                             RecyclerView rcvFolderList, LinearLayout top,
                                             TextView txtCreate, TextView txtDone, TextView txtHeader) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.rcvFolderList = rcvFolderList;
        this.top = top;
        this.txtCreate = txtCreate;
        this.txtDone = txtDone;
        this.txtHeader = txtHeader;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BottomSheetCopyMoveLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent when attachToParent is true, because addView is called on it
     * directly.
     */
    public static BottomSheetCopyMoveLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_copy_move_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetCopyMoveLayoutBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before a missing child could be reported.
        RelativeLayout parentLayout = (RelativeLayout) rootView;
        int id;
        missingId:
        {
            // Children are checked in a fixed order, with id set before each lookup. When one
            // returns null, the nested ifs end and the throw after the block names that id. For
            // example, the error names R.id.txtDone if rcvFolderList, top and txtCreate were found
            // but txtDone was not.
            id = R.id.rcvFolderList;
            RecyclerView rcvFolderList = ViewBindings.findChildViewById(rootView, id);
            if (rcvFolderList != null) {
                id = R.id.top;
                LinearLayout top = ViewBindings.findChildViewById(rootView, id);
                if (top != null) {
                    id = R.id.txtCreate;
                    TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
                    if (txtCreate != null) {
                        id = R.id.txtDone;
                        TextView txtDone = ViewBindings.findChildViewById(rootView, id);
                        if (txtDone != null) {
                            id = R.id.txtHeader;
                            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
                            if (txtHeader != null) {
                                return new BottomSheetCopyMoveLayoutBinding((RelativeLayout) rootView, parentLayout,
                                        rcvFolderList, top, txtCreate, txtDone, txtHeader);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the int id to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
