/*
 * Gives the settings screen typed handles on its rows, labels and images. Either inflate overload
 * inflates activity_settings unattached, attaches it to parent on request and then calls bind;
 * bind can also be called on a tree inflated elsewhere. The eleven child lookups run one after
 * another. The first id that resolves to nothing is reported by resource name in a
 * NullPointerException, so no partly filled binding is ever returned.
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

/**
 * Holds the views of activity_settings: the back button, the clickable setting rows, the two value
 * labels and the dark-mode switch image. Every field is set once in bind and is never null after it
 * returns.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Cast from bind's argument; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    /**
     * Typed as ImageView, so callers can set images on the switch without a cast; a different
     * widget type under this id throws ClassCastException in bind.
     */
    @NonNull
    public final ImageView imgDarkSwitch;

    @NonNull
    public final LinearLayout linChooseLanguage;

    @NonNull
    public final LinearLayout linDarkMode;

    @NonNull
    public final LinearLayout linFavorites;

    @NonNull
    public final LinearLayout linFeedback;

    @NonNull
    public final LinearLayout linPolicy;

    @NonNull
    public final LinearLayout linRate;

    @NonNull
    public final LinearLayout linShare;

    /**
     * txtFavorite and txtLanguage are the only TextViews and come last in the lookup order.
     */
    @NonNull
    public final TextView txtFavorite;

    @NonNull
    public final TextView txtLanguage;

    /**
     * Private; the arguments arrive in the same order the lookups ran in bind.
     */
    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull ImageView imgDarkSwitch, @NonNull LinearLayout linChooseLanguage,
            @NonNull LinearLayout linDarkMode, @NonNull LinearLayout linFavorites,
            @NonNull LinearLayout linFeedback, @NonNull LinearLayout linPolicy, @NonNull LinearLayout linRate,
            @NonNull LinearLayout linShare, @NonNull TextView txtFavorite, @NonNull TextView txtLanguage) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgDarkSwitch = imgDarkSwitch;
        this.linChooseLanguage = linChooseLanguage;
        this.linDarkMode = linDarkMode;
        this.linFavorites = linFavorites;
        this.linFeedback = linFeedback;
        this.linPolicy = linPolicy;
        this.linRate = linRate;
        this.linShare = linShare;
        this.txtFavorite = txtFavorite;
        this.txtLanguage = txtLanguage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the layout root, not parent, comes back and can be bound.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // Because binding happens after addView, a failing lookup leaves the root already attached
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Lookups run in field order and the first null one stops the rest, leaving its id for
        // the error.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgDarkSwitch;
            ImageView imgDarkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (imgDarkSwitch == null) {
                break missingId;
            }

            // From here on the lookups are the clickable rows; a missing row stops the walk before
            // txtFavorite or txtLanguage is checked.
            id = R.id.linChooseLanguage;
            LinearLayout linChooseLanguage = ViewBindings.findChildViewById(rootView, id);
            if (linChooseLanguage == null) {
                break missingId;
            }

            id = R.id.linDarkMode;
            LinearLayout linDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (linDarkMode == null) {
                break missingId;
            }

            id = R.id.linFavorites;
            LinearLayout linFavorites = ViewBindings.findChildViewById(rootView, id);
            if (linFavorites == null) {
                break missingId;
            }

            id = R.id.linFeedback;
            LinearLayout linFeedback = ViewBindings.findChildViewById(rootView, id);
            if (linFeedback == null) {
                break missingId;
            }

            id = R.id.linPolicy;
            LinearLayout linPolicy = ViewBindings.findChildViewById(rootView, id);
            if (linPolicy == null) {
                break missingId;
            }

            id = R.id.linRate;
            LinearLayout linRate = ViewBindings.findChildViewById(rootView, id);
            if (linRate == null) {
                break missingId;
            }

            id = R.id.linShare;
            LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
            if (linShare == null) {
                break missingId;
            }

            id = R.id.txtFavorite;
            TextView txtFavorite = ViewBindings.findChildViewById(rootView, id);
            if (txtFavorite == null) {
                break missingId;
            }

            // This is the last lookup: when only txtLanguage is absent, ten views are found and
            // then discarded before the error is thrown.
            id = R.id.txtLanguage;
            TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
            if (txtLanguage == null) {
                break missingId;
            }

            // Reached only once all eleven lookups returned non-null views; the cast of rootView
            // can still throw ClassCastException.
            return new ActivitySettingsBinding((LinearLayout) rootView, imgBack, imgDarkSwitch,
                    linChooseLanguage, linDarkMode, linFavorites, linFeedback, linPolicy, linRate, linShare,
                    txtFavorite, txtLanguage);
        }
        // With linRate missing, for example, id is R.id.linRate and the name resolves to a string
        // of the form package:id/linRate; an id unknown to these resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
