package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanbetec.photogallery.privategallery.aigallery.R;

/**
 * Binding for layout_ad_shimmer_effect, the placeholder included as shimmer_container_native in
 * activity_language and fragment_third_page. shimmerContainerNative is the root itself, not a
 * looked-up child, so shimmerContainerNative and getRoot() return the same object.
 */
public final class LayoutAdShimmerEffectBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * An alias of rootView under the id's name, so either reference reaches the same shimmer view.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative;

    private LayoutAdShimmerEffectBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerContainerNative) {
        this.rootView = rootView;
        this.shimmerContainerNative = shimmerContainerNative;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless: the ShimmerFrameLayout gets default layout params and is not attached.
     */
    @NonNull
    public static LayoutAdShimmerEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdShimmerEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true the parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.layout_ad_shimmer_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no children to look up, a null root is the only failure this method checks for. The
     * hosts pass the view they found under R.id.shimmer_container_native, which is this root.
     */
    @NonNull
    public static LayoutAdShimmerEffectBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is caught here and reported under
        // the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // findChildViewById searches only below rootView, so the root cannot be found by id and is
        // cast directly. A root that is not a ShimmerFrameLayout throws ClassCastException here.
        ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;

        // The same object is passed twice, as the root and as the shimmerContainerNative field.
        return new LayoutAdShimmerEffectBinding((ShimmerFrameLayout) rootView, shimmerContainerNative);
    }
}
