/*
 * Keeps typed references to the native ad item layout: its root LinearLayout, a card LinearLayout,
 * a FrameLayout and a ShimmerFrameLayout. inflate creates the view tree and passes it to bind,
 * which resolves the three child ids in turn and throws naming the first one missing. The adsMain
 * field and getRoot() return the same object, because bind takes adsMain from the root itself
 * rather than searching for it.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class ItemNativeAdsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns it from the root, not from a child lookup.
     */
    @NonNull
    public final LinearLayout adsMain;

    @NonNull
    public final LinearLayout cardAdvertiseLayout;

    @NonNull
    public final FrameLayout frameNativeLayout;

    @NonNull
    public final ShimmerFrameLayout mShimmerViewContainer;

    private ItemNativeAdsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsMain,
                                 @NonNull LinearLayout cardAdvertiseLayout, @NonNull FrameLayout frameNativeLayout,
                                 @NonNull ShimmerFrameLayout mShimmerViewContainer) {
        this.rootView = rootView;
        this.adsMain = adsMain;
        this.cardAdvertiseLayout = cardAdvertiseLayout;
        this.frameNativeLayout = frameNativeLayout;
        this.mShimmerViewContainer = mShimmerViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so a null parent is only valid with
        // attachToParent false.
        View root = inflater.inflate(R.layout.item_native_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNativeAdsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // adsMain is the root itself rather than a looked-up child, so it cannot be missing.
            // The cast throws ClassCastException when the root is not a LinearLayout.
            LinearLayout adsMain = (LinearLayout) rootView;
            id = R.id.cardAdvertiseLayout;
            // The id is recorded before each search so the failure path below reports exactly the
            // view that was not found.
            LinearLayout cardAdvertiseLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardAdvertiseLayout == null) {
                break missingId;
            }

            id = R.id.frameNativeLayout;
            FrameLayout frameNativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameNativeLayout == null) {
                break missingId;
            }

            id = R.id.mShimmerViewContainer;
            ShimmerFrameLayout mShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (mShimmerViewContainer == null) {
                break missingId;
            }

            return new ItemNativeAdsBinding((LinearLayout) rootView, adsMain, cardAdvertiseLayout, frameNativeLayout,
                    mShimmerViewContainer);
        }
        // Reached only through a break; getResourceName converts the numeric id to its name for
        // the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
