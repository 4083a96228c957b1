/*
 * Holds typed references to the activity_level_completed views, including a Lottie animation view,
 * the title and description text, an image and the next button, and creates the binding through
 * static inflate and bind factories. It declares no bindable variables. Every factory ends in
 * ViewDataBinding.inflateInternal or bind keyed by R.layout.activity_level_completed, and the
 * overloads that take no component use DataBindingUtil's default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qualevel.wrd.R;

public abstract class ActivityLevelCompletedBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView vAnimationView;

  @NonNull
  public final TextView vBtnNext;

  @NonNull
  public final ConstraintLayout vCvContent;

  @NonNull
  public final ImageView vIvImage;

  @NonNull
  public final FrameLayout vRoot;

  @NonNull
  public final TextView vTvDescription;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Every view is final and assigned once from arguments the subclass supplies in this order;
   * swapping two TextView arguments would still compile but mix up vBtnNext, vTvDescription and
   * vTvTitle.
   */
  protected ActivityLevelCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView vAnimationView, TextView vBtnNext,
      ConstraintLayout vCvContent, ImageView vIvImage, FrameLayout vRoot, TextView vTvDescription,
      TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAnimationView = vAnimationView;
    this.vBtnNext = vBtnNext;
    this.vCvContent = vCvContent;
    this.vIvImage = vIvImage;
    this.vRoot = vRoot;
    this.vTvDescription = vTvDescription;
    this.vTvTitle = vTvTitle;
  }

  @NonNull
  public static ActivityLevelCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevelCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether root gets the inflated view as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_level_completed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLevelCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevelCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and false, so the caller places the view.
    return ViewDataBinding.<ActivityLevelCompletedBinding>inflateInternal(inflater, R.layout.activity_level_completed, null, false, component);
  }

  public static ActivityLevelCompletedBinding bind(@NonNull View view) {
    // For a view already inflated from activity_level_completed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLevelCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that layout id resolves to a subclass of this type.
    return (ActivityLevelCompletedBinding)bind(component, view, R.layout.activity_level_completed);
  }
}
