/*
 * Holds the four views of the item_other_meaning layout: an icon image, a text icon, a translation
 * text and a word-type text. It declares no bindable variable. Each static inflate and bind
 * overload passes R.layout.item_other_meaning to ViewDataBinding, filling in the default
 * DataBindingComponent when none is given, and the library returns the concrete binding for that
 * layout.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ItemOtherMeaningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final TextView vTvTextIcon;

  @NonNull
  public final TextView vTvWordTranslation;

  @NonNull
  public final TextView vTvWordType;

  /**
   * All four views arrive already located, and the final fields never change after construction.
   */
  protected ItemOtherMeaningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvIcon, TextView vTvTextIcon, TextView vTvWordTranslation, TextView vTvWordType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvIcon = vIvIcon;
    this.vTvTextIcon = vTvTextIcon;
    this.vTvWordTranslation = vTvWordTranslation;
    this.vTvWordType = vTvWordType;
  }

  @NonNull
  public static ItemOtherMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attachToRoot as given, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherMeaningBinding>inflateInternal(inflater, R.layout.item_other_meaning, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a view
    // group.
    return ViewDataBinding.<ItemOtherMeaningBinding>inflateInternal(inflater, R.layout.item_other_meaning, null, false, component);
  }

  public static ItemOtherMeaningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherMeaningBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it was built from item_other_meaning.
    return (ItemOtherMeaningBinding)bind(component, view, R.layout.item_other_meaning);
  }
}
