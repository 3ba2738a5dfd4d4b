/*
 * Gives typed, direct access to every id-bearing view in the image-editing layout, so callers do
 * not have to repeat id lookups. An instance comes either from inflate, which builds the view tree
 * and then hands its root to bind, or from calling bind on a tree that already exists. bind looks
 * up each required child in a fixed order and calls the private constructor only once every lookup
 * has succeeded. If any lookup comes back null, no binding is built and a NullPointerException
 * names the first id that was missing. After construction the object only holds final references,
 * so which view each field points to never changes.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.utils.PaintView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ActivityImageEditingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the view it was given to that class before passing it in here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below matches one id in the layout. Its name is the id in camel case, so the
   * id ll_edit becomes llEdit and text_lib_ok becomes textLibOk. Its declared type is the class
   * that bind casts the found view to.
   */
  @NonNull
  public final ConstraintLayout cnsTextLayout;

  /**
   * The binding only holds this reference and attaches no listeners. Any click or change handling
   * for this view, or for any other field, has to be wired by the code that owns the binding.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBrightness;

  /**
   * This field and the next three carry the img prefix but are declared as TextView, and the
   * declared type is what callers can use. If the layout changed this id to an ImageView, bind
   * would throw ClassCastException at the matching lookup.
   */
  @NonNull
  public final TextView imgCancelAdjust;

  @NonNull
  public final TextView imgCancelFilter;

  @NonNull
  public final TextView imgCancelPaint;

  @NonNull
  public final TextView imgCancelText;

  @NonNull
  public final ImageView imgContrast;

  @NonNull
  public final TextView imgDoneAdjust;

  @NonNull
  public final TextView imgDoneFilter;

  @NonNull
  public final TextView imgDonePaint;

  @NonNull
  public final TextView imgDoneText;

  /**
   * Declared as the GPUImage library's GPUImageView rather than as an Android ImageView. That
   * library's methods can therefore be called on it directly, while ImageView-only methods are not
   * available.
   */
  @NonNull
  public final GPUImageView imgEdit;

  @NonNull
  public final ImageView imgHue;

  @NonNull
  public final ImageView imgSaturation;

  @NonNull
  public final ImageView imgSharpen;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPencil;

  @NonNull
  public final ImageView ivRect;

  /**
   * From here through llText every field is a LinearLayout. A layout edit that turns any of these
   * ids into another container class would make bind fail with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout linAdjust;

  @NonNull
  public final LinearLayout linAdjustOperation;

  @NonNull
  public final LinearLayout linAdjustOptions;

  @NonNull
  public final LinearLayout linBrightness;

  @NonNull
  public final LinearLayout linBrightnessSeekLayout;

  @NonNull
  public final LinearLayout linCircle;

  @NonNull
  public final LinearLayout linColor;

  @NonNull
  public final LinearLayout linContrast;

  @NonNull
  public final LinearLayout linContrastSeekLayout;

  @NonNull
  public final LinearLayout linCrop;

  @NonNull
  public final LinearLayout linDraw;

  @NonNull
  public final LinearLayout linFilter;

  @NonNull
  public final LinearLayout linFilterRecycler;

  @NonNull
  public final LinearLayout linHue;

  @NonNull
  public final LinearLayout linHueSeekLayout;

  @NonNull
  public final LinearLayout linLine;

  @NonNull
  public final LinearLayout linOptions;

  @NonNull
  public final LinearLayout linPaintOptions;

  @NonNull
  public final LinearLayout linPencil;

  @NonNull
  public final LinearLayout linRedo;

  @NonNull
  public final LinearLayout linSaturation;

  @NonNull
  public final LinearLayout linSaturationSeekLayout;

  @NonNull
  public final LinearLayout linSaveCancel;

  @NonNull
  public final LinearLayout linSharpen;

  @NonNull
  public final LinearLayout linSharpenSeekLayout;

  @NonNull
  public final LinearLayout linSquare;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final LinearLayout linTextOptions;

  @NonNull
  public final LinearLayout linUndo;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llAddText;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llBgColor;

  @NonNull
  public final LinearLayout llBrighte;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llColorKeyboard;

  @NonNull
  public final LinearLayout llContrast;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHue;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llPaint;

  @NonNull
  public final LinearLayout llPencil;

  @NonNull
  public final LinearLayout llRectangle;

  @NonNull
  public final LinearLayout llSaturation;

  @NonNull
  public final LinearLayout llSharpen;

  @NonNull
  public final LinearLayout llText;

  /**
   * Typed as the app's own PaintView class. The view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PaintView paintView;

  /**
   * The binding only locates this RecyclerView. It sets no adapter and no layout manager, and
   * without a layout manager a RecyclerView lays out and shows no items, so the caller has to
   * supply both.
   */
  @NonNull
  public final RecyclerView rcvFilter;

  /**
   * A FrameLayout despite the rel prefix. The only RelativeLayout the binding relies on is the
   * root.
   */
  @NonNull
  public final FrameLayout relMain;

  /**
   * This SeekBar and the four that follow are bound as found in the layout. Their maximum, current
   * progress and change listeners come from the layout attributes or from the caller, never from
   * this class.
   */
  @NonNull
  public final SeekBar seekBrightness;

  @NonNull
  public final SeekBar seekContrast;

  @NonNull
  public final SeekBar seekHue;

  @NonNull
  public final SeekBar seekSaturation;

  @NonNull
  public final SeekBar seekSharpen;

  /**
   * Found through the snake_case id text_fragment_container. Declared as a FrameLayout, so only
   * FrameLayout and ViewGroup members are reachable without a cast.
   */
  @NonNull
  public final FrameLayout textFragmentContainer;

  /**
   * This ImageView and the five after it come from text_lib_ ids. Only the Java field names are
   * camel case; the ids in the layout keep their underscores.
   */
  @NonNull
  public final ImageView textLibBgColor;

  @NonNull
  public final ImageView textLibCancel;

  @NonNull
  public final ImageView textLibColor;

  @NonNull
  public final ImageView textLibFont;

  @NonNull
  public final ImageView textLibKeyboard;

  @NonNull
  public final ImageView textLibOk;

  @NonNull
  public final FrameLayout textViewContainer;

  /**
   * The tv and txt fields are plain TextViews. Any text or state a caller sets on them stays as
   * long as the inflated tree is reused.
   */
  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtSave;

  /**
   * Declared only as View, so any view class carrying this id passes bind. Callers get just the
   * base View methods unless they cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance, and bind passes non-null arguments
   * only. Many parameters share a type, so swapping two of them would still compile but bind those
   * fields to the wrong views. The parameter order must therefore match the argument order in
   * bind's constructor call exactly.
   */
  private ActivityImageEditingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cnsTextLayout, @NonNull ImageView imgBack,
      @NonNull ImageView imgBrightness, @NonNull TextView imgCancelAdjust,
      @NonNull TextView imgCancelFilter, @NonNull TextView imgCancelPaint,
      @NonNull TextView imgCancelText, @NonNull ImageView imgContrast,
      @NonNull TextView imgDoneAdjust, @NonNull TextView imgDoneFilter,
      @NonNull TextView imgDonePaint, @NonNull TextView imgDoneText, @NonNull GPUImageView imgEdit,
      @NonNull ImageView imgHue, @NonNull ImageView imgSaturation, @NonNull ImageView imgSharpen,
      @NonNull ImageView ivCircle, @NonNull ImageView ivColor, @NonNull ImageView ivLine,
      @NonNull ImageView ivPencil, @NonNull ImageView ivRect, @NonNull LinearLayout linAdjust,
      @NonNull LinearLayout linAdjustOperation, @NonNull LinearLayout linAdjustOptions,
      @NonNull LinearLayout linBrightness, @NonNull LinearLayout linBrightnessSeekLayout,
      @NonNull LinearLayout linCircle, @NonNull LinearLayout linColor,
      @NonNull LinearLayout linContrast, @NonNull LinearLayout linContrastSeekLayout,
      @NonNull LinearLayout linCrop, @NonNull LinearLayout linDraw, @NonNull LinearLayout linFilter,
      @NonNull LinearLayout linFilterRecycler, @NonNull LinearLayout linHue,
      @NonNull LinearLayout linHueSeekLayout, @NonNull LinearLayout linLine,
      @NonNull LinearLayout linOptions, @NonNull LinearLayout linPaintOptions,
      @NonNull LinearLayout linPencil, @NonNull LinearLayout linRedo,
      @NonNull LinearLayout linSaturation, @NonNull LinearLayout linSaturationSeekLayout,
      @NonNull LinearLayout linSaveCancel, @NonNull LinearLayout linSharpen,
      @NonNull LinearLayout linSharpenSeekLayout, @NonNull LinearLayout linSquare,
      @NonNull LinearLayout linText, @NonNull LinearLayout linTextOptions,
      @NonNull LinearLayout linUndo, @NonNull LinearLayout ll2, @NonNull LinearLayout llAddText,
      @NonNull LinearLayout llAdjust, @NonNull LinearLayout llBgColor,
      @NonNull LinearLayout llBrighte, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llColorKeyboard, @NonNull LinearLayout llContrast,
      @NonNull LinearLayout llDone, @NonNull LinearLayout llEdit, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llHue, @NonNull LinearLayout llKeyboard, @NonNull LinearLayout llLine,
      @NonNull LinearLayout llOption, @NonNull LinearLayout llPaint,
      @NonNull LinearLayout llPencil, @NonNull LinearLayout llRectangle,
      @NonNull LinearLayout llSaturation, @NonNull LinearLayout llSharpen,
      @NonNull LinearLayout llText, @NonNull PaintView paintView, @NonNull RecyclerView rcvFilter,
      @NonNull FrameLayout relMain, @NonNull SeekBar seekBrightness,
      @NonNull SeekBar seekContrast, @NonNull SeekBar seekHue, @NonNull SeekBar seekSaturation,
      @NonNull SeekBar seekSharpen, @NonNull FrameLayout textFragmentContainer,
      @NonNull ImageView textLibBgColor, @NonNull ImageView textLibCancel,
      @NonNull ImageView textLibColor, @NonNull ImageView textLibFont,
      @NonNull ImageView textLibKeyboard, @NonNull ImageView textLibOk,
      @NonNull FrameLayout textViewContainer, @NonNull TextView tvAdjust, @NonNull TextView tvCrop,
      @NonNull TextView tvDraw, @NonNull TextView tvFilter, @NonNull TextView tvText,
      @NonNull TextView txtCancel, @NonNull TextView txtFileName, @NonNull TextView txtSave,
      @NonNull View view) {
    // Plain field-by-field copies with no checks. Nullness was already enforced by bind, which
    // breaks out before reaching the constructor whenever a lookup returns null.
    this.rootView = rootView;
    this.cnsTextLayout = cnsTextLayout;
    this.imgBack = imgBack;
    this.imgBrightness = imgBrightness;
    this.imgCancelAdjust = imgCancelAdjust;
    this.imgCancelFilter = imgCancelFilter;
    this.imgCancelPaint = imgCancelPaint;
    this.imgCancelText = imgCancelText;
    this.imgContrast = imgContrast;
    this.imgDoneAdjust = imgDoneAdjust;
    this.imgDoneFilter = imgDoneFilter;
    this.imgDonePaint = imgDonePaint;
    this.imgDoneText = imgDoneText;
    this.imgEdit = imgEdit;
    this.imgHue = imgHue;
    this.imgSaturation = imgSaturation;
    this.imgSharpen = imgSharpen;
    this.ivCircle = ivCircle;
    this.ivColor = ivColor;
    this.ivLine = ivLine;
    this.ivPencil = ivPencil;
    this.ivRect = ivRect;
    this.linAdjust = linAdjust;
    this.linAdjustOperation = linAdjustOperation;
    this.linAdjustOptions = linAdjustOptions;
    this.linBrightness = linBrightness;
    this.linBrightnessSeekLayout = linBrightnessSeekLayout;
    this.linCircle = linCircle;
    this.linColor = linColor;
    this.linContrast = linContrast;
    this.linContrastSeekLayout = linContrastSeekLayout;
    this.linCrop = linCrop;
    this.linDraw = linDraw;
    this.linFilter = linFilter;
    this.linFilterRecycler = linFilterRecycler;
    this.linHue = linHue;
    this.linHueSeekLayout = linHueSeekLayout;
    this.linLine = linLine;
    this.linOptions = linOptions;
    this.linPaintOptions = linPaintOptions;
    this.linPencil = linPencil;
    this.linRedo = linRedo;
    this.linSaturation = linSaturation;
    this.linSaturationSeekLayout = linSaturationSeekLayout;
    this.linSaveCancel = linSaveCancel;
    this.linSharpen = linSharpen;
    this.linSharpenSeekLayout = linSharpenSeekLayout;
    this.linSquare = linSquare;
    this.linText = linText;
    this.linTextOptions = linTextOptions;
    this.linUndo = linUndo;
    this.ll2 = ll2;
    this.llAddText = llAddText;
    this.llAdjust = llAdjust;
    this.llBgColor = llBgColor;
    this.llBrighte = llBrighte;
    this.llCancel = llCancel;
    this.llCircle = llCircle;
    this.llColor = llColor;
    this.llColorKeyboard = llColorKeyboard;
    this.llContrast = llContrast;
    this.llDone = llDone;
    this.llEdit = llEdit;
    this.llFilter = llFilter;
    this.llHue = llHue;
    this.llKeyboard = llKeyboard;
    this.llLine = llLine;
    this.llOption = llOption;
    this.llPaint = llPaint;
    this.llPencil = llPencil;
    this.llRectangle = llRectangle;
    this.llSaturation = llSaturation;
    this.llSharpen = llSharpen;
    this.llText = llText;
    this.paintView = paintView;
    this.rcvFilter = rcvFilter;
    this.relMain = relMain;
    this.seekBrightness = seekBrightness;
    this.seekContrast = seekContrast;
    this.seekHue = seekHue;
    this.seekSaturation = seekSaturation;
    this.seekSharpen = seekSharpen;
    this.textFragmentContainer = textFragmentContainer;
    this.textLibBgColor = textLibBgColor;
    this.textLibCancel = textLibCancel;
    this.textLibColor = textLibColor;
    this.textLibFont = textLibFont;
    this.textLibKeyboard = textLibKeyboard;
    this.textLibOk = textLibOk;
    this.textViewContainer = textViewContainer;
    this.tvAdjust = tvAdjust;
    this.tvCrop = tvCrop;
    this.tvDraw = tvDraw;
    this.tvFilter = tvFilter;
    this.tvText = tvText;
    this.txtCancel = txtCancel;
    this.txtFileName = txtFileName;
    this.txtSave = txtSave;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout through a covariant override. Callers
   * get the concrete root class without a cast, and it is the same object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach flag. With no parent the inflater has nothing to build layout
   * params from, so the root's layout_ attributes take effect only once some later code adds the
   * root to a container.
   */
  @NonNull
  public static ActivityImageEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it and a null parent throws NullPointerException. When attachToParent is false,
   * parent may be null and serves only for layout params.
   */
  @NonNull
  public static ActivityImageEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. With true, the
    // inflater would return parent instead of the layout's own root, and bind would then search
    // and cast the wrong view. Passing parent still lets the inflater build layout params for the
    // root from it.
    View root = inflater.inflate(R.layout.activity_image_editing, parent, false);
    if (attachToParent) {
        // Attaches by hand, so the root joins parent with the layout params created during
        // inflation. The net effect matches inflating with attachment while still keeping a
        // reference to the layout root.
        parent.addView(root);
    }
    // Runs after attaching. If a required id is missing, the NullPointerException is thrown while
    // the root is already a child of parent, so the caller is left with the view attached but no
    // binding.
    return bind(root);
  }

  /**
   * Accepts any view but requires it to be a RelativeLayout that contains every id below. It can
   * be used on a tree that was inflated elsewhere, such as one already set as the activity
   * content, without inflating again.
   */
  @NonNull
  public static ActivityImageEditingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error message after the block is built from that value.
    int id;
    // A break from any check below leaves this block, skips the return, and lands on the throw.
    // The block ends with a return, so a run that finds every view never reaches the throw.
    missingId: {
      // Lookups run in this fixed order, and the first failure stops the rest. For example, if
      // both imgBack and txtSave are absent, the message names only imgBack, because its check
      // comes first.
      id = R.id.cnsTextLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so a root carrying one of these ids would not satisfy the lookup. Its result is
      // generic, so a view found with the right id but the wrong class throws ClassCastException
      // on this assignment instead of returning null.
      ConstraintLayout cnsTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (cnsTextLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBrightness;
      ImageView imgBrightness = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightness == null) {
        break missingId;
      }

      id = R.id.imgCancelAdjust;
      TextView imgCancelAdjust = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelAdjust == null) {
        break missingId;
      }

      id = R.id.imgCancelFilter;
      TextView imgCancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelFilter == null) {
        break missingId;
      }

      id = R.id.imgCancelPaint;
      TextView imgCancelPaint = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelPaint == null) {
        break missingId;
      }

      id = R.id.imgCancelText;
      TextView imgCancelText = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelText == null) {
        break missingId;
      }

      id = R.id.imgContrast;
      ImageView imgContrast = ViewBindings.findChildViewById(rootView, id);
      if (imgContrast == null) {
        break missingId;
      }

      id = R.id.imgDoneAdjust;
      TextView imgDoneAdjust = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneAdjust == null) {
        break missingId;
      }

      id = R.id.imgDoneFilter;
      TextView imgDoneFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneFilter == null) {
        break missingId;
      }

      id = R.id.imgDonePaint;
      TextView imgDonePaint = ViewBindings.findChildViewById(rootView, id);
      if (imgDonePaint == null) {
        break missingId;
      }

      id = R.id.imgDoneText;
      TextView imgDoneText = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneText == null) {
        break missingId;
      }

      // The view with the imgEdit id must be a GPUImageView or a subclass of it. Any other class
      // with that id fails on this assignment.
      id = R.id.imgEdit;
      GPUImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgHue;
      ImageView imgHue = ViewBindings.findChildViewById(rootView, id);
      if (imgHue == null) {
        break missingId;
      }

      id = R.id.imgSaturation;
      ImageView imgSaturation = ViewBindings.findChildViewById(rootView, id);
      if (imgSaturation == null) {
        break missingId;
      }

      id = R.id.imgSharpen;
      ImageView imgSharpen = ViewBindings.findChildViewById(rootView, id);
      if (imgSharpen == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivPencil;
      ImageView ivPencil = ViewBindings.findChildViewById(rootView, id);
      if (ivPencil == null) {
        break missingId;
      }

      id = R.id.ivRect;
      ImageView ivRect = ViewBindings.findChildViewById(rootView, id);
      if (ivRect == null) {
        break missingId;
      }

      id = R.id.linAdjust;
      LinearLayout linAdjust = ViewBindings.findChildViewById(rootView, id);
      if (linAdjust == null) {
        break missingId;
      }

      id = R.id.linAdjustOperation;
      LinearLayout linAdjustOperation = ViewBindings.findChildViewById(rootView, id);
      if (linAdjustOperation == null) {
        break missingId;
      }

      id = R.id.linAdjustOptions;
      LinearLayout linAdjustOptions = ViewBindings.findChildViewById(rootView, id);
      if (linAdjustOptions == null) {
        break missingId;
      }

      id = R.id.linBrightness;
      LinearLayout linBrightness = ViewBindings.findChildViewById(rootView, id);
      if (linBrightness == null) {
        break missingId;
      }

      id = R.id.linBrightnessSeekLayout;
      LinearLayout linBrightnessSeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (linBrightnessSeekLayout == null) {
        break missingId;
      }

      id = R.id.linCircle;
      LinearLayout linCircle = ViewBindings.findChildViewById(rootView, id);
      if (linCircle == null) {
        break missingId;
      }

      id = R.id.linColor;
      LinearLayout linColor = ViewBindings.findChildViewById(rootView, id);
      if (linColor == null) {
        break missingId;
      }

      id = R.id.linContrast;
      LinearLayout linContrast = ViewBindings.findChildViewById(rootView, id);
      if (linContrast == null) {
        break missingId;
      }

      id = R.id.linContrastSeekLayout;
      LinearLayout linContrastSeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (linContrastSeekLayout == null) {
        break missingId;
      }

      id = R.id.linCrop;
      LinearLayout linCrop = ViewBindings.findChildViewById(rootView, id);
      if (linCrop == null) {
        break missingId;
      }

      id = R.id.linDraw;
      LinearLayout linDraw = ViewBindings.findChildViewById(rootView, id);
      if (linDraw == null) {
        break missingId;
      }

      id = R.id.linFilter;
      LinearLayout linFilter = ViewBindings.findChildViewById(rootView, id);
      if (linFilter == null) {
        break missingId;
      }

      id = R.id.linFilterRecycler;
      LinearLayout linFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (linFilterRecycler == null) {
        break missingId;
      }

      id = R.id.linHue;
      LinearLayout linHue = ViewBindings.findChildViewById(rootView, id);
      if (linHue == null) {
        break missingId;
      }

      id = R.id.linHueSeekLayout;
      LinearLayout linHueSeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (linHueSeekLayout == null) {
        break missingId;
      }

      id = R.id.linLine;
      LinearLayout linLine = ViewBindings.findChildViewById(rootView, id);
      if (linLine == null) {
        break missingId;
      }

      id = R.id.linOptions;
      LinearLayout linOptions = ViewBindings.findChildViewById(rootView, id);
      if (linOptions == null) {
        break missingId;
      }

      id = R.id.linPaintOptions;
      LinearLayout linPaintOptions = ViewBindings.findChildViewById(rootView, id);
      if (linPaintOptions == null) {
        break missingId;
      }

      id = R.id.linPencil;
      LinearLayout linPencil = ViewBindings.findChildViewById(rootView, id);
      if (linPencil == null) {
        break missingId;
      }

      id = R.id.linRedo;
      LinearLayout linRedo = ViewBindings.findChildViewById(rootView, id);
      if (linRedo == null) {
        break missingId;
      }

      id = R.id.linSaturation;
      LinearLayout linSaturation = ViewBindings.findChildViewById(rootView, id);
      if (linSaturation == null) {
        break missingId;
      }

      id = R.id.linSaturationSeekLayout;
      LinearLayout linSaturationSeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (linSaturationSeekLayout == null) {
        break missingId;
      }

      id = R.id.linSaveCancel;
      LinearLayout linSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (linSaveCancel == null) {
        break missingId;
      }

      id = R.id.linSharpen;
      LinearLayout linSharpen = ViewBindings.findChildViewById(rootView, id);
      if (linSharpen == null) {
        break missingId;
      }

      id = R.id.linSharpenSeekLayout;
      LinearLayout linSharpenSeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (linSharpenSeekLayout == null) {
        break missingId;
      }

      id = R.id.linSquare;
      LinearLayout linSquare = ViewBindings.findChildViewById(rootView, id);
      if (linSquare == null) {
        break missingId;
      }

      id = R.id.linText;
      LinearLayout linText = ViewBindings.findChildViewById(rootView, id);
      if (linText == null) {
        break missingId;
      }

      id = R.id.linTextOptions;
      LinearLayout linTextOptions = ViewBindings.findChildViewById(rootView, id);
      if (linTextOptions == null) {
        break missingId;
      }

      id = R.id.linUndo;
      LinearLayout linUndo = ViewBindings.findChildViewById(rootView, id);
      if (linUndo == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.llAddText;
      LinearLayout llAddText = ViewBindings.findChildViewById(rootView, id);
      if (llAddText == null) {
        break missingId;
      }

      id = R.id.llAdjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.llBgColor;
      LinearLayout llBgColor = ViewBindings.findChildViewById(rootView, id);
      if (llBgColor == null) {
        break missingId;
      }

      id = R.id.llBrighte;
      LinearLayout llBrighte = ViewBindings.findChildViewById(rootView, id);
      if (llBrighte == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llCircle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llColorKeyboard;
      LinearLayout llColorKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llColorKeyboard == null) {
        break missingId;
      }

      id = R.id.llContrast;
      LinearLayout llContrast = ViewBindings.findChildViewById(rootView, id);
      if (llContrast == null) {
        break missingId;
      }

      id = R.id.llDone;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      // The layout id is ll_edit in snake case, but the local variable and the field it feeds are
      // named llEdit.
      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llHue;
      LinearLayout llHue = ViewBindings.findChildViewById(rootView, id);
      if (llHue == null) {
        break missingId;
      }

      id = R.id.llKeyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.llLine;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.llOption;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.llPaint;
      LinearLayout llPaint = ViewBindings.findChildViewById(rootView, id);
      if (llPaint == null) {
        break missingId;
      }

      id = R.id.llPencil;
      LinearLayout llPencil = ViewBindings.findChildViewById(rootView, id);
      if (llPencil == null) {
        break missingId;
      }

      id = R.id.llRectangle;
      LinearLayout llRectangle = ViewBindings.findChildViewById(rootView, id);
      if (llRectangle == null) {
        break missingId;
      }

      id = R.id.llSaturation;
      LinearLayout llSaturation = ViewBindings.findChildViewById(rootView, id);
      if (llSaturation == null) {
        break missingId;
      }

      id = R.id.llSharpen;
      LinearLayout llSharpen = ViewBindings.findChildViewById(rootView, id);
      if (llSharpen == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      // The lookup must return the app's PaintView class. This check ends the run before the
      // constructor if the id is absent from the tree.
      id = R.id.paintView;
      PaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.rcvFilter;
      RecyclerView rcvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilter == null) {
        break missingId;
      }

      id = R.id.relMain;
      FrameLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      id = R.id.seekBrightness;
      SeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.seekContrast;
      SeekBar seekContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekContrast == null) {
        break missingId;
      }

      id = R.id.seekHue;
      SeekBar seekHue = ViewBindings.findChildViewById(rootView, id);
      if (seekHue == null) {
        break missingId;
      }

      id = R.id.seekSaturation;
      SeekBar seekSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekSaturation == null) {
        break missingId;
      }

      id = R.id.seekSharpen;
      SeekBar seekSharpen = ViewBindings.findChildViewById(rootView, id);
      if (seekSharpen == null) {
        break missingId;
      }

      // One of the snake_case ids. It is the id name, not the field name, that appears in the
      // error message if this view is missing.
      id = R.id.text_fragment_container;
      FrameLayout textFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (textFragmentContainer == null) {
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

      id = R.id.text_lib_ok;
      ImageView textLibOk = ViewBindings.findChildViewById(rootView, id);
      if (textLibOk == null) {
        break missingId;
      }

      id = R.id.textViewContainer;
      FrameLayout textViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewContainer == null) {
        break missingId;
      }

      id = R.id.tvAdjust;
      TextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.tvCrop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // The last required lookup. Reaching the constructor call below means every earlier check
      // has passed.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all lookups have succeeded. A
      // root of another class that happens to contain every id therefore fails here with
      // ClassCastException. Arguments are positional and must line up with the constructor's
      // parameter order.
      return new ActivityImageEditingBinding((RelativeLayout) rootView, cnsTextLayout, imgBack,
          imgBrightness, imgCancelAdjust, imgCancelFilter, imgCancelPaint, imgCancelText, imgContrast,
          imgDoneAdjust, imgDoneFilter, imgDonePaint, imgDoneText, imgEdit, imgHue, imgSaturation,
          imgSharpen, ivCircle, ivColor, ivLine, ivPencil, ivRect, linAdjust, linAdjustOperation,
          linAdjustOptions, linBrightness, linBrightnessSeekLayout, linCircle, linColor, linContrast,
          linContrastSeekLayout, linCrop, linDraw, linFilter, linFilterRecycler, linHue,
          linHueSeekLayout, linLine, linOptions, linPaintOptions, linPencil, linRedo, linSaturation,
          linSaturationSeekLayout, linSaveCancel, linSharpen, linSharpenSeekLayout, linSquare, linText,
          linTextOptions, linUndo, ll2, llAddText, llAdjust, llBgColor, llBrighte, llCancel, llCircle,
          llColor, llColorKeyboard, llContrast, llDone, llEdit, llFilter, llHue, llKeyboard, llLine,
          llOption, llPaint, llPencil, llRectangle, llSaturation, llSharpen, llText, paintView,
          rcvFilter, relMain, seekBrightness, seekContrast, seekHue, seekSaturation, seekSharpen,
          textFragmentContainer, textLibBgColor, textLibCancel, textLibColor, textLibFont,
          textLibKeyboard, textLibOk, textViewContainer, tvAdjust, tvCrop, tvDraw, tvFilter, tvText,
          txtCancel, txtFileName, txtSave, view);
    }
    // Reached only after a break. getResourceName turns the numeric id into the package:type/entry
    // form, so a missing txtSave is reported with a name ending in id/txtSave rather than as a
    // bare integer.
    String resourceName = rootView.getResources().getResourceName(id);
    // Chosen as a NullPointerException, so callers that catch exceptions around bind or inflate
    // see this type and can read the id name from its message.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
