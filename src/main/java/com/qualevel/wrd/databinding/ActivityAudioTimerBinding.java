/*
 * Holds references to the views of the activity_audio_timer layout, including a BetterWheelPicker
 * for minutes, start and stop buttons, a close button, an overlay and a warning text, and offers
 * static inflate and bind factories keyed by that layout id. The class is abstract, so its fields
 * are filled by a subclass that finds the views and passes them to the constructor.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.utils.extended.BetterWheelPicker;

public abstract class ActivityAudioTimerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vBottomSheet;

  @NonNull
  public final FrameLayout vBtnClose;

  @NonNull
  public final TextView vBtnStart;

  @NonNull
  public final TextView vBtnStop;

  @NonNull
  public final View vGreyBg;

  @NonNull
  public final BetterWheelPicker vNpMinutes;

  @NonNull
  public final FrameLayout vOverlay;

  @NonNull
  public final TextView vTvLinkWarning;

  @NonNull
  public final TextView vTvMinutes;

  /**
   * Only stores the views it is given; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityAudioTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vBottomSheet, FrameLayout vBtnClose, TextView vBtnStart, TextView vBtnStop,
      View vGreyBg, BetterWheelPicker vNpMinutes, FrameLayout vOverlay, TextView vTvLinkWarning,
      TextView vTvMinutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBottomSheet = vBottomSheet;
    this.vBtnClose = vBtnClose;
    this.vBtnStart = vBtnStart;
    this.vBtnStop = vBtnStop;
    this.vGreyBg = vGreyBg;
    this.vNpMinutes = vNpMinutes;
    this.vOverlay = vOverlay;
    this.vTvLinkWarning = vTvLinkWarning;
    this.vTvMinutes = vTvMinutes;
  }

  /**
   * The overloads without a component use DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityAudioTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_audio_timer and returns the binding created for
    // it; root and attachToRoot act as they do in LayoutInflater.
    return ViewDataBinding.<ActivityAudioTimerBinding>inflateInternal(inflater, R.layout.activity_audio_timer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new view is not attached to anything.
    return ViewDataBinding.<ActivityAudioTimerBinding>inflateInternal(inflater, R.layout.activity_audio_timer, null, false, component);
  }

  public static ActivityAudioTimerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind looks up the binding for this layout id on the given view, and the result
    // is cast to this type.
    return (ActivityAudioTimerBinding)bind(component, view, R.layout.activity_audio_timer);
  }
}
