/*
 * Binds the views of the rate dialog layout to typed final fields, so callers can reach the rating
 * bar, send text, maybe-later image, emoji image, title and containers without repeated lookups.
 * Callers either use one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by id and builds the binding
 * only when all seven are found; otherwise it throws, naming the first missing id.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class LibMaterialRateDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to RelativeLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btMaybeLater;

  @NonNull
  public final RatingBar btRatingBar;

  @NonNull
  public final TextView btRatingSend;

  @NonNull
  public final AppCompatImageView emojiImageView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ImageView rateImg;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LibMaterialRateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btMaybeLater, @NonNull RatingBar btRatingBar,
      @NonNull TextView btRatingSend, @NonNull AppCompatImageView emojiImageView,
      @NonNull LinearLayout llMain, @NonNull ImageView rateImg,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btMaybeLater = btMaybeLater;
    this.btRatingBar = btRatingBar;
    this.btRatingSend = btRatingSend;
    this.emojiImageView = emojiImageView;
    this.llMain = llMain;
    this.rateImg = rateImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibMaterialRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibMaterialRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root for bind; a
    // non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.lib_material_rate_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibMaterialRateDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the reported id is the first absent one: if
      // bt_maybeLater exists but bt_ratingBar does not, id holds bt_ratingBar when the block is
      // left.
      id = R.id.bt_maybeLater;
      AppCompatImageView btMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btMaybeLater == null) {
        break missingId;
      }

      id = R.id.bt_ratingBar;
      RatingBar btRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (btRatingBar == null) {
        break missingId;
      }

      id = R.id.bt_ratingSend;
      TextView btRatingSend = ViewBindings.findChildViewById(rootView, id);
      if (btRatingSend == null) {
        break missingId;
      }

      id = R.id.emojiImageView;
      AppCompatImageView emojiImageView = ViewBindings.findChildViewById(rootView, id);
      if (emojiImageView == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rateImg;
      ImageView rateImg = ViewBindings.findChildViewById(rootView, id);
      if (rateImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast assumes the layout root is
      // a RelativeLayout.
      return new LibMaterialRateDialogBinding((RelativeLayout) rootView, btMaybeLater, btRatingBar,
          btRatingSend, emojiImageView, llMain, rateImg, tvTitle);
    }
    // The numeric id is turned into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
