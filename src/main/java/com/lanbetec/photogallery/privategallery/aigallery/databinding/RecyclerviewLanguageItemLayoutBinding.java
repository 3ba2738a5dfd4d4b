/*
 * Binds the language list item layout, a CardView holding a check image, a language image and a
 * name text, to typed final fields. Callers create it either through inflate, which inflates the
 * layout and passes the root to bind, or by calling bind on a root they already have. bind checks
 * each child by id before building the object and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class RecyclerviewLanguageItemLayoutBinding implements ViewBinding {
  /**
   * The card root; bind casts the given view to CardView, so any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgLanguageImage;

  @NonNull
  public final TextView txtLanguageName;

  private RecyclerviewLanguageItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView imgCheck, @NonNull ImageView imgLanguageImage,
      @NonNull TextView txtLanguageName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgLanguageImage = imgLanguageImage;
    this.txtLanguageName = txtLanguageName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the card that parent's layout params while
    // leaving attachment to the caller, since attachToRoot is always false here.
    View root = inflater.inflate(R.layout.recyclerview_language_item_layout, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, or this line fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewLanguageItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first null, so only the first missing id is reported; with imgCheck
      // present but imgLanguageImage absent, the message names imgLanguageImage and
      // txtLanguageName is never searched.
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgLanguageImage;
      ImageView imgLanguageImage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageImage == null) {
        break missingId;
      }

      id = R.id.txtLanguageName;
      TextView txtLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageName == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new RecyclerviewLanguageItemLayoutBinding((CardView) rootView, imgCheck,
          imgLanguageImage, txtLanguageName);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
