/*
 * Holds the views of the activity_award layout, including name, description and progress texts, an
 * icon, a ProgressBar, a collect button, a container and a grey background, and offers static
 * inflate and bind factories keyed by that layout id. It has no variables or binding logic, and
 * because it is abstract, a subclass supplies the views to its constructor.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ActivityAwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView vBtnCollect;

  @NonNull
  public final View vGreyBg;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final LinearLayout vLlContainer;

  @NonNull
  public final ProgressBar vPbProgress;

  @NonNull
  public final TextView vTvDescription;

  @NonNull
  public final TextView vTvName;

  @NonNull
  public final TextView vTvProgress;

  /**
   * Only stores the given views; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivityAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vBtnCollect, View vGreyBg, ImageView vIvIcon, LinearLayout vLlContainer,
      ProgressBar vPbProgress, TextView vTvDescription, TextView vTvName, TextView vTvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnCollect = vBtnCollect;
    this.vGreyBg = vGreyBg;
    this.vIvIcon = vIvIcon;
    this.vLlContainer = vLlContainer;
    this.vPbProgress = vPbProgress;
    this.vTvDescription = vTvDescription;
    this.vTvName = vTvName;
    this.vTvProgress = vTvProgress;
  }

  @NonNull
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_award under root, attaching it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ActivityAwardBinding>inflateInternal(inflater, R.layout.activity_award, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached.
    return ViewDataBinding.<ActivityAwardBinding>inflateInternal(inflater, R.layout.activity_award, null, false, component);
  }

  public static ActivityAwardBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind resolves the binding for the activity_award layout id on this view, and
    // the result is cast to this type.
    return (ActivityAwardBinding)bind(component, view, R.layout.activity_award);
  }
}
