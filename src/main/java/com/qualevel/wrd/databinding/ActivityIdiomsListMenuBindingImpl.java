/*
 * Concrete binding for the idiom list menu layout. It maps sixteen views into fields and then does
 * nothing further. There are no variables and no observed fields, so a rebind only clears the
 * pending flag. The constructor walks the view tree once, passes the found views to the parent,
 * keeps the CoordinatorLayout root in its own field and schedules one initial pass.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

@SuppressWarnings("unchecked")
public class ActivityIdiomsListMenuBindingImpl extends ActivityIdiomsListMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views 1 to 15 are found by id. Slot 0, the root, is reached through its layout tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vGreyBg, 1);
        sViewsWithIds.put(R.id.vIdiomListMenu, 2);
        sViewsWithIds.put(R.id.vLlFirstMenu, 3);
        sViewsWithIds.put(R.id.vBtnShowTranslation, 4);
        sViewsWithIds.put(R.id.vIvTranslationCheckbox, 5);
        sViewsWithIds.put(R.id.vFirstDivider, 6);
        sViewsWithIds.put(R.id.vBtnSortBy, 7);
        sViewsWithIds.put(R.id.vTvSortTitle, 8);
        sViewsWithIds.put(R.id.vBtnShowHidden, 9);
        sViewsWithIds.put(R.id.vLlSortMenu, 10);
        sViewsWithIds.put(R.id.vBtnBack, 11);
        sViewsWithIds.put(R.id.vBtnSortAZ, 12);
        sViewsWithIds.put(R.id.vIvSortAZ, 13);
        sViewsWithIds.put(R.id.vBtnSortZA, 14);
        sViewsWithIds.put(R.id.vIvSortZA, 15);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityIdiomsListMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityIdiomsListMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can tag the root with this binding
        // instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to bind, this single flag only records that one pass is pending
                // until executeBindings clears it.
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
        // The layout declares no variables; any id returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings becomes false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
