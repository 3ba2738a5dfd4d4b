/*
 * Inflates or binds the albums screen layout and exposes its search card, search field, three
 * image buttons, toolbar, photo list, progress area and top bar as final fields over a
 * RelativeLayout root. Callers go through inflate, which delegates to bind, or call bind on a view
 * they already inflated. bind checks nine ids one after another and returns a binding only when
 * all are found; otherwise it throws a NullPointerException carrying the name of the first missing
 * id.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class FragmentAlbumsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSearchClose;

  @NonNull
  public final LinearLayout linToolBar;

  @NonNull
  public final RecyclerView rcvPhotos;

  /**
   * Progress overlay kept as a plain RelativeLayout, so showing or hiding it is done through its
   * visibility by calling code.
   */
  @NonNull
  public final RelativeLayout relProgress;

  @NonNull
  public final RelativeLayout relTop;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * was found in the layout.
   */
  private FragmentAlbumsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSearch, @NonNull EditText edtSearch, @NonNull ImageView imgMore,
      @NonNull ImageView imgSearch, @NonNull ImageView imgSearchClose,
      @NonNull LinearLayout linToolBar, @NonNull RecyclerView rcvPhotos,
      @NonNull RelativeLayout relProgress, @NonNull RelativeLayout relTop) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.edtSearch = edtSearch;
    this.imgMore = imgMore;
    this.imgSearch = imgSearch;
    this.imgSearchClose = imgSearchClose;
    this.linToolBar = linToolBar;
    this.rcvPhotos = rcvPhotos;
    this.relProgress = relProgress;
    this.relTop = relTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_albums_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at the break id names exactly the view that
      // failed; with cardSearch present and edtSearch missing, the error names edtSearch.
      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgSearchClose;
      ImageView imgSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchClose == null) {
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

      id = R.id.relProgress;
      RelativeLayout relProgress = ViewBindings.findChildViewById(rootView, id);
      if (relProgress == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new FragmentAlbumsLayoutBinding((RelativeLayout) rootView, cardSearch, edtSearch,
          imgMore, imgSearch, imgSearchClose, linToolBar, rcvPhotos, relProgress, relTop);
    }
    // getResourceName makes the message readable as package:type/entry instead of a raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
