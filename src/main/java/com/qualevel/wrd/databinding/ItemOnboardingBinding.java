/*
 * Declares the views and the bindable OnboardingItem of the item_onboarding layout, and leaves
 * setItem to a subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_onboarding. When no component is
 * given, DataBindingUtil's default DataBindingComponent is passed, and the library builds the
 * concrete binding for that layout.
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
import com.qualevel.wrd.ui.auth.onboarding.adapter.OnboardingItem;

public abstract class ItemOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvBackground;

  @NonNull
  public final ImageView vIvForeground;

  @NonNull
  public final TextView vTvSubtitle;

  @NonNull
  public final TextView vTvSwipeHint;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Holds the last item passed to setItem; getItem returns it, and it is null until an item is
   * set.
   */
  @Bindable
  protected OnboardingItem mItem;

  /**
   * The subclass passes views it has already located; the fields are final, so a binding keeps the
   * same views for its lifetime.
   */
  protected ItemOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvBackground, ImageView vIvForeground, TextView vTvSubtitle,
      TextView vTvSwipeHint, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvBackground = vIvBackground;
    this.vIvForeground = vIvForeground;
    this.vTvSubtitle = vTvSubtitle;
    this.vTvSwipeHint = vTvSwipeHint;
    this.vTvTitle = vTvTitle;
  }

  /**
   * In ItemOnboardingBindingImpl this stores the item, marks bit 0x1 dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable OnboardingItem item);

  @Nullable
  public OnboardingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot are forwarded unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingBinding>inflateInternal(inflater, R.layout.item_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<ItemOnboardingBinding>inflateInternal(inflater, R.layout.item_onboarding, null, false, component);
  }

  public static ItemOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the cast assumes that
    // view came from item_onboarding.
    return (ItemOnboardingBinding)bind(component, view, R.layout.item_onboarding);
  }
}
