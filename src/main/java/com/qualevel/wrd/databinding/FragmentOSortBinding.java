/*
 * Gives typed access to the one RecyclerView of the fragment_o_sort layout. inflate creates the
 * layout and bind wraps an existing tree. Both go through ViewDataBinding, which builds the
 * concrete subclass and passes the list to the protected constructor, where it is stored once.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;

/**
 * Holds the views of fragment_o_sort, the debug list of sorted words.
 * It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentOSortBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vRvList;

  protected FragmentOSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRvList = vRvList;
  }

  @NonNull
  public static FragmentOSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOSortBinding>inflateInternal(inflater, R.layout.fragment_o_sort, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<FragmentOSortBinding>inflateInternal(inflater, R.layout.fragment_o_sort, null, false, component);
  }

  public static FragmentOSortBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_o_sort; the layout id picks the binding type
    // built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOSortBinding)bind(component, view, R.layout.fragment_o_sort);
  }
}
