/*
 * Inflates or binds the slideshow-time dialog layout, finds its five radio buttons, their radio
 * group and its two text views by id, and keeps them in final fields for callers to read. Both
 * inflate overloads end in bind, and bind either returns a binding with every field filled or
 * throws, so callers never see a null view here.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class DialogSlideshowTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rd1s;

  @NonNull
  public final RadioButton rd2s;

  @NonNull
  public final RadioButton rd3s;

  @NonNull
  public final RadioButton rd4s;

  @NonNull
  public final RadioButton rd5s;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtClose;

  private DialogSlideshowTimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rd1s,
      @NonNull RadioButton rd2s, @NonNull RadioButton rd3s, @NonNull RadioButton rd4s,
      @NonNull RadioButton rd5s, @NonNull RadioGroup rgTime, @NonNull TextView txtApply,
      @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.rd1s = rd1s;
    this.rd2s = rd2s;
    this.rd3s = rd3s;
    this.rd4s = rd4s;
    this.rd5s = rd5s;
    this.rgTime = rgTime;
    this.txtApply = txtApply;
    this.txtClose = txtClose;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlideshowTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlideshowTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached so attaching depends only on the flag checked next.
    View root = inflater.inflate(R.layout.dialog_slideshow_time_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlideshowTimeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss; if rd2s and rd4s were both
      // absent, the message would name only rd2s.
      id = R.id.rd1s;
      RadioButton rd1s = ViewBindings.findChildViewById(rootView, id);
      if (rd1s == null) {
        break missingId;
      }

      id = R.id.rd2s;
      RadioButton rd2s = ViewBindings.findChildViewById(rootView, id);
      if (rd2s == null) {
        break missingId;
      }

      id = R.id.rd3s;
      RadioButton rd3s = ViewBindings.findChildViewById(rootView, id);
      if (rd3s == null) {
        break missingId;
      }

      id = R.id.rd4s;
      RadioButton rd4s = ViewBindings.findChildViewById(rootView, id);
      if (rd4s == null) {
        break missingId;
      }

      id = R.id.rd5s;
      RadioButton rd5s = ViewBindings.findChildViewById(rootView, id);
      if (rd5s == null) {
        break missingId;
      }

      id = R.id.rgTime;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.txtApply;
      TextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new DialogSlideshowTimeLayoutBinding((LinearLayout) rootView, rd1s, rd2s, rd3s, rd4s,
          rd5s, rgTime, txtApply, txtClose);
    }
    // id still holds the last id tried, which is the one that came back null, and getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
