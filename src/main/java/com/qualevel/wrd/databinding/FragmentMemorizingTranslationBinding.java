/*
 * Gives typed access to the translation exercise's card, icon, big-letter and translation texts,
 * and three answer frames, by inflating the layout or attaching to an existing view. Overloads
 * without a component pass DataBindingUtil's default component to the overload that takes one,
 * which asks ViewDataBinding for the concrete instance. The constructor stores the nine views it
 * receives.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of fragment_memorizing_translation: the icon card, the word to translate and
 * the three answer buttons, each a FrameLayout with a BackgroundSwitcher and a TextView.
 * It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentMemorizingTranslationBinding extends ViewDataBinding {
  /**
   * vBackground and vShadow are typed only as View, so they can be sized or colored but have no
   * widget-specific methods.
   */
  @NonNull
  public final View vBackground;

  /**
   * There are three answer frames here, where the choose-meaning layout has four. Code shared
   * between the two screens must not assume a fourth frame.
   */
  @NonNull
  public final FrameLayout vBtnAnswer1;

  @NonNull
  public final FrameLayout vBtnAnswer2;

  @NonNull
  public final FrameLayout vBtnAnswer3;

  @NonNull
  public final FrameLayout vFlCard;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final View vShadow;

  @NonNull
  public final TextView vTvBigLetters;

  @NonNull
  public final TextView vTvTranslation;

  /**
   * The parameters follow the alphabetical order of the field names. The implementation's slot
   * order must match it exactly, since the background and shadow share the type View and the four
   * texts and frames share types.
   */
  protected FragmentMemorizingTranslationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View vBackground, FrameLayout vBtnAnswer1, FrameLayout vBtnAnswer2,
      FrameLayout vBtnAnswer3, FrameLayout vFlCard, ImageView vIvIcon, View vShadow,
      TextView vTvBigLetters, TextView vTvTranslation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBackground = vBackground;
    this.vBtnAnswer1 = vBtnAnswer1;
    this.vBtnAnswer2 = vBtnAnswer2;
    this.vBtnAnswer3 = vBtnAnswer3;
    this.vFlCard = vFlCard;
    this.vIvIcon = vIvIcon;
    this.vShadow = vShadow;
    this.vTvBigLetters = vTvBigLetters;
    this.vTvTranslation = vTvTranslation;
  }

  @NonNull
  public static FragmentMemorizingTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the overload used with a fragment's container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizingTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_memorizing_translation and returns its binding.
    return ViewDataBinding.<FragmentMemorizingTranslationBinding>inflateInternal(inflater, R.layout.fragment_memorizing_translation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemorizingTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizingTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is inflated without a parent and without being attached.
    return ViewDataBinding.<FragmentMemorizingTranslationBinding>inflateInternal(inflater, R.layout.fragment_memorizing_translation, null, false, component);
  }

  public static FragmentMemorizingTranslationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemorizingTranslationBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a fragment_memorizing_translation view that is already inflated. The cast
    // narrows the base type.
    return (FragmentMemorizingTranslationBinding)bind(component, view, R.layout.fragment_memorizing_translation);
  }
}
