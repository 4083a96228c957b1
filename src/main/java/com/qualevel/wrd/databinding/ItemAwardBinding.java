/*
 * Wraps the views of item_award so callers can reach its icon, progress bar and three text views
 * as fields. The inflate overloads build the view tree from the layout, and bind wraps one already
 * inflated from it. Each of them hands the item_award layout id to the ViewDataBinding helpers.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of item_award, an award cell: icon, level badge, name and progress. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemAwardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final ProgressBar vPbProgress;

  @NonNull
  public final TextView vTvLevel;

  @NonNull
  public final TextView vTvName;

  @NonNull
  public final TextView vTvProgress;

  /**
   * The subclass finds these views in its mapped bindings array and passes them in; the local
   * field count goes straight to ViewDataBinding.
   */
  protected ItemAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvIcon, ProgressBar vPbProgress, TextView vTvLevel, TextView vTvName,
      TextView vTvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvIcon = vIvIcon;
    this.vPbProgress = vPbProgress;
    this.vTvLevel = vTvLevel;
    this.vTvName = vTvName;
    this.vTvProgress = vTvProgress;
  }

  /**
   * Uses the default binding component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAwardBinding>inflateInternal(inflater, R.layout.item_award, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAwardBinding>inflateInternal(inflater, R.layout.item_award, null, false, component);
  }

  /**
   * Only valid for a view inflated from item_award; the result is cast to this type.
   */
  public static ItemAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAwardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAwardBinding)bind(component, view, R.layout.item_award);
  }
}
