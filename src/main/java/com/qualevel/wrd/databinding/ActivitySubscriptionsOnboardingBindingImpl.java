/*
 * Connects the subscriptions onboarding layout to a SubscriptionsViewModel. setViewModel stores
 * the model, and the two observable strings report their changes through onFieldChange;
 * executeBindings later reads the dirty bits once and writes only the affected text. The bits in
 * mDirtyFlags are shared state guarded by synchronized(this): 0x1 for bigButtonText, 0x2 for
 * subscriptionPrice, 0x4 for the model itself and 0x8 for the one-time setup pass requested by
 * invalidateAll. Three click listeners send taps on mboundView1, mboundView2 and vLlMoreSubs back
 * through _internalCallbackOnClick to the model.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.BR;
import com.qualevel.wrd.R;

public class ActivitySubscriptionsOnboardingBindingImpl extends ActivitySubscriptionsOnboardingBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 6 to 13 are views that only need a
        // field. Slots 0 to 5 are absent here and are the views whose tags the constructor clears
        // after mapBindings has placed them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vLlContent, 6);
        sViewsWithIds.put(R.id.vIvImage, 7);
        sViewsWithIds.put(R.id.vTvTitle, 8);
        sViewsWithIds.put(R.id.vTvSecured, 9);
        sViewsWithIds.put(R.id.vTvTermsAndConditions, 10);
        sViewsWithIds.put(R.id.vFlTopButtons, 11);
        sViewsWithIds.put(R.id.vFlOverlay, 12);
        sViewsWithIds.put(R.id.vTvLinkWarning, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;

    public ActivitySubscriptionsOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 14 must be the highest index used (13) plus one, so a view added to
        // the map needs this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionsOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: two observables are watched, under the
        // updateRegistration ids 0 and 1. Each cast must match the view type stored in its slot.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (com.qualevel.wrd.utils.view.AccurateWidthTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // mboundView1 and mboundView2 are not in sViewsWithIds and have no base-class field, so
        // they are kept here only to receive click listeners.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // These views were also tagged for binding and are cleared the same way; setRootTag then
        // stores this binding on the root so a later bind on that view can find it.
        this.vRoot.setTag(null);
        this.vBtnPurchase.setTag(null);
        this.vLlMoreSubs.setTag(null);
        this.vTvDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 2);
        mCallback67 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 3);
        // Requests the first pass, which attaches the listeners and reads both strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the initial all-ones value, and 0x8 alone is enough. Both
                // read masks, 0xd and 0xe, include it, so one pass refreshes both texts as well as
                // the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; reading under the lock keeps
            // this check consistent with the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the one this class treats as viewModel, the same value setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, so the caller learns that nothing was
        // set.
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.subscription.SubscriptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted: the next pass finds no observables, unregisters the old ones,
     * passes null to both text adapters, and later taps do nothing. Bit 0x4 falls inside both
     * masks, so both strings are re-read from the new model.
     */
    public void setViewModel(@Nullable com.qualevel.wrd.ui.subscription.SubscriptionsViewModel ViewModel) {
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
                // localFieldId is the id given to updateRegistration: 0 for bigButtonText and 1
                // for subscriptionPrice. The unchecked casts rely on that pairing, and returning
                // true asks for a rebind.
                return onChangeViewModelBigButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubscriptionPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBigButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelBigButtonText, int fieldId) {
        // Only this fieldId marks bit 0x1; any other fieldId returns false and leaves the button
        // text alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscriptionPrice, int fieldId) {
        // Same rule as for the button text, but it sets bit 0x2, which feeds the description.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevel.wrd.ui.subscription.SubscriptionsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBigButtonText = null;
        java.lang.String viewModelBigButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscriptionPrice = null;
        java.lang.String viewModelSubscriptionPriceGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1|0x4|0x8, so the button text is re-read when its string, the model or
            // the full pass is dirty. For example, dirtyFlags 0x2 gives 0x2 & 0xd = 0, and the
            // button keeps its text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bigButtonText
                        viewModelBigButtonText = viewModel.getBigButtonText();
                    }
                    // Runs even when the field is null, so a previously watched observable is
                    // dropped and the new one, if any, is watched under local id 0.
                    updateRegistration(0, viewModelBigButtonText);


                    if (viewModelBigButtonText != null) {
                        // read viewModel.bigButtonText.get()
                        viewModelBigButtonTextGet = viewModelBigButtonText.get();
                    }
            }

            // Mask 0xe is 0x2|0x4|0x8, the price counterpart; dirtyFlags 0x1 gives 0, so the
            // description is not touched.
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
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback65);
            // The listeners and the scaleOnHold call depend on no variable, so they run only on a
            // pass where invalidateAll set bit 0x8.
            this.mboundView2.setOnClickListener(mCallback66);
            this.vLlMoreSubs.setOnClickListener(mCallback67);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnPurchase, true);
        }
        // The same masks gate the writes, so a text view is set only when its string was just
        // re-read: the purchase button gets bigButtonText and the description gets the
        // subscription price.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vBtnPurchase, viewModelBigButtonTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvDescription, viewModelSubscriptionPriceGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A tap with no model set is ignored. sourceId values outside 1 to 3 match no case and do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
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
            case 2: {
                // localize variables for thread safety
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
                // localize variables for thread safety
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bigButtonText
        flag 1 (0x2L): viewModel.subscriptionPrice
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
