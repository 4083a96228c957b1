/*
 * Holds typed references to the vocabulary layout's views: 27 public final fields, plus a bindable
 * VocabularyViewModel that subclasses set through the abstract setViewModel. The static inflate
 * and bind methods build an instance from R.layout.fragment_vocabulary. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Callers create the binding first, then supply a view model so that a subclass can populate the
 * views.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyViewModel;

/**
 * Abstract so that a concrete subclass supplies setViewModel and the binding logic. This type only
 * stores the views and the view model.
 */
public abstract class FragmentVocabularyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vBtnAllWords;

  @NonNull
  public final LinearLayout vBtnBookmarks;

  @NonNull
  public final FrameLayout vBtnFlag;

  @NonNull
  public final LinearLayout vBtnHashtags;

  @NonNull
  public final LinearLayout vBtnLearned;

  @NonNull
  public final LinearLayout vBtnLearningNow;

  @NonNull
  public final LinearLayout vBtnMistakes;

  @NonNull
  public final LinearLayout vBtnMyLists;

  @NonNull
  public final ConstraintLayout vBtnWordpacks;

  @NonNull
  public final LinearLayout vBtnWordsToReview;

  @NonNull
  public final CircularProgressIndicator vCpDownloadProgress;

  @NonNull
  public final CircularProgressIndicator vCpLanguageProgress;

  @NonNull
  public final FrameLayout vFlDownload;

  @NonNull
  public final FrameLayout vFlLearning;

  @NonNull
  public final FrameLayout vFlMistakes;

  @NonNull
  public final FrameLayout vFlReview;

  @NonNull
  public final ImageView vIvError;

  @NonNull
  public final ProgressBar vPbLoading;

  @NonNull
  public final NestedScrollView vScrollView;

  @NonNull
  public final TextView vTvAllWordsCount;

  @NonNull
  public final TextView vTvBookmarksCount;

  @NonNull
  public final TextView vTvHashTagsCount;

  @NonNull
  public final TextView vTvLearnedCount;

  @NonNull
  public final TextView vTvMyListsCount;

  @NonNull
  public final TextView vTvPacksTitle;

  @NonNull
  public final TextView vTvWordpacksCount;

  @NonNull
  public final TextView vTvWordsToReviewCount;

  @Bindable
  protected VocabularyViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks. Each view argument is
   * stored unchanged in its matching final field.
   */
  protected FragmentVocabularyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vBtnAllWords, LinearLayout vBtnBookmarks, FrameLayout vBtnFlag,
      LinearLayout vBtnHashtags, LinearLayout vBtnLearned, LinearLayout vBtnLearningNow,
      LinearLayout vBtnMistakes, LinearLayout vBtnMyLists, ConstraintLayout vBtnWordpacks,
      LinearLayout vBtnWordsToReview, CircularProgressIndicator vCpDownloadProgress,
      CircularProgressIndicator vCpLanguageProgress, FrameLayout vFlDownload,
      FrameLayout vFlLearning, FrameLayout vFlMistakes, FrameLayout vFlReview, ImageView vIvError,
      ProgressBar vPbLoading, NestedScrollView vScrollView, TextView vTvAllWordsCount,
      TextView vTvBookmarksCount, TextView vTvHashTagsCount, TextView vTvLearnedCount,
      TextView vTvMyListsCount, TextView vTvPacksTitle, TextView vTvWordpacksCount,
      TextView vTvWordsToReviewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAllWords = vBtnAllWords;
    this.vBtnBookmarks = vBtnBookmarks;
    this.vBtnFlag = vBtnFlag;
    this.vBtnHashtags = vBtnHashtags;
    this.vBtnLearned = vBtnLearned;
    this.vBtnLearningNow = vBtnLearningNow;
    this.vBtnMistakes = vBtnMistakes;
    this.vBtnMyLists = vBtnMyLists;
    this.vBtnWordpacks = vBtnWordpacks;
    this.vBtnWordsToReview = vBtnWordsToReview;
    this.vCpDownloadProgress = vCpDownloadProgress;
    this.vCpLanguageProgress = vCpLanguageProgress;
    this.vFlDownload = vFlDownload;
    this.vFlLearning = vFlLearning;
    this.vFlMistakes = vFlMistakes;
    this.vFlReview = vFlReview;
    this.vIvError = vIvError;
    this.vPbLoading = vPbLoading;
    this.vScrollView = vScrollView;
    this.vTvAllWordsCount = vTvAllWordsCount;
    this.vTvBookmarksCount = vTvBookmarksCount;
    this.vTvHashTagsCount = vTvHashTagsCount;
    this.vTvLearnedCount = vTvLearnedCount;
    this.vTvMyListsCount = vTvMyListsCount;
    this.vTvPacksTitle = vTvPacksTitle;
    this.vTvWordpacksCount = vTvWordpacksCount;
    this.vTvWordsToReviewCount = vTvWordsToReviewCount;
  }

  public abstract void setViewModel(@Nullable VocabularyViewModel viewModel);

  @Nullable
  public VocabularyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters for the inflated root. attachToRoot also adds it to root, so
   * root must be non-null when that flag is true.
   */
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_vocabulary with the given component and returns the
    // binding typed as this class.
    return ViewDataBinding.<FragmentVocabularyBinding>inflateInternal(inflater, R.layout.fragment_vocabulary, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout root's layout_ attributes are not resolved against a container.
   */
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is detached and its root has no parent.
    return ViewDataBinding.<FragmentVocabularyBinding>inflateInternal(inflater, R.layout.fragment_vocabulary, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view should be the root of fragment_vocabulary.
   */
  public static FragmentVocabularyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVocabularyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view against R.layout.fragment_vocabulary and casts it to this
    // type.
    return (FragmentVocabularyBinding)bind(component, view, R.layout.fragment_vocabulary);
  }
}
