/*
 * Gives typed access to the views of the fragment_first_page layout: a LinearLayout root, two
 * TextViews, a GifImageView, a FrameLayout and three plain View dots. A caller either uses an
 * inflate overload, which builds the tree from the layout resource and hands its root to bind, or
 * calls bind on a tree it already holds. bind looks up each required id beneath the root and stops
 * at the first one it cannot find, throwing a NullPointerException that names it. Otherwise it
 * passes every view to the private constructor, so each public field is non-null once an instance
 * exists.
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

public final class FragmentFirstPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonNext;

    @NonNull
    public final GifImageView dancer;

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

    private FragmentFirstPageBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonNext,
            @NonNull GifImageView dancer, @NonNull FrameLayout frPagination, @NonNull TextView txtHeader,
            @NonNull View viewDotSlide1, @NonNull View viewDotSlide2, @NonNull View viewDotSlide3) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.dancer = dancer;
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
    public static FragmentFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the layout root's layout attributes into
        // LayoutParams; that happens only once the caller attaches the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root, and
        // attaching is always done by hand just after, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_first_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A break out of this labeled block skips the constructor call and falls to the error path
        // with id still holding the id that failed; the checks run in order, so if both buttonNext
        // and dancer are absent the message names buttonNext.
        missingId: {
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

            // The cast requires the tree passed to bind to have a LinearLayout at its root; any
            // other root type raises a ClassCastException here, after all lookups have succeeded.
            return new FragmentFirstPageBinding((LinearLayout) rootView, buttonNext, dancer, frPagination, txtHeader,
                    viewDotSlide1, viewDotSlide2, viewDotSlide3);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, for example
        // one ending in id/dancer, so the exception names the missing view rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
