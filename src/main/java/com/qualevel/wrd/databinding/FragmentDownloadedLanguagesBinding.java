/*
 * Exposes an ImageView and a RecyclerView from fragment_downloaded_languages as final fields, and
 * provides inflate and bind entry points for that layout. Overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or the base bind helper with
 * R.layout.fragment_downloaded_languages.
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

public abstract class FragmentDownloadedLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final RecyclerView vRvAppLang;

  /**
   * Views arrive positionally. Swapping the two arguments at a call site would not compile, since
   * neither type is a subclass of the other.
   */
  protected FragmentDownloadedLanguagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vBtnBack, RecyclerView vRvAppLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnBack = vBtnBack;
    this.vRvAppLang = vRvAppLang;
  }

  @NonNull
  public static FragmentDownloadedLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadedLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadedLanguagesBinding>inflateInternal(inflater, R.layout.fragment_downloaded_languages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadedLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadedLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the inflated tree detached for the caller to
    // place.
    return ViewDataBinding.<FragmentDownloadedLanguagesBinding>inflateInternal(inflater, R.layout.fragment_downloaded_languages, null, false, component);
  }

  public static FragmentDownloadedLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadedLanguagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed here matching this binding type.
    return (FragmentDownloadedLanguagesBinding)bind(component, view, R.layout.fragment_downloaded_languages);
  }
}
