/*
 * Declares the idiom row's view fields, the bindable Idiom it shows, and the factory methods for
 * item_idioms_list. setItem is left to the subclass, which stores the value in mItem and schedules
 * the text update; getItem reads mItem back. The inflate overloads create the row through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one. Both fill in
 * DataBindingUtil's default component when none is given.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualevel.wrd.R;
import com.qualevel.wrd.model.Idiom;

/**
 * Holds the views of item_idioms_list and the Idiom it shows. The subclass fills in the word and its
 * translation; the view holder sets the icon and the state views.
 */
public abstract class ItemIdiomsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnAddToQueue;

  @NonNull
  public final ImageView vIvArrow;

  @NonNull
  public final ImageView vIvCheckmark;

  @NonNull
  public final ImageView vIvIcon;

  /**
   * The binding never writes this view; callers set its progress directly.
   */
  @NonNull
  public final CircularProgressIndicator vProgress;

  @NonNull
  public final TextView vTvLetters;

  /**
   * Set only through setItem; it stays null until the first call, and a null item is allowed.
   */
  @Bindable
  protected Idiom mItem;

  protected ItemIdiomsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vBtnAddToQueue, ImageView vIvArrow, ImageView vIvCheckmark, ImageView vIvIcon,
      CircularProgressIndicator vProgress, TextView vTvLetters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAddToQueue = vBtnAddToQueue;
    this.vIvArrow = vIvArrow;
    this.vIvCheckmark = vIvCheckmark;
    this.vIvIcon = vIvIcon;
    this.vProgress = vProgress;
    this.vTvLetters = vTvLetters;
  }

  /**
   * Callers must go through this rather than the field, since the subclass also marks the item
   * dirty and requests a rebind here.
   */
  public abstract void setItem(@Nullable Idiom item);

  @Nullable
  public Idiom getItem() {
    // Returns the last value passed to setItem, even before the pending rebind has shown it on
    // screen.
    return mItem;
  }

  @NonNull
  public static ItemIdiomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdiomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the no-parent overload, with the layout fixed to
    // item_idioms_list.
    return ViewDataBinding.<ItemIdiomsListBinding>inflateInternal(inflater, R.layout.item_idioms_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIdiomsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdiomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIdiomsListBinding>inflateInternal(inflater, R.layout.item_idioms_list, null, false, component);
  }

  public static ItemIdiomsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdiomsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_idioms_list layout; the cast relies on that.
    return (ItemIdiomsListBinding)bind(component, view, R.layout.item_idioms_list);
  }
}
