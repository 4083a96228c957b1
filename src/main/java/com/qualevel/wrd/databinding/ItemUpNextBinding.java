/*
 * Exposes the six views of the item_up_next layout as final fields, for the caller to set text,
 * images and clicks. Each inflate overload without a component fetches DataBindingUtil's default
 * component and delegates to the deprecated overload, which asks ViewDataBinding.inflateInternal
 * for R.layout.item_up_next. The bind overloads do the same for a view tree that is already
 * inflated. The concrete subclass finds the views and passes them to the protected constructor, so
 * each field is set once and never changes.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of item_up_next,
 * an up-next playlist card on the listen screen: icon, title, subtitle and play button. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemUpNextBinding extends ViewDataBinding {
  @NonNull
  public final View vBgArrow;

  @NonNull
  public final ConstraintLayout vClRoot;

  @NonNull
  public final ImageView vIvButton;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final TextView vTvSubtitle;

  @NonNull
  public final TextView vTvTitle;

  /**
   * The subclass passes 0 as the local field count because the layout observes nothing, and the
   * view arguments arrive in alphabetical field order.
   */
  protected ItemUpNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vBgArrow, ConstraintLayout vClRoot, ImageView vIvButton, ImageView vIvIcon,
      TextView vTvSubtitle, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBgArrow = vBgArrow;
    this.vClRoot = vClRoot;
    this.vIvButton = vIvButton;
    this.vIvIcon = vIvIcon;
    this.vTvSubtitle = vTvSubtitle;
    this.vTvTitle = vTvTitle;
  }

  /**
   * With a parent, the new root takes its layout params from root, and attachToRoot decides
   * whether it is also added to root.
   */
  @NonNull
  public static ItemUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpNextBinding>inflateInternal(inflater, R.layout.item_up_next, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUpNextBinding>inflateInternal(inflater, R.layout.item_up_next, null, false, component);
  }

  /**
   * The view should be the root of an inflated item_up_next tree so that every field is found.
   */
  public static ItemUpNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpNextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpNextBinding)bind(component, view, R.layout.item_up_next);
  }
}
