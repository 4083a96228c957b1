/*
 * Declares the typed view holder for the fragment_memorizing_combine layout: one final field per
 * view with an id, plus a bindable MemCombineViewModel reference that a subclass assigns. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout resource, and every
 * bind overload ends in bind with the same resource. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). The constructor only stores views handed in by a
 * subclass, so each field is set once and stays fixed for the binding's life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.memorizing.fragments.combine.MemCombineViewModel;
import com.qualevel.wrd.utils.view.AccurateWidthTextView;
import com.qualevel.wrd.utils.view.LockableNestedScrollView;
import com.qualevel.wrd.utils.view.memswipekeyboard.MemKeyboard;
import com.qualevel.wrd.utils.view.memswipekeyboard.SwipeSelector;

public abstract class FragmentMemorizingCombineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnAudio;

  @NonNull
  public final TextView vBtnGotIt;

  @NonNull
  public final ConstraintLayout vClRoot;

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
  public final TextView vTvDescription;

  @NonNull
  public final TextView vTvHiddenWord;

  @NonNull
  public final AccurateWidthTextView vTvTranslation;

  @NonNull
  public final TextView vTvTypedWord;

  @Bindable
  protected MemCombineViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The view parameters are in alphabetical order by name, the same order as the fields above.
   */
  protected FragmentMemorizingCombineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vBtnAudio, TextView vBtnGotIt, ConstraintLayout vClRoot,
      LinearLayout vLlCorrectWordFailure, LinearLayout vLlCorrectWordSuccess,
      LinearLayout vLlTranslation, LockableNestedScrollView vLnsScroll, MemKeyboard vSwipeKeyboard,
      SwipeSelector vSwipeSelector, TextView vTvDescription, TextView vTvHiddenWord,
      AccurateWidthTextView vTvTranslation, TextView vTvTypedWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAudio = vBtnAudio;
    this.vBtnGotIt = vBtnGotIt;
    this.vClRoot = vClRoot;
    this.vLlCorrectWordFailure = vLlCorrectWordFailure;
    this.vLlCorrectWordSuccess = vLlCorrectWordSuccess;
    this.vLlTranslation = vLlTranslation;
    this.vLnsScroll = vLnsScroll;
    this.vSwipeKeyboard = vSwipeKeyboard;
    this.vSwipeSelector = vSwipeSelector;
    this.vTvDescription = vTvDescription;
    this.vTvHiddenWord = vTvHiddenWord;
    this.vTvTranslation = vTvTranslation;
    this.vTvTypedWord = vTvTypedWord;
  }

  /**
   * The concrete binding stores the model, marks its own dirty bit and requests a rebind, so the
   * views pick up the new model on the next pass.
   */
  public abstract void setViewModel(@Nullable MemCombineViewModel viewModel);

  @Nullable
  public MemCombineViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentMemorizingCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizingCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root can still be
    // passed, and only its layout parameters are used.
    return ViewDataBinding.<FragmentMemorizingCombineBinding>inflateInternal(inflater, R.layout.fragment_memorizing_combine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemorizingCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizingCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached, with no parent layout parameters applied.
    return ViewDataBinding.<FragmentMemorizingCombineBinding>inflateInternal(inflater, R.layout.fragment_memorizing_combine, null, false, component);
  }

  @NonNull
  public static FragmentMemorizingCombineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizingCombineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class match the view to this layout's binding before the result
    // is cast to the typed class.
    return (FragmentMemorizingCombineBinding)bind(component, view, R.layout.fragment_memorizing_combine);
  }
}
