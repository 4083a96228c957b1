/*
 * Exposes typed, final references to the views of activity_subscriptions_onboarding, such as the
 * title, description, image and purchase button. It also holds a bindable SubscriptionsViewModel,
 * the same model type ActivitySubscriptionBinding uses. The static inflate and bind factories
 * resolve R.layout.activity_subscriptions_onboarding through ViewDataBinding, substituting
 * DataBindingUtil.getDefaultComponent() when no component is passed. A subclass fills the views
 * through the protected constructor and implements setViewModel, while getViewModel returns the
 * field that setter writes.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.subscription.SubscriptionsViewModel;
import com.qualevel.wrd.utils.view.AccurateWidthTextView;

/**
 * Abstract, so instances come from the static factories or a subclass; every view field is final
 * and is set once in the constructor.
 */
public abstract class ActivitySubscriptionsOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final TextView vBtnPurchase;

  @NonNull
  public final FrameLayout vFlOverlay;

  @NonNull
  public final FrameLayout vFlTopButtons;

  @NonNull
  public final ImageView vIvImage;

  @NonNull
  public final LinearLayout vLlContent;

  @NonNull
  public final LinearLayout vLlMoreSubs;

  @NonNull
  public final FrameLayout vRoot;

  @NonNull
  public final TextView vTvDescription;

  @NonNull
  public final TextView vTvLinkWarning;

  @NonNull
  public final AccurateWidthTextView vTvSecured;

  @NonNull
  public final TextView vTvTermsAndConditions;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Null until setViewModel is called; getViewModel returns it without checks.
   */
  @Bindable
  protected SubscriptionsViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; each view argument goes to
   * the public field of the same name.
   */
  protected ActivitySubscriptionsOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView vBtnPurchase, FrameLayout vFlOverlay,
      FrameLayout vFlTopButtons, ImageView vIvImage, LinearLayout vLlContent,
      LinearLayout vLlMoreSubs, FrameLayout vRoot, TextView vTvDescription, TextView vTvLinkWarning,
      AccurateWidthTextView vTvSecured, TextView vTvTermsAndConditions, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnPurchase = vBtnPurchase;
    this.vFlOverlay = vFlOverlay;
    this.vFlTopButtons = vFlTopButtons;
    this.vIvImage = vIvImage;
    this.vLlContent = vLlContent;
    this.vLlMoreSubs = vLlMoreSubs;
    this.vRoot = vRoot;
    this.vTvDescription = vTvDescription;
    this.vTvLinkWarning = vTvLinkWarning;
    this.vTvSecured = vTvSecured;
    this.vTvTermsAndConditions = vTvTermsAndConditions;
    this.vTvTitle = vTvTitle;
  }

  /**
   * Left to the subclass, which decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable SubscriptionsViewModel viewModel);

  @Nullable
  public SubscriptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and does not
    // add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionsOnboardingBinding>inflateInternal(inflater, R.layout.activity_subscriptions_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a root view with no parent.
    return ViewDataBinding.<ActivitySubscriptionsOnboardingBinding>inflateInternal(inflater, R.layout.activity_subscriptions_onboarding, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivitySubscriptionsOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionsOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding returned for R.layout.activity_subscriptions_onboarding to be
    // of this class.
    return (ActivitySubscriptionsOnboardingBinding)bind(component, view, R.layout.activity_subscriptions_onboarding);
  }
}
