/*
 * Gives typed access to the word-card views of fragment_present_word. inflate creates the layout
 * and bind wraps an existing tree. Both go through ViewDataBinding, which builds the concrete
 * subclass and passes the eleven views to the protected constructor. Each view is kept in a public
 * final field, and this class sets no value or listener on any of them.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of fragment_present_word: the flipping card, the two text switchers and the
 * learn, later and I-know buttons. It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentPresentWordBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers can change its background, visibility or animation but nothing
   * text-specific.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final TextView vBtnIKnow;

  @NonNull
  public final TextView vBtnLater;

  @NonNull
  public final TextView vBtnLearn;

  @NonNull
  public final FrameLayout vFlCard;

  @NonNull
  public final ImageView vIvCardIcon;

  @NonNull
  public final LinearLayout vLlIKnowButtons;

  @NonNull
  public final View vShadow;

  /**
   * A TextSwitcher shows one of two child TextViews and animates to the other on setText; it needs
   * a view factory or two children before setText is called.
   */
  @NonNull
  public final TextSwitcher vTsTranslation;

  @NonNull
  public final TextSwitcher vTsWord;

  @NonNull
  public final TextView vTvBigText;

  protected FragmentPresentWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vBackground, TextView vBtnIKnow, TextView vBtnLater, TextView vBtnLearn,
      FrameLayout vFlCard, ImageView vIvCardIcon, LinearLayout vLlIKnowButtons, View vShadow,
      TextSwitcher vTsTranslation, TextSwitcher vTsWord, TextView vTvBigText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBackground = vBackground;
    this.vBtnIKnow = vBtnIKnow;
    this.vBtnLater = vBtnLater;
    this.vBtnLearn = vBtnLearn;
    this.vFlCard = vFlCard;
    this.vIvCardIcon = vIvCardIcon;
    this.vLlIKnowButtons = vLlIKnowButtons;
    this.vShadow = vShadow;
    this.vTsTranslation = vTsTranslation;
    this.vTsWord = vTsWord;
    this.vTvBigText = vTvBigText;
  }

  @NonNull
  public static FragmentPresentWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresentWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_present_word and casts the binding to this type.
    return ViewDataBinding.<FragmentPresentWordBinding>inflateInternal(inflater, R.layout.fragment_present_word, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPresentWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresentWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPresentWordBinding>inflateInternal(inflater, R.layout.fragment_present_word, null, false, component);
  }

  public static FragmentPresentWordBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_present_word; the layout id picks the binding type
    // built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPresentWordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPresentWordBinding)bind(component, view, R.layout.fragment_present_word);
  }
}
