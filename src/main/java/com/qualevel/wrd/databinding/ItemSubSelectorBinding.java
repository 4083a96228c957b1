/*
 * Declares the views of item_sub_selector (a checkmark image, a price text and a title text) and a
 * bindable SubscriptionInfo named sub whose setter a subclass supplies. The static inflate and
 * bind overloads resolve to ViewDataBinding with R.layout.item_sub_selector, using the default
 * DataBindingComponent unless one is passed.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.model.SubscriptionInfo;

public abstract class ItemSubSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvCheckmark;

  @NonNull
  public final TextView vTvPrice;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Holds the last subscription set; getSub returns it, and it is null until setSub is called.
   */
  @Bindable
  protected SubscriptionInfo mSub;

  protected ItemSubSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvCheckmark, TextView vTvPrice, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvCheckmark = vIvCheckmark;
    this.vTvPrice = vTvPrice;
    this.vTvTitle = vTvTitle;
  }

  /**
   * Abstract, so the concrete binding decides how a new sub is stored and when the views are
   * redrawn.
   */
  public abstract void setSub(@Nullable SubscriptionInfo sub);

  @Nullable
  public SubscriptionInfo getSub() {
    return mSub;
  }

  @NonNull
  public static ItemSubSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attachToRoot as given, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubSelectorBinding>inflateInternal(inflater, R.layout.item_sub_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ItemSubSelectorBinding>inflateInternal(inflater, R.layout.item_sub_selector, null, false, component);
  }

  public static ItemSubSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the cast assumes the view was inflated from
    // item_sub_selector.
    return (ItemSubSelectorBinding)bind(component, view, R.layout.item_sub_selector);
  }
}
