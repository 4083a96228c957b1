/*
 * Keeps typed references to the eight views of the fragment_language_selector layout and offers
 * static factories that inflate that layout or bind a view already inflated from it. Each
 * non-deprecated factory supplies DataBindingUtil's default component and forwards to its
 * deprecated overload, which alone names the layout id. FragmentLanguageSelectorBindingImpl fills
 * the fields through the protected constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;

public abstract class FragmentLanguageSelectorBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once from the constructor, so these references stay the same
   * for as long as the binding lives.
   */
  @NonNull
  public final LinearLayout vBtnAddLang;

  @NonNull
  public final ImageView vBtnClose;

  @NonNull
  public final LinearLayout vBtnEditLanguages;

  @NonNull
  public final TextView vBtnUpgradeToPro;

  @NonNull
  public final LinearLayout vLlContent;

  @NonNull
  public final RecyclerView vRvLanguages;

  @NonNull
  public final NestedScrollView vScrollView;

  @NonNull
  public final TextView vTvUpgradeToPro;

  /**
   * The parameters after _localFieldCount are copied into the fields of the same name. Several
   * share a type, such as the three LinearLayouts, so a caller passing them out of order would
   * still compile but would wire the wrong views.
   */
  protected FragmentLanguageSelectorBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout vBtnAddLang, ImageView vBtnClose,
      LinearLayout vBtnEditLanguages, TextView vBtnUpgradeToPro, LinearLayout vLlContent,
      RecyclerView vRvLanguages, NestedScrollView vScrollView, TextView vTvUpgradeToPro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAddLang = vBtnAddLang;
    this.vBtnClose = vBtnClose;
    this.vBtnEditLanguages = vBtnEditLanguages;
    this.vBtnUpgradeToPro = vBtnUpgradeToPro;
    this.vLlContent = vLlContent;
    this.vRvLanguages = vRvLanguages;
    this.vScrollView = vScrollView;
    this.vTvUpgradeToPro = vTvUpgradeToPro;
  }

  @NonNull
  public static FragmentLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not use the deprecated overload; root and
    // attachToRoot are passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for the fixed
    // layout id.
    return ViewDataBinding.<FragmentLanguageSelectorBinding>inflateInternal(inflater, R.layout.fragment_language_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<FragmentLanguageSelectorBinding>inflateInternal(inflater, R.layout.fragment_language_selector, null, false, component);
  }

  public static FragmentLanguageSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentLanguageSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, so the result is cast to
    // this type.
    return (FragmentLanguageSelectorBinding)bind(component, view, R.layout.fragment_language_selector);
  }
}
