/*
 * Gives typed access to the divider, checkmark, flag and name views of item_app_lang. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps a row view
 * that is already inflated; both return the concrete binding for R.layout.item_app_lang. The
 * constructor stores the views in the order its subclass passes them.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of item_app_lang, an app language row: flag, name, checkmark and divider. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemAppLangBinding extends ViewDataBinding {
  @NonNull
  public final View vDivider;

  @NonNull
  public final ImageView vIvCheckmark;

  @NonNull
  public final ImageView vIvFlag;

  @NonNull
  public final TextView vTvLangName;

  /**
   * The subclass supplies its slots in this parameter order; vIvCheckmark and vIvFlag are both
   * ImageViews, so swapping their arguments would not fail a cast.
   */
  protected ItemAppLangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vDivider, ImageView vIvCheckmark, ImageView vIvFlag, TextView vTvLangName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDivider = vDivider;
    this.vIvCheckmark = vIvCheckmark;
    this.vIvFlag = vIvFlag;
    this.vTvLangName = vTvLangName;
  }

  /**
   * Passing a parent with attachToRoot false lets the row's layout parameters be resolved against
   * that parent without adding the row to it.
   */
  @NonNull
  public static ItemAppLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppLangBinding>inflateInternal(inflater, R.layout.item_app_lang, root, attachToRoot, component);
  }

  /**
   * Passes the default DataBindingComponent; no parent is given, so the root comes back detached.
   */
  @NonNull
  public static ItemAppLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppLangBinding>inflateInternal(inflater, R.layout.item_app_lang, null, false, component);
  }

  /**
   * Expects the root of an item_app_lang row; ViewDataBinding.bind returns its binding, cast to
   * this type.
   */
  public static ItemAppLangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppLangBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAppLangBinding)bind(component, view, R.layout.item_app_lang);
  }
}
