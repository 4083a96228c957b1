/*
 * Gives typed access to the choose-meaning screen's word row, audio button and four answer frames,
 * by inflating the layout or by attaching to an existing view. Each overload without a component
 * fills in DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload asks ViewDataBinding for the concrete instance. The constructor only stores the views
 * it is handed.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of fragment_choose_meaning: the word row and the four answer buttons. Each
 * answer is a FrameLayout whose child 0 is a BackgroundSwitcher and child 1 a row of spelling,
 * image icon and text icon. It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentChooseMeaningBinding extends ViewDataBinding {
  /**
   * The four answer frames are separate fields rather than an array, so code that handles them by
   * position must index them itself.
   */
  @NonNull
  public final FrameLayout vBtnAnswer1;

  @NonNull
  public final FrameLayout vBtnAnswer2;

  @NonNull
  public final FrameLayout vBtnAnswer3;

  @NonNull
  public final FrameLayout vBtnAnswer4;

  /**
   * No click listener is set in this class. Callers attach their own listeners to vBtnAudio and
   * the answer frames.
   */
  @NonNull
  public final ImageView vBtnAudio;

  @NonNull
  public final LinearLayout vLlWord;

  @NonNull
  public final TextView vTvWord;

  /**
   * The parameters follow the alphabetical order of the field names, not their order in the
   * layout. The implementation must pass its slots in this same order.
   */
  protected FragmentChooseMeaningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vBtnAnswer1, FrameLayout vBtnAnswer2, FrameLayout vBtnAnswer3,
      FrameLayout vBtnAnswer4, ImageView vBtnAudio, LinearLayout vLlWord, TextView vTvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAnswer1 = vBtnAnswer1;
    this.vBtnAnswer2 = vBtnAnswer2;
    this.vBtnAnswer3 = vBtnAnswer3;
    this.vBtnAnswer4 = vBtnAnswer4;
    this.vBtnAudio = vBtnAudio;
    this.vLlWord = vLlWord;
    this.vTvWord = vTvWord;
  }

  @NonNull
  public static FragmentChooseMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the overload to use with a fragment container. Whether the view is attached depends
    // on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_choose_meaning and returns the binding that
    // ViewDataBinding created for that layout id.
    return ViewDataBinding.<FragmentChooseMeaningBinding>inflateInternal(inflater, R.layout.fragment_choose_meaning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is created with no parent, so the caller must attach it.
    return ViewDataBinding.<FragmentChooseMeaningBinding>inflateInternal(inflater, R.layout.fragment_choose_meaning, null, false, component);
  }

  public static FragmentChooseMeaningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseMeaningBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated fragment_choose_meaning view. The
    // cast narrows the ViewDataBinding that the base returns.
    return (FragmentChooseMeaningBinding)bind(component, view, R.layout.fragment_choose_meaning);
  }
}
