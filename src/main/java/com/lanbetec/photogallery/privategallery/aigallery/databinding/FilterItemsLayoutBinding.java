/*
 * Inflates or binds the filter item layout and holds its two rounded image views, the filter icon
 * and the selected frame, under a RelativeLayout root. Inflate ends in bind, which returns a
 * complete binding or throws naming the first view it could not find.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FilterItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgFilterIcon;

  @NonNull
  public final RoundedImageView imgSelectedFrame;

  private FilterItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgFilterIcon, @NonNull RoundedImageView imgSelectedFrame) {
    this.rootView = rootView;
    this.imgFilterIcon = imgFilterIcon;
    this.imgSelectedFrame = imgSelectedFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.filter_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imgFilterIcon;
      // The icon is checked first, so when both views are absent the error names imgFilterIcon.
      RoundedImageView imgFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterIcon == null) {
        break missingId;
      }

      id = R.id.imgSelectedFrame;
      RoundedImageView imgSelectedFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedFrame == null) {
        break missingId;
      }

      // Casting requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new FilterItemsLayoutBinding((RelativeLayout) rootView, imgFilterIcon,
          imgSelectedFrame);
    }
    // id is the id of the view that was not found, turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
