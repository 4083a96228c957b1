/*
 * Wraps the views of the item_audio_idiom layout and the Idiom bound to it, and leaves the text
 * binding to a subclass that implements setItem. Callers get an instance from an inflate overload,
 * which builds the view tree from the layout, or from bind, which wraps a view already inflated
 * from it. Each of them passes the item_audio_idiom layout id to the ViewDataBinding helpers.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.model.Idiom;

/**
 * Holds the views of item_audio_idiom and the Idiom it shows. The subclass fills in the word and its
 * translation; the view holder sets the icon and the state views.
 */
public abstract class ItemAudioIdiomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvCurrent;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final TextView vTvLetters;

  /**
   * Read by getItem and written by the subclass's setItem; it stays null until setItem is first
   * called.
   */
  @Bindable
  protected Idiom mItem;

  protected ItemAudioIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvCurrent, ImageView vIvIcon, TextView vTvLetters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvCurrent = vIvCurrent;
    this.vIvIcon = vIvIcon;
    this.vTvLetters = vTvLetters;
  }

  /**
   * ItemAudioIdiomBindingImpl stores the item here and schedules a rebind of the two text views.
   */
  public abstract void setItem(@Nullable Idiom item);

  @Nullable
  public Idiom getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAudioIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioIdiomBinding>inflateInternal(inflater, R.layout.item_audio_idiom, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout root's own layout params are not applied, and the view comes back
   * detached for the caller to add.
   */
  @NonNull
  public static ItemAudioIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioIdiomBinding>inflateInternal(inflater, R.layout.item_audio_idiom, null, false, component);
  }

  /**
   * The view must come from the item_audio_idiom layout; the result is cast to this type.
   */
  public static ItemAudioIdiomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioIdiomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioIdiomBinding)bind(component, view, R.layout.item_audio_idiom);
  }
}
