/*
 * Concrete binding for item_other_meaning with no variables and no expressions. The constructor
 * maps five views and keeps the FrameLayout root, and a binding pass only clears the dirty flag.
 * mDirtyFlags is still tracked under the lock, so hasPendingBindings reports true from
 * construction until the first executeBindings.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ItemOtherMeaningBindingImpl extends ItemOtherMeaningBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // All four child views are found by id, in slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.vIvIcon, 1);
        sViewsWithIds.put(R.id.vTvTextIcon, 2);
        sViewsWithIds.put(R.id.vTvWordTranslation, 3);
        sViewsWithIds.put(R.id.vTvWordType, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Only bit 0x1 is used, because there are no variables; -1 is narrowed to 0x1 by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemOtherMeaningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four child views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOtherMeaningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a pass whose only effect is to clear the flag.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; zeroing the flag is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
