/*
 * Wraps the item_award_earned layout, which exposes no view fields, so callers mainly use getRoot
 * on the result. The inflate overloads build the view tree, and bind wraps one already inflated
 * from that layout; each goes through the ViewDataBinding helpers.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of item_award_earned, an earned award; the layout holds only its root. It has no
 * bound variables; the view holder fills the views in directly.
 */
public abstract class ItemAwardEarnedBinding extends ViewDataBinding {
  /**
   * There are no view fields to assign; only the component, root and local field count go to
   * ViewDataBinding.
   */
  protected ItemAwardEarnedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passes the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemAwardEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAwardEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAwardEarnedBinding>inflateInternal(inflater, R.layout.item_award_earned, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and leaves the view detached for the caller to add.
   */
  @NonNull
  public static ItemAwardEarnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAwardEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAwardEarnedBinding>inflateInternal(inflater, R.layout.item_award_earned, null, false, component);
  }

  /**
   * The view must be the root of an item_award_earned layout; the result is cast to this type.
   */
  public static ItemAwardEarnedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAwardEarnedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAwardEarnedBinding)bind(component, view, R.layout.item_award_earned);
  }
}
