/*
 * Gives typed access to the grey background, bottom sheet, overlay and link warning views of the
 * activity_language_selector layout, with static factories to inflate or attach it. It declares no
 * variables; each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_language_selector, using the default DataBindingComponent unless one is given.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ActivityLanguageSelectorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vBottomSheet;

  @NonNull
  public final View vGreyBg;

  @NonNull
  public final FrameLayout vOverlay;

  @NonNull
  public final TextView vTvLinkWarning;

  /**
   * The fields are final and set once here, in the order the subclass passes them.
   */
  protected ActivityLanguageSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout vBottomSheet, View vGreyBg, FrameLayout vOverlay,
      TextView vTvLinkWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBottomSheet = vBottomSheet;
    this.vGreyBg = vGreyBg;
    this.vOverlay = vOverlay;
    this.vTvLinkWarning = vTvLinkWarning;
  }

  @NonNull
  public static ActivityLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated view as a child only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_language_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller must attach the root.
    return ViewDataBinding.<ActivityLanguageSelectorBinding>inflateInternal(inflater, R.layout.activity_language_selector, null, false, component);
  }

  public static ActivityLanguageSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_language_selector; the cast depends on that layout id
    // resolving to this type.
    return (ActivityLanguageSelectorBinding)bind(component, view, R.layout.activity_language_selector);
  }
}
