/*
 * Declares the thirteen views of the item_store_pack layout as final public fields, with no
 * bindable variable. They include a CardView root, three plain background Views, two FrameLayouts,
 * three images, three texts and a WordpackStoreItemBg named vProgress. The static inflate and bind
 * overloads all route to ViewDataBinding with R.layout.item_store_pack. Overloads without a
 * component pass DataBindingUtil's default, and the library constructs the concrete binding.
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
import com.qualevel.wrd.ui.vocabulary.worpacks.WordpackStoreItemBg;

public abstract class ItemStorePackBinding extends ViewDataBinding {
  @NonNull
  public final View vBgAvailable;

  @NonNull
  public final View vBgButton;

  @NonNull
  public final View vBgUnavailable;

  @NonNull
  public final CardView vCvRoot;

  @NonNull
  public final FrameLayout vFlButton;

  @NonNull
  public final FrameLayout vFlPackPrice;

  @NonNull
  public final ImageView vIvArrow;

  @NonNull
  public final ImageView vIvButton;

  @NonNull
  public final ImageView vIvIcon;

  /**
   * In ItemStorePackBindingImpl the view in slot 1 is cast to WordpackStoreItemBg, so a view of
   * any other class there throws ClassCastException.
   */
  @NonNull
  public final WordpackStoreItemBg vProgress;

  @NonNull
  public final TextView vTvPackPrice;

  @NonNull
  public final TextView vTvSubtitle;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Parameters follow the field order, which is alphabetical, not the slot order used when
   * mapping.
   */
  protected ItemStorePackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vBgAvailable, View vBgButton, View vBgUnavailable, CardView vCvRoot,
      FrameLayout vFlButton, FrameLayout vFlPackPrice, ImageView vIvArrow, ImageView vIvButton,
      ImageView vIvIcon, WordpackStoreItemBg vProgress, TextView vTvPackPrice, TextView vTvSubtitle,
      TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBgAvailable = vBgAvailable;
    this.vBgButton = vBgButton;
    this.vBgUnavailable = vBgUnavailable;
    this.vCvRoot = vCvRoot;
    this.vFlButton = vFlButton;
    this.vFlPackPrice = vFlPackPrice;
    this.vIvArrow = vIvArrow;
    this.vIvButton = vIvButton;
    this.vIvIcon = vIvIcon;
    this.vProgress = vProgress;
    this.vTvPackPrice = vTvPackPrice;
    this.vTvSubtitle = vTvSubtitle;
    this.vTvTitle = vTvTitle;
  }

  @NonNull
  public static ItemStorePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attachToRoot unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStorePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStorePackBinding>inflateInternal(inflater, R.layout.item_store_pack, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStorePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStorePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false; the root is returned unattached.
    return ViewDataBinding.<ItemStorePackBinding>inflateInternal(inflater, R.layout.item_store_pack, null, false, component);
  }

  public static ItemStorePackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStorePackBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it came from item_store_pack.
    return (ItemStorePackBinding)bind(component, view, R.layout.item_store_pack);
  }
}
