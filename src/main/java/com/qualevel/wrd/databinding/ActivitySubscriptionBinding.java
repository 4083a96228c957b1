/*
 * Exposes typed, final references to the views of the activity_subscription layout, together with
 * a bindable SubscriptionsViewModel, and provides static factories that produce an instance for
 * that layout. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_subscription. A subclass passes
 * the found views through the protected constructor and implements setViewModel, while
 * getViewModel only reads the mViewModel field that setter writes.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.subscription.SubscriptionsViewModel;
import com.qualevel.wrd.utils.view.AccurateWidthTextView;

/**
 * Abstract, so instances come from the static factories or a subclass constructor; every view
 * field is final and is set once in the constructor.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView vBtnAllPlans;

  @NonNull
  public final TextView vBtnPurchase;

  @NonNull
  public final ConstraintLayout vClBottom;

  @NonNull
  public final FrameLayout vFlOverlay;

  @NonNull
  public final FrameLayout vFlTopButtons;

  @NonNull
  public final LinearLayout vLlAllPlans;

  @NonNull
  public final LinearLayout vLlContent;

  @NonNull
  public final FrameLayout vRoot;

  @NonNull
  public final TextView vTvLinkWarning;

  @NonNull
  public final AccurateWidthTextView vTvSecured;

  @NonNull
  public final TextView vTvSubscriptionDescription;

  @NonNull
  public final TextView vTvTermsAndConditions;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected SubscriptionsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * each view argument is stored in the public field of the same name.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vBtnAllPlans, TextView vBtnPurchase, ConstraintLayout vClBottom,
      FrameLayout vFlOverlay, FrameLayout vFlTopButtons, LinearLayout vLlAllPlans,
      LinearLayout vLlContent, FrameLayout vRoot, TextView vTvLinkWarning,
      AccurateWidthTextView vTvSecured, TextView vTvSubscriptionDescription,
      TextView vTvTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAllPlans = vBtnAllPlans;
    this.vBtnPurchase = vBtnPurchase;
    this.vClBottom = vClBottom;
    this.vFlOverlay = vFlOverlay;
    this.vFlTopButtons = vFlTopButtons;
    this.vLlAllPlans = vLlAllPlans;
    this.vLlContent = vLlContent;
    this.vRoot = vRoot;
    this.vTvLinkWarning = vTvLinkWarning;
    this.vTvSecured = vTvSecured;
    this.vTvSubscriptionDescription = vTvSubscriptionDescription;
    this.vTvTermsAndConditions = vTvTermsAndConditions;
  }

  /**
   * The subclass stores the model in mViewModel and marks the bound views for refresh.
   */
  public abstract void setViewModel(@Nullable SubscriptionsViewModel viewModel);

  @Nullable
  public SubscriptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; with attachToRoot false,
    // LayoutInflater uses root only for layout parameters and does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_subscription instead of inflating a new one.
   */
  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that ViewDataBinding returns for R.layout.activity_subscription
    // to be of this class.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
