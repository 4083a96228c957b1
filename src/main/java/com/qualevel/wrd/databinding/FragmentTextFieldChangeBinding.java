/*
 * Gives typed access to the back button, save button, editor, description and field name of
 * fragment_text_field_change. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated; both return the
 * concrete binding for R.layout.fragment_text_field_change. The constructor only stores the views
 * it receives, in the order its subclass passes them.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of fragment_text_field_change: the field name, its editor, a description and
 * the save button. It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentTextFieldChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final TextView vBtnSave;

  @NonNull
  public final EditText vEtField;

  @NonNull
  public final TextView vTvDescription;

  @NonNull
  public final TextView vTvFieldName;

  /**
   * The parameter order vBtnBack, vBtnSave, vEtField, vTvDescription, vTvFieldName is the order in
   * which the subclass supplies its slots, so a new view needs a matching parameter and argument.
   */
  protected FragmentTextFieldChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vBtnBack, TextView vBtnSave, EditText vEtField,
      TextView vTvDescription, TextView vTvFieldName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnBack = vBtnBack;
    this.vBtnSave = vBtnSave;
    this.vEtField = vEtField;
    this.vTvDescription = vTvDescription;
    this.vTvFieldName = vTvFieldName;
  }

  /**
   * Uses the default DataBindingComponent, which every non-deprecated overload passes on.
   */
  @NonNull
  public static FragmentTextFieldChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextFieldChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextFieldChangeBinding>inflateInternal(inflater, R.layout.fragment_text_field_change, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root comes back detached and must be
   * added to a container by the caller.
   */
  @NonNull
  public static FragmentTextFieldChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextFieldChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTextFieldChangeBinding>inflateInternal(inflater, R.layout.fragment_text_field_change, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_text_field_change; ViewDataBinding.bind returns the
   * binding for it, cast to this type.
   */
  public static FragmentTextFieldChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextFieldChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTextFieldChangeBinding)bind(component, view, R.layout.fragment_text_field_change);
  }
}
