/*
 * Keeps the purchase button text in step with the bigButtonText field of
 * SubscriptionSelectorViewModel and gives the button its scaleOnHold behaviour. mDirtyFlags
 * records changes as bits: 0x1 for a new bigButtonText value, 0x4 for a new model and 0x8 for a
 * full invalidation. setViewModel, onChangeViewModelBigButtonText and invalidateAll set bits, and
 * executeBindings takes and clears them under the instance lock before updating views. The
 * activity variable is stored, but no binding here reads it.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public class ActivitySubscriptionSelectorBindingImpl extends ActivitySubscriptionSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout view ids to slots in the 10-entry bindings array; slots 0 and 1, the root
        // and the purchase button, are not listed here.
        sViewsWithIds.put(R.id.vGreyBg, 2);
        sViewsWithIds.put(R.id.vBottomSheet, 3);
        sViewsWithIds.put(R.id.vBtnClose, 4);
        sViewsWithIds.put(R.id.vRvSubs, 5);
        sViewsWithIds.put(R.id.vTvSecured, 6);
        sViewsWithIds.put(R.id.vTvTermsAndConditions, 7);
        sViewsWithIds.put(R.id.vOverlay, 8);
        sViewsWithIds.put(R.id.vTvLinkWarning, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivitySubscriptionSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, registration slot 0, for bigButtonText; separately, bindings index 0
        // is the root CoordinatorLayout, held privately as mboundView0 rather than in a public
        // field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.qualevel.wrd.utils.view.AccurateWidthTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vBtnPurchase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so the next pass sets the button
                // text and reapplies scaleOnHold.
                mDirtyFlags = 0x8L;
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
        // Accepts variable ids 1 and 6 only; any other id returns false and changes nothing.
        if (1 == variableId) {
            setActivity((com.qualevel.wrd.ui.subscription.selector.SubscriptionSelectorActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.subscription.selector.SubscriptionSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.qualevel.wrd.ui.subscription.selector.SubscriptionSelectorActivity Activity) {
        // Only stores the reference: it sets no dirty bit, calls no notifyPropertyChanged and
        // requests no rebind, and executeBindings does not read it.
        this.mActivity = Activity;
    }

    public void setViewModel(@Nullable com.qualevel.wrd.ui.subscription.selector.SubscriptionSelectorViewModel ViewModel) {
        // Marking 0x4 makes the next pass read bigButtonText from the new model and move the slot
        // 0 registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBigButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBigButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelBigButtonText, int fieldId) {
        // ObservableField reports a new value with field id 0; other ids are ignored and return
        // false.
        if (fieldId == 0) {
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
        // Clearing under the lock lets a change that arrives during this pass set fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBigButtonTextGet = null;
        com.qualevel.wrd.ui.subscription.selector.SubscriptionSelectorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBigButtonText = null;

        // 0xd covers 0x1, 0x4 and 0x8; for example, a bigButtonText change sets only 0x1, so the
        // text is read again while scaleOnHold is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.bigButtonText
                    viewModelBigButtonText = viewModel.getBigButtonText();
                }
                // Points slot 0 at the current field, or clears it when the model or field is
                // null, so a replaced model's field stops triggering rebinds.
                updateRegistration(0, viewModelBigButtonText);


                if (viewModelBigButtonText != null) {
                    // read viewModel.bigButtonText.get()
                    viewModelBigButtonTextGet = viewModelBigButtonText.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or field leaves the text value null, and it is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vBtnPurchase, viewModelBigButtonTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Applied only in passes that include 0x8, that is after invalidateAll.
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnPurchase, true);
        }
    }
}
