/*
 * Gives typed access to the more-sheet layout's root LinearLayout and its txtCopyTo and
 * txtFavorite TextViews. The inflate overloads both funnel into bind, which finds each required
 * child by id and throws naming the first one absent.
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

public final class ItemOtherMoreSheetLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtCopyTo;

    @NonNull
    public final TextView txtFavorite;

    private ItemOtherMoreSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCopyTo,
                                            @NonNull TextView txtFavorite) {
        this.rootView = rootView;
        this.txtCopyTo = txtCopyTo;
        this.txtFavorite = txtFavorite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherMoreSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherMoreSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added with addView, so callers passing
        // attachToParent true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.item_other_more_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherMoreSheetLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run txtCopyTo then txtFavorite. A missing txtCopyTo breaks out at once, so
        // txtFavorite is not searched and id still names txtCopyTo.
        missingId: {
            id = R.id.txtCopyTo;
            TextView txtCopyTo = ViewBindings.findChildViewById(rootView, id);
            if (txtCopyTo == null) {
                break missingId;
            }

            id = R.id.txtFavorite;
            TextView txtFavorite = ViewBindings.findChildViewById(rootView, id);
            if (txtFavorite == null) {
                break missingId;
            }

            // Built only after both lookups succeed; the cast fails with ClassCastException for a
            // root that is not a LinearLayout.
            return new ItemOtherMoreSheetLayoutBinding((LinearLayout) rootView, txtCopyTo, txtFavorite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
