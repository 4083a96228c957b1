/*
 * Concrete binding for activity_language_level that gathers the layout's views into the parent's
 * fields and, on a binding pass, applies scaleOnHold to the next button and the three level rows.
 * With no variables, the only dirty bit is the catch-all 0x1, set by invalidateAll;
 * executeBindings reads and clears it under the object lock and makes the scaleOnHold calls only
 * when it was set. No other code here sets that bit, so those calls repeat only after another
 * invalidateAll.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ActivityLanguageLevelBindingImpl extends ActivityLanguageLevelBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots; slots 1 to 4 are absent because the three level rows and
        // the next button, like the root at slot 0, carry expressions and are located by binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vRoot, 5);
        sViewsWithIds.put(R.id.vBtnBack, 6);
        sViewsWithIds.put(R.id.vTvLanguageLevel, 7);
        sViewsWithIds.put(R.id.vIvCheckmarkBeginner, 8);
        sViewsWithIds.put(R.id.vIvCheckmarkIntermediate, 9);
        sViewsWithIds.put(R.id.vIvCheckmarkAdvanced, 10);
        sViewsWithIds.put(R.id.vTvStart, 11);
        sViewsWithIds.put(R.id.vPbLoading, 12);
        sViewsWithIds.put(R.id.vTvNoInternetWarning, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLanguageLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0 through 13, the highest being vTvNoInternetWarning.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: for example vBtnNext comes from slot 4 and
        // vLlBeginner from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the temporary binding tags on the root and the four views bound by expression.
        this.mboundView0.setTag(null);
        this.vBtnNext.setTag(null);
        this.vLlAdvanced.setTag(null);
        this.vLlBeginner.setTag(null);
        this.vLlIntermediate.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit so the first pass makes the scaleOnHold calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps an invalidateAll made during
            // the pass for the next one.
            mDirtyFlags = 0;
        }
        // True on the first pass after construction and after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnNext, true);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vLlAdvanced, true);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vLlBeginner, true);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vLlIntermediate, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
