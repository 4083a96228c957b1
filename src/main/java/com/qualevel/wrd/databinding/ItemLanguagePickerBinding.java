/*
 * Declares the arrow and checkmark views of the language picker row, the bindable LanguageItem it
 * shows, and the factory methods for item_language_picker. setItem is left to the subclass, and
 * getItem only reads mItem back, so it returns whatever the subclass stored. The inflate overloads
 * create the row through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing
 * one. Both fall back to DataBindingUtil's default component.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.model.LanguageItem;

/**
 * Holds the views of item_language_picker and the LanguageItem it shows. The subclass fills
 * in the flag and the name; the view holder sets the arrow and the checkmark.
 */
public abstract class ItemLanguagePickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvArrow;

  @NonNull
  public final ImageView vIvCheckmark;

  /**
   * Protected, so only subclasses write it; it stays null until setItem is first called.
   */
  @Bindable
  protected LanguageItem mItem;

  protected ItemLanguagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvArrow, ImageView vIvCheckmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvArrow = vIvArrow;
    this.vIvCheckmark = vIvCheckmark;
  }

  /**
   * A null item is accepted, as the annotation states.
   */
  public abstract void setItem(@Nullable LanguageItem item);

  @Nullable
  public LanguageItem getItem() {
    // No copy is made; callers get the same LanguageItem instance the field holds.
    return mItem;
  }

  @NonNull
  public static ItemLanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the no-parent overload below, with the layout fixed to
    // item_language_picker.
    return ViewDataBinding.<ItemLanguagePickerBinding>inflateInternal(inflater, R.layout.item_language_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanguagePickerBinding>inflateInternal(inflater, R.layout.item_language_picker, null, false, component);
  }

  public static ItemLanguagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_language_picker layout; the cast relies on that.
    return (ItemLanguagePickerBinding)bind(component, view, R.layout.item_language_picker);
  }
}
