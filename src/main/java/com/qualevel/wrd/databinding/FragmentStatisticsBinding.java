/*
 * Abstract binding for the statistics layout. It holds final references to its graphs, arrows,
 * daily-challenges view and text views, which a subclass passes to the constructor after locating
 * them. Its static inflate and bind factories reach ViewDataBinding for
 * R.layout.fragment_statistics, using DataBindingUtil's default component unless one is passed.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.view.BarGraphView;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.view.DailyChallengesView;

public abstract class FragmentStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final BarGraphView vAppTimeGraph;

  @NonNull
  public final ImageView vBtnArrowNextTime;

  @NonNull
  public final ImageView vBtnArrowNextWords;

  @NonNull
  public final ImageView vBtnArrowPreviousTime;

  @NonNull
  public final ImageView vBtnArrowPreviousWords;

  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final DailyChallengesView vDailyChallenges;

  @NonNull
  public final TextView vTbReachedDays;

  @NonNull
  public final TextView vTvAppTimeDate;

  @NonNull
  public final TextView vTvAverage;

  @NonNull
  public final TextView vTvAverageTime;

  @NonNull
  public final TextView vTvAverageWords;

  @NonNull
  public final TextView vTvReachedCount;

  @NonNull
  public final TextView vTvTitle;

  @NonNull
  public final TextView vTvTodayTime;

  @NonNull
  public final TextView vTvTotalCount;

  @NonNull
  public final TextView vTvWordsDate;

  @NonNull
  public final BarGraphView vWordsGraph;

  /**
   * Hands the binding component, root view and observable count to ViewDataBinding, then stores
   * each view. The parameters follow alphabetical field order, so callers must pass views in
   * exactly this order.
   */
  protected FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarGraphView vAppTimeGraph, ImageView vBtnArrowNextTime, ImageView vBtnArrowNextWords,
      ImageView vBtnArrowPreviousTime, ImageView vBtnArrowPreviousWords, ImageView vBtnBack,
      DailyChallengesView vDailyChallenges, TextView vTbReachedDays, TextView vTvAppTimeDate,
      TextView vTvAverage, TextView vTvAverageTime, TextView vTvAverageWords,
      TextView vTvReachedCount, TextView vTvTitle, TextView vTvTodayTime, TextView vTvTotalCount,
      TextView vTvWordsDate, BarGraphView vWordsGraph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAppTimeGraph = vAppTimeGraph;
    this.vBtnArrowNextTime = vBtnArrowNextTime;
    this.vBtnArrowNextWords = vBtnArrowNextWords;
    this.vBtnArrowPreviousTime = vBtnArrowPreviousTime;
    this.vBtnArrowPreviousWords = vBtnArrowPreviousWords;
    this.vBtnBack = vBtnBack;
    this.vDailyChallenges = vDailyChallenges;
    this.vTbReachedDays = vTbReachedDays;
    this.vTvAppTimeDate = vTvAppTimeDate;
    this.vTvAverage = vTvAverage;
    this.vTvAverageTime = vTvAverageTime;
    this.vTvAverageWords = vTvAverageWords;
    this.vTvReachedCount = vTvReachedCount;
    this.vTvTitle = vTvTitle;
    this.vTvTodayTime = vTvTodayTime;
    this.vTvTotalCount = vTvTotalCount;
    this.vTvWordsDate = vTvWordsDate;
    this.vWordsGraph = vWordsGraph;
  }

  /**
   * Uses the default binding component. root and attachToRoot control the parent and attachment as
   * with LayoutInflater.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component through for the fragment_statistics layout.
   */
  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a parent itself.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_statistics, the layout id passed in
    // here.
    return (FragmentStatisticsBinding)bind(component, view, R.layout.fragment_statistics);
  }
}
