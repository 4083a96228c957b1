/*
 * Gives typed access to the three views of the subscription details layout. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * was already inflated from it; each returns the concrete binding that the data binding library
 * provides for R.layout.fragment_subscription_details. The constructor only stores the views it
 * receives and passes the observable-field count up to ViewDataBinding.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of fragment_subscription_details: the back button, the plan name and the
 * e-mail. It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentSubscriptionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final TextView vTvEmail;

  @NonNull
  public final TextView vTvSubscriptionsName;

  /**
   * The parameter order here is the order in which the subclass passes its mapped slots, so adding
   * a view means changing both places.
   */
  protected FragmentSubscriptionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vBtnBack, TextView vTvEmail, TextView vTvSubscriptionsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnBack = vBtnBack;
    this.vTvEmail = vTvEmail;
    this.vTvSubscriptionsName = vTvSubscriptionsName;
  }

  /**
   * Supplies the default DataBindingComponent, which is what each non-deprecated overload passes
   * along.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionDetailsBinding>inflateInternal(inflater, R.layout.fragment_subscription_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached anywhere
   * and the caller must add it to a parent itself.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionDetailsBinding>inflateInternal(inflater, R.layout.fragment_subscription_details, null, false, component);
  }

  /**
   * Expects the root of a fragment_subscription_details layout; ViewDataBinding.bind returns the
   * binding for it, which is then cast to this type.
   */
  public static FragmentSubscriptionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubscriptionDetailsBinding)bind(component, view, R.layout.fragment_subscription_details);
  }
}
