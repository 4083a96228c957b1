/*
 * Declares the typed view fields for the language progress row and the static ways to obtain an
 * instance. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_language_progress, and every bind overload ends in the ViewDataBinding bind
 * lookup. Both fall back to DataBindingUtil's default component when none is passed. A subclass
 * fills the six final fields through the protected constructor.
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
import com.qualevel.wrd.ui.main.fragments.profile.LanguageProgressBar;

/**
 * Holds the views of item_language_progress,
 * a language on the profile: flag, name, level, percent, lock and progress bar. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemLanguageProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvFlag;

  @NonNull
  public final ImageView vIvLock;

  @NonNull
  public final LanguageProgressBar vProgress;

  @NonNull
  public final TextView vTvLanguageLevel;

  @NonNull
  public final TextView vTvLanguageName;

  @NonNull
  public final TextView vTvLanguagePercents;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the views must already be the ones
   * found in the inflated layout, since the fields are final and set only here.
   */
  protected ItemLanguageProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvFlag, ImageView vIvLock, LanguageProgressBar vProgress,
      TextView vTvLanguageLevel, TextView vTvLanguageName, TextView vTvLanguagePercents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvFlag = vIvFlag;
    this.vIvLock = vIvLock;
    this.vProgress = vProgress;
    this.vTvLanguageLevel = vTvLanguageLevel;
    this.vTvLanguageName = vTvLanguageName;
    this.vTvLanguagePercents = vTvLanguagePercents;
  }

  /**
   * With attachToRoot true the new row is added to root; with false, root only supplies layout
   * parameters, as LayoutInflater does.
   */
  @NonNull
  public static ItemLanguageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageProgressBinding>inflateInternal(inflater, R.layout.item_language_progress, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the row gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemLanguageProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageProgressBinding>inflateInternal(inflater, R.layout.item_language_progress, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_language_progress instead of inflating a new one.
   */
  public static ItemLanguageProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLanguageProgressBinding)bind(component, view, R.layout.item_language_progress);
  }
}
