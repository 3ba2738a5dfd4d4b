/*
 * Inflates or binds the favorites screen layout and exposes its empty-state text, toolbar and
 * selection bar with their image buttons, the photo list and the selected-count label as final
 * fields over a LinearLayout root. inflate delegates to bind, which checks nine ids in order and
 * returns only a fully populated binding, throwing with the first missing id's name otherwise.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name matches the resource id empty, and it is a TextView; callers toggle it against
   * rcvPhotos to show that there is no content.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final ImageView imgUnFavAll;

  /**
   * Selection bar holding imgClose, imgSelectAll, imgUnFavAll and txtSelectedCount, kept apart
   * from linToolBar so the two bars can be swapped.
   */
  @NonNull
  public final LinearLayout linSelect;

  @NonNull
  public final LinearLayout linToolBar;

  @NonNull
  public final RecyclerView rcvPhotos;

  /**
   * Label for the number of selected items; the binding only holds it, so its text is set by
   * calling code.
   */
  @NonNull
  public final TextView txtSelectedCount;

  /**
   * Private; bind is the only caller, which ensures no argument is null.
   */
  private FragmentFavoriteBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ImageView imgBack, @NonNull ImageView imgClose, @NonNull ImageView imgSelectAll,
      @NonNull ImageView imgUnFavAll, @NonNull LinearLayout linSelect,
      @NonNull LinearLayout linToolBar, @NonNull RecyclerView rcvPhotos,
      @NonNull TextView txtSelectedCount) {
    this.rootView = rootView;
    this.empty = empty;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgSelectAll = imgSelectAll;
    this.imgUnFavAll = imgUnFavAll;
    this.linSelect = linSelect;
    this.linToolBar = linToolBar;
    this.rcvPhotos = rcvPhotos;
    this.txtSelectedCount = txtSelectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null; if empty and rcvPhotos were both absent, the message would
      // name only empty because it is checked first.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgSelectAll;
      ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = R.id.imgUnFavAll;
      ImageView imgUnFavAll = ViewBindings.findChildViewById(rootView, id);
      if (imgUnFavAll == null) {
        break missingId;
      }

      id = R.id.linSelect;
      LinearLayout linSelect = ViewBindings.findChildViewById(rootView, id);
      if (linSelect == null) {
        break missingId;
      }

      id = R.id.linToolBar;
      LinearLayout linToolBar = ViewBindings.findChildViewById(rootView, id);
      if (linToolBar == null) {
        break missingId;
      }

      id = R.id.rcvPhotos;
      RecyclerView rcvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhotos == null) {
        break missingId;
      }

      id = R.id.txtSelectedCount;
      TextView txtSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedCount == null) {
        break missingId;
      }

      // Runs only after all nine views are found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentFavoriteBinding((LinearLayout) rootView, empty, imgBack, imgClose,
          imgSelectAll, imgUnFavAll, linSelect, linToolBar, rcvPhotos, txtSelectedCount);
    }
    // id is the one whose lookup failed, and getResourceName gives its readable package:type/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
