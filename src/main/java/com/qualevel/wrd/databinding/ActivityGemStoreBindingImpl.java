/*
 * Concrete binding for the gem store layout with no variables and no watched observables, so its
 * binding pass only clears the dirty flag. The constructor maps 17 view slots and hands 16 of them
 * to the superclass. It keeps slot 0, the root CoordinatorLayout, in its own field, then calls
 * invalidateAll to schedule the first pass.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public class ActivityGemStoreBindingImpl extends ActivityGemStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot. Slot 0 is left out because the root is found through its
     * layout tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.vGreyBg, 1 );
        sViewsWithIds.put( R.id.vFlGemStore, 2 );
        sViewsWithIds.put( R.id.vLlGemStore, 3 );
        sViewsWithIds.put( R.id.vBtnClose, 4 );
        sViewsWithIds.put( R.id.vFlSubscriptions, 5 );
        sViewsWithIds.put( R.id.vLlSubscriptions, 6 );
        sViewsWithIds.put( R.id.vLlG1000, 7 );
        sViewsWithIds.put( R.id.vTvG1000Price, 8 );
        sViewsWithIds.put( R.id.vLlG2500, 9 );
        sViewsWithIds.put( R.id.vTvG2500Price, 10 );
        sViewsWithIds.put( R.id.vLlSelector, 11 );
        sViewsWithIds.put( R.id.vTvSelectorHeader, 12 );
        sViewsWithIds.put( R.id.vTvSelectorPack, 13 );
        sViewsWithIds.put( R.id.vTvSelectorPrice, 14 );
        sViewsWithIds.put( R.id.vBtnUnlock, 15 );
        sViewsWithIds.put( R.id.vFlOverlay, 16 );
    }

    public ActivityGemStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slots 0 through 16.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 17, sIncludes, sViewsWithIds ) );
    }

    private ActivityGemStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical field order, not slot order: vBtnClose
        // comes from slot 4 and vBtnUnlock from slot 15. An index mismatch here casts the wrong
        // view.
        super( bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[15], (android.widget.FrameLayout) bindings[2], (android.widget.FrameLayout) bindings[16], (android.widget.FrameLayout) bindings[5], (android.view.View) bindings[1], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14] );

        // initialize components
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, once the view is held in a field.
        this.mboundView0.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses.
            mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set while storing nothing, since this layout has no variables to
        // hold.
        boolean variableSet = true;
        return variableSet;
    }

    private long mDirtyFlags = -1L;
    /**
     * Root CoordinatorLayout from slot 0, kept here because the superclass has no field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll, so the clear cannot interleave with a pending
        // invalidation.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
