/*
 * Declares the views of the matching-cards layout that code can reach: four answer buttons, an
 * audio button, a translation row and the description, translation and word text views, each a
 * public final field set once in the constructor. The inflate overloads create the layout from
 * R.layout.fragment_matching_cards through ViewDataBinding.inflateInternal. The bind overloads
 * attach a binding to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class FragmentMatchingCardsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vBtnAnswer1;

  @NonNull
  public final FrameLayout vBtnAnswer2;

  @NonNull
  public final FrameLayout vBtnAnswer3;

  @NonNull
  public final FrameLayout vBtnAnswer4;

  @NonNull
  public final ImageView vBtnAudio;

  @NonNull
  public final LinearLayout vLlTranslation;

  @NonNull
  public final TextView vTvDescription;

  @NonNull
  public final TextView vTvTranslation;

  @NonNull
  public final TextView vTvWord;

  /**
   * _localFieldCount is the number of observables the binding can register. The nine views arrive
   * already found by the subclass, so the fields are fixed for the binding's life.
   */
  protected FragmentMatchingCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout vBtnAnswer1, FrameLayout vBtnAnswer2,
      FrameLayout vBtnAnswer3, FrameLayout vBtnAnswer4, ImageView vBtnAudio,
      LinearLayout vLlTranslation, TextView vTvDescription, TextView vTvTranslation,
      TextView vTvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAnswer1 = vBtnAnswer1;
    this.vBtnAnswer2 = vBtnAnswer2;
    this.vBtnAnswer3 = vBtnAnswer3;
    this.vBtnAnswer4 = vBtnAnswer4;
    this.vBtnAudio = vBtnAudio;
    this.vLlTranslation = vLlTranslation;
    this.vTvDescription = vTvDescription;
    this.vTvTranslation = vTvTranslation;
    this.vTvWord = vTvWord;
  }

  /**
   * root may be null; when attachToRoot is true, the new view hierarchy is added to root.
   */
  @NonNull
  public static FragmentMatchingCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation of this layout with a parent ends here. The result is typed as this binding for
   * R.layout.fragment_matching_cards.
   */
  @NonNull
  @Deprecated
  public static FragmentMatchingCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchingCardsBinding>inflateInternal(inflater, R.layout.fragment_matching_cards, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the root's layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentMatchingCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchingCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchingCardsBinding>inflateInternal(inflater, R.layout.fragment_matching_cards, null, false, component);
  }

  /**
   * view is expected to be the root of a fragment_matching_cards layout.
   */
  public static FragmentMatchingCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the binding found for this view and layout is a
   * FragmentMatchingCardsBinding.
   */
  @Deprecated
  public static FragmentMatchingCardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMatchingCardsBinding)bind(component, view, R.layout.fragment_matching_cards);
  }
}
