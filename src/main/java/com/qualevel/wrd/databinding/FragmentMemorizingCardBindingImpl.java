/*
 * Attaches view references to the memorizing card layout, and no data expressions are evaluated. A
 * static table maps fourteen view ids to slots 1–14, slot 0 holds the root NestedScrollView, and
 * the constructor passes the views it finds to the parent binding. The layout declares no
 * variables or observed fields, so the dirty-flag cycle only sets and clears one bit, and
 * executeBindings writes nothing to the views.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class FragmentMemorizingCardBindingImpl extends FragmentMemorizingCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the bindings index read in the private constructor; for
        // example, vShadow is put at 2 and read back as bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vFlCard, 1);
        sViewsWithIds.put(R.id.vShadow, 2);
        sViewsWithIds.put(R.id.vBackground, 3);
        sViewsWithIds.put(R.id.vIvIcon, 4);
        sViewsWithIds.put(R.id.vTvWordTranslation, 5);
        sViewsWithIds.put(R.id.vBtnAudio, 6);
        sViewsWithIds.put(R.id.vTvWord, 7);
        sViewsWithIds.put(R.id.vLlBottomButtons, 8);
        sViewsWithIds.put(R.id.vBtnWrong, 9);
        sViewsWithIds.put(R.id.vBgSwitcherWrong, 10);
        sViewsWithIds.put(R.id.vIvWrong, 11);
        sViewsWithIds.put(R.id.vBtnRight, 12);
        sViewsWithIds.put(R.id.vBgSwitcherRight, 13);
        sViewsWithIds.put(R.id.vIvRight, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMemorizingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-element array: index 0 for the root
        // plus the 14 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMemorizingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks. The casts follow the
        // parent constructor's parameter order, not the slot order, so both must change together.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.qualevel.wrd.utils.view.BackgroundSwitcher) bindings[13]
            , (com.qualevel.wrd.utils.view.BackgroundSwitcher) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, per the flag mapping below, so setting 0x1 marks the whole
                // binding dirty.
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
            // There is nothing to evaluate, and resetting to 0 makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
