/*
 * Turns an inflated activity_saved_photo_preview tree into a binding object with one typed field
 * per child that has an id. inflate creates the tree without attaching it, optionally adds it to
 * parent, and delegates to bind. bind resolves the nine ids in field order and returns only if all
 * of them are present. The root is exposed through getRoot as the LinearLayout it was cast to.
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
 * Binding for activity_saved_photo_preview: the back button, the file name, the saved image and
 * the share buttons. bind either finds all nine views or throws, so no field is ever null.
 */
public final class ActivitySavedPhotoPreviewBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, matching the cast in bind; a layout root of another type makes bind
     * throw ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are public and final: callers attach listeners to them directly but cannot swap the
     * views.
     */
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFacebook;

    @NonNull
    public final ImageView imgInstagram;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView imgTelegram;

    @NonNull
    public final ImageView imgTwitter;

    @NonNull
    public final ImageView imgWhatsapp;

    @NonNull
    public final TextView txtImageName;

    /**
     * Only bind calls this, after checking every argument for null.
     */
    private ActivitySavedPhotoPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
                                             @NonNull ImageView imgFacebook, @NonNull ImageView imgInstagram,
                                             @NonNull ImageView imgPhoto, @NonNull ImageView imgShare,
                                             @NonNull ImageView imgTelegram, @NonNull ImageView imgTwitter,
                                             @NonNull ImageView imgWhatsapp,
                                             @NonNull TextView txtImageName) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgFacebook = imgFacebook;
        this.imgInstagram = imgInstagram;
        this.imgPhoto = imgPhoto;
        this.imgShare = imgShare;
        this.imgTelegram = imgTelegram;
        this.imgTwitter = imgTwitter;
        this.imgWhatsapp = imgWhatsapp;
        this.txtImageName = txtImageName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySavedPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySavedPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind needs; parent, if
        // any, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_saved_photo_preview, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose children or their descendants carry the nine ids; the search runs
     * per child, so an id set on the root itself is not found.
     */
    @NonNull
    public static ActivitySavedPhotoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that finds nothing leaves the block with that view's id.
        missingId: {
            // imgBack is checked first, so a layout missing several views reports imgBack before
            // any later one.
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgFacebook;
            ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
            if (imgFacebook == null) {
                break missingId;
            }

            id = R.id.imgInstagram;
            ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
            if (imgInstagram == null) {
                break missingId;
            }

            id = R.id.imgPhoto;
            // Glide loads into this view, so it has to be an ImageView.
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.imgTelegram;
            ImageView imgTelegram = ViewBindings.findChildViewById(rootView, id);
            if (imgTelegram == null) {
                break missingId;
            }

            id = R.id.imgTwitter;
            ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
            if (imgTwitter == null) {
                break missingId;
            }

            // If two children share an id, findChildViewById returns the match under the earliest
            // child and binds that one.
            id = R.id.imgWhatsapp;
            ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (imgWhatsapp == null) {
                break missingId;
            }

            id = R.id.txtImageName;
            TextView txtImageName = ViewBindings.findChildViewById(rootView, id);
            if (txtImageName == null) {
                break missingId;
            }

            // All nine views are non-null by this point; the root cast is the last step that can
            // still fail.
            return new ActivitySavedPhotoPreviewBinding((LinearLayout) rootView, imgBack, imgFacebook,
                    imgInstagram, imgPhoto, imgShare, imgTelegram, imgTwitter, imgWhatsapp, txtImageName);
        }
        // getResourceName gives a package:id/name string, ending in id/txtImageName when only the
        // last lookup failed; it throws Resources.NotFoundException instead if the id has no
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
