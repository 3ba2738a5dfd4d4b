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
 * Binding for layout_big_ad_shimmer_effect, the full-page placeholder included as
 * shimmer_container_native in fragment_second_page. It has no child views with ids, so it holds
 * only the root.
 */
public final class LayoutBigAdShimmerEffectBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * Private, so bind is the only way to build one.
     */
    private LayoutBigAdShimmerEffectBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * getRoot is the only way to reach the shimmer view, as there is no separate field for it.
     */
    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root gets default layout params and stays unattached.
     */
    @NonNull
    public static LayoutBigAdShimmerEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBigAdShimmerEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is returned and bound; attaching happens below
        // when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.layout_big_ad_shimmer_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no children to look up, a null root is the only failure this method checks for.
     */
    @NonNull
    public static LayoutBigAdShimmerEffectBinding bind(@NonNull View rootView) {
        // A Java caller can still pass null despite @NonNull. That case is reported under the name
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A non-null root that is not a ShimmerFrameLayout throws ClassCastException here.
        return new LayoutBigAdShimmerEffectBinding((ShimmerFrameLayout) rootView);
    }
}
