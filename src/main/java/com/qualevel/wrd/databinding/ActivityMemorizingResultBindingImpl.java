/*
 * Connects the memorizing-result layout's views to the typed fields of
 * ActivityMemorizingResultBinding, with no bound variables or expressions. The public constructor
 * has mapBindings walk the inflated view tree into a 20-slot array, and the private constructor
 * casts each slot into the matching superclass constructor argument. mDirtyFlags is the only
 * mutable state and is guarded by this instance's lock. invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, and no view is updated in between.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ActivityMemorizingResultBindingImpl extends ActivityMemorizingResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps layout view ids to slots 2 to 19 of the bindings array. The size of 20 passed to
     * mapBindings must stay one past the highest index here, or the last view would not fit in the
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vClContainer, 2);
        sViewsWithIds.put(R.id.vTvTitle, 3);
        sViewsWithIds.put(R.id.vCpLearnProgress, 4);
        sViewsWithIds.put(R.id.vCpYesterdayProgress, 5);
        sViewsWithIds.put(R.id.vIvWordsIcon, 6);
        sViewsWithIds.put(R.id.vTvLearnedCount, 7);
        sViewsWithIds.put(R.id.vTvWordsCounterTitle, 8);
        sViewsWithIds.put(R.id.vTvBigReward, 9);
        sViewsWithIds.put(R.id.vAnimatedCheckmark, 10);
        sViewsWithIds.put(R.id.vTvMistakes, 11);
        sViewsWithIds.put(R.id.LlYesterdayResults, 12);
        sViewsWithIds.put(R.id.vTvLearnedYesterdayCount, 13);
        sViewsWithIds.put(R.id.vTvReviewedYesterdayCount, 14);
        sViewsWithIds.put(R.id.vLlGems, 15);
        sViewsWithIds.put(R.id.vTvGemsCount, 16);
        sViewsWithIds.put(R.id.vBtnBigButton, 17);
        sViewsWithIds.put(R.id.vBtnSmallButton, 18);
        sViewsWithIds.put(R.id.vAnimationView, 19);
    }

    /**
     * Starts with all bits set and is narrowed to 0x1 by the constructor's invalidateAll. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public ActivityMemorizingResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityMemorizingResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters. Slots 0 and 1 are
        // filled from tags in the layout rather than from sViewsWithIds. The local field count of
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[12]
                , (com.qualevel.wrd.utils.view.AnimatedCheckmark) bindings[10]
                , (com.airbnb.lottie.LottieAnimationView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.qualevel.wrd.utils.extended.CircleProgressBar) bindings[4]
                , (com.qualevel.wrd.utils.extended.DoubleCircleProgressBar) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the tags these two views carried for mapBindings. setRootTag then records this
        // binding on the root, so a later lookup of the same view can find it.
        this.vLlDays.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Schedules a first executeBindings pass, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit, because this binding has no variables that need
                // bits of their own.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it inline. executeBindings clears the flag when
        // it runs.
        requestRebind();
    }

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
        // No variables are declared, so any id and value are accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views. Clearing the flag is what makes hasPendingBindings
            // return false afterward.
            mDirtyFlags = 0;
        }
    }
}
