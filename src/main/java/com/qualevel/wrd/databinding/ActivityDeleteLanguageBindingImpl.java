/*
 * Binds the delete-language layout by mapping its views into a seven-slot array and keeping the
 * CoordinatorLayout root in a private field. Whenever the 0x1 bit set by invalidateAll is pending,
 * executeBindings applies ViewKt.scaleOnHold to the cancel and delete buttons. No variables or
 * observable fields exist, so that setup is the only work a rebind does.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ActivityDeleteLanguageBindingImpl extends ActivityDeleteLanguageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are not listed: the constructor reads the root from slot 0 and the delete
        // and cancel buttons from slots 1 and 2.
        sViewsWithIds.put(R.id.vGreyBg, 3);
        sViewsWithIds.put(R.id.vBottomSheet, 4);
        sViewsWithIds.put(R.id.vTvTitle, 5);
        sViewsWithIds.put(R.id.vOverlay, 6);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Starts at -1 so a bind before invalidateAll still sees the 0x1 bit and sets up the buttons.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeleteLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDeleteLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is registered for this layout.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.view.View) bindings[3], (android.widget.FrameLayout) bindings[6], (android.widget.TextView) bindings[5]);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root tag after mapping, as is done for each button below.
        this.rootLayout.setTag(null);
        this.vBtnCancel.setTag(null);
        this.vBtnDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the buttons are set up after construction and again
        // after any later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // A Kotlin extension called statically, with the view passed as its first argument.
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnCancel, true);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnDelete, true);
        }
    }
}
