/*
 * Connects the no-sound layout's views to ActivityNoSoundBinding without any data-driven updates.
 * mapBindings fills seven slots: one from the root's tag and six from sViewsWithIds. The private
 * constructor casts them into the superclass fields and keeps the CoordinatorLayout root locally.
 * The dirty flag is set by invalidateAll and cleared by executeBindings, both under this
 * instance's lock.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ActivityNoSoundBindingImpl extends ActivityNoSoundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 1 to 6 map here and slot 0 is the root, so the array size passed to mapBindings is 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vGreyBg, 1);
        sViewsWithIds.put(R.id.vBottomSheet, 2);
        sViewsWithIds.put(R.id.vLlBottomSheet, 3);
        sViewsWithIds.put(R.id.vBtnClose, 4);
        sViewsWithIds.put(R.id.vBtnGotIt, 5);
        sViewsWithIds.put(R.id.vBtnDontShow, 6);
    }

    /**
     * A nonzero value means a rebind is pending. It is -1 until the constructor's invalidateAll
     * sets 0x1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootView;

    public ActivityNoSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityNoSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (View) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
        );
        this.mRootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag then ties the root view to this
        // binding.
        this.mRootView.setTag(null);
        setRootTag(root);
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
        // No variables are declared, so the value is dropped whatever the id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
