/*
 * Binds the fragment_four_page layout to typed fields: a LinearLayout root, two TextViews, a
 * FrameLayout and three plain View dots. inflate builds the tree from the layout resource and
 * forwards its root to bind, which can also be called on an existing tree. bind finds each
 * required id beneath the root in a fixed order, throws a NullPointerException naming the first
 * missing one, and otherwise builds the binding through the private constructor. The fields are
 * final, so a binding keeps pointing at the views it was built with.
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

public final class FragmentFourPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonNext;

    @NonNull
    public final FrameLayout frPagination;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final View viewDotSlide1;

    @NonNull
    public final View viewDotSlide2;

    @NonNull
    public final View viewDotSlide3;

    /**
     * Called only from bind once all six child lookups have succeeded, so no argument here is
     * null.
     */
    private FragmentFourPageBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonNext,
            @NonNull FrameLayout frPagination, @NonNull TextView txtHeader, @NonNull View viewDotSlide1,
            @NonNull View viewDotSlide2, @NonNull View viewDotSlide3) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.frPagination = frPagination;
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
    public static FragmentFourPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the caller to add the returned root
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFourPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the root is added by hand just after,
        // so passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_four_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFourPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Leaving this labeled block by break skips the constructor and reaches the error path
        // with id set to the failed lookup; for example, with buttonNext present and frPagination
        // absent, id holds R.id.frPagination at the break.
        missingId: {
            id = R.id.buttonNext;
            TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.frPagination;
            FrameLayout frPagination = ViewBindings.findChildViewById(rootView, id);
            if (frPagination == null) {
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

            // The cast fails with a ClassCastException if the bound tree's root is not a
            // LinearLayout.
            return new FragmentFourPageBinding((LinearLayout) rootView, buttonNext, frPagination, txtHeader,
                    viewDotSlide1, viewDotSlide2, viewDotSlide3);
        }
        // The full resource name, in package:type/entry form, goes into the message so the missing
        // view is named rather than given as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
