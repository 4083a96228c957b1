/*
 * Exposes typed, final references to the views of activity_subscription_selector, including a
 * RecyclerView and a bottom-sheet LinearLayout. It also holds two bindable variables: a
 * SubscriptionSelectorActivity and a SubscriptionSelectorViewModel. Static inflate and bind
 * factories resolve R.layout.activity_subscription_selector through ViewDataBinding, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. A subclass provides the views
 * through the protected constructor and implements both setters, while the getters only return the
 * protected fields those setters write.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.subscription.selector.SubscriptionSelectorActivity;
import com.qualevel.wrd.ui.subscription.selector.SubscriptionSelectorViewModel;
import com.qualevel.wrd.utils.view.AccurateWidthTextView;

public abstract class ActivitySubscriptionSelectorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vBottomSheet;

  @NonNull
  public final ImageView vBtnClose;

  @NonNull
  public final TextView vBtnPurchase;

  @NonNull
  public final View vGreyBg;

  @NonNull
  public final FrameLayout vOverlay;

  @NonNull
  public final RecyclerView vRvSubs;

  @NonNull
  public final TextView vTvLinkWarning;

  @NonNull
  public final AccurateWidthTextView vTvSecured;

  @NonNull
  public final TextView vTvTermsAndConditions;

  /**
   * Written by setActivity and returned by getActivity; null until set.
   */
  @Bindable
  protected SubscriptionSelectorActivity mActivity;

  /**
   * Written by setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected SubscriptionSelectorViewModel mViewModel;

  /**
   * vGreyBg is typed as plain View, so only View methods are available on it without a cast;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivitySubscriptionSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout vBottomSheet, ImageView vBtnClose, TextView vBtnPurchase,
      View vGreyBg, FrameLayout vOverlay, RecyclerView vRvSubs, TextView vTvLinkWarning,
      AccurateWidthTextView vTvSecured, TextView vTvTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBottomSheet = vBottomSheet;
    this.vBtnClose = vBtnClose;
    this.vBtnPurchase = vBtnPurchase;
    this.vGreyBg = vGreyBg;
    this.vOverlay = vOverlay;
    this.vRvSubs = vRvSubs;
    this.vTvLinkWarning = vTvLinkWarning;
    this.vTvSecured = vTvSecured;
    this.vTvTermsAndConditions = vTvTermsAndConditions;
  }

  /**
   * The subclass only stores the activity and does not schedule a view refresh.
   */
  public abstract void setActivity(@Nullable SubscriptionSelectorActivity activity);

  @Nullable
  public SubscriptionSelectorActivity getActivity() {
    return mActivity;
  }

  /**
   * The subclass stores the model and marks the purchase button text for refresh.
   */
  public abstract void setViewModel(@Nullable SubscriptionSelectorViewModel viewModel);

  @Nullable
  public SubscriptionSelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only for layout parameters and does not
    // add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionSelectorBinding>inflateInternal(inflater, R.layout.activity_subscription_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a root view with no parent.
    return ViewDataBinding.<ActivitySubscriptionSelectorBinding>inflateInternal(inflater, R.layout.activity_subscription_selector, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static ActivitySubscriptionSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding returned for R.layout.activity_subscription_selector to be of
    // this class.
    return (ActivitySubscriptionSelectorBinding)bind(component, view, R.layout.activity_subscription_selector);
  }
}
