/*
 * Gives access to the single letter TextView of the item_idioms_header row and to the factory
 * methods that produce its binding. The inflate overloads create the row through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing row. Each fills in
 * DataBindingUtil's default component when none is given.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of item_idioms_header, a letter header in a word list. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemIdiomsHeaderBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it points at the same view for the binding's whole
   * lifetime.
   */
  @NonNull
  public final TextView vTvLetter;

  protected ItemIdiomsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vTvLetter) {
    // The subclass passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.vTvLetter = vTvLetter;
  }

  @NonNull
  public static ItemIdiomsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdiomsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the no-parent overload below, with the layout fixed to
    // item_idioms_header.
    return ViewDataBinding.<ItemIdiomsHeaderBinding>inflateInternal(inflater, R.layout.item_idioms_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIdiomsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdiomsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the header comes back detached and its root layout_
    // attributes are not applied.
    return ViewDataBinding.<ItemIdiomsHeaderBinding>inflateInternal(inflater, R.layout.item_idioms_header, null, false, component);
  }

  public static ItemIdiomsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdiomsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_idioms_header layout, or the result cannot be this
    // binding type.
    return (ItemIdiomsHeaderBinding)bind(component, view, R.layout.item_idioms_header);
  }
}
