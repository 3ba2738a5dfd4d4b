/*
 * Inflates or binds the text-editing panel layout and keeps twenty-three of its views as final
 * fields: two color lists with their containers, a font grid, six toolbar button groups, two
 * opacity seek bars, the text field and the image buttons inside the toolbar. The root
 * RelativeLayout is stored twice, as rootView and as textLibMainLayout, because the main layout is
 * the root itself. bind looks up the other twenty-two views by id in a fixed order and either
 * returns a complete binding or throws at the first id it cannot find. inflate always ends in
 * bind, so both entry points share that all-or-nothing rule.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;

public final class FragmentCanvasTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a RecyclerView despite the grid-style name, so code filling it must use a RecyclerView
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView gridViewBackgroundColor;

  /**
   * Wrapper around gridViewBackgroundColor, separate from the list so the whole block can be shown
   * or hidden at once.
   */
  @NonNull
  public final LinearLayout gridViewBackgroundColorContainer;

  @NonNull
  public final RecyclerView gridViewColor;

  @NonNull
  public final LinearLayout gridViewColorContainer;

  /**
   * Unlike the two color lists, the font chooser is a GridView, so it takes a ListAdapter rather
   * than a RecyclerView adapter.
   */
  @NonNull
  public final GridView gridviewFont;

  @NonNull
  public final LinearLayout llBgColor;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llKeyboard;

  /**
   * The two opacity seek bars are distinct views; background opacity and text color opacity are
   * read from different bars.
   */
  @NonNull
  public final SeekBar seekbarTextBackgroundColorOpacity;

  @NonNull
  public final SeekBar seekbarTextColorOpacity;

  @NonNull
  public final ImageView textLibBgColor;

  @NonNull
  public final ImageView textLibCancel;

  @NonNull
  public final ImageView textLibColor;

  @NonNull
  public final RelativeLayout textLibContainer;

  @NonNull
  public final EditText textLibEdittext;

  @NonNull
  public final ImageView textLibFont;

  @NonNull
  public final ImageView textLibKeyboard;

  /**
   * Same object as rootView, set by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout textLibMainLayout;

  @NonNull
  public final ImageView textLibOk;

  @NonNull
  public final LinearLayout textLibToolbar;

  /**
   * Takes the root plus all twenty-three views, with textLibMainLayout passed in as the root once
   * more.
   */
  private FragmentCanvasTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridViewBackgroundColor,
      @NonNull LinearLayout gridViewBackgroundColorContainer,
      @NonNull RecyclerView gridViewColor, @NonNull LinearLayout gridViewColorContainer,
      @NonNull GridView gridviewFont, @NonNull LinearLayout llBgColor,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llColor, @NonNull LinearLayout llDone,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llKeyboard,
      @NonNull SeekBar seekbarTextBackgroundColorOpacity,
      @NonNull SeekBar seekbarTextColorOpacity, @NonNull ImageView textLibBgColor,
      @NonNull ImageView textLibCancel, @NonNull ImageView textLibColor,
      @NonNull RelativeLayout textLibContainer, @NonNull EditText textLibEdittext,
      @NonNull ImageView textLibFont, @NonNull ImageView textLibKeyboard,
      @NonNull RelativeLayout textLibMainLayout, @NonNull ImageView textLibOk,
      @NonNull LinearLayout textLibToolbar) {
    this.rootView = rootView;
    this.gridViewBackgroundColor = gridViewBackgroundColor;
    this.gridViewBackgroundColorContainer = gridViewBackgroundColorContainer;
    this.gridViewColor = gridViewColor;
    this.gridViewColorContainer = gridViewColorContainer;
    this.gridviewFont = gridviewFont;
    this.llBgColor = llBgColor;
    this.llCancel = llCancel;
    this.llColor = llColor;
    this.llDone = llDone;
    this.llFont = llFont;
    this.llKeyboard = llKeyboard;
    this.seekbarTextBackgroundColorOpacity = seekbarTextBackgroundColorOpacity;
    this.seekbarTextColorOpacity = seekbarTextColorOpacity;
    this.textLibBgColor = textLibBgColor;
    this.textLibCancel = textLibCancel;
    this.textLibColor = textLibColor;
    this.textLibContainer = textLibContainer;
    this.textLibEdittext = textLibEdittext;
    this.textLibFont = textLibFont;
    this.textLibKeyboard = textLibKeyboard;
    this.textLibMainLayout = textLibMainLayout;
    this.textLibOk = textLibOk;
    this.textLibToolbar = textLibToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanvasTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanvasTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the attach decision is left to the flag below, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_canvas_text, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanvasTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow field order, and the first null stops the chain; if gridViewColor and
      // llDone were both missing, only gridViewColor would appear in the error.
      id = R.id.gridViewBackgroundColor;
      RecyclerView gridViewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (gridViewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.gridViewBackgroundColorContainer;
      LinearLayout gridViewBackgroundColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridViewBackgroundColorContainer == null) {
        break missingId;
      }

      id = R.id.gridViewColor;
      RecyclerView gridViewColor = ViewBindings.findChildViewById(rootView, id);
      if (gridViewColor == null) {
        break missingId;
      }

      id = R.id.gridViewColorContainer;
      LinearLayout gridViewColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridViewColorContainer == null) {
        break missingId;
      }

      // Resource ids here use underscores while fields are camelCase, so a search for gridviewFont
      // in the layout resource finds gridview_font instead.
      id = R.id.gridview_font;
      GridView gridviewFont = ViewBindings.findChildViewById(rootView, id);
      if (gridviewFont == null) {
        break missingId;
      }

      id = R.id.llBgColor;
      LinearLayout llBgColor = ViewBindings.findChildViewById(rootView, id);
      if (llBgColor == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llDone;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.llKeyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      // Both seek bar ids use the underscore style as well, mapping to
      // seekbarTextBackgroundColorOpacity and seekbarTextColorOpacity.
      id = R.id.seekbar_text_background_color_opacity;
      SeekBar seekbarTextBackgroundColorOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextBackgroundColorOpacity == null) {
        break missingId;
      }

      id = R.id.seekbar_text_color_opacity;
      SeekBar seekbarTextColorOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextColorOpacity == null) {
        break missingId;
      }

      id = R.id.text_lib_bg_color;
      ImageView textLibBgColor = ViewBindings.findChildViewById(rootView, id);
      if (textLibBgColor == null) {
        break missingId;
      }

      id = R.id.text_lib_cancel;
      ImageView textLibCancel = ViewBindings.findChildViewById(rootView, id);
      if (textLibCancel == null) {
        break missingId;
      }

      id = R.id.text_lib_color;
      ImageView textLibColor = ViewBindings.findChildViewById(rootView, id);
      if (textLibColor == null) {
        break missingId;
      }

      id = R.id.text_lib_container;
      RelativeLayout textLibContainer = ViewBindings.findChildViewById(rootView, id);
      if (textLibContainer == null) {
        break missingId;
      }

      id = R.id.text_lib_edittext;
      EditText textLibEdittext = ViewBindings.findChildViewById(rootView, id);
      if (textLibEdittext == null) {
        break missingId;
      }

      id = R.id.text_lib_font;
      ImageView textLibFont = ViewBindings.findChildViewById(rootView, id);
      if (textLibFont == null) {
        break missingId;
      }

      id = R.id.text_lib_keyboard;
      ImageView textLibKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (textLibKeyboard == null) {
        break missingId;
      }

      // The main layout is the root itself, so no lookup is made and id is left unchanged; a later
      // miss still reports the correct id.
      RelativeLayout textLibMainLayout = (RelativeLayout) rootView;

      // The lookups resume after the cast; text_lib_ok and text_lib_toolbar are checked last, so
      // they appear in the error only when every earlier view was found.
      id = R.id.text_lib_ok;
      ImageView textLibOk = ViewBindings.findChildViewById(rootView, id);
      if (textLibOk == null) {
        break missingId;
      }

      id = R.id.text_lib_toolbar;
      LinearLayout textLibToolbar = ViewBindings.findChildViewById(rootView, id);
      if (textLibToolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the cast needs a RelativeLayout root and
      // throws ClassCastException for any other type.
      return new FragmentCanvasTextBinding((RelativeLayout) rootView, gridViewBackgroundColor,
          gridViewBackgroundColorContainer, gridViewColor, gridViewColorContainer, gridviewFont,
          llBgColor, llCancel, llColor, llDone, llFont, llKeyboard,
          seekbarTextBackgroundColorOpacity, seekbarTextColorOpacity, textLibBgColor, textLibCancel,
          textLibColor, textLibContainer, textLibEdittext, textLibFont, textLibKeyboard,
          textLibMainLayout, textLibOk, textLibToolbar);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
