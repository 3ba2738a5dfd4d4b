/*
 * Wraps the activity_album_item layout in final, typed references to its nineteen child views.
 * Callers either inflate the layout, which builds the view tree and passes it to bind, or call
 * bind on a tree they already have. bind looks up each required id in a fixed order, and the
 * private constructor runs only when every one is found. The first id that is absent ends the
 * lookup with a NullPointerException naming that id. getRoot hands back the RelativeLayout that
 * bind was given.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

/**
 * Every field is final and there are no setters, so a binding stays tied to one view tree for its
 * whole life; inflating again yields a new instance rather than refreshing this one.
 */
public final class ActivityAlbumItemBinding implements ViewBinding {
    /**
     * This is the view passed to bind, not one found by id, so it has no R.id lookup of its own
     * and is exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is non-null once the object exists, because bind calls the
     * constructor only after every lookup returned a view; callers need no null checks.
     */
    @NonNull
    public final CardView cardSearch;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final ImageView imgSearchClose;

    @NonNull
    public final ImageView imgSelectAll;

    @NonNull
    public final LinearLayout linBottom;

    @NonNull
    public final LinearLayout linDelete;

    @NonNull
    public final LinearLayout linMore;

    @NonNull
    public final LinearLayout linMove;

    @NonNull
    public final LinearLayout linSelect;

    @NonNull
    public final LinearLayout linShare;

    @NonNull
    public final LinearLayout linToolBar;

    /**
     * Only the reference is held here; bind attaches no adapter or layout manager, so the caller
     * must set those before the list shows anything.
     */
    @NonNull
    public final RecyclerView rcvPhotos;

    @NonNull
    public final RelativeLayout toolBar;

    @NonNull
    public final TextView txtAlbumName;

    @NonNull
    public final TextView txtSelectedCount;

    /**
     * Private, so a binding can only come from inflate or bind, which ensure every argument was
     * found in the same tree under its expected id.
     */
    private ActivityAlbumItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardSearch,
                                     @NonNull EditText edtSearch, @NonNull ImageView imgBack,
                                     @NonNull ImageView imgClose, @NonNull ImageView imgMore,
                                     @NonNull ImageView imgSearch, @NonNull ImageView imgSearchClose,
                                     @NonNull ImageView imgSelectAll, @NonNull LinearLayout linBottom,
                                     @NonNull LinearLayout linDelete, @NonNull LinearLayout linMore,
                                     @NonNull LinearLayout linMove, @NonNull LinearLayout linSelect,
                                     @NonNull LinearLayout linShare, @NonNull LinearLayout linToolBar,
                                     @NonNull RecyclerView rcvPhotos, @NonNull RelativeLayout toolBar,
                                     @NonNull TextView txtAlbumName, @NonNull TextView txtSelectedCount) {
        // Plain assignments with no calls on the views, so building a binding changes nothing
        // visible in the layout.
        this.rootView = rootView;
        this.cardSearch = cardSearch;
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgMore = imgMore;
        this.imgSearch = imgSearch;
        this.imgSearchClose = imgSearchClose;
        this.imgSelectAll = imgSelectAll;
        this.linBottom = linBottom;
        this.linDelete = linDelete;
        this.linMore = linMore;
        this.linMove = linMove;
        this.linSelect = linSelect;
        this.linShare = linShare;
        this.linToolBar = linToolBar;
        this.rcvPhotos = rcvPhotos;
        this.toolBar = toolBar;
        this.txtAlbumName = txtAlbumName;
        this.txtSelectedCount = txtSelectedCount;
    }

    /**
     * The return type is narrowed from View to RelativeLayout, so callers can use RelativeLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes have no container to turn them into
     * LayoutParams, and the view is not attached anywhere.
     */
    @NonNull
    public static ActivityAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies LayoutParams for the
        // root; attaching happens separately below so that root is always the layout's own root
        // view and never the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.activity_album_item, parent, false);
        // When attachToParent is true, parent must be non-null; the one-argument overload passes
        // false, so it never reaches this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated trees and existing trees go through the same lookups and the same failure
        // handling.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a RelativeLayout holding all nineteen ids; a root of another
     * type fails at the cast in the return, which runs only after every child lookup has
     * succeeded.
     */
    @NonNull
    public static ActivityAlbumItemBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when the nested checks fall through it names
        // the first missing view. For example, if imgBack is absent, cardSearch and edtSearch are
        // found, id is set to R.id.imgBack, that lookup returns null, and control drops to the
        // throw with that id.
        int id;
        // No break targets this label; the nesting alone decides between returning and falling
        // through to the exception.
        missingId: {
            id = R.id.cardSearch;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no descendant carries the id.
            CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
            if (cardSearch != null) {
                id = R.id.edtSearch;
                EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
                if (edtSearch != null) {
                    id = R.id.imgBack;
                    ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                    if (imgBack != null) {
                        id = R.id.imgClose;
                        ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
                        if (imgClose != null) {
                            id = R.id.imgMore;
                            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
                            if (imgMore != null) {
                                id = R.id.imgSearch;
                                ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
                                if (imgSearch != null) {
                                    id = R.id.imgSearchClose;
                                    ImageView imgSearchClose = ViewBindings.findChildViewById(rootView, id);
                                    if (imgSearchClose != null) {
                                        id = R.id.imgSelectAll;
                                        ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
                                        if (imgSelectAll != null) {
                                            id = R.id.linBottom;
                                            LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
                                            if (linBottom != null) {
                                                id = R.id.linDelete;
                                                LinearLayout linDelete = ViewBindings.findChildViewById(rootView, id);
                                                if (linDelete != null) {
                                                    id = R.id.linMore;
                                                    LinearLayout linMore = ViewBindings.findChildViewById(rootView, id);
                                                    if (linMore != null) {
                                                        id = R.id.linMove;
                                                        LinearLayout linMove = ViewBindings.findChildViewById(rootView, id);
                                                        if (linMove != null) {
                                                            id = R.id.linSelect;
                                                            LinearLayout linSelect = ViewBindings.findChildViewById(rootView, id);
                                                            if (linSelect != null) {
                                                                id = R.id.linShare;
                                                                LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
                                                                if (linShare != null) {
                                                                    id = R.id.linToolBar;
                                                                    LinearLayout linToolBar = ViewBindings.findChildViewById(rootView, id);
                                                                    if (linToolBar != null) {
                                                                        id = R.id.rcvPhotos;
                                                                        RecyclerView rcvPhotos = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rcvPhotos != null) {
                                                                            id = R.id.toolBar;
                                                                            RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
                                                                            if (toolBar != null) {
                                                                                id = R.id.txtAlbumName;
                                                                                TextView txtAlbumName = ViewBindings.findChildViewById(rootView, id);
                                                                                if (txtAlbumName != null) {
                                                                                    id = R.id.txtSelectedCount;
                                                                                    TextView txtSelectedCount = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtSelectedCount != null) {
                                                                                        // Reached only when all nineteen lookups have
                                                                                        // succeeded; the cast matches the RelativeLayout
                                                                                        // type that getRoot promises.
                                                                                        return new ActivityAlbumItemBinding((RelativeLayout) rootView,
                                                                                                cardSearch, edtSearch, imgBack, imgClose, imgMore, imgSearch, imgSearchClose,
                                                                                                imgSelectAll, linBottom, linDelete, linMore, linMove, linSelect, linShare,
                                                                                                linToolBar, rcvPhotos, toolBar, txtAlbumName, txtSelectedCount);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry,
        // so the message shows a readable id rather than a number.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
