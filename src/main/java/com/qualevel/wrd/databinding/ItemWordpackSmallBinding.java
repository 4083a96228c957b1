/*
 * Exposes ten views of the item_wordpack_small layout as final fields for the caller to fill in,
 * including its CardView root as vRoot. The inflate overloads without a component take
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.item_wordpack_small. The bind overloads wrap an
 * already inflated tree the same way. The concrete subclass finds the views and passes them to the
 * protected constructor, after which the fields never change.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of item_wordpack_small,
 * a word pack card on the learn screen: icon, title, word count, button and price. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemWordpackSmallBinding extends ViewDataBinding {
  @NonNull
  public final View vBgAvailable;

  @NonNull
  public final View vBgButton;

  @NonNull
  public final View vBgUnavailable;

  @NonNull
  public final FrameLayout vFlPackPrice;

  @NonNull
  public final ImageView vIvButton;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final CardView vRoot;

  @NonNull
  public final TextView vTvPackPrice;

  @NonNull
  public final TextView vTvSubtitle;

  @NonNull
  public final TextView vTvTitle;

  /**
   * The subclass passes 0 local fields because nothing in the layout is observed. The ten views
   * follow alphabetical field order, so vBgAvailable comes first and vTvTitle last.
   */
  protected ItemWordpackSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vBgAvailable, View vBgButton, View vBgUnavailable, FrameLayout vFlPackPrice,
      ImageView vIvButton, ImageView vIvIcon, CardView vRoot, TextView vTvPackPrice,
      TextView vTvSubtitle, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBgAvailable = vBgAvailable;
    this.vBgButton = vBgButton;
    this.vBgUnavailable = vBgUnavailable;
    this.vFlPackPrice = vFlPackPrice;
    this.vIvButton = vIvButton;
    this.vIvIcon = vIvIcon;
    this.vRoot = vRoot;
    this.vTvPackPrice = vTvPackPrice;
    this.vTvSubtitle = vTvSubtitle;
    this.vTvTitle = vTvTitle;
  }

  /**
   * With a parent, the root takes its layout params from it, and attachToRoot decides whether the
   * root is also added.
   */
  @NonNull
  public static ItemWordpackSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordpackSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWordpackSmallBinding>inflateInternal(inflater, R.layout.item_wordpack_small, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root itself.
   */
  @NonNull
  public static ItemWordpackSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordpackSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWordpackSmallBinding>inflateInternal(inflater, R.layout.item_wordpack_small, null, false, component);
  }

  /**
   * Wraps a view that is already the root of an item_wordpack_small tree, using the default
   * component.
   */
  public static ItemWordpackSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordpackSmallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWordpackSmallBinding)bind(component, view, R.layout.item_wordpack_small);
  }
}
