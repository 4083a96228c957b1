/*
 * Exposes the views of the fragment_debug layout as typed public fields. It also offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or the base bind helper,
 * called with R.layout.fragment_debug. The concrete subclass those helpers build hands every view
 * to the protected constructor, which stores each one once in a final field. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.utils.extended.ImprovedEditText;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Abstract because only a subclass that knows where each view sits in the inflated tree can supply
 * the constructor arguments. The constructor is protected, so other code obtains instances through
 * the static inflate and bind methods below.
 */
public abstract class FragmentDebugBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton vAlwaysShowTutorial;

  @NonNull
  public final TextView vBtnANR;

  @NonNull
  public final TextView vBtnAddGems;

  @NonNull
  public final TextView vBtnAddLearnedIdioms;

  @NonNull
  public final TextView vBtnAddMemMinutes;

  @NonNull
  public final TextView vBtnAddReviewIdioms;

  @NonNull
  public final TextView vBtnAddStats;

  @NonNull
  public final TextView vBtnBounceMemDur;

  @NonNull
  public final TextView vBtnBounceScale;

  @NonNull
  public final TextView vBtnCarouselSpeed;

  @NonNull
  public final TextView vBtnClearLearningIdiomsStats;

  @NonNull
  public final TextView vBtnClearLearningNow;

  @NonNull
  public final TextView vBtnClearReview;

  @NonNull
  public final TextView vBtnClearSkipped;

  @NonNull
  public final TextView vBtnClearStats;

  @NonNull
  public final TextView vBtnCrash;

  @NonNull
  public final TextView vBtnFromDate;

  @NonNull
  public final TextView vBtnIsReviewed;

  @NonNull
  public final TextView vBtnMarkIKnow;

  @NonNull
  public final TextView vBtnOList;

  @NonNull
  public final TextView vBtnQueueList;

  @NonNull
  public final TextView vBtnRandomStats;

  @NonNull
  public final TextView vBtnSetBounceAngle;

  @NonNull
  public final TextView vBtnSetBounceDuration;

  @NonNull
  public final TextView vBtnSetBouncy;

  @NonNull
  public final TextView vBtnSetCameraDistance;

  @NonNull
  public final TextView vBtnSetFlipDuration;

  @NonNull
  public final TextView vBtnSetInterval;

  @NonNull
  public final TextView vBtnSetShadowShift;

  @NonNull
  public final TextView vBtnSetStiffness;

  @NonNull
  public final TextView vBtnSwipeClick;

  @NonNull
  public final TextView vBtnWpTest;

  @NonNull
  public final SwitchButton vEnableAnalytics;

  /**
   * The EditText fields expose raw text inputs only. Nothing in this class reads or parses their
   * contents, so validation happens wherever they are consumed.
   */
  @NonNull
  public final EditText vEtBounceAngle;

  @NonNull
  public final EditText vEtBounceDuration;

  @NonNull
  public final EditText vEtBounceMemDur;

  @NonNull
  public final EditText vEtBounceScale;

  @NonNull
  public final EditText vEtBouncy;

  @NonNull
  public final EditText vEtCameraDistance;

  /**
   * This is the only field typed ImprovedEditText instead of EditText. The subclass casts its view
   * to this type, so the layout must declare that widget for this id or construction fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImprovedEditText vEtCarouselSpeed;

  @NonNull
  public final EditText vEtCount;

  @NonNull
  public final EditText vEtDay;

  @NonNull
  public final EditText vEtFlipDuration;

  @NonNull
  public final EditText vEtFlipInterval;

  @NonNull
  public final EditText vEtGems;

  @NonNull
  public final EditText vEtLearned;

  @NonNull
  public final EditText vEtLearnedIdioms;

  @NonNull
  public final EditText vEtLevel;

  @NonNull
  public final EditText vEtMemMinutes;

  @NonNull
  public final EditText vEtMinutes;

  @NonNull
  public final EditText vEtMonth;

  @NonNull
  public final EditText vEtMonthCount;

  @NonNull
  public final EditText vEtReview;

  @NonNull
  public final EditText vEtReviewed;

  @NonNull
  public final EditText vEtShadowShift;

  @NonNull
  public final EditText vEtStiffness;

  @NonNull
  public final EditText vEtSwipeClick;

  @NonNull
  public final EditText vEtWpTestCount;

  @NonNull
  public final EditText vEtYear;

  /**
   * This field sorts before vFlipShadow because the field list follows name order with uppercase
   * before lowercase ('FL' < 'Fl'). The casing matches R.id.vFLipDirection, so renaming one side
   * alone breaks the lookup.
   */
  @NonNull
  public final SwitchButton vFLipDirection;

  @NonNull
  public final SwitchButton vFlipShadow;

  @NonNull
  public final SwitchButton vForceAudioRedownload;

  @NonNull
  public final SwitchButton vForcePremium;

  @NonNull
  public final SwitchButton vFullFlip;

  @NonNull
  public final SwitchButton vGemsOnOff;

  @NonNull
  public final SwitchButton vIgnoreTimeWasChanged;

  @NonNull
  public final SwitchButton vLongAudioLoading;

  @NonNull
  public final SwitchButton vMemButtons;

  @NonNull
  public final SwitchButton vMemCardDebug;

  @NonNull
  public final SwitchButton vMemTextProgress;

  @NonNull
  public final SwitchButton vNoSound;

  @NonNull
  public final TextView vTvAdvancedIdioms;

  @NonNull
  public final TextView vTvBeginnerIdioms;

  @NonNull
  public final TextView vTvIntermediateIdioms;

  @NonNull
  public final TextView vTvLearnedAdvanced;

  @NonNull
  public final TextView vTvLearnedBeginner;

  @NonNull
  public final TextView vTvLearnedIntermediate;

  @NonNull
  public final TextView vTvMemMinutes;

  /**
   * Parameters appear in field-declaration order, and the subclass passes its views positionally.
   * Reordering or inserting a parameter without changing the caller's argument list assigns views
   * to the wrong fields. Swapping two TextViews, such as vBtnANR and vBtnAddGems, would still
   * compile. _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its
   * array of listeners for observable fields.
   */
  protected FragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton vAlwaysShowTutorial, TextView vBtnANR, TextView vBtnAddGems,
      TextView vBtnAddLearnedIdioms, TextView vBtnAddMemMinutes, TextView vBtnAddReviewIdioms,
      TextView vBtnAddStats, TextView vBtnBounceMemDur, TextView vBtnBounceScale,
      TextView vBtnCarouselSpeed, TextView vBtnClearLearningIdiomsStats,
      TextView vBtnClearLearningNow, TextView vBtnClearReview, TextView vBtnClearSkipped,
      TextView vBtnClearStats, TextView vBtnCrash, TextView vBtnFromDate, TextView vBtnIsReviewed,
      TextView vBtnMarkIKnow, TextView vBtnOList, TextView vBtnQueueList, TextView vBtnRandomStats,
      TextView vBtnSetBounceAngle, TextView vBtnSetBounceDuration, TextView vBtnSetBouncy,
      TextView vBtnSetCameraDistance, TextView vBtnSetFlipDuration, TextView vBtnSetInterval,
      TextView vBtnSetShadowShift, TextView vBtnSetStiffness, TextView vBtnSwipeClick,
      TextView vBtnWpTest, SwitchButton vEnableAnalytics, EditText vEtBounceAngle,
      EditText vEtBounceDuration, EditText vEtBounceMemDur, EditText vEtBounceScale,
      EditText vEtBouncy, EditText vEtCameraDistance, ImprovedEditText vEtCarouselSpeed,
      EditText vEtCount, EditText vEtDay, EditText vEtFlipDuration, EditText vEtFlipInterval,
      EditText vEtGems, EditText vEtLearned, EditText vEtLearnedIdioms, EditText vEtLevel,
      EditText vEtMemMinutes, EditText vEtMinutes, EditText vEtMonth, EditText vEtMonthCount,
      EditText vEtReview, EditText vEtReviewed, EditText vEtShadowShift, EditText vEtStiffness,
      EditText vEtSwipeClick, EditText vEtWpTestCount, EditText vEtYear, SwitchButton vFLipDirection,
      SwitchButton vFlipShadow, SwitchButton vForceAudioRedownload, SwitchButton vForcePremium,
      SwitchButton vFullFlip, SwitchButton vGemsOnOff, SwitchButton vIgnoreTimeWasChanged,
      SwitchButton vLongAudioLoading, SwitchButton vMemButtons, SwitchButton vMemCardDebug,
      SwitchButton vMemTextProgress, SwitchButton vNoSound, TextView vTvAdvancedIdioms,
      TextView vTvBeginnerIdioms, TextView vTvIntermediateIdioms, TextView vTvLearnedAdvanced,
      TextView vTvLearnedBeginner, TextView vTvLearnedIntermediate, TextView vTvMemMinutes) {
    // The base constructor must run first; it records the component and root view that later
    // rebinds and root lookups use.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain reference copies with no null check, so the @NonNull contract depends on the
    // caller having found every view.
    this.vAlwaysShowTutorial = vAlwaysShowTutorial;
    this.vBtnANR = vBtnANR;
    this.vBtnAddGems = vBtnAddGems;
    this.vBtnAddLearnedIdioms = vBtnAddLearnedIdioms;
    this.vBtnAddMemMinutes = vBtnAddMemMinutes;
    this.vBtnAddReviewIdioms = vBtnAddReviewIdioms;
    this.vBtnAddStats = vBtnAddStats;
    this.vBtnBounceMemDur = vBtnBounceMemDur;
    this.vBtnBounceScale = vBtnBounceScale;
    this.vBtnCarouselSpeed = vBtnCarouselSpeed;
    this.vBtnClearLearningIdiomsStats = vBtnClearLearningIdiomsStats;
    this.vBtnClearLearningNow = vBtnClearLearningNow;
    this.vBtnClearReview = vBtnClearReview;
    this.vBtnClearSkipped = vBtnClearSkipped;
    this.vBtnClearStats = vBtnClearStats;
    this.vBtnCrash = vBtnCrash;
    this.vBtnFromDate = vBtnFromDate;
    this.vBtnIsReviewed = vBtnIsReviewed;
    this.vBtnMarkIKnow = vBtnMarkIKnow;
    this.vBtnOList = vBtnOList;
    this.vBtnQueueList = vBtnQueueList;
    this.vBtnRandomStats = vBtnRandomStats;
    this.vBtnSetBounceAngle = vBtnSetBounceAngle;
    this.vBtnSetBounceDuration = vBtnSetBounceDuration;
    this.vBtnSetBouncy = vBtnSetBouncy;
    this.vBtnSetCameraDistance = vBtnSetCameraDistance;
    this.vBtnSetFlipDuration = vBtnSetFlipDuration;
    this.vBtnSetInterval = vBtnSetInterval;
    this.vBtnSetShadowShift = vBtnSetShadowShift;
    this.vBtnSetStiffness = vBtnSetStiffness;
    this.vBtnSwipeClick = vBtnSwipeClick;
    this.vBtnWpTest = vBtnWpTest;
    this.vEnableAnalytics = vEnableAnalytics;
    this.vEtBounceAngle = vEtBounceAngle;
    this.vEtBounceDuration = vEtBounceDuration;
    this.vEtBounceMemDur = vEtBounceMemDur;
    this.vEtBounceScale = vEtBounceScale;
    this.vEtBouncy = vEtBouncy;
    this.vEtCameraDistance = vEtCameraDistance;
    this.vEtCarouselSpeed = vEtCarouselSpeed;
    this.vEtCount = vEtCount;
    this.vEtDay = vEtDay;
    this.vEtFlipDuration = vEtFlipDuration;
    this.vEtFlipInterval = vEtFlipInterval;
    this.vEtGems = vEtGems;
    this.vEtLearned = vEtLearned;
    this.vEtLearnedIdioms = vEtLearnedIdioms;
    this.vEtLevel = vEtLevel;
    this.vEtMemMinutes = vEtMemMinutes;
    this.vEtMinutes = vEtMinutes;
    this.vEtMonth = vEtMonth;
    this.vEtMonthCount = vEtMonthCount;
    this.vEtReview = vEtReview;
    this.vEtReviewed = vEtReviewed;
    this.vEtShadowShift = vEtShadowShift;
    this.vEtStiffness = vEtStiffness;
    this.vEtSwipeClick = vEtSwipeClick;
    this.vEtWpTestCount = vEtWpTestCount;
    this.vEtYear = vEtYear;
    this.vFLipDirection = vFLipDirection;
    this.vFlipShadow = vFlipShadow;
    this.vForceAudioRedownload = vForceAudioRedownload;
    this.vForcePremium = vForcePremium;
    this.vFullFlip = vFullFlip;
    this.vGemsOnOff = vGemsOnOff;
    this.vIgnoreTimeWasChanged = vIgnoreTimeWasChanged;
    this.vLongAudioLoading = vLongAudioLoading;
    this.vMemButtons = vMemButtons;
    this.vMemCardDebug = vMemCardDebug;
    this.vMemTextProgress = vMemTextProgress;
    this.vNoSound = vNoSound;
    this.vTvAdvancedIdioms = vTvAdvancedIdioms;
    this.vTvBeginnerIdioms = vTvBeginnerIdioms;
    this.vTvIntermediateIdioms = vTvIntermediateIdioms;
    this.vTvLearnedAdvanced = vTvLearnedAdvanced;
    this.vTvLearnedBeginner = vTvLearnedBeginner;
    this.vTvLearnedIntermediate = vTvLearnedIntermediate;
    this.vTvMemMinutes = vTvMemMinutes;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent installed, or null if
    // nothing was set; it is forwarded to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With a non-null root, the top
    // view's XML layout params are applied even when it is not attached. With a null root, those
    // params are dropped and attachToRoot has no effect.
    return ViewDataBinding.<FragmentDebugBinding>inflateInternal(inflater, R.layout.fragment_debug, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup, routed to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the inflated tree detached, so the caller must
    // add it to a container itself.
    return ViewDataBinding.<FragmentDebugBinding>inflateInternal(inflater, R.layout.fragment_debug, null, false, component);
  }

  public static FragmentDebugBinding bind(@NonNull View view) {
    // Used for a view tree that already exists and was inflated from fragment_debug; it resolves
    // the default component just like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a general ViewDataBinding chosen by layout id, so this cast holds
    // only because the id passed is R.layout.fragment_debug.
    return (FragmentDebugBinding)bind(component, view, R.layout.fragment_debug);
  }
}
