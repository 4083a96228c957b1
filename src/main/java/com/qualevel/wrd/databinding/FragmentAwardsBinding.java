/*
 * Gives typed access to the awards screen's back button and awards list, either by inflating the
 * layout or by attaching to a view that is already inflated. Each inflate and bind overload
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. That overload hands the layout id to ViewDataBinding, which builds the concrete
 * instance. The protected constructor only stores the views it receives, so the fields are final
 * and set once.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;

/**
 * Holds the views of fragment_awards: the back button and the awards grid.
 * It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentAwardsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final RecyclerView vRvAwards;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. It goes straight to
   * ViewDataBinding, and this layout's implementation passes 0.
   */
  protected FragmentAwardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vBtnBack, RecyclerView vRvAwards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnBack = vBtnBack;
    this.vRvAwards = vRvAwards;
  }

  @NonNull
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point from a fragment's onCreateView, with the container as root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates R.layout.fragment_awards and returns the binding
    // made for it. The cast to this type comes from the explicit type argument.
    return ViewDataBinding.<FragmentAwardsBinding>inflateInternal(inflater, R.layout.fragment_awards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent until
    // the caller adds it.
    return ViewDataBinding.<FragmentAwardsBinding>inflateInternal(inflater, R.layout.fragment_awards, null, false, component);
  }

  public static FragmentAwardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAwardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was inflated from fragment_awards by other means. The cast is needed
    // because the base bind returns ViewDataBinding.
    return (FragmentAwardsBinding)bind(component, view, R.layout.fragment_awards);
  }
}
