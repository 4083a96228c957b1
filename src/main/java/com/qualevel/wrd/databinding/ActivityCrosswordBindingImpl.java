/*
 * Keeps two text views in step with the view model's hintPrice and gemCount observable fields.
 * Setting the view model, a change in either field, or invalidateAll each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock and re-reads only the fields whose bits are set. Local field slots 0 and 1 hold listeners
 * on hintPrice and gemCount, so later value changes come back through onFieldChange.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ActivityCrosswordBindingImpl extends ActivityCrosswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are not listed: the constructor reads the root from slot 0 and the
        // hint-price and gem-count text views from slots 2 and 1.
        sViewsWithIds.put(R.id.vCrossword, 3);
        sViewsWithIds.put(R.id.vBtnBack, 4);
        sViewsWithIds.put(R.id.vBtnHint, 5);
        sViewsWithIds.put(R.id.vLlGems, 6);
        sViewsWithIds.put(R.id.vLlNext, 7);
        sViewsWithIds.put(R.id.vBtnNext, 8);
    }

    /**
     * Bits: 0x1 means hintPrice changed, 0x2 gemCount changed, 0x4 view model replaced, 0x8 full
     * invalidation; -1 marks everything dirty before the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCrosswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots, indexes 0 to 8, all read by the constructor below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCrosswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable-field slots later filled by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 2, (android.widget.ImageView) bindings[4], (androidx.cardview.widget.CardView) bindings[5], (android.widget.TextView) bindings[8], (com.qualevel.wrd.ui.crossword.Crossword) bindings[3], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.FrameLayout) bindings[0], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.vRoot.setTag(null);
        this.vTvGemsCount.setTag(null);
        this.vTvHintPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, which lies inside both the 0xd and 0xe masks,
            // so both texts are refreshed on the next bind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.crossword.CrosswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualevel.wrd.ui.crossword.CrosswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both masks, so a new view model makes both fields be re-read and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners of id 6, the same id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds hintPrice and slot 1 holds gemCount, as registered in
                // executeBindings, so each cast matches what was stored.
                return onChangeViewModelHintPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelGemCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHintPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelHintPrice, int fieldId) {
        // fieldId 0 is the catch-all property id an ObservableField raises on set; any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGemCount(androidx.databinding.ObservableField<java.lang.String> ViewModelGemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a change that arrives during the bind sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelHintPrice = null;
        java.lang.String viewModelHintPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGemCount = null;
        com.qualevel.wrd.ui.crossword.CrosswordViewModel viewModel = mViewModel;
        java.lang.String viewModelGemCountGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so this block runs for a hint-price change, a new view model
            // or full invalidation; flags of 0x2 alone give 0x2 & 0xd = 0 and skip it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintPrice
                        viewModelHintPrice = viewModel.getHintPrice();
                    }
                    // Runs even with null, so a listener left on a previous model's hintPrice is
                    // dropped once the model is cleared.
                    updateRegistration(0, viewModelHintPrice);


                    if (viewModelHintPrice != null) {
                        // read viewModel.hintPrice.get()
                        viewModelHintPriceGet = viewModelHintPrice.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8; for example, flags 0x1 give 0x1 & 0xe = 0, so a hint-price
            // change alone never re-reads the gem count.
            if ((dirtyFlags & 0xeL) != 0) {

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
        }
        // Uses the same masks as above, so each text view is written only when its value was just
        // recomputed; a null model or field writes null text.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvGemsCount, viewModelGemCountGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvHintPrice, viewModelHintPriceGet);
        }
    }
}
