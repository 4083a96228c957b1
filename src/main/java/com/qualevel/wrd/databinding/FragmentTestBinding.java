/*
 * Gives typed access to the indicator, slider and offset label of fragment_test. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * is already inflated; both return the concrete binding that the data binding library provides for
 * R.layout.fragment_test. The constructor stores the views it is given and passes the
 * observable-field count to ViewDataBinding.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.newword.CurvedIndicator;

/**
 * Holds the views of fragment_test, the debug screen for the curved indicator.
 * It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final CurvedIndicator vIndicator;

  @NonNull
  public final Slider vSlider;

  @NonNull
  public final TextView vTvOffset;

  /**
   * The subclass passes its slots in this parameter order, so reordering here without changing the
   * subclass would swap fields or fail the casts.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurvedIndicator vIndicator, Slider vSlider, TextView vTvOffset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIndicator = vIndicator;
    this.vSlider = vSlider;
    this.vTvOffset = vTvOffset;
  }

  /**
   * Passes the default DataBindingComponent so callers need not supply one.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  /**
   * No parent is given and attachToRoot is false, so the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  /**
   * The view must be the root of a fragment_test layout; ViewDataBinding.bind returns its binding,
   * which is cast to this type.
   */
  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
