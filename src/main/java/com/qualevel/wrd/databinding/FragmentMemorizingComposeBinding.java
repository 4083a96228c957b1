/*
 * Declares the typed view holder for the fragment_memorizing_compose layout: seventeen final view
 * fields and a bindable MemComposeViewModel that a subclass assigns through setViewModel. Callers
 * obtain an instance from one of the inflate overloads, which load this layout through
 * ViewDataBinding.inflateInternal, or from bind, which attaches to a view already inflated from
 * it. The overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * constructor copies the views it receives into the fields, and none is reassigned afterwards.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.memorizing.fragments.compose.MemComposeViewModel;
import com.qualevel.wrd.utils.view.LockableNestedScrollView;
import com.qualevel.wrd.utils.view.memswipekeyboard.MemKeyboard;
import com.qualevel.wrd.utils.view.memswipekeyboard.SwipeSelector;

public abstract class FragmentMemorizingComposeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnAudio;

  @NonNull
  public final ImageView vBtnAudioTranslation;

  @NonNull
  public final TextView vBtnGotIt;

  @NonNull
  public final ConstraintLayout vClRoot;

  @NonNull
  public final FrameLayout vFlIcon;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final LinearLayout vLlCorrectWordFailure;

  @NonNull
  public final LinearLayout vLlCorrectWordSuccess;

  @NonNull
  public final LinearLayout vLlTranslation;

  @NonNull
  public final LockableNestedScrollView vLnsScroll;

  @NonNull
  public final MemKeyboard vSwipeKeyboard;

  @NonNull
  public final SwipeSelector vSwipeSelector;

  @NonNull
  public final TextView vTvCorrectWord;

  @NonNull
  public final TextView vTvDescription;

  @NonNull
  public final TextView vTvHiddenWord;

  @NonNull
  public final TextView vTvTranslation;

  @NonNull
  public final TextView vTvTypedWord;

  @Bindable
  protected MemComposeViewModel mViewModel;

  /**
   * The view arguments come in alphabetical order by name, matching the field declarations.
   * _localFieldCount is the number of observable fields the subclass plans to register with the
   * base class.
   */
  protected FragmentMemorizingComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vBtnAudio, ImageView vBtnAudioTranslation, TextView vBtnGotIt,
      ConstraintLayout vClRoot, FrameLayout vFlIcon, ImageView vIvIcon,
      LinearLayout vLlCorrectWordFailure, LinearLayout vLlCorrectWordSuccess,
      LinearLayout vLlTranslation, LockableNestedScrollView vLnsScroll, MemKeyboard vSwipeKeyboard,
      SwipeSelector vSwipeSelector, TextView vTvCorrectWord, TextView vTvDescription,
      TextView vTvHiddenWord, TextView vTvTranslation, TextView vTvTypedWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAudio = vBtnAudio;
    this.vBtnAudioTranslation = vBtnAudioTranslation;
    this.vBtnGotIt = vBtnGotIt;
    this.vClRoot = vClRoot;
    this.vFlIcon = vFlIcon;
    this.vIvIcon = vIvIcon;
    this.vLlCorrectWordFailure = vLlCorrectWordFailure;
    this.vLlCorrectWordSuccess = vLlCorrectWordSuccess;
    this.vLlTranslation = vLlTranslation;
    this.vLnsScroll = vLnsScroll;
    this.vSwipeKeyboard = vSwipeKeyboard;
    this.vSwipeSelector = vSwipeSelector;
    this.vTvCorrectWord = vTvCorrectWord;
    this.vTvDescription = vTvDescription;
    this.vTvHiddenWord = vTvHiddenWord;
    this.vTvTranslation = vTvTranslation;
    this.vTvTypedWord = vTvTypedWord;
  }

  /**
   * Abstract here. Storing into mViewModel is left to the implementing subclass, so getViewModel
   * reflects only what that implementation writes.
   */
  public abstract void setViewModel(@Nullable MemComposeViewModel viewModel);

  @Nullable
  public MemComposeViewModel getViewModel() {
    // Returns the last model stored by the subclass, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMemorizingComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the same path as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizingComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout parameters, but the view
    // is not added to it.
    return ViewDataBinding.<FragmentMemorizingComposeBinding>inflateInternal(inflater, R.layout.fragment_memorizing_compose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemorizingComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizingComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is created standalone, without parent layout parameters.
    return ViewDataBinding.<FragmentMemorizingComposeBinding>inflateInternal(inflater, R.layout.fragment_memorizing_compose, null, false, component);
  }

  @NonNull
  public static FragmentMemorizingComposeBinding bind(@NonNull View view) {
    // Binds with the default component, for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizingComposeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout resource lets the base class pick the binding that matches the view, and
    // the cast returns it as this type.
    return (FragmentMemorizingComposeBinding)bind(component, view, R.layout.fragment_memorizing_compose);
  }
}
