/*
 * Wraps the inflated activity_photo_viewer tree in typed, non-null view references. Both inflate
 * overloads inflate the layout unattached, add it to parent only when asked, and then hand the
 * root to bind. bind walks the fifteen child ids in a fixed order with
 * ViewBindings.findChildViewById. It builds the binding only when every id resolves; otherwise it
 * turns the id of the first gap into a NullPointerException message. All fields are final, so a
 * binding always refers to the views it was built with.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanbetec.photogallery.privategallery.aigallery.R;

/**
 * Binding for activity_photo_viewer: the top bar, the page pager, the bottom action bar and the
 * banner slot. PhotoViewerActivity also looks up shimmer_container_native, fl_adplaceholder and
 * adLayout with findViewById; they are fields here too, since every id in the layout is.
 */
public final class ActivityPhotoViewerBinding implements ViewBinding {
    /**
     * The layout root, held as a LinearLayout because bind casts it to that type; it is private
     * and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and flAdplaceholder come first in the lookup order, so a layout lacking either one
     * fails before any toolbar view is checked.
     */
    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFavorite;

    @NonNull
    public final ImageView imgInfo;

    @NonNull
    public final LinearLayout linBottom;

    @NonNull
    public final LinearLayout linDelete;

    @NonNull
    public final LinearLayout linEdit;

    @NonNull
    public final LinearLayout linFavorite;

    @NonNull
    public final LinearLayout linMore;

    @NonNull
    public final LinearLayout linShare;

    @NonNull
    public final LinearLayout linToolBar;

    /**
     * Declared as the shimmer library's ShimmerFrameLayout; a plain FrameLayout under this id
     * would pass the null check and then fail with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative;

    @NonNull
    public final TextView txtFileName;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the arguments follow the field order.
     */
    private ActivityPhotoViewerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adLayout,
                                       @NonNull FrameLayout flAdplaceholder, @NonNull ImageView imgBack,
                                       @NonNull ImageView imgFavorite, @NonNull ImageView imgInfo,
                                       @NonNull LinearLayout linBottom, @NonNull LinearLayout linDelete,
                                       @NonNull LinearLayout linEdit, @NonNull LinearLayout linFavorite,
                                       @NonNull LinearLayout linMore, @NonNull LinearLayout linShare,
                                       @NonNull LinearLayout linToolBar,
                                       @NonNull ShimmerFrameLayout shimmerContainerNative,
                                       @NonNull TextView txtFileName, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.flAdplaceholder = flAdplaceholder;
        this.imgBack = imgBack;
        this.imgFavorite = imgFavorite;
        this.imgInfo = imgInfo;
        this.linBottom = linBottom;
        this.linDelete = linDelete;
        this.linEdit = linEdit;
        this.linFavorite = linFavorite;
        this.linMore = linMore;
        this.linShare = linShare;
        this.linToolBar = linToolBar;
        this.shimmerContainerNative = shimmerContainerNative;
        this.txtFileName = txtFileName;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root that bind received, not a new lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the root's XML layout params are not applied
     * until it is added to a container.
     */
    @NonNull
    public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout root itself rather than parent;
        // parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
        // Attaching needs a non-null parent; passing true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view still fails after the root has been added
        // to parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as its children carry all fifteen ids and
     * the root itself is a LinearLayout.
     */
    @NonNull
    public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first missing view, whose id the message
        // then names; the views after it are not looked up.
        missingId: {
            // findChildViewById looks only beneath rootView and returns null when rootView is not
            // a ViewGroup, so a bare View root fails here on adLayout.
            id = R.id.adLayout;
            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgFavorite;
            ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
            if (imgFavorite == null) {
                break missingId;
            }

            id = R.id.imgInfo;
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo == null) {
                break missingId;
            }

            id = R.id.linBottom;
            LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
            if (linBottom == null) {
                break missingId;
            }

            id = R.id.linDelete;
            LinearLayout linDelete = ViewBindings.findChildViewById(rootView, id);
            if (linDelete == null) {
                break missingId;
            }

            id = R.id.linEdit;
            LinearLayout linEdit = ViewBindings.findChildViewById(rootView, id);
            if (linEdit == null) {
                break missingId;
            }

            id = R.id.linFavorite;
            LinearLayout linFavorite = ViewBindings.findChildViewById(rootView, id);
            if (linFavorite == null) {
                break missingId;
            }

            id = R.id.linMore;
            LinearLayout linMore = ViewBindings.findChildViewById(rootView, id);
            if (linMore == null) {
                break missingId;
            }

            id = R.id.linShare;
            LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
            if (linShare == null) {
                break missingId;
            }

            id = R.id.linToolBar;
            LinearLayout linToolBar = ViewBindings.findChildViewById(rootView, id);
            if (linToolBar == null) {
                break missingId;
            }

            id = R.id.shimmer_container_native;
            // The resource id keeps its underscores; the field is camelCase.
            ShimmerFrameLayout shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainerNative == null) {
                break missingId;
            }

            id = R.id.txtFileName;
            TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
            if (txtFileName == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // The pager must be a ViewPager2: the activity sets a RecyclerView.Adapter on it and
            // registers a page-change callback.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast still makes a root of any
            // other type fail with ClassCastException, even though every child was found.
            return new ActivityPhotoViewerBinding((LinearLayout) rootView, adLayout, flAdplaceholder,
                    imgBack, imgFavorite, imgInfo, linBottom, linDelete, linEdit, linFavorite, linMore,
                    linShare, linToolBar, shimmerContainerNative, txtFileName, viewPager);
        }
        // id holds the last id assigned before the break; with imgInfo missing, for example, the
        // four lookups before it succeed and the name resolves to a string of the form
        // package:id/imgInfo.
        String missingId = rootView.getResources().getResourceName(id);
        // For a layout that lacks a required id, callers of inflate or bind see this
        // NullPointerException, not an inflation error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
