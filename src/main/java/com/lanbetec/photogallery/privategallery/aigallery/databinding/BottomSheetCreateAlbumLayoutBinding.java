/*
 * Binds the create album bottom sheet layout, a CardView root with an album name EditText and
 * cancel and create TextViews, to typed fields. inflate makes the view tree and delegates to bind,
 * the only caller of the private constructor, which builds the binding only when all three
 * children are found.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class BottomSheetCreateAlbumLayoutBinding implements ViewBinding {
    private final CardView rootView;
    public final EditText edtAlbumName;
    public final TextView txtCancel;
    public final TextView txtCreate;

    private BottomSheetCreateAlbumLayoutBinding(CardView rootView, EditText edtAlbumName,
                                                TextView txtCancel, TextView txtCreate) {
        this.rootView = rootView;
        this.edtAlbumName = edtAlbumName;
        this.txtCancel = txtCancel;
        this.txtCreate = txtCreate;
    }

    /**
     * Returns the CardView root stored by bind, narrowing the ViewBinding return type.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static BottomSheetCreateAlbumLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, and the view is added here rather than by the
     * inflater.
     */
    public static BottomSheetCreateAlbumLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_create_album_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up edtAlbumName, txtCancel and then txtCreate, setting id before each lookup so the
     * missing view is the one named in the error; later views are not searched. The root cast to
     * CardView throws ClassCastException for any other root type.
     */
    public static BottomSheetCreateAlbumLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.edtAlbumName;
            EditText edtAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (edtAlbumName != null) {
                id = R.id.txtCancel;
                TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
                if (txtCancel != null) {
                    id = R.id.txtCreate;
                    TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
                    if (txtCreate != null) {
                        return new BottomSheetCreateAlbumLayoutBinding((CardView) rootView, edtAlbumName, txtCancel, txtCreate);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
