/*
 * Binds the fragment_second_page layout: a FrameLayout root holding a FrameLayout, a CardView and
 * an included sub-layout that gets its own LayoutBigAdShimmerEffectBinding. inflate builds the
 * tree from the layout resource and passes its root to bind. bind finds the two direct views and
 * the include's root beneath the root, then delegates that include to the nested binding's bind. A
 * missing id ends in a NullPointerException naming it; otherwise the private constructor stores
 * all three results.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class FragmentSecondPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final CardView nativeads;

    /**
     * A whole binding rather than a View, so the included sub-layout's own views are reached
     * through this field.
     */
    @NonNull
    public final LayoutBigAdShimmerEffectBinding shimmerContainerNative;

    private FragmentSecondPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull CardView nativeads, @NonNull LayoutBigAdShimmerEffectBinding shimmerContainerNative) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.nativeads = nativeads;
        this.shimmerContainerNative = shimmerContainerNative;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach; the caller adds the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecondPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching is done by hand, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_second_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecondPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A break out of this labeled block skips the constructor and reaches the error path with
        // id set to the lookup that failed.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.nativeads;
            CardView nativeads = ViewBindings.findChildViewById(rootView, id);
            if (nativeads == null) {
                break missingId;
            }

            id = R.id.shimmer_container_native;
            // Fetched as a plain View because the nested binding's bind, not this one, checks what
            // the included tree contains.
            View shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainerNative == null) {
                break missingId;
            }
            // Runs only once the include's root has been found; whatever the nested bind throws
            // leaves this method directly instead of going through the message below.
            LayoutBigAdShimmerEffectBinding binding_shimmerContainerNative = LayoutBigAdShimmerEffectBinding.bind(shimmerContainerNative);

            return new FragmentSecondPageBinding((FrameLayout) rootView, adContainer, nativeads,
                    binding_shimmerContainerNative);
        }
        // The thrown message carries the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
