/*
 * Maps the ten views of activity_skipped_too_much and keeps the dirty-mask contract of the binding
 * base class. No variables or observable fields are declared, so nothing is copied into the views.
 * The constructor resolves the views, keeps the root FrameLayout privately and invalidates, and
 * executeBindings then only clears the mask.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public class ActivitySkippedTooMuchBindingImpl extends ActivitySkippedTooMuchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are found by id; slot 0 is the root, which is not in this map.
        sViewsWithIds.put(R.id.vGreyBg, 1);
        sViewsWithIds.put(R.id.vLlContainer, 2);
        sViewsWithIds.put(R.id.vTvTitle, 3);
        sViewsWithIds.put(R.id.vTvSubtitle, 4);
        sViewsWithIds.put(R.id.vBtnBigButton, 5);
        sViewsWithIds.put(R.id.vBtnNoThanks, 6);
        sViewsWithIds.put(R.id.vBgLoading, 7);
        sViewsWithIds.put(R.id.vPbLoading, 8);
        sViewsWithIds.put(R.id.vTvWarning, 9);
    }
    /**
     * The root is kept only here and is not one of the base class's public fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySkippedTooMuchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySkippedTooMuchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no ObservableField is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, as the other bindings do for their bound views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because a full refresh is the only reason to rebind.
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are ever registered, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, which lets hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
