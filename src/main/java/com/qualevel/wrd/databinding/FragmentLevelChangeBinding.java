/*
 * Declares the view fields of the level-change layout and the static ways to get a binding for it,
 * either by inflating a new view tree or by binding one already inflated. The layout has no
 * variables and no observables, so the fields are fixed once the constructor runs and nothing in
 * this class rebinds. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_level_change, and the bind overloads pass the same layout id.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.utils.view.Selector;

public abstract class FragmentLevelChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView vBtnApply;

  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final ConstraintLayout vClRoot;

  @NonNull
  public final FrameLayout vFlToolbar;

  @NonNull
  public final LinearLayout vLlAdvanced;

  @NonNull
  public final LinearLayout vLlBeginner;

  @NonNull
  public final LinearLayout vLlIntermediate;

  @NonNull
  public final LinearLayout vLlWordCloud;

  @NonNull
  public final TextView vTvTitle;

  @NonNull
  public final Selector vVSelector;

  /**
   * Fields are filled in parameter order, so a subclass must pass its views in exactly this
   * sequence. _localFieldCount is the number of observables the subclass may watch.
   */
  protected FragmentLevelChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vBtnApply, ImageView vBtnBack, ConstraintLayout vClRoot, FrameLayout vFlToolbar,
      LinearLayout vLlAdvanced, LinearLayout vLlBeginner, LinearLayout vLlIntermediate,
      LinearLayout vLlWordCloud, TextView vTvTitle, Selector vVSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnApply = vBtnApply;
    this.vBtnBack = vBtnBack;
    this.vClRoot = vClRoot;
    this.vFlToolbar = vFlToolbar;
    this.vLlAdvanced = vLlAdvanced;
    this.vLlBeginner = vLlBeginner;
    this.vLlIntermediate = vLlIntermediate;
    this.vLlWordCloud = vLlWordCloud;
    this.vTvTitle = vTvTitle;
    this.vVSelector = vVSelector;
  }

  @NonNull
  public static FragmentLevelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLevelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelChangeBinding>inflateInternal(inflater, R.layout.fragment_level_change, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLevelChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent: the view is inflated with a null parent and attach set to false, so no
    // container's layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLevelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelChangeBinding>inflateInternal(inflater, R.layout.fragment_level_change, null, false, component);
  }

  public static FragmentLevelChangeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component, the same way the inflate
    // overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLevelChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentLevelChangeBinding)bind(component, view, R.layout.fragment_level_change);
  }
}
