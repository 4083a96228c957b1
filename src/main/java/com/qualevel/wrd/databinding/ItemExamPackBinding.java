/*
 * Wraps the views of item_exam_pack so callers can reach its arrow background, button image, icon,
 * card and two text views as fields. The inflate overloads build the view tree from the layout,
 * and bind wraps one already inflated from it. Each of them passes the item_exam_pack layout id to
 * the ViewDataBinding helpers.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of item_exam_pack,
 * an exam pack card on the learn screen: icon, title, word count and arrow button. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemExamPackBinding extends ViewDataBinding {
  /**
   * A plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View vBgArrow;

  @NonNull
  public final ImageView vIvButton;

  @NonNull
  public final ImageView vIvIcon;

  /**
   * Typed as CardView, so card methods such as setCardBackgroundColor need no cast.
   */
  @NonNull
  public final CardView vRoot;

  @NonNull
  public final TextView vTvSubtitle;

  @NonNull
  public final TextView vTvTitle;

  /**
   * The six views arrive already found by a subclass; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemExamPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vBgArrow, ImageView vIvButton, ImageView vIvIcon, CardView vRoot, TextView vTvSubtitle,
      TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBgArrow = vBgArrow;
    this.vIvButton = vIvButton;
    this.vIvIcon = vIvIcon;
    this.vRoot = vRoot;
    this.vTvSubtitle = vTvSubtitle;
    this.vTvTitle = vTvTitle;
  }

  /**
   * Passes the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemExamPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExamPackBinding>inflateInternal(inflater, R.layout.item_exam_pack, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and leaves the view detached for the caller to add.
   */
  @NonNull
  public static ItemExamPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExamPackBinding>inflateInternal(inflater, R.layout.item_exam_pack, null, false, component);
  }

  public static ItemExamPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from item_exam_pack; the result is cast to this type.
   */
  @Deprecated
  public static ItemExamPackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExamPackBinding)bind(component, view, R.layout.item_exam_pack);
  }
}
