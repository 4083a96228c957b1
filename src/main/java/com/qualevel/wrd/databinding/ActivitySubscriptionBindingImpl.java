/*
 * Keeps the purchase button text and the description text in step with two ObservableField<String>
 * values of SubscriptionsViewModel, and routes three click targets to model methods. Changes are
 * recorded as bits in mDirtyFlags: 0x1 for bigButtonText, 0x2 for subscriptionPrice, 0x4 for a new
 * model and 0x8 for a full invalidation. setViewModel, the field-change callbacks and
 * invalidateAll set bits and request a rebind. executeBindings later takes and clears the bits and
 * refreshes only the views those bits cover. All reads and writes of mDirtyFlags hold the instance
 * lock.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the 14-entry bindings array; slots 0 to 5 are absent
        // here and hold the root and the views this class later updates or listens to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vLlContent, 6);
        sViewsWithIds.put(R.id.vTvSecured, 7);
        sViewsWithIds.put(R.id.vTvTermsAndConditions, 8);
        sViewsWithIds.put(R.id.vFlTopButtons, 9);
        sViewsWithIds.put(R.id.vClBottom, 10);
        sViewsWithIds.put(R.id.vBtnAllPlans, 11);
        sViewsWithIds.put(R.id.vFlOverlay, 12);
        sViewsWithIds.put(R.id.vTvLinkWarning, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ActivitySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the views indexed by slot, 14
        // slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 for bigButtonText and slot 1 for
        // subscriptionPrice, matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (com.qualevel.wrd.utils.view.AccurateWidthTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The image at slot 1 and the text at slot 2 have no public field; they serve only as
        // click targets for close and restore.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.vBtnPurchase.setTag(null);
        this.vLlAllPlans.setTag(null);
        this.vRoot.setTag(null);
        this.vTvSubscriptionDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, since the first pass attaches them under the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x8; because every mask in executeBindings includes 0x8,
                // the next pass refreshes all views and reattaches the listeners.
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
        // Only variable id 6, the id setViewModel passes to notifyPropertyChanged, is accepted;
        // any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.subscription.SubscriptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualevel.wrd.ui.subscription.SubscriptionsViewModel ViewModel) {
        // Marking 0x4 makes both text paths re-read the new model's fields and move their
        // registrations; notifyPropertyChanged(6) tells observers of this binding that the model
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBigButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubscriptionPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBigButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelBigButtonText, int fieldId) {
        // ObservableField reports a new value with field id 0; the change marks 0x1 so only the
        // button text is reapplied, and other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscriptionPrice, int fieldId) {
        // Same rule for the price, marking 0x2 so only the description text is reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBigButtonTextGet = null;
        com.qualevel.wrd.ui.subscription.SubscriptionsViewModel viewModel = mViewModel;
        java.lang.String viewModelSubscriptionPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBigButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscriptionPrice = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 or 0x8: a new button text value, a new model or a full invalidation;
            // a price change alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bigButtonText
                        viewModelBigButtonText = viewModel.getBigButtonText();
                    }
                    // Moves observation slot 0 to the current field, or clears it when the model
                    // or field is null, so a replaced model's field no longer triggers rebinds.
                    updateRegistration(0, viewModelBigButtonText);


                    if (viewModelBigButtonText != null) {
                        // read viewModel.bigButtonText.get()
                        viewModelBigButtonTextGet = viewModelBigButtonText.get();
                    }
            }
            // 0xe is 0x2, 0x4 or 0x8; for example, setViewModel sets 0x4, which passes both this
            // test and the one above, so both texts refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscriptionPrice
                        viewModelSubscriptionPrice = viewModel.getSubscriptionPrice();
                    }
                    updateRegistration(1, viewModelSubscriptionPrice);


                    if (viewModelSubscriptionPrice != null) {
                        // read viewModel.subscriptionPrice.get()
                        viewModelSubscriptionPriceGet = viewModelSubscriptionPrice.get();
                    }
            }
        }
        // Listeners and scaleOnHold are applied only in a pass that includes 0x8, that is after
        // invalidateAll, never on model or field changes alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback24);
            this.mboundView2.setOnClickListener(mCallback25);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnPurchase, true);
            this.vLlAllPlans.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model or field, the value stays null and is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vBtnPurchase, viewModelBigButtonTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvSubscriptionDescription, viewModelSubscriptionPriceGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time, so a click while no model is set does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.qualevel.wrd.ui.subscription.SubscriptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.restore();
                }
                break;
            }
            case 3: {
                // viewModel
                com.qualevel.wrd.ui.subscription.SubscriptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.allPlans();
                }
                break;
            }
            case 1: {
                // viewModel
                com.qualevel.wrd.ui.subscription.SubscriptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
        }
    }
}
