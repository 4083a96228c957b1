/*
 * Exposes typed references to the views of the activity_language_level layout and provides static
 * factories to inflate or attach it. It declares no bindable variables, so callers use it only to
 * reach views such as the three level rows and their checkmarks, the next button, and the loading
 * and warning views. The overloads that take no component fill it from
 * DataBindingUtil.getDefaultComponent, and each path ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_language_level, letting the library pick the concrete subclass.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ActivityLanguageLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final FrameLayout vBtnNext;

  @NonNull
  public final ImageView vIvCheckmarkAdvanced;

  @NonNull
  public final ImageView vIvCheckmarkBeginner;

  @NonNull
  public final ImageView vIvCheckmarkIntermediate;

  @NonNull
  public final LinearLayout vLlAdvanced;

  @NonNull
  public final LinearLayout vLlBeginner;

  @NonNull
  public final LinearLayout vLlIntermediate;

  @NonNull
  public final ProgressBar vPbLoading;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final TextView vTvLanguageLevel;

  @NonNull
  public final TextView vTvNoInternetWarning;

  @NonNull
  public final TextView vTvStart;

  /**
   * Each view field is assigned once from arguments the subclass supplies in a fixed order;
   * swapping two arguments of the same type would still compile but wire the wrong views.
   */
  protected ActivityLanguageLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vBtnBack, FrameLayout vBtnNext, ImageView vIvCheckmarkAdvanced,
      ImageView vIvCheckmarkBeginner, ImageView vIvCheckmarkIntermediate, LinearLayout vLlAdvanced,
      LinearLayout vLlBeginner, LinearLayout vLlIntermediate, ProgressBar vPbLoading,
      ConstraintLayout vRoot, TextView vTvLanguageLevel, TextView vTvNoInternetWarning,
      TextView vTvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnBack = vBtnBack;
    this.vBtnNext = vBtnNext;
    this.vIvCheckmarkAdvanced = vIvCheckmarkAdvanced;
    this.vIvCheckmarkBeginner = vIvCheckmarkBeginner;
    this.vIvCheckmarkIntermediate = vIvCheckmarkIntermediate;
    this.vLlAdvanced = vLlAdvanced;
    this.vLlBeginner = vLlBeginner;
    this.vLlIntermediate = vLlIntermediate;
    this.vPbLoading = vPbLoading;
    this.vRoot = vRoot;
    this.vTvLanguageLevel = vTvLanguageLevel;
    this.vTvNoInternetWarning = vTvNoInternetWarning;
    this.vTvStart = vTvStart;
  }

  @NonNull
  public static ActivityLanguageLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root as a child; root also
    // supplies its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_language_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityLanguageLevelBinding>inflateInternal(inflater, R.layout.activity_language_level, null, false, component);
  }

  public static ActivityLanguageLevelBinding bind(@NonNull View view) {
    // Reuses a view already inflated from activity_language_level, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to a subclass of this type.
    return (ActivityLanguageLevelBinding)bind(component, view, R.layout.activity_language_level);
  }
}
