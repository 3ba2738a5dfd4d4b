/*
 * Binds the activity_language layout, whose root is a LinearLayout, to an ad FrameLayout, two
 * ImageViews, a RecyclerView and a nested binding. inflate builds the tree and passes it to bind,
 * which checks the ids in a fixed order. The nested binding is built from the view found under
 * shimmer_container_native. The outer binding is constructed only if every lookup succeeds;
 * otherwise a NullPointerException names the first missing id.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgDone;

    @NonNull
    public final RecyclerView rcvLanguages;

    /**
     * A binding rather than a view: bind finds the view under shimmer_container_native and wraps
     * it with LayoutAdShimmerEffectBinding.bind, so that view's children are reached through this
     * object.
     */
    @NonNull
    public final LayoutAdShimmerEffectBinding shimmerContainerNative;

    private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
                                    @NonNull ImageView imgBack, @NonNull ImageView imgDone,
                                    @NonNull RecyclerView rcvLanguages,
                                    @NonNull LayoutAdShimmerEffectBinding shimmerContainerNative) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.imgBack = imgBack;
        this.imgDone = imgDone;
        this.rcvLanguages = rcvLanguages;
        this.shimmerContainerNative = shimmerContainerNative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so the parent only supplies LayoutParams; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception names the first missing view; for
        // example, if rcvLanguages is absent, id is R.id.rcvLanguages when control reaches the
        // throw.
        int id;
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer != null) {
                id = R.id.imgBack;
                ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                if (imgBack != null) {
                    id = R.id.imgDone;
                    ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
                    if (imgDone != null) {
                        id = R.id.rcvLanguages;
                        RecyclerView rcvLanguages = ViewBindings.findChildViewById(rootView, id);
                        if (rcvLanguages != null) {
                            id = R.id.shimmer_container_native;
                            // Looked up as a plain View because only its presence is checked here;
                            // the typed wrapping happens in the next step.
                            View shimmerView = ViewBindings.findChildViewById(rootView, id);
                            if (shimmerView != null) {
                                // Runs only after the four plain lookups and this one have
                                // succeeded, so the nested bind always receives a non-null view.
                                LayoutAdShimmerEffectBinding shimmerContainerNative = LayoutAdShimmerEffectBinding.bind(shimmerView);
                                return new ActivityLanguageBinding((LinearLayout) rootView, adContainer, imgBack, imgDone,
                                        rcvLanguages, shimmerContainerNative);
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is turned into its resource name so the message shows which required view
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
