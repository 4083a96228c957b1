/*
 * Holds typed references to the views of the activity_item_menu layout plus the bound Idiom item,
 * and offers static factories that inflate or attach that layout. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind keyed by R.layout.activity_item_menu, so the
 * concrete subclass picked by the data binding library fills the fields. The view fields are set
 * once in the constructor and never change; only mItem changes later, through setItem, which the
 * subclass implements.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualevel.wrd.model.Idiom;
import com.qualevel.wrd.ui.vocabulary.itemmenu.ItemMenuBackground;

public abstract class ActivityItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ItemMenuBackground vBackground;

  @NonNull
  public final View vBgIdiom;

  @NonNull
  public final ImageView vBtnAddToQueue;

  @NonNull
  public final ConstraintLayout vFlIdiom;

  @NonNull
  public final ImageView vIvArrow;

  @NonNull
  public final ImageView vIvCheckmark;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final View vMenuAnchor;

  @NonNull
  public final View vPlaceholder;

  @NonNull
  public final CircularProgressIndicator vProgress;

  @NonNull
  public final TextView vTvLetters;

  @NonNull
  public final TextView vTvWord;

  @NonNull
  public final TextView vTvWordTranslation;

  @Bindable
  protected Idiom mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it
   * tracks; the view arguments arrive in a fixed order that the subclass constructor must match
   * field for field.
   */
  protected ActivityItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMenuBackground vBackground, View vBgIdiom, ImageView vBtnAddToQueue,
      ConstraintLayout vFlIdiom, ImageView vIvArrow, ImageView vIvCheckmark, ImageView vIvIcon,
      View vMenuAnchor, View vPlaceholder, CircularProgressIndicator vProgress, TextView vTvLetters,
      TextView vTvWord, TextView vTvWordTranslation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBackground = vBackground;
    this.vBgIdiom = vBgIdiom;
    this.vBtnAddToQueue = vBtnAddToQueue;
    this.vFlIdiom = vFlIdiom;
    this.vIvArrow = vIvArrow;
    this.vIvCheckmark = vIvCheckmark;
    this.vIvIcon = vIvIcon;
    this.vMenuAnchor = vMenuAnchor;
    this.vPlaceholder = vPlaceholder;
    this.vProgress = vProgress;
    this.vTvLetters = vTvLetters;
    this.vTvWord = vTvWord;
    this.vTvWordTranslation = vTvWordTranslation;
  }

  /**
   * Implemented by the subclass, which stores the item, marks it dirty and schedules a rebind, so
   * callers should set the item here rather than writing mItem directly.
   */
  public abstract void setItem(@Nullable Idiom item);

  @Nullable
  public Idiom getItem() {
    // Returns whatever was last passed to setItem, possibly null.
    return mItem;
  }

  @NonNull
  public static ActivityItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and receives it as a child only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityItemMenuBinding>inflateInternal(inflater, R.layout.activity_item_menu, null, false, component);
  }

  public static ActivityItemMenuBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_item_menu, since the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on that layout id resolving to a subclass of this type.
    return (ActivityItemMenuBinding)bind(component, view, R.layout.activity_item_menu);
  }
}
