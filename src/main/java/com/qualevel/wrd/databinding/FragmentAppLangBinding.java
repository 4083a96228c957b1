/*
 * Entry points that create or attach a FragmentAppLangBinding for the fragment_app_lang layout.
 * The inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the versions that use inflateInternal or the base bind.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;

/**
 * Holds the views of fragment_app_lang: the back button and the list of app languages.
 * It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentAppLangBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final RecyclerView vRvAppLang;

  /**
   * Stores the two views passed in by the concrete subclass; _localFieldCount is 0 there.
   */
  protected FragmentAppLangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vBtnBack, RecyclerView vRvAppLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnBack = vBtnBack;
    this.vRvAppLang = vRvAppLang;
  }

  @NonNull
  public static FragmentAppLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_app_lang and returns its binding, typed by the explicit type argument.
    return ViewDataBinding.<FragmentAppLangBinding>inflateInternal(inflater, R.layout.fragment_app_lang, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached.
    return ViewDataBinding.<FragmentAppLangBinding>inflateInternal(inflater, R.layout.fragment_app_lang, null, false, component);
  }

  public static FragmentAppLangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppLangBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_app_lang layout.
    return (FragmentAppLangBinding)bind(component, view, R.layout.fragment_app_lang);
  }
}
