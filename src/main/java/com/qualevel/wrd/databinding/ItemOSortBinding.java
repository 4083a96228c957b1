/*
 * Declares the ten typed view fields of the sort debug row, one bindable item and the static ways
 * to obtain an instance. The item is a kotlin.Pair of an Idiom and a Double; the subclass's
 * setItem stores it in mItem and getItem reads it back. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_o_sort, and every bind overload ends in the
 * ViewDataBinding bind lookup. Both fall back to DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualevel.wrd.R;

/**
 * Holds the views of item_o_sort, a debug row for a word and its sort score, and the Pair it
 * shows.
 */
public abstract class ItemOSortBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vFlEnd;

  @NonNull
  public final ImageView vIvCheckmark;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final CircularProgressIndicator vProgress;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final TextView vTvIdiomId;

  @NonNull
  public final TextView vTvLetters;

  @NonNull
  public final TextView vTvWord;

  @NonNull
  public final TextView vTvWordO;

  @NonNull
  public final TextView vTvWordTranslation;

  /**
   * Protected so the subclass's setItem can assign it; it stays null until setItem is called.
   */
  @Bindable
  protected kotlin.Pair<com.qualevel.wrd.model.Idiom, java.lang.Double> mItem;

  /**
   * The ten views arrive in field name order; all fields are final and set only here.
   */
  protected ItemOSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlEnd, ImageView vIvCheckmark, ImageView vIvIcon,
      CircularProgressIndicator vProgress, ConstraintLayout vRoot, TextView vTvIdiomId,
      TextView vTvLetters, TextView vTvWord, TextView vTvWordO, TextView vTvWordTranslation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlEnd = vFlEnd;
    this.vIvCheckmark = vIvCheckmark;
    this.vIvIcon = vIvIcon;
    this.vProgress = vProgress;
    this.vRoot = vRoot;
    this.vTvIdiomId = vTvIdiomId;
    this.vTvLetters = vTvLetters;
    this.vTvWord = vTvWord;
    this.vTvWordO = vTvWordO;
    this.vTvWordTranslation = vTvWordTranslation;
  }

  /**
   * Each subclass decides how the pair reaches the views; a null pair is allowed.
   */
  public abstract void setItem(@Nullable kotlin.Pair<com.qualevel.wrd.model.Idiom, java.lang.Double> item);

  /**
   * Returns the last pair given to setItem, or null before the first call.
   */
  @Nullable
  public kotlin.Pair<com.qualevel.wrd.model.Idiom, java.lang.Double> getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemOSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOSortBinding>inflateInternal(inflater, R.layout.item_o_sort, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemOSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOSortBinding>inflateInternal(inflater, R.layout.item_o_sort, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_o_sort.
   */
  public static ItemOSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOSortBinding)bind(component, view, R.layout.item_o_sort);
  }
}
