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

/**
 * Binds the activity_permission layout, whose only required child is the bottomBtn that asks for
 * media access.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null once built, because bind throws instead of building a binding without it.
     */
    @NonNull
    public final TextView bottomBtn;

    private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomBtn) {
        this.rootView = rootView;
        this.bottomBtn = bottomBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets default layout params and is not attached anywhere.
     */
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent only lends layout params; attaching happens
        // below when asked.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        // parent must be non-null here, otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // The lookup records its id first so the error below can name the missing view.
        int id;
        // A missing bottomBtn breaks out of this block with id still naming it.
        missingId: {
            id = R.id.bottomBtn;
            TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityPermissionBinding((LinearLayout) rootView, bottomBtn);
        }
        // Only the bottomBtn lookup can reach this, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the form package:id/entry, so the message ends in id/bottomBtn.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
