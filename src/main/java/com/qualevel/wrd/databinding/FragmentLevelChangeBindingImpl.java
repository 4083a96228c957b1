/*
 * Binds the level-change layout, which has ten views and nothing to observe. The constructor maps
 * the views by id, clears the root's layout tag, records the binding on the root and marks one
 * dirty bit. A rebind pass only clears that bit, because no view value depends on data. The bit
 * exists so hasPendingBindings reports true from construction until the first pass runs.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class FragmentLevelChangeBindingImpl extends FragmentLevelChangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 9 come from these ids. Slot 0 is the root, so mapBindings is asked for 10
        // slots.
        sViewsWithIds.put(R.id.vFlToolbar, 1);
        sViewsWithIds.put(R.id.vBtnBack, 2);
        sViewsWithIds.put(R.id.vTvTitle, 3);
        sViewsWithIds.put(R.id.vLlWordCloud, 4);
        sViewsWithIds.put(R.id.vLlBeginner, 5);
        sViewsWithIds.put(R.id.vLlIntermediate, 6);
        sViewsWithIds.put(R.id.vLlAdvanced, 7);
        sViewsWithIds.put(R.id.vVSelector, 8);
        sViewsWithIds.put(R.id.vBtnApply, 9);
    }

    private long mDirtyFlags = -1L;

    public FragmentLevelChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLevelChangeBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Zero local fields: this binding registers no observables, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0

                , (android.widget.TextView) bindings[9]

                , (android.widget.ImageView) bindings[2]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]

                , (android.widget.FrameLayout) bindings[1]

                , (android.widget.LinearLayout) bindings[7]

                , (android.widget.LinearLayout) bindings[5]

                , (android.widget.LinearLayout) bindings[6]

                , (android.widget.LinearLayout) bindings[4]

                , (android.widget.TextView) bindings[3]

                , (com.qualevel.wrd.utils.view.Selector) bindings[8]

        );
        // The root is located by its layout tag, which is cleared here once mapping is done.
        this.vClRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The one bit stands for a full refresh. It only keeps hasPendingBindings true until
            // the next pass.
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
        // Nothing is written to views. Clearing the flag under the same lock invalidateAll uses is
        // all that ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
