/*
 * Gives typed access to the views of the my-languages layout. The static inflate methods create
 * R.layout.fragment_my_languages and return its binding, while bind wraps a view tree that already
 * exists. Both paths go through ViewDataBinding, which builds the concrete subclass and hands each
 * view to the protected constructor. From then on the public final fields point at those same view
 * instances for the binding's whole life.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;

/**
 * Holds the views of fragment_my_languages: the list of language pairs, the add, app language and
 * downloaded sounds rows and the edit and done buttons. It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentMyLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final View vAddDivider;

  @NonNull
  public final View vAppLangDivider;

  @NonNull
  public final TextView vBtnAddLanguage;

  @NonNull
  public final TextView vBtnAppLang;

  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final TextView vBtnDone;

  @NonNull
  public final TextView vBtnDownloadedSounds;

  @NonNull
  public final TextView vBtnEdit;

  @NonNull
  public final RecyclerView vRvMyLanguages;

  @NonNull
  public final NestedScrollView vScrollView;

  @NonNull
  public final TextView vTvAppLang;

  /**
   * Stores the views in the order the subclass passes them, with no checks; _localFieldCount tells
   * the base class how many observable fields it may track.
   */
  protected FragmentMyLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vAddDivider, View vAppLangDivider, TextView vBtnAddLanguage, TextView vBtnAppLang,
      ImageView vBtnBack, TextView vBtnDone, TextView vBtnDownloadedSounds, TextView vBtnEdit,
      RecyclerView vRvMyLanguages, NestedScrollView vScrollView, TextView vTvAppLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAddDivider = vAddDivider;
    this.vAppLangDivider = vAppLangDivider;
    this.vBtnAddLanguage = vBtnAddLanguage;
    this.vBtnAppLang = vBtnAppLang;
    this.vBtnBack = vBtnBack;
    this.vBtnDone = vBtnDone;
    this.vBtnDownloadedSounds = vBtnDownloadedSounds;
    this.vBtnEdit = vBtnEdit;
    this.vRvMyLanguages = vRvMyLanguages;
    this.vScrollView = vScrollView;
    this.vTvAppLang = vTvAppLang;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only lends layout
   * parameters and the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentMyLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyLanguagesBinding>inflateInternal(inflater, R.layout.fragment_my_languages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<FragmentMyLanguagesBinding>inflateInternal(inflater, R.layout.fragment_my_languages, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_my_languages, such as a fragment's view; the layout
   * id decides which binding type is built.
   */
  public static FragmentMyLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyLanguagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyLanguagesBinding)bind(component, view, R.layout.fragment_my_languages);
  }
}
