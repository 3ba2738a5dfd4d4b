/*
 * Binds the fragment_sticker_gallery layout to typed fields: a CoordinatorLayout root holding a
 * MaterialButton, two LinearLayouts, a ProgressBar, two RecyclerViews and two TextViews. inflate
 * builds the tree from the layout resource and hands its root to bind, which can also be applied
 * to an existing tree. bind resolves the eight ids in a fixed order beneath the root. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes every view to the
 * private constructor, so all public fields are non-null once a binding exists.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentStickerGalleryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btDownload;

    @NonNull
    public final LinearLayout layoutDownload;

    @NonNull
    public final LinearLayout layoutMoreStickers;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Neither RecyclerView is given an adapter or a layout manager here; the caller has to set
     * both before either can show items.
     */
    @NonNull
    public final RecyclerView rcvCategory;

    @NonNull
    public final RecyclerView rcvSticker;

    @NonNull
    public final TextView tvDownloadPercentage;

    @NonNull
    public final TextView tvDownloadStatus;

    /**
     * rcvCategory and rcvSticker share a type, as do the two TextViews and the two LinearLayouts,
     * so swapping either pair at the call in bind would still compile; the arguments must match
     * the parameters by name.
     */
    private FragmentStickerGalleryBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btDownload,
            @NonNull LinearLayout layoutDownload, @NonNull LinearLayout layoutMoreStickers,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvCategory, @NonNull RecyclerView rcvSticker,
            @NonNull TextView tvDownloadPercentage, @NonNull TextView tvDownloadStatus) {
        this.rootView = rootView;
        this.btDownload = btDownload;
        this.layoutDownload = layoutDownload;
        this.layoutMoreStickers = layoutMoreStickers;
        this.progressBar = progressBar;
        this.rcvCategory = rcvCategory;
        this.rcvSticker = rcvSticker;
        this.tvDownloadPercentage = tvDownloadPercentage;
        this.tvDownloadStatus = tvDownloadStatus;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStickerGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller must add the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStickerGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams for the root, and attaching is done by hand just
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sticker_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStickerGalleryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A break out of this labeled block skips the constructor and reaches the error path with
        // id still set; if the first two lookups succeed and layoutMoreStickers is missing, the
        // message names layoutMoreStickers and the remaining five lookups are never made.
        missingId: {
            id = R.id.btDownload;
            // The generic lookup is cast to MaterialButton on assignment, so a view of another
            // class under this id throws a ClassCastException rather than the missing-view
            // message.
            MaterialButton btDownload = ViewBindings.findChildViewById(rootView, id);
            if (btDownload == null) {
                break missingId;
            }

            id = R.id.layoutDownload;
            LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownload == null) {
                break missingId;
            }

            id = R.id.layoutMoreStickers;
            LinearLayout layoutMoreStickers = ViewBindings.findChildViewById(rootView, id);
            if (layoutMoreStickers == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rcvCategory;
            RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rcvCategory == null) {
                break missingId;
            }

            id = R.id.rcvSticker;
            RecyclerView rcvSticker = ViewBindings.findChildViewById(rootView, id);
            if (rcvSticker == null) {
                break missingId;
            }

            id = R.id.tvDownloadPercentage;
            TextView tvDownloadPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadPercentage == null) {
                break missingId;
            }

            id = R.id.tvDownloadStatus;
            TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadStatus == null) {
                break missingId;
            }

            // The root cast needs the bound tree to start with a CoordinatorLayout; any other root
            // type raises a ClassCastException after all eight lookups have succeeded.
            return new FragmentStickerGalleryBinding((CoordinatorLayout) rootView, btDownload, layoutDownload,
                    layoutMoreStickers, progressBar, rcvCategory, rcvSticker, tvDownloadPercentage, tvDownloadStatus);
        }
        // getResourceName gives the package:type/entry name of whichever id broke out of the
        // block, so the message names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
