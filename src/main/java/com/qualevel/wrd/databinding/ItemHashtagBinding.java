/*
 * Declares the hashtag row's six view fields and the ways to obtain a binding for item_hashtag.
 * The inflate overloads create the row through ViewDataBinding.inflateInternal. The bind overloads
 * attach to a row that is already inflated. Overloads without a component fetch DataBindingUtil's
 * default one and delegate to the deprecated overload, so all creation of each kind goes through
 * one call.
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
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.HashtagItemIcon;

/**
 * Holds the views of item_hashtag,
 * a hashtag row: progress icon, name, word count, state button and arrow. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemHashtagBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vFlButton;

  /**
   * HashtagItemIcon is a custom view; the field is only a reference, so its state is set through
   * that class.
   */
  @NonNull
  public final HashtagItemIcon vIcon;

  @NonNull
  public final ImageView vIvArrow;

  @NonNull
  public final ImageView vIvButton;

  @NonNull
  public final TextView vTvHashtagName;

  @NonNull
  public final TextView vTvIdiomsCount;

  /**
   * Called only by subclasses, which pass views already found in the inflated tree; none of them
   * is checked for null here.
   */
  protected ItemHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlButton, HashtagItemIcon vIcon, ImageView vIvArrow, ImageView vIvButton,
      TextView vTvHashtagName, TextView vTvIdiomsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlButton = vFlButton;
    this.vIcon = vIcon;
    this.vIvArrow = vIvArrow;
    this.vIvButton = vIvButton;
    this.vTvHashtagName = vTvHashtagName;
    this.vTvIdiomsCount = vTvIdiomsCount;
  }

  @NonNull
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the row's layout_ attributes be resolved against it, even when
    // attachToRoot is false.
    return ViewDataBinding.<ItemHashtagBinding>inflateInternal(inflater, R.layout.item_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is returned detached and its root layout_
    // attributes are ignored.
    return ViewDataBinding.<ItemHashtagBinding>inflateInternal(inflater, R.layout.item_hashtag, null, false, component);
  }

  public static ItemHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_hashtag layout for the returned binding to be of this
    // type, which the cast assumes.
    return (ItemHashtagBinding)bind(component, view, R.layout.item_hashtag);
  }
}
