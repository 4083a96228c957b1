/*
 * Declares the public view fields of the exam pack list row and the factory methods that create
 * its binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_exam_pack_list. Each bind overload wraps a view that is already inflated. Both
 * kinds pass DataBindingUtil's default component when the caller gives none. The fields are set
 * once in the constructor from views the subclass found, so they are final.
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

/**
 * Holds the views of item_exam_pack_list,
 * an exam pack row in the exam pack list: progress background, texts, icon and button. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemExamPackListBinding extends ViewDataBinding {
  @NonNull
  public final View vBgButton;

  @NonNull
  public final CardView vCvRoot;

  @NonNull
  public final FrameLayout vFlButton;

  @NonNull
  public final ImageView vIvButton;

  @NonNull
  public final ImageView vIvIcon;

  /**
   * A custom WordpackStoreItemBg view rather than a standard progress widget, so callers use its
   * own API to show progress.
   */
  @NonNull
  public final WordpackStoreItemBg vProgress;

  @NonNull
  public final TextView vTvSubtitle;

  @NonNull
  public final TextView vTvTitle;

  /**
   * _localFieldCount tells the parent how many observable fields to track; the subclass passes 0.
   */
  protected ItemExamPackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vBgButton, CardView vCvRoot, FrameLayout vFlButton, ImageView vIvButton,
      ImageView vIvIcon, WordpackStoreItemBg vProgress, TextView vTvSubtitle, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBgButton = vBgButton;
    this.vCvRoot = vCvRoot;
    this.vFlButton = vFlButton;
    this.vIvButton = vIvButton;
    this.vIvIcon = vIvIcon;
    this.vProgress = vProgress;
    this.vTvSubtitle = vTvSubtitle;
    this.vTvTitle = vTvTitle;
  }

  @NonNull
  public static ItemExamPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params for the row; attachToRoot decides whether the row is also
    // added to it.
    return ViewDataBinding.<ItemExamPackListBinding>inflateInternal(inflater, R.layout.item_exam_pack_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamPackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, so the row's root layout_
    // attributes are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExamPackListBinding>inflateInternal(inflater, R.layout.item_exam_pack_list, null, false, component);
  }

  public static ItemExamPackListBinding bind(@NonNull View view) {
    // The view must be the root of an item_exam_pack_list layout; the cast in the overload below
    // relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExamPackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the parent's bind returns a general ViewDataBinding.
    return (ItemExamPackListBinding)bind(component, view, R.layout.item_exam_pack_list);
  }
}
