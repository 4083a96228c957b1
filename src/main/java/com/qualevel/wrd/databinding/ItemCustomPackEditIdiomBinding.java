/*
 * Wraps the views of item_custom_pack_edit_idiom and the Idiom bound as model, and leaves the text
 * binding to the subclass that implements setModel. The inflate overloads build the view tree from
 * that layout, and bind wraps one already inflated from it. Each of them passes the layout id to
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.model.Idiom;

/**
 * Holds the views of item_custom_pack_edit_idiom and the Idiom it shows. The subclass fills in the word and its
 * translation; the view holder sets the icon and the state views.
 */
public abstract class ItemCustomPackEditIdiomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnIcon;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final TextView vTvLetters;

  /**
   * Read by getModel and written by setModel in the subclass; it stays null until setModel is
   * first called.
   */
  @Bindable
  protected Idiom mModel;

  /**
   * The three views come from the subclass's mapped bindings array.
   */
  protected ItemCustomPackEditIdiomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vBtnIcon, ImageView vIvIcon, TextView vTvLetters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnIcon = vBtnIcon;
    this.vIvIcon = vIvIcon;
    this.vTvLetters = vTvLetters;
  }

  /**
   * ItemCustomPackEditIdiomBindingImpl stores the model and schedules a rebind of both spellings.
   */
  public abstract void setModel(@Nullable Idiom model);

  @Nullable
  public Idiom getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCustomPackEditIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; it goes to inflateInternal unchanged, together with the layout id.
   */
  @NonNull
  @Deprecated
  public static ItemCustomPackEditIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomPackEditIdiomBinding>inflateInternal(inflater, R.layout.item_custom_pack_edit_idiom, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and leaves the view detached for the caller to add.
   */
  @NonNull
  public static ItemCustomPackEditIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomPackEditIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomPackEditIdiomBinding>inflateInternal(inflater, R.layout.item_custom_pack_edit_idiom, null, false, component);
  }

  public static ItemCustomPackEditIdiomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout; the result is cast to this type.
   */
  @Deprecated
  public static ItemCustomPackEditIdiomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCustomPackEditIdiomBinding)bind(component, view, R.layout.item_custom_pack_edit_idiom);
  }
}
