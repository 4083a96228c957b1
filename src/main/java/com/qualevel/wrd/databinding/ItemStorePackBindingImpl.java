/*
 * Concrete binding for item_store_pack that only locates views: twelve child views are found by
 * id, the CardView root takes slot 0, and no data is bound. Its dirty-flag bookkeeping is the same
 * as in ItemOtherMeaningBindingImpl. invalidateAll sets 0x1 and schedules a pass, executeBindings
 * only clears the flag, and hasPendingBindings reports whether a pass is still due.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ItemStorePackBindingImpl extends ItemStorePackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the array of 13 that the private constructor casts from.
        sViewsWithIds.put(R.id.vProgress, 1);
        sViewsWithIds.put(R.id.vTvTitle, 2);
        sViewsWithIds.put(R.id.vTvSubtitle, 3);
        sViewsWithIds.put(R.id.vIvIcon, 4);
        sViewsWithIds.put(R.id.vFlButton, 5);
        sViewsWithIds.put(R.id.vBgButton, 6);
        sViewsWithIds.put(R.id.vIvButton, 7);
        sViewsWithIds.put(R.id.vIvArrow, 8);
        sViewsWithIds.put(R.id.vFlPackPrice, 9);
        sViewsWithIds.put(R.id.vBgAvailable, 10);
        sViewsWithIds.put(R.id.vBgUnavailable, 11);
        sViewsWithIds.put(R.id.vTvPackPrice, 12);
    }
    /**
     * -1 until the constructor's invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemStorePackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemStorePackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example, vBgAvailable
        // comes first but is read from slot 10.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.qualevel.wrd.ui.vocabulary.worpacks.WordpackStoreItemBg) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the only view whose tag is cleared; the twelve child views were found by id.
        this.vCvRoot.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
