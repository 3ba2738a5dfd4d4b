/*
 * Holds typed references to the menu item layout's root LinearLayout and its three TextViews. Both
 * inflate overloads inflate the layout and hand the result to bind. bind looks up each child by id
 * and builds the instance only when every one is found.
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

public final class ItemMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtGridValue;

    @NonNull
    public final TextView txtSetting;

    @NonNull
    public final TextView txtSortBy;

    private ItemMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtGridValue,
                                  @NonNull TextView txtSetting, @NonNull TextView txtSortBy) {
        this.rootView = rootView;
        this.txtGridValue = txtGridValue;
        this.txtSetting = txtSetting;
        this.txtSortBy = txtSortBy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the inflater never attaches the view. Attachment
        // happens in the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing view. If
        // txtSetting is absent, the error names txtSetting and txtSortBy is never searched.
        missingId: {
            id = R.id.txtGridValue;
            TextView txtGridValue = ViewBindings.findChildViewById(rootView, id);
            if (txtGridValue == null) {
                break missingId;
            }

            id = R.id.txtSetting;
            TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
            if (txtSetting == null) {
                break missingId;
            }

            id = R.id.txtSortBy;
            TextView txtSortBy = ViewBindings.findChildViewById(rootView, id);
            if (txtSortBy == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new ItemMenuLayoutBinding((LinearLayout) rootView, txtGridValue, txtSetting, txtSortBy);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
