/*
 * Holds final references to the views of the fragment_learn layout plus one bindable
 * LearnViewModel, and offers static factories that inflate that layout or bind an existing view to
 * it. The two plain inflate overloads and the one-argument bind fill in DataBindingUtil's default
 * component. They then forward to deprecated overloads, which alone name R.layout.fragment_learn
 * and call into ViewDataBinding. A layout-specific subclass supplies the views through the
 * protected constructor and implements setViewModel, and callers read the model back through
 * getViewModel.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.main.fragments.learn.LearnViewModel;
import com.qualevel.wrd.utils.view.TutorialView;

public abstract class FragmentLearnBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a reference taken from here
   * points at the same view for the binding's whole lifetime.
   */
  @NonNull
  public final TextView vBtnAllCustomPacks;

  @NonNull
  public final TextView vBtnAllExamPacks;

  @NonNull
  public final TextView vBtnAllPacks;

  @NonNull
  public final TextView vBtnAllTags;

  @NonNull
  public final TextView vBtnCreateMyList;

  @NonNull
  public final FrameLayout vBtnFlag;

  @NonNull
  public final TextView vBtnGemStore;

  @NonNull
  public final TextView vBtnLearn;

  @NonNull
  public final TextView vBtnLearned;

  @NonNull
  public final ImageView vBtnListen;

  @NonNull
  public final TextView vBtnPlayPuzzles;

  @NonNull
  public final TextView vBtnTimerUnlock;

  /**
   * These three use the Material components CircularProgressIndicator type, unlike vPbLoading and
   * vPbPuzzlesLoading, which are platform ProgressBars.
   */
  @NonNull
  public final CircularProgressIndicator vCpDownloadProgress;

  @NonNull
  public final CircularProgressIndicator vCpLanguageProgress;

  @NonNull
  public final CircularProgressIndicator vCpMemProgress;

  @NonNull
  public final FrameLayout vFlCard;

  @NonNull
  public final FrameLayout vFlDownload;

  /**
   * Declared as plain View, so only View methods are available on these fields without a cast.
   */
  @NonNull
  public final View vIconBackground;

  @NonNull
  public final View vIconShadow;

  @NonNull
  public final ImageView vIvCardIcon;

  @NonNull
  public final ImageView vIvDone1;

  @NonNull
  public final ImageView vIvDone2;

  @NonNull
  public final ImageView vIvDone3;

  @NonNull
  public final ImageView vIvError;

  @NonNull
  public final ImageView vIvLangFinished;

  @NonNull
  public final LinearLayout vLlCustomPacks;

  @NonNull
  public final LinearLayout vLlDailyPlan;

  @NonNull
  public final LinearLayout vLlListen;

  @NonNull
  public final LinearLayout vLlListenHeader;

  @NonNull
  public final LinearLayout vLlPuzzleText;

  @NonNull
  public final LinearLayout vLlPuzzles;

  @NonNull
  public final LinearLayout vLlPuzzlesHeader;

  @NonNull
  public final LinearLayout vLlTimer;

  @NonNull
  public final LinearLayout vLlTitle;

  @NonNull
  public final LinearLayout vLlWord;

  @NonNull
  public final ProgressBar vPbLoading;

  @NonNull
  public final ProgressBar vPbPuzzlesLoading;

  @NonNull
  public final View vProgressDivider;

  @NonNull
  public final RecyclerView vRvCustomPacks;

  @NonNull
  public final RecyclerView vRvExamWordpacks;

  @NonNull
  public final RecyclerView vRvTags;

  @NonNull
  public final RecyclerView vRvWordpacks;

  @NonNull
  public final TutorialView vTutorial;

  @NonNull
  public final TextView vTvBigText;

  @NonNull
  public final TextView vTvFinishedMemCount;

  @NonNull
  public final TextView vTvPuzzlesSubtitle;

  @NonNull
  public final TextView vTvPuzzlesTitle;

  @NonNull
  public final TextView vTvSubtitle;

  @NonNull
  public final TextView vTvTimer;

  @NonNull
  public final TextView vTvTitle;

  /**
   * These are TextSwitchers, not TextViews, so text is set through the switcher, which swaps
   * between its two child views using its in and out animations.
   */
  @NonNull
  public final TextSwitcher vTvTranslation;

  @NonNull
  public final TextSwitcher vTvWord;

  @Bindable
  protected LearnViewModel mViewModel;

  /**
   * Parameters follow the field names in alphabetical order and are copied one to one. Many share
   * a type, such as TextView, LinearLayout or RecyclerView, so a subclass passing two of them
   * swapped would compile yet attach the wrong views.
   */
  protected FragmentLearnBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView vBtnAllCustomPacks, TextView vBtnAllExamPacks,
      TextView vBtnAllPacks, TextView vBtnAllTags, TextView vBtnCreateMyList, FrameLayout vBtnFlag,
      TextView vBtnGemStore, TextView vBtnLearn, TextView vBtnLearned, ImageView vBtnListen,
      TextView vBtnPlayPuzzles, TextView vBtnTimerUnlock,
      CircularProgressIndicator vCpDownloadProgress, CircularProgressIndicator vCpLanguageProgress,
      CircularProgressIndicator vCpMemProgress, FrameLayout vFlCard, FrameLayout vFlDownload,
      View vIconBackground, View vIconShadow, ImageView vIvCardIcon, ImageView vIvDone1,
      ImageView vIvDone2, ImageView vIvDone3, ImageView vIvError, ImageView vIvLangFinished,
      LinearLayout vLlCustomPacks, LinearLayout vLlDailyPlan, LinearLayout vLlListen,
      LinearLayout vLlListenHeader, LinearLayout vLlPuzzleText, LinearLayout vLlPuzzles,
      LinearLayout vLlPuzzlesHeader, LinearLayout vLlTimer, LinearLayout vLlTitle,
      LinearLayout vLlWord, ProgressBar vPbLoading, ProgressBar vPbPuzzlesLoading,
      View vProgressDivider, RecyclerView vRvCustomPacks, RecyclerView vRvExamWordpacks,
      RecyclerView vRvTags, RecyclerView vRvWordpacks, TutorialView vTutorial, TextView vTvBigText,
      TextView vTvFinishedMemCount, TextView vTvPuzzlesSubtitle, TextView vTvPuzzlesTitle,
      TextView vTvSubtitle, TextView vTvTimer, TextView vTvTitle, TextSwitcher vTvTranslation,
      TextSwitcher vTvWord) {
    // _localFieldCount passes through unchanged, and the base class sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAllCustomPacks = vBtnAllCustomPacks;
    this.vBtnAllExamPacks = vBtnAllExamPacks;
    this.vBtnAllPacks = vBtnAllPacks;
    this.vBtnAllTags = vBtnAllTags;
    this.vBtnCreateMyList = vBtnCreateMyList;
    this.vBtnFlag = vBtnFlag;
    this.vBtnGemStore = vBtnGemStore;
    this.vBtnLearn = vBtnLearn;
    this.vBtnLearned = vBtnLearned;
    this.vBtnListen = vBtnListen;
    this.vBtnPlayPuzzles = vBtnPlayPuzzles;
    this.vBtnTimerUnlock = vBtnTimerUnlock;
    this.vCpDownloadProgress = vCpDownloadProgress;
    this.vCpLanguageProgress = vCpLanguageProgress;
    this.vCpMemProgress = vCpMemProgress;
    this.vFlCard = vFlCard;
    this.vFlDownload = vFlDownload;
    this.vIconBackground = vIconBackground;
    this.vIconShadow = vIconShadow;
    this.vIvCardIcon = vIvCardIcon;
    this.vIvDone1 = vIvDone1;
    this.vIvDone2 = vIvDone2;
    this.vIvDone3 = vIvDone3;
    this.vIvError = vIvError;
    this.vIvLangFinished = vIvLangFinished;
    this.vLlCustomPacks = vLlCustomPacks;
    this.vLlDailyPlan = vLlDailyPlan;
    this.vLlListen = vLlListen;
    this.vLlListenHeader = vLlListenHeader;
    this.vLlPuzzleText = vLlPuzzleText;
    this.vLlPuzzles = vLlPuzzles;
    this.vLlPuzzlesHeader = vLlPuzzlesHeader;
    this.vLlTimer = vLlTimer;
    this.vLlTitle = vLlTitle;
    this.vLlWord = vLlWord;
    this.vPbLoading = vPbLoading;
    this.vPbPuzzlesLoading = vPbPuzzlesLoading;
    this.vProgressDivider = vProgressDivider;
    this.vRvCustomPacks = vRvCustomPacks;
    this.vRvExamWordpacks = vRvExamWordpacks;
    this.vRvTags = vRvTags;
    this.vRvWordpacks = vRvWordpacks;
    this.vTutorial = vTutorial;
    this.vTvBigText = vTvBigText;
    this.vTvFinishedMemCount = vTvFinishedMemCount;
    this.vTvPuzzlesSubtitle = vTvPuzzlesSubtitle;
    this.vTvPuzzlesTitle = vTvPuzzlesTitle;
    this.vTvSubtitle = vTvSubtitle;
    this.vTvTimer = vTvTimer;
    this.vTvTitle = vTvTitle;
    this.vTvTranslation = vTvTranslation;
    this.vTvWord = vTvWord;
  }

  /**
   * Abstract so the layout-specific subclass decides how a new model is recorded and rebound; null
   * is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable LearnViewModel viewModel);

  @Nullable
  public LearnViewModel getViewModel() {
    // Returns whatever mViewModel holds, which is null before any model has been assigned.
    return mViewModel;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, leaving root and attachToRoot exactly as the caller
    // gave them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for the fixed
    // layout id.
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and uses the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated view is attached nowhere, so the
    // caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, null, false, component);
  }

  public static FragmentLearnBinding bind(@NonNull View view) {
    // Adds the default component so the deprecated two-argument bind does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the fragment_learn id, so the result is cast to
    // this type.
    return (FragmentLearnBinding)bind(component, view, R.layout.fragment_learn);
  }
}
