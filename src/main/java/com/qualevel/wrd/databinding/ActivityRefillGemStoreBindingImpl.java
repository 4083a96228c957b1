/*
 * Maps the inflated refill gem store views into typed fields and shows four view-model strings,
 * one on the purchase button and three in text views. Taps on the small pack, big pack and
 * purchase buttons become purchase or subscribe calls that receive the bound activity. Setters,
 * observed-field callbacks and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and refreshes only the views whose own
 * bit is set, or whose update is triggered by the 0x20 and 0x40 bits that every text update
 * shares. The activity is read only when a tap arrives, so setting it changes no view. Click
 * listeners carry source ids 1 to 3 into _internalCallbackOnClick.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;
import com.qualevel.wrd.generated.callback.OnClickListener;

public class ActivityRefillGemStoreBindingImpl extends ActivityRefillGemStoreBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions get slots 7 to 14; slots 0 to 6 are the views the
        // layout marks for binding.
        sViewsWithIds.put(R.id.vGreyBg, 7);
        sViewsWithIds.put(R.id.vBottomSheet, 8);
        sViewsWithIds.put(R.id.vLlGemStore, 9);
        sViewsWithIds.put(R.id.vBtnClose, 10);
        sViewsWithIds.put(R.id.vTvTitle, 11);
        sViewsWithIds.put(R.id.vTvSecured, 12);
        sViewsWithIds.put(R.id.vTvTermsAndConditions, 13);
        sViewsWithIds.put(R.id.vFlOverlay, 14);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Three listeners reused across rebinds: mCallback46 (source 1) goes on vBtnSmallPack,
     * mCallback47 (source 2) on vBtnBigPack, and mCallback48 (source 3) on vBtnPurchase.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback46;

    public ActivityRefillGemStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the indices 0 to 14 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRefillGemStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, 0 to 3, hold bigButtonText, subscriptionDescription, g1000Price
        // and g2500Price in that order; each cast depends on its slot holding that widget type,
        // for example slot 1 is vBtnSmallPack and slot 3 is vBtnBigPack.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.qualevel.wrd.utils.view.AccurateWidthTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the tags used to locate these views during mapping, leaving them untagged.
        this.mboundView0.setTag(null);
        this.vBtnBigPack.setTag(null);
        this.vBtnPurchase.setTag(null);
        this.vBtnSmallPack.setTag(null);
        this.vTvBigPackPrice.setTag(null);
        this.vTvSmallPackPrice.setTag(null);
        this.vTvSubscriptionDescription.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 3);
        mCallback46 = new OnClickListener(this, 1);
        // Schedules the first full bind, which is also the pass that installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with bit 0x40 alone; every mask in
                // executeBindings contains 0x40, so the first pass reads and applies everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 stores the activity and id 6 the view model, matching the ids each setter passes to
        // notifyPropertyChanged; other ids store nothing and return false.
        if (1 == variableId) {
            setActivity((com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x10 lies outside the 0x6f mask in executeBindings, so the requested rebind
            // updates no view; the new activity only takes effect at the next tap.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every text mask, so a new model re-reads and re-registers all four
            // fields in one pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; a change reported
        // for an unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBigButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubscriptionDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelG1000Price((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelG2500Price((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBigButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelBigButtonText, int fieldId) {
        // Field id 0 is what an ObservableField sends when its value is set, and returning true
        // tells the base class to rebind; bit 0x1 refreshes only the purchase button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscriptionDescription, int fieldId) {
        // Bit 0x2 refreshes only vTvSubscriptionDescription.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelG1000Price(androidx.databinding.ObservableField<java.lang.String> ViewModelG1000Price, int fieldId) {
        // Bit 0x4 refreshes only vTvSmallPackPrice, which shows g1000Price.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelG2500Price(androidx.databinding.ObservableField<java.lang.String> ViewModelG2500Price, int fieldId) {
        // Bit 0x8 refreshes only vTvBigPackPrice, which shows g2500Price.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during this pass sets a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelG2500PriceGet = null;
        java.lang.String viewModelBigButtonTextGet = null;
        java.lang.String viewModelSubscriptionDescriptionGet = null;
        com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity activity = mActivity;
        java.lang.String viewModelG1000PriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBigButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscriptionDescription = null;
        com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelG1000Price = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelG2500Price = null;

        // 0x6f is every bit except 0x10; for example, flags 0x10 from setActivity alone skip all
        // reads and text updates.
        if ((dirtyFlags & 0x6fL) != 0) {

            // Each block checks its own field bit plus 0x20 and 0x40. For example, flags 0x4 from
            // a g1000Price change match only 0x64, so only that field is read. The other three
            // strings stay null, but their setText calls use the same masks and are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.bigButtonText
                        viewModelBigButtonText = viewModel.getBigButtonText();
                    }
                    // Moves the slot 0 observer to the current bigButtonText, or removes it when
                    // the model or field is null; in that case the string stays null and the
                    // button gets null text.
                    updateRegistration(0, viewModelBigButtonText);

                    if (viewModelBigButtonText != null) {
                        // read ViewModel.bigButtonText.get()
                        viewModelBigButtonTextGet = viewModelBigButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.subscriptionDescription
                        viewModelSubscriptionDescription = viewModel.getSubscriptionDescription();
                    }
                    updateRegistration(1, viewModelSubscriptionDescription);

                    if (viewModelSubscriptionDescription != null) {
                        // read ViewModel.subscriptionDescription.get()
                        viewModelSubscriptionDescriptionGet = viewModelSubscriptionDescription.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.g1000Price
                        viewModelG1000Price = viewModel.getG1000Price();
                    }
                    // Slot 2 follows g1000Price the same way slot 0 follows bigButtonText, so a
                    // replaced field stops triggering rebinds.
                    updateRegistration(2, viewModelG1000Price);

                    if (viewModelG1000Price != null) {
                        // read ViewModel.g1000Price.get()
                        viewModelG1000PriceGet = viewModelG1000Price.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.g2500Price
                        viewModelG2500Price = viewModel.getG2500Price();
                    }
                    updateRegistration(3, viewModelG2500Price);

                    if (viewModelG2500Price != null) {
                        // read ViewModel.g2500Price.get()
                        viewModelG2500PriceGet = viewModelG2500Price.get();
                    }
            }
        }
        // Only invalidateAll sets 0x40, so listeners and scaleOnHold are applied on the first bind
        // and after a later full invalidation, never on model or field changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.vBtnBigPack.setOnClickListener(mCallback47);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnBigPack, true);
            this.vBtnPurchase.setOnClickListener(mCallback48);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnPurchase, true);
            this.vBtnSmallPack.setOnClickListener(mCallback46);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnSmallPack, true);
        }
        // Each setText uses the same mask as the read that produced its string, so a value is
        // applied only in the pass that read it.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vBtnPurchase, viewModelBigButtonTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvBigPackPrice, viewModelG2500PriceGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvSmallPackPrice, viewModelG1000PriceGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvSubscriptionDescription, viewModelSubscriptionDescriptionGet);
        }
    }
    /**
     * Receives taps routed by the three listeners: source 1 (vBtnSmallPack) calls purchaseG1000,
     * source 2 (vBtnBigPack) calls purchaseG2500, and source 3 (vBtnPurchase) calls subscribe.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity activity = mActivity;
        // viewModel
        com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Both references are read once per tap; a null model drops the tap, a null activity is
        // passed on as it is, and an unknown source id does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    if (viewModelJavaLangObjectNull) {
                        viewModel.purchaseG1000(activity);
                    }
                    break;
                }
                case 2: {
                    if (viewModelJavaLangObjectNull) {
                        viewModel.purchaseG2500(activity);
                    }
                    break;
                }
                case 3: {
                    if (viewModelJavaLangObjectNull) {
                        viewModel.subscribe(activity);
                    }
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bigButtonText
        flag 1 (0x2L): viewModel.subscriptionDescription
        flag 2 (0x4L): viewModel.g1000Price
        flag 3 (0x8L): viewModel.g2500Price
        flag 4 (0x10L): activity
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
