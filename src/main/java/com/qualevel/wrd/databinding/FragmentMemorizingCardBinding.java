/*
 * Declares the views of the memorizing-card layout that code can reach, each a public final field
 * set once in the constructor. They include the card frame, the word and translation text, an
 * icon, the right and wrong buttons with their images and background switchers, an audio button,
 * the bottom button row, a background and a shadow. The inflate overloads create the layout from
 * R.layout.fragment_memorizing_card through ViewDataBinding.inflateInternal. The bind overloads
 * attach a binding to a view that already exists. Overloads without a component argument pass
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
import com.qualevel.wrd.utils.view.BackgroundSwitcher;

public abstract class FragmentMemorizingCardBinding extends ViewDataBinding {
  @NonNull
  public final View vBackground;

  /**
   * vBgSwitcherRight and vBgSwitcherWrong are BackgroundSwitcher views rather than plain layouts,
   * so code reaching them gets that class's methods directly.
   */
  @NonNull
  public final BackgroundSwitcher vBgSwitcherRight;

  @NonNull
  public final BackgroundSwitcher vBgSwitcherWrong;

  /**
   * The audio button is a LinearLayout here, not an ImageView as in the matching-cards layout, so
   * code using it must not cast it to an image view.
   */
  @NonNull
  public final LinearLayout vBtnAudio;

  @NonNull
  public final FrameLayout vBtnRight;

  @NonNull
  public final FrameLayout vBtnWrong;

  @NonNull
  public final FrameLayout vFlCard;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final ImageView vIvRight;

  @NonNull
  public final ImageView vIvWrong;

  @NonNull
  public final LinearLayout vLlBottomButtons;

  @NonNull
  public final View vShadow;

  @NonNull
  public final TextView vTvWord;

  @NonNull
  public final TextView vTvWordTranslation;

  /**
   * _localFieldCount is the number of observables the binding can register. All fourteen views are
   * passed in already found, so the fields never change after construction.
   */
  protected FragmentMemorizingCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View vBackground, BackgroundSwitcher vBgSwitcherRight,
      BackgroundSwitcher vBgSwitcherWrong, LinearLayout vBtnAudio, FrameLayout vBtnRight,
      FrameLayout vBtnWrong, FrameLayout vFlCard, ImageView vIvIcon, ImageView vIvRight,
      ImageView vIvWrong, LinearLayout vLlBottomButtons, View vShadow, TextView vTvWord,
      TextView vTvWordTranslation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBackground = vBackground;
    this.vBgSwitcherRight = vBgSwitcherRight;
    this.vBgSwitcherWrong = vBgSwitcherWrong;
    this.vBtnAudio = vBtnAudio;
    this.vBtnRight = vBtnRight;
    this.vBtnWrong = vBtnWrong;
    this.vFlCard = vFlCard;
    this.vIvIcon = vIvIcon;
    this.vIvRight = vIvRight;
    this.vIvWrong = vIvWrong;
    this.vLlBottomButtons = vLlBottomButtons;
    this.vShadow = vShadow;
    this.vTvWord = vTvWord;
    this.vTvWordTranslation = vTvWordTranslation;
  }

  /**
   * root may be null; when attachToRoot is true, the inflated hierarchy is added to root.
   */
  @NonNull
  public static FragmentMemorizingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation of this layout with a parent ends here. The result is typed as this binding for
   * R.layout.fragment_memorizing_card.
   */
  @NonNull
  @Deprecated
  public static FragmentMemorizingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemorizingCardBinding>inflateInternal(inflater, R.layout.fragment_memorizing_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the root's layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentMemorizingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemorizingCardBinding>inflateInternal(inflater, R.layout.fragment_memorizing_card, null, false, component);
  }

  /**
   * view is expected to be the root of a fragment_memorizing_card layout.
   */
  public static FragmentMemorizingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the binding found for this view and layout is a
   * FragmentMemorizingCardBinding.
   */
  @Deprecated
  public static FragmentMemorizingCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemorizingCardBinding)bind(component, view, R.layout.fragment_memorizing_card);
  }
}
