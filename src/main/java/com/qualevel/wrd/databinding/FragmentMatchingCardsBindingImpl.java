/*
 * Holds the matching-cards layout's views without binding any data. The static table gives each
 * view's id a slot in the bindings array, and the constructor passes those slots to the parent's
 * fields. With no variables or observables, every rebind simply clears the dirty flag.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public class FragmentMatchingCardsBindingImpl extends FragmentMatchingCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not listed; it is the root NestedScrollView, whose tag the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTvDescription, 1);
        sViewsWithIds.put(R.id.vTvWord, 2);
        sViewsWithIds.put(R.id.vBtnAudio, 3);
        sViewsWithIds.put(R.id.vBtnAnswer1, 4);
        sViewsWithIds.put(R.id.vBtnAnswer2, 5);
        sViewsWithIds.put(R.id.vBtnAnswer3, 6);
        sViewsWithIds.put(R.id.vBtnAnswer4, 7);
        sViewsWithIds.put(R.id.vLlTranslation, 8);
        sViewsWithIds.put(R.id.vTvTranslation, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMatchingCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array: the root plus nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMatchingCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observables are registered. The answer buttons come from slots 4 to 7, and the text
        // views from slots 1, 9 and 2, which is the order the parent's parameters expect.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // The root is a scroll view here, so the casts must match the layout's actual view types;
        // a mismatch fails with ClassCastException.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since a full refresh is the only kind of change recorded.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is dropped; the result is true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only clears the flags, which makes hasPendingBindings return false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
