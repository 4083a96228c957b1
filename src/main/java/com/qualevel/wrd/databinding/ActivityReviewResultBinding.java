/*
 * Exposes the views of the activity_review_result layout as typed fields and holds the
 * CrosswordResultViewModel that supplies their text, through the Android data binding library. The
 * static inflate and bind factories pass this layout's resource id to the ViewDataBinding helpers,
 * which return the concrete subclass that implements setViewModel. Callers create the binding
 * first and then set the view model; the base class then schedules the pass that copies values
 * into the views.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.crossword.crosswordresult.CrosswordResultViewModel;

/**
 * Holds a single action button, vBtnBigButton, where the refresh-result layout has two; the view
 * fields are final and set once in the constructor.
 */
public abstract class ActivityReviewResultBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView vAnimationView;

  @NonNull
  public final TextView vBtnBigButton;

  @NonNull
  public final ConstraintLayout vClContainer;

  @NonNull
  public final LinearLayout vLlGems;

  @NonNull
  public final FrameLayout vRoot;

  @NonNull
  public final TextView vTvGemsCount;

  @NonNull
  public final TextView vTvSubtitle;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Set through the subclass's setViewModel and null until then; getViewModel simply returns it.
   */
  @Bindable
  protected CrosswordResultViewModel mViewModel;

  /**
   * Views come in already resolved from the inflated hierarchy; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ActivityReviewResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView vAnimationView, TextView vBtnBigButton, ConstraintLayout vClContainer,
      LinearLayout vLlGems, FrameLayout vRoot, TextView vTvGemsCount, TextView vTvSubtitle,
      TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAnimationView = vAnimationView;
    this.vBtnBigButton = vBtnBigButton;
    this.vClContainer = vClContainer;
    this.vLlGems = vLlGems;
    this.vRoot = vRoot;
    this.vTvGemsCount = vTvGemsCount;
    this.vTvSubtitle = vTvSubtitle;
    this.vTvTitle = vTvTitle;
  }

  public abstract void setViewModel(@Nullable CrosswordResultViewModel viewModel);

  @Nullable
  public CrosswordResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers can avoid the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewResultBinding>inflateInternal(inflater, R.layout.activity_review_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewResultBinding>inflateInternal(inflater, R.layout.activity_review_result, null, false, component);
  }

  public static ActivityReviewResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_review_result, since the cast assumes the base bind
    // found this layout's binding class.
    return (ActivityReviewResultBinding)bind(component, view, R.layout.activity_review_result);
  }
}
