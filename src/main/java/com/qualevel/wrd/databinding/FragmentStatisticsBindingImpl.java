/*
 * Turns an inflated statistics layout into a binding object. The static sViewsWithIds table gives
 * each view id a slot, mapBindings fills a 19-slot array from the root, and the private
 * constructor hands those slots to the superclass as typed views. With no variables or
 * observables, the dirty-flag cycle is bookkeeping only: the constructor's invalidateAll sets flag
 * 0x1 and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * The layout has no variables, so binding only maps its views into the fields.
 */
public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding {

  /**
   * Passed as null to mapBindings, so no included layout is bound as a nested binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is kept
    // for the root, so these 18 entries fill slots 1 to 18; a new view needs an entry here and a
    // larger count in the public constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vBtnBack, 1);
    sViewsWithIds.put(R.id.vTvTitle, 2);
    sViewsWithIds.put(R.id.vTvReachedCount, 3);
    sViewsWithIds.put(R.id.vTbReachedDays, 4);
    sViewsWithIds.put(R.id.vDailyChallenges, 5);
    sViewsWithIds.put(R.id.vBtnArrowPreviousWords, 6);
    sViewsWithIds.put(R.id.vTvWordsDate, 7);
    sViewsWithIds.put(R.id.vBtnArrowNextWords, 8);
    sViewsWithIds.put(R.id.vWordsGraph, 9);
    sViewsWithIds.put(R.id.vTvTotalCount, 10);
    sViewsWithIds.put(R.id.vTvAverageWords, 11);
    sViewsWithIds.put(R.id.vBtnArrowPreviousTime, 12);
    sViewsWithIds.put(R.id.vTvAppTimeDate, 13);
    sViewsWithIds.put(R.id.vBtnArrowNextTime, 14);
    sViewsWithIds.put(R.id.vAppTimeGraph, 15);
    sViewsWithIds.put(R.id.vTvTodayTime, 16);
    sViewsWithIds.put(R.id.vTvAverageTime, 17);
    sViewsWithIds.put(R.id.vTvAverage, 18);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the array length: the root in slot 0 plus the 18 slots from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentStatisticsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 is the number of observable fields this binding watches. Each cast reads the slot that
    // sViewsWithIds gave a view's id; for example bindings[15] holds the view with id
    // vAppTimeGraph and bindings[9] the one with id vWordsGraph, and both are cast to
    // BarGraphView. The argument order must match the superclass constructor, so moving a line
    // swaps two fields.
    super(bindingComponent, root, 0
        , (com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.view.BarGraphView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.view.DailyChallengesView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.view.BarGraphView) bindings[9]
        );
    // Slot 0 is the root itself, a NestedScrollView; its tag is cleared before setRootTag stores
    // this binding on the root view.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The same lock guards hasPendingBindings and executeBindings, which read and clear this flag.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings has run, because the constructor's invalidateAll
   * leaves 0x1 set.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Returns false for every id: with zero observable fields registered, no local field can mark
   * this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view depends on data, so a rebind only resets the flags to 0, which turns
    // hasPendingBindings false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
