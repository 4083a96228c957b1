/*
 * Connects a BaseIdiomListViewModel's observable wordpack price, gem count, title and refresh
 * progress to views of the idioms list layout, and sends clicks on two buttons back to that model.
 * The constructor maps the layout's views into an array, hands them to the superclass, clears
 * their tags, builds two click listeners and calls invalidateAll. setViewModel and the observable
 * change handlers set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose bits were
 * set. Clicks arrive in _internalCallbackOnClick with the id each listener was built with.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

/**
 * Implements the callback listener interface so the two click listeners built in the constructor
 * can pass their id and the clicked view back to _internalCallbackOnClick.
 */
public class FragmentIdiomsListBindingImpl extends FragmentIdiomsListBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, so no included-layout bindings are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each untagged view id to its slot in the bindings array. These slots run from 13 to 34,
     * after slots 0 to 12, which hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vFlToolbar, 13);
        sViewsWithIds.put(R.id.vBtnBack, 14);
        sViewsWithIds.put(R.id.vBtnSort, 15);
        sViewsWithIds.put(R.id.vFlTimer, 16);
        sViewsWithIds.put(R.id.vLlTimer, 17);
        sViewsWithIds.put(R.id.vTvTimer, 18);
        sViewsWithIds.put(R.id.vLlEmptyList, 19);
        sViewsWithIds.put(R.id.vIvEmptyList, 20);
        sViewsWithIds.put(R.id.vTvEmptyListTitle, 21);
        sViewsWithIds.put(R.id.vTvEmptyListSubtitle, 22);
        sViewsWithIds.put(R.id.vAppBar, 23);
        sViewsWithIds.put(R.id.vCtToolbar, 24);
        sViewsWithIds.put(R.id.vLlSearch, 25);
        sViewsWithIds.put(R.id.vEtSearch, 26);
        sViewsWithIds.put(R.id.vBtnCancel, 27);
        sViewsWithIds.put(R.id.vTvLetter, 28);
        sViewsWithIds.put(R.id.vRvAllWords, 29);
        sViewsWithIds.put(R.id.vAlphabetIndex, 30);
        sViewsWithIds.put(R.id.vFlButton, 31);
        sViewsWithIds.put(R.id.vTvBottomButton, 32);
        sViewsWithIds.put(R.id.vIvRefresh, 33);
        sViewsWithIds.put(R.id.vFlProCover, 34);
    }
    // dirty bits: 0x1 wordpackPrice, 0x2 gemCount, 0x4 title, 0x8 refreshProgress,
    // 0x10 viewModel, 0x20 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root's view hierarchy and returns 35 slots: 13 for tagged views plus
     * 22 for the ids in sViewsWithIds.
     */
    public FragmentIdiomsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentIdiomsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding may register, matching the local
        // field ids 0 to 3 used by updateRegistration and onFieldChange. Each cast must match the
        // view's real class, or a ClassCastException is thrown.
        super(bindingComponent, root, 4
            , (com.qualevel.wrd.ui.vocabulary.baseidiomslist.AlphabetIndex) bindings[30]
            , (com.google.android.material.appbar.AppBarLayout) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[24]
            , (com.qualevel.wrd.utils.extended.ImprovedEditText) bindings[26]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is the root LinearLayout; the superclass has no field for it, and here it is used
        // only for the tag reset.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on every view that mapBindings found by tag, so no binding marker stays
        // on the views after setup.
        this.mboundView0.setTag(null);
        this.vBtnAddWords.setTag(null);
        this.vBtnBottomButton.setTag(null);
        this.vBtnGemStore.setTag(null);
        this.vBtnListen.setTag(null);
        this.vBtnPurchaseButton.setTag(null);
        this.vBtnReview.setTag(null);
        this.vBtnTimerUnlock.setTag(null);
        this.vBtnTryPro.setTag(null);
        this.vLlRefreshButtons.setTag(null);
        this.vRefreshProgress.setTag(null);
        this.vTvIdiomListTitle.setTag(null);
        this.vTvPurchasePrice.setTag(null);
        // setRootTag links the root view to this binding object, so the binding can be found from
        // the view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and asks for a rebind, so the first executeBindings fills every
        // bound view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every mask tested in executeBindings,
                // so this bit alone forces all four values to be re-read; it also replaces the
                // initial -1.
                mDirtyFlags = 0x20L;
        }
        // The rebind is requested after the lock is released; executeBindings later takes and
        // clears the bits itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. executeBindings resets the flags to 0, so this
            // returns false until the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted. Any other id leaves the binding untouched and returns false,
     * so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            // The cast throws ClassCastException if the object is not a BaseIdiomListViewModel;
            // null passes through and clears the model.
            setViewModel((com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the masks for all four observables, so a new model makes
            // executeBindings fetch and re-register every observable from it.
            mDirtyFlags |= 0x10L;
        }
        // Tells callbacks registered on this binding that property 6 changed, before the rebind is
        // requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot under which updateRegistration registered the observable in
     * executeBindings. A true return tells the base class that this change dirtied a binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWordpackPrice((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelGemCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is how ObservableInt and ObservableField report a whole-value change; any other
     * id is ignored and returns false. The other three handlers follow the same rule, each with
     * its own bit.
     */
    private boolean onChangeViewModelWordpackPrice(androidx.databinding.ObservableInt ViewModelWordpackPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGemCount(androidx.databinding.ObservableField<java.lang.String> ViewModelGemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshProgress(androidx.databinding.ObservableInt ViewModelRefreshProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the observables whose own bit, model bit or full-rebind bit is set, then writes
     * only the views tied to those same masks, so an unchanged value causes no view update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during
        // binding sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWordpackPriceInt0 = null;
        java.lang.String viewModelTitleGet = null;
        com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel viewModel = mViewModel;
        int viewModelRefreshProgressGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGemCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelGemCountGet = null;
        androidx.databinding.ObservableInt viewModelWordpackPrice = null;
        androidx.databinding.ObservableInt viewModelRefreshProgress = null;
        int viewModelWordpackPriceInt0Int = 0;

        // 0x3f covers all six bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines wordpackPrice 0x1, viewModel 0x10 and full rebind 0x20. For example, a
            // gemCount change alone sets 0x2, which fails this test, so the price is neither read
            // nor rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.wordpackPrice
                        viewModelWordpackPrice = viewModel.getWordpackPrice();
                    }
                    // Runs even when the observable is null. Slot 0's registration moves to the
                    // current model's observable, or is dropped, so an old model's price no longer
                    // dirties this binding.
                    updateRegistration(0, viewModelWordpackPrice);


                    // With no model or no observable, the int stays 0 and the price text becomes
                    // "0"; a price of 150 becomes "150".
                    if (viewModelWordpackPrice != null) {
                        // read viewModel.wordpackPrice.get()
                        viewModelWordpackPriceInt0Int = viewModelWordpackPrice.get();
                    }


                    // read Integer.toString(viewModel.wordpackPrice.get())
                    viewModelWordpackPriceInt0 = java.lang.Integer.toString(viewModelWordpackPriceInt0Int);
            }
            // 0x32 is gemCount 0x2 plus the model and full-rebind bits; a missing model or
            // observable leaves the string null for setText.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.gemCount
                        viewModelGemCount = viewModel.getGemCount();
                    }
                    updateRegistration(1, viewModelGemCount);


                    if (viewModelGemCount != null) {
                        // read viewModel.gemCount.get()
                        viewModelGemCountGet = viewModelGemCount.get();
                    }
            }
            // Title (0x34, slot 2) and refresh progress (0x38, slot 3) follow the same
            // read-and-register pattern; a missing progress observable leaves the value at 0.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.refreshProgress
                        viewModelRefreshProgress = viewModel.getRefreshProgress();
                    }
                    updateRegistration(3, viewModelRefreshProgress);


                    if (viewModelRefreshProgress != null) {
                        // read viewModel.refreshProgress.get()
                        viewModelRefreshProgressGet = viewModelRefreshProgress.get();
                    }
            }
        }
        // Runs only on a full rebind, so the hold-scale effect and the two click listeners are set
        // once. A later setViewModel does not reattach them, because the listeners read mViewModel
        // at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnAddWords, true);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnBottomButton, true);
            this.vBtnListen.setOnClickListener(mCallback8);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnPurchaseButton, true);
            this.vBtnReview.setOnClickListener(mCallback7);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnTimerUnlock, true);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnTryPro, true);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vLlRefreshButtons, true);
        }
        // Each view write below uses the same mask as the read above it, so a view is set only
        // from a value read in this same pass.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vBtnGemStore, viewModelGemCountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.vRefreshProgress.setProgress(viewModelRefreshProgressGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvIdiomListTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvPurchasePrice, viewModelWordpackPriceInt0);
        }
    }
    // callback impls: 1 is vBtnReview, 2 is vBtnListen
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click made while no view model is set does nothing. Each case reads mViewModel once,
        // so the null check and the call see the same object.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Passes the root view's context, so the model receives the context of this
                    // binding's layout.
                    viewModel.mOnRefreshClicked(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.mOnListenClicked(getRoot().getContext());
                }
                break;
            }
        }
    }
}
