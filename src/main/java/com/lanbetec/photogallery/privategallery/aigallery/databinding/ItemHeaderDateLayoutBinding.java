/*
 * Binds the item_header_date_layout tree, a LinearLayout root with a single TextView, to a holder.
 * inflate hands the tree to bind, which returns the holder or throws naming txtDateHeader if that
 * view is absent.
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

public final class ItemHeaderDateLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null once built, because bind throws rather than construct a holder without it.
     */
    @NonNull
    public final TextView txtDateHeader;

    private ItemHeaderDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDateHeader) {
        this.rootView = rootView;
        this.txtDateHeader = txtDateHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's LayoutParams here; attaching happens through addView
        // and requires a non-null parent when requested.
        View root = inflater.inflate(R.layout.item_header_date_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderDateLayoutBinding bind(@NonNull View rootView) {
        // The first lookup that finds nothing leaves the block with that view's id.
        int id;
        missingId: {
            id = R.id.txtDateHeader;
            TextView txtDateHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtDateHeader == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException even though the
            // child was found.
            return new ItemHeaderDateLayoutBinding((LinearLayout) rootView, txtDateHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
