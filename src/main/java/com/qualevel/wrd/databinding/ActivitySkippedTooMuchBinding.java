/*
 * Exposes the views of the activity_skipped_too_much layout as typed fields; the layout declares
 * no binding variables, so no values are pushed into these views by the binding itself. Its static
 * factories inflate or bind that layout through the ViewDataBinding helpers, which return the
 * concrete subclass. Callers then set up the views directly through these fields.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Has no view-model field, getter or abstract setter, because the layout binds no variables.
 */
public abstract class ActivitySkippedTooMuchBinding extends ViewDataBinding {
  @NonNull
  public final View vBgLoading;

  @NonNull
  public final TextView vBtnBigButton;

  @NonNull
  public final TextView vBtnNoThanks;

  @NonNull
  public final View vGreyBg;

  @NonNull
  public final LinearLayout vLlContainer;

  @NonNull
  public final ProgressBar vPbLoading;

  @NonNull
  public final TextView vTvSubtitle;

  @NonNull
  public final TextView vTvTitle;

  @NonNull
  public final TextView vTvWarning;

  /**
   * The root view is not a parameter here; the subclass keeps it privately.
   */
  protected ActivitySkippedTooMuchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View vBgLoading, TextView vBtnBigButton, TextView vBtnNoThanks,
      View vGreyBg, LinearLayout vLlContainer, ProgressBar vPbLoading, TextView vTvSubtitle,
      TextView vTvTitle, TextView vTvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBgLoading = vBgLoading;
    this.vBtnBigButton = vBtnBigButton;
    this.vBtnNoThanks = vBtnNoThanks;
    this.vGreyBg = vGreyBg;
    this.vLlContainer = vLlContainer;
    this.vPbLoading = vPbLoading;
    this.vTvSubtitle = vTvSubtitle;
    this.vTvTitle = vTvTitle;
    this.vTvWarning = vTvWarning;
  }

  @NonNull
  public static ActivitySkippedTooMuchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so the deprecated overload below is not needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkippedTooMuchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent straight away.
    return ViewDataBinding.<ActivitySkippedTooMuchBinding>inflateInternal(inflater, R.layout.activity_skipped_too_much, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkippedTooMuchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkippedTooMuchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false means no parent layout params are applied.
    return ViewDataBinding.<ActivitySkippedTooMuchBinding>inflateInternal(inflater, R.layout.activity_skipped_too_much, null, false, component);
  }

  public static ActivitySkippedTooMuchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkippedTooMuchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of activity_skipped_too_much for the cast to hold.
    return (ActivitySkippedTooMuchBinding)bind(component, view, R.layout.activity_skipped_too_much);
  }
}
