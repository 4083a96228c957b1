/*
 * Declares the views of the match-pair layout that code can reach: three word buttons, three
 * translation buttons and a swipe selector, each a public final field set once in the constructor.
 * The inflate overloads create the layout from R.layout.fragment_match_pair through
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view that has already
 * been inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * and delegate to the matching overload that takes one.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.utils.view.memswipekeyboard.SwipeSelector;

public abstract class FragmentMatchPairBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vBtnTranslation1;

  @NonNull
  public final FrameLayout vBtnTranslation2;

  @NonNull
  public final FrameLayout vBtnTranslation3;

  @NonNull
  public final FrameLayout vBtnWord1;

  @NonNull
  public final FrameLayout vBtnWord2;

  @NonNull
  public final FrameLayout vBtnWord3;

  @NonNull
  public final SwipeSelector vSwipeSelector;

  /**
   * _localFieldCount is the number of observables the binding can register. The word buttons,
   * translation buttons and selector arrive already found, so the fields never change afterward.
   */
  protected FragmentMatchPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vBtnTranslation1, FrameLayout vBtnTranslation2, FrameLayout vBtnTranslation3,
      FrameLayout vBtnWord1, FrameLayout vBtnWord2, FrameLayout vBtnWord3,
      SwipeSelector vSwipeSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnTranslation1 = vBtnTranslation1;
    this.vBtnTranslation2 = vBtnTranslation2;
    this.vBtnTranslation3 = vBtnTranslation3;
    this.vBtnWord1 = vBtnWord1;
    this.vBtnWord2 = vBtnWord2;
    this.vBtnWord3 = vBtnWord3;
    this.vSwipeSelector = vSwipeSelector;
  }

  /**
   * root may be null; when attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentMatchPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation of this layout with a parent ends here. The result is typed as this binding for
   * R.layout.fragment_match_pair.
   */
  @NonNull
  @Deprecated
  public static FragmentMatchPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchPairBinding>inflateInternal(inflater, R.layout.fragment_match_pair, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentMatchPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchPairBinding>inflateInternal(inflater, R.layout.fragment_match_pair, null, false, component);
  }

  /**
   * view is expected to be the root of a fragment_match_pair layout.
   */
  public static FragmentMatchPairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchPairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this view and layout is a
    // FragmentMatchPairBinding.
    return (FragmentMatchPairBinding)bind(component, view, R.layout.fragment_match_pair);
  }
}
