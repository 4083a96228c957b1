/*
 * Concrete binding for the new-word screen: it maps the inflated views into the fields of
 * ActivityNewWordBinding and applies one fixed setup to the learn button. mapBindings fills a
 * 14-slot array, and the private constructor casts each slot into a superclass field while keeping
 * the FrameLayout root locally. executeBindings copies and clears mDirtyFlags under the instance
 * lock. When the 0x1 bit was set, it passes vBtnLearn and true to ViewKt.scaleOnHold.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ActivityNewWordBindingImpl extends ActivityNewWordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Covers slots 2 to 13. The root FrameLayout at slot 0 and vBtnLearn at slot 1 are found
     * through layout tags, which gives 14 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vScrollView, 2);
        sViewsWithIds.put(R.id.vRoot, 3);
        sViewsWithIds.put(R.id.vBtnBack, 4);
        sViewsWithIds.put(R.id.vRvWords, 5);
        sViewsWithIds.put(R.id.vTvWord, 6);
        sViewsWithIds.put(R.id.vTvTranslation, 7);
        sViewsWithIds.put(R.id.vIndicator, 8);
        sViewsWithIds.put(R.id.vLlIKnowButtons, 9);
        sViewsWithIds.put(R.id.vBtnLater, 10);
        sViewsWithIds.put(R.id.vBtnIKnow, 11);
        sViewsWithIds.put(R.id.vGreyBg, 12);
        sViewsWithIds.put(R.id.vPbLoading, 13);
    }

    /**
     * Starts as -1, so any bit test passes until invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1;

    /**
     * The outermost FrameLayout is kept only here, because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mRootView;

    public ActivityNewWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityNewWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (View) bindings[11]
                , (View) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (View) bindings[12]
                , (com.qualevel.wrd.ui.newword.CurvedIndicator) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.qualevel.wrd.utils.view.LockableNestedScrollView) bindings[2]
                , (android.widget.TextSwitcher) bindings[7]
                , (android.widget.TextSwitcher) bindings[6]
        );
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        // Removes the tags that mapBindings matched on. vBtnLearn is tagged because the layout
        // gives it a binding.
        this.mRootView.setTag(null);
        this.vBtnLearn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit. Setting it makes the next executeBindings call
                // scaleOnHold again.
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
        // The layout declares no variables, so the id and value are ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and clearing it under the lock means a concurrent invalidateAll sets the
        // bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x1, so scaleOnHold runs once. A later
        // pass without a new invalidateAll sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnLearn, true);
        }
    }
}
