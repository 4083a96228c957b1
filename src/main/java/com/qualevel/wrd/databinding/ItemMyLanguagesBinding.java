/*
 * Declares the typed view fields for the my languages row and the static ways to obtain an
 * instance. vDivider is typed as a plain View, so callers can use only View methods on it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_my_languages, and
 * every bind overload ends in the ViewDataBinding bind lookup. Both fall back to DataBindingUtil's
 * default component.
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
 * Holds the views of item_my_languages,
 * a language pair on the my languages screen: flag, name, description, arrow, delete
 * icon and divider. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemMyLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final View vDivider;

  @NonNull
  public final ImageView vIvArrow;

  @NonNull
  public final ImageView vIvDelete;

  @NonNull
  public final ImageView vIvFlag;

  @NonNull
  public final TextView vTvLanguageDescription;

  @NonNull
  public final TextView vTvLanguageName;

  /**
   * The subclass passes the six views in field name order; the fields are final and set only here.
   */
  protected ItemMyLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vDivider, ImageView vIvArrow, ImageView vIvDelete, ImageView vIvFlag,
      TextView vTvLanguageDescription, TextView vTvLanguageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDivider = vDivider;
    this.vIvArrow = vIvArrow;
    this.vIvDelete = vIvDelete;
    this.vIvFlag = vIvFlag;
    this.vTvLanguageDescription = vTvLanguageDescription;
    this.vTvLanguageName = vTvLanguageName;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemMyLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyLanguagesBinding>inflateInternal(inflater, R.layout.item_my_languages, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemMyLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyLanguagesBinding>inflateInternal(inflater, R.layout.item_my_languages, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_my_languages.
   */
  public static ItemMyLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyLanguagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyLanguagesBinding)bind(component, view, R.layout.item_my_languages);
  }
}
