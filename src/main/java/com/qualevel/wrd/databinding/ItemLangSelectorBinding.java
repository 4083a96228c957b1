/*
 * Declares the six view fields of the language selector row and the factory methods for
 * item_lang_selector. The inflate overloads build the row through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a row that is already inflated. Both default to DataBindingUtil's
 * default component. The constructor, reached only from the subclass, copies the found views into
 * the final fields once.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualevel.wrd.R;

/**
 * Holds the views of item_lang_selector,
 * a language in the language selector: flag with progress, name, level, lock and
 * checkmark. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemLangSelectorBinding extends ViewDataBinding {
  /**
   * The binding never sets this indicator's progress; that is done through the field.
   */
  @NonNull
  public final CircularProgressIndicator vCpLanguageProgress;

  @NonNull
  public final ImageView vIvCheckMark;

  @NonNull
  public final ImageView vIvFlag;

  @NonNull
  public final ImageView vIvLock;

  @NonNull
  public final TextView vTvLangLevel;

  @NonNull
  public final TextView vTvLangName;

  /**
   * The view arguments come in the same order as the fields above, which is alphabetical, and the
   * subclass must match this order when casting its slots.
   */
  protected ItemLangSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator vCpLanguageProgress, ImageView vIvCheckMark, ImageView vIvFlag,
      ImageView vIvLock, TextView vTvLangLevel, TextView vTvLangName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCpLanguageProgress = vCpLanguageProgress;
    this.vIvCheckMark = vIvCheckMark;
    this.vIvFlag = vIvFlag;
    this.vIvLock = vIvLock;
    this.vTvLangLevel = vTvLangLevel;
    this.vTvLangName = vTvLangName;
  }

  @NonNull
  public static ItemLangSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLangSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout params for the row; attachToRoot decides whether the row
    // is added to it.
    return ViewDataBinding.<ItemLangSelectorBinding>inflateInternal(inflater, R.layout.item_lang_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLangSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLangSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back detached and its root layout_ attributes are not applied.
    return ViewDataBinding.<ItemLangSelectorBinding>inflateInternal(inflater, R.layout.item_lang_selector, null, false, component);
  }

  public static ItemLangSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLangSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_lang_selector layout; the cast to this type relies on
    // that.
    return (ItemLangSelectorBinding)bind(component, view, R.layout.item_lang_selector);
  }
}
