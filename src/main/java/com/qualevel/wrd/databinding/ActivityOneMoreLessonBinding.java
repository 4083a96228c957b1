/*
 * Declares the typed view handles and the view-model variable for the activity_one_more_lesson
 * layout, plus static factories that inflate that layout or bind an existing view to it. Every
 * inflate and bind overload passes R.layout.activity_one_more_lesson to
 * ViewDataBinding.inflateInternal or bind. The object returned is a subclass that fills the view
 * fields through the protected constructor. Callers read widgets from the public final fields and
 * give the screen its model through setViewModel, whose body the subclass supplies.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonViewModel;

public abstract class ActivityOneMoreLessonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vBottomSheet;

  @NonNull
  public final ImageView vBtnClose;

  @NonNull
  public final TextView vBtnLearn;

  @NonNull
  public final TextView vBtnSubscribe;

  @NonNull
  public final FrameLayout vFlOverlay;

  @NonNull
  public final View vGreyBg;

  @NonNull
  public final LinearLayout vLlGemStore;

  @NonNull
  public final CoordinatorLayout vRoot;

  /**
   * Null until setViewModel is called with a model; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected OneMoreLessonViewModel mViewModel;

  /**
   * Receives views already found in the inflated hierarchy; _localFieldCount tells the base class
   * how many observable fields the subclass may register.
   */
  protected ActivityOneMoreLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vBottomSheet, ImageView vBtnClose, TextView vBtnLearn, TextView vBtnSubscribe,
      FrameLayout vFlOverlay, View vGreyBg, LinearLayout vLlGemStore, CoordinatorLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBottomSheet = vBottomSheet;
    this.vBtnClose = vBtnClose;
    this.vBtnLearn = vBtnLearn;
    this.vBtnSubscribe = vBtnSubscribe;
    this.vFlOverlay = vFlOverlay;
    this.vGreyBg = vGreyBg;
    this.vLlGemStore = vLlGemStore;
    this.vRoot = vRoot;
  }

  /**
   * Abstract because the subclass must both store the model and schedule a rebind of the views
   * that depend on it.
   */
  public abstract void setViewModel(@Nullable OneMoreLessonViewModel viewModel);

  @Nullable
  public OneMoreLessonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOneMoreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot false, root only supplies
    // layout parameters and the result is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneMoreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneMoreLessonBinding>inflateInternal(inflater, R.layout.activity_one_more_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneMoreLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a window
    // or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneMoreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOneMoreLessonBinding>inflateInternal(inflater, R.layout.activity_one_more_lesson, null, false, component);
  }

  @NonNull
  public static ActivityOneMoreLessonBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_one_more_lesson, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneMoreLessonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOneMoreLessonBinding)bind(component, view, R.layout.activity_one_more_lesson);
  }
}
