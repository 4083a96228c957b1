/*
 * Exposes five views of the item_word_carousel layout as final fields for the caller to fill in.
 * The inflate overloads without a component take DataBindingUtil's default component and hand off
 * to the deprecated ones, which call ViewDataBinding.inflateInternal with
 * R.layout.item_word_carousel. The bind overloads wrap a view tree that is already inflated. The
 * layout's root view has no field here; vFlCard is a child that the subclass finds by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of item_word_carousel,
 * a word card in the new word carousel: shadow, background, icon and big letters.
 * Child 1 of the root is the shadow. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemWordCarouselBinding extends ViewDataBinding {
  @NonNull
  public final View vBackground;

  @NonNull
  public final FrameLayout vFlCard;

  @NonNull
  public final ImageView vIvCardIcon;

  @NonNull
  public final View vShadow;

  @NonNull
  public final TextView vTvBigText;

  /**
   * The local field count is 0 because the layout observes nothing, and the views arrive in
   * alphabetical field order.
   */
  protected ItemWordCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vBackground, FrameLayout vFlCard, ImageView vIvCardIcon, View vShadow,
      TextView vTvBigText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBackground = vBackground;
    this.vFlCard = vFlCard;
    this.vIvCardIcon = vIvCardIcon;
    this.vShadow = vShadow;
    this.vTvBigText = vTvBigText;
  }

  /**
   * Passing a parent gives the new root its layout params from that parent, and attachToRoot
   * decides whether the root is also added to it.
   */
  @NonNull
  public static ItemWordCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWordCarouselBinding>inflateInternal(inflater, R.layout.item_word_carousel, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ItemWordCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWordCarouselBinding>inflateInternal(inflater, R.layout.item_word_carousel, null, false, component);
  }

  public static ItemWordCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWordCarouselBinding)bind(component, view, R.layout.item_word_carousel);
  }
}
