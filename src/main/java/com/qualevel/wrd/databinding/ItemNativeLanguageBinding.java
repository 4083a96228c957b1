/*
 * Declares the three typed view fields for the native language row and the static ways to obtain
 * an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_native_language, and every bind overload ends in the ViewDataBinding bind lookup.
 * Both fall back to DataBindingUtil's default component.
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
 * Holds the views of item_native_language, a native language row: flag, name and checkmark. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemNativeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvCheckmark;

  @NonNull
  public final ImageView vIvFlag;

  @NonNull
  public final TextView vTvLanguageName;

  /**
   * The views arrive in field name order (checkmark, flag, name); the fields are final and set
   * only here.
   */
  protected ItemNativeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvCheckmark, ImageView vIvFlag, TextView vTvLanguageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvCheckmark = vIvCheckmark;
    this.vIvFlag = vIvFlag;
    this.vTvLanguageName = vTvLanguageName;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNativeLanguageBinding>inflateInternal(inflater, R.layout.item_native_language, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemNativeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNativeLanguageBinding>inflateInternal(inflater, R.layout.item_native_language, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_native_language.
   */
  public static ItemNativeLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNativeLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNativeLanguageBinding)bind(component, view, R.layout.item_native_language);
  }
}
