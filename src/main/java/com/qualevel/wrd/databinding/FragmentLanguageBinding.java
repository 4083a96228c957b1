/*
 * Declares the abstract binding for the language settings layout. It holds final references to
 * eleven views and a bindable LanguageViewModel, and offers static inflate and bind factories that
 * all resolve to R.layout.fragment_language. A subclass supplies setViewModel and the code that
 * pushes model values into the views.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.language.LanguageViewModel;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final TextView vBtnDeleteLang;

  @NonNull
  public final LinearLayout vBtnLangLevel;

  @NonNull
  public final LinearLayout vBtnNativeLanguage;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final ImageView vIvLevelIcon;

  @NonNull
  public final ImageView vIvNativeFlag;

  @NonNull
  public final TextView vTvLangLevel;

  @NonNull
  public final TextView vTvNativeLang;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected LanguageViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register for change tracking; the
   * view arguments are stored as given in the public fields.
   */
  protected FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vBtnBack, TextView vBtnDeleteLang, LinearLayout vBtnLangLevel,
      LinearLayout vBtnNativeLanguage, View vDivider1, View vDivider2, ImageView vIvLevelIcon,
      ImageView vIvNativeFlag, TextView vTvLangLevel, TextView vTvNativeLang, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnBack = vBtnBack;
    this.vBtnDeleteLang = vBtnDeleteLang;
    this.vBtnLangLevel = vBtnLangLevel;
    this.vBtnNativeLanguage = vBtnNativeLanguage;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vIvLevelIcon = vIvLevelIcon;
    this.vIvNativeFlag = vIvNativeFlag;
    this.vTvLangLevel = vTvLangLevel;
    this.vTvNativeLang = vTvNativeLang;
    this.vTvTitle = vTvTitle;
  }

  public abstract void setViewModel(@Nullable LanguageViewModel viewModel);

  @Nullable
  public LanguageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and pass it straight to
    // inflateInternal with this layout id.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is attached nowhere and takes no layout
    // params from a parent.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, with the layout id telling it which binding to
    // create.
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}
