/*
 * Binds the fragment_third_page layout to typed fields: a LinearLayout root holding two
 * FrameLayouts, two TextViews, a GifImageView, a LinearLayout, three plain View dots and an
 * included sub-layout bound through LayoutAdShimmerEffectBinding. inflate builds the tree from the
 * layout resource and hands its root to bind, which can also be used on an existing tree. bind
 * resolves the ids in a fixed order and delegates the include to the nested binding part-way
 * through. A missing id ends in a NullPointerException that names it; otherwise the private
 * constructor stores every result in a final field.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentThirdPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView buttonNext;

    @NonNull
    public final GifImageView dancer;

    @NonNull
    public final FrameLayout frPagination;

    /**
     * A whole binding rather than a View, so the included sub-layout's own views are reached
     * through this field.
     */
    @NonNull
    public final LayoutAdShimmerEffectBinding shimmerContainerNative;

    @NonNull
    public final LinearLayout swipe;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final View viewDotSlide1;

    @NonNull
    public final View viewDotSlide2;

    @NonNull
    public final View viewDotSlide3;

    /**
     * Reached only from bind once every lookup and the nested bind have succeeded; the two
     * FrameLayout arguments, and the three View dots, share types, so a swap at the call would
     * still compile.
     */
    private FragmentThirdPageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull TextView buttonNext, @NonNull GifImageView dancer, @NonNull FrameLayout frPagination,
            @NonNull LayoutAdShimmerEffectBinding shimmerContainerNative, @NonNull LinearLayout swipe,
            @NonNull TextView txtHeader, @NonNull View viewDotSlide1, @NonNull View viewDotSlide2,
            @NonNull View viewDotSlide3) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.buttonNext = buttonNext;
        this.dancer = dancer;
        this.frPagination = frPagination;
        this.shimmerContainerNative = shimmerContainerNative;
        this.swipe = swipe;
        this.txtHeader = txtHeader;
        this.viewDotSlide1 = viewDotSlide1;
        this.viewDotSlide2 = viewDotSlide2;
        this.viewDotSlide3 = viewDotSlide3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThirdPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, leaving the caller to add the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThirdPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams for the root, and attaching is done by hand just
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_third_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A break out of this labeled block skips the constructor and reaches the error path with
        // id still set to the failed lookup; the order of the checks decides which id is reported
        // when several are missing.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.buttonNext;
            TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.dancer;
            GifImageView dancer = ViewBindings.findChildViewById(rootView, id);
            if (dancer == null) {
                break missingId;
            }

            id = R.id.frPagination;
            FrameLayout frPagination = ViewBindings.findChildViewById(rootView, id);
            if (frPagination == null) {
                break missingId;
            }

            id = R.id.shimmer_container_native;
            // Fetched as a plain View because the nested binding's bind, not this one, checks what
            // the included tree contains.
            View shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainerNative == null) {
                break missingId;
            }
            // Runs in the middle of the sequence, so whatever the nested bind throws leaves this
            // method before swipe, txtHeader or the dots are looked up, and without going through
            // the message below.
            LayoutAdShimmerEffectBinding binding_shimmerContainerNative = LayoutAdShimmerEffectBinding.bind(shimmerContainerNative);

            // id is reassigned after the nested bind, so if swipe is the first missing view the
            // message names swipe rather than the include.
            id = R.id.swipe;
            LinearLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.viewDotSlide1;
            View viewDotSlide1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDotSlide1 == null) {
                break missingId;
            }

            id = R.id.viewDotSlide2;
            View viewDotSlide2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDotSlide2 == null) {
                break missingId;
            }

            id = R.id.viewDotSlide3;
            View viewDotSlide3 = ViewBindings.findChildViewById(rootView, id);
            if (viewDotSlide3 == null) {
                break missingId;
            }

            // The root cast fails with a ClassCastException if the bound tree does not start with
            // a LinearLayout.
            return new FragmentThirdPageBinding((LinearLayout) rootView, adContainer, buttonNext, dancer, frPagination,
                    binding_shimmerContainerNative, swipe, txtHeader, viewDotSlide1, viewDotSlide2, viewDotSlide3);
        }
        // The full package:type/entry name of the failed id goes into the message, so the missing
        // view is named rather than given as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
