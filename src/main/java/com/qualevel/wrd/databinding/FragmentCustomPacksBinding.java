/*
 * Gives typed access to the custom-packs screen's back, sort and add buttons and its hashtag list,
 * and holds the CustomPacksViewModel that the click bindings call. Inflate and bind overloads
 * without a component forward DataBindingUtil's default component to the overload that takes one,
 * and ViewDataBinding supplies the concrete instance. The view model is set through the abstract
 * setViewModel and read back through getViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.vocabulary.custompacks.CustomPacksViewModel;

/**
 * Holds the views of fragment_custom_packs and its CustomPacksViewModel. The sort and add buttons
 * call the view model through their click bindings.
 */
public abstract class FragmentCustomPacksBinding extends ViewDataBinding {
  @NonNull
  public final TextView vBtnAddPacks;

  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final ImageView vBtnSort;

  @NonNull
  public final RecyclerView vRvHashtags;

  @Bindable
  protected CustomPacksViewModel mViewModel;

  /**
   * The views arrive in field-name order: add button, back, sort, list.
   */
  protected FragmentCustomPacksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vBtnAddPacks, ImageView vBtnBack, ImageView vBtnSort, RecyclerView vRvHashtags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAddPacks = vBtnAddPacks;
    this.vBtnBack = vBtnBack;
    this.vBtnSort = vBtnSort;
    this.vRvHashtags = vRvHashtags;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind. Passing null is
   * allowed, and clicks then do nothing.
   */
  public abstract void setViewModel(@Nullable CustomPacksViewModel viewModel);

  @Nullable
  public CustomPacksViewModel getViewModel() {
    // This returns null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the overload a fragment uses in onCreateView with its container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_custom_packs and returns the matching binding.
    return ViewDataBinding.<FragmentCustomPacksBinding>inflateInternal(inflater, R.layout.fragment_custom_packs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomPacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is inflated without a parent.
    return ViewDataBinding.<FragmentCustomPacksBinding>inflateInternal(inflater, R.layout.fragment_custom_packs, null, false, component);
  }

  public static FragmentCustomPacksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomPacksBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a fragment_custom_packs view that is already inflated. The cast narrows the base
    // return type.
    return (FragmentCustomPacksBinding)bind(component, view, R.layout.fragment_custom_packs);
  }
}
