/*
 * Binds the big-reward layout to a BigRewardViewModel and keeps one TextView in step with the view
 * model's gemsToAdd string. setViewModel marks the binding dirty and requests a rebind.
 * executeBindings then reads gemsToAdd, registers it in observable slot 0 and writes its current
 * value into mboundView1. When that field later changes, onFieldChange marks the binding dirty
 * again, so the text follows the field. Three dirty bits are kept: 0x1 for gemsToAdd, 0x2 for the
 * view model and 0x4 for a full refresh. Any one of them is enough to redo the whole read-and-set
 * path.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.BR;
import com.qualevel.wrd.R;

public class ActivityBigRewardBindingImpl extends ActivityBigRewardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is not in this table; it belongs to mboundView1, which is read from bindings[1]
        // in the constructor rather than looked up by id.
        sViewsWithIds.put(R.id.vGreyBg, 2);
        sViewsWithIds.put(R.id.vLlContainer, 3);
        sViewsWithIds.put(R.id.vLlProButtons, 4);
        sViewsWithIds.put(R.id.vBtnClaimPro, 5);
        sViewsWithIds.put(R.id.vBtnWatchAdPro, 6);
        sViewsWithIds.put(R.id.vLlFreeButtons, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The TextView whose text executeBindings sets from viewModel.gemsToAdd.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityBigRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the gem TextView at 1, and the six id-mapped views at 2 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBigRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observable slot count because slot 0 is used by updateRegistration for
        // gemsToAdd.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Both private views have their tags cleared before setRootTag links root to this binding;
        // invalidateAll runs last so the first rebind sees every field assigned.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x4, which lies inside the 0x7 mask, so the first
                // executeBindings reads the view model and sets the text.
                mDirtyFlags = 0x4L;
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
        // Id 6 is the only variable this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.bigreward.BigRewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualevel.wrd.ui.bigreward.BigRewardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs rather than assigns, so a pending gemsToAdd change (0x1) is kept alongside the
            // new view-model bit; for example flags 0x1 become 0x3.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 6 as setVariable to announce the change to listeners, then requests a
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 matches the slot used in updateRegistration(0, ...); the cast assumes
                // only the gemsToAdd field is ever registered there.
                return onChangeViewModelGemsToAdd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGemsToAdd(androidx.databinding.ObservableField<java.lang.String> ViewModelGemsToAdd, int fieldId) {
        // Only a fieldId equal to BR._all marks the binding dirty; any other fieldId returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel into a local once, so this pass uses a single consistent view model
        // even if setViewModel runs meanwhile.
        com.qualevel.wrd.ui.bigreward.BigRewardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGemsToAdd = null;
        java.lang.String viewModelGemsToAddGet = null;

        // The mask 0x7 covers all three dirty bits, so a change to either the view model or its
        // gemsToAdd field reloads the text.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gemsToAdd
                        viewModelGemsToAdd = viewModel.getGemsToAdd();
                    }
                    // Registers the current gemsToAdd in slot 0, or null when there is no view
                    // model, so later changes reach onFieldChange case 0.
                    updateRegistration(0, viewModelGemsToAdd);


                    // With a null view model or a null field, viewModelGemsToAddGet stays null and
                    // the TextView receives null text.
                    if (viewModelGemsToAdd != null) {
                        // read viewModel.gemsToAdd.get()
                        viewModelGemsToAddGet = viewModelGemsToAdd.get();
                    }
            }
        }
        // The text is set under the same mask, so the TextView is written only when at least one
        // dirty bit was set.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGemsToAddGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gemsToAdd
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
