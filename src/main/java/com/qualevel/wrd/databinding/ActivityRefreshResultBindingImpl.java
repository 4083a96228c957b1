/*
 * Pushes two ObservableField<String> values from RefreshResultViewModel into the subtitle and
 * gem-count text views of activity_refresh_result. All pending work lives in one bit mask,
 * mDirtyFlags: setViewModel, field-change callbacks and invalidateAll set bits and request a
 * rebind, and executeBindings later takes and clears the mask and updates only the views whose
 * inputs changed. Each pass also re-registers listeners on whatever ObservableField objects the
 * current view model returns, so replacing the view model moves observation to its fields. Every
 * read and write of the mask is synchronized on this binding.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public class ActivityRefreshResultBindingImpl extends ActivityRefreshResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are looked up only by id, with their slot in the bindings array; slots 0 to 2
        // are taken by the root, subtitle and gem-count views, which carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vClContainer, 3);
        sViewsWithIds.put(R.id.vTvTitle, 4);
        sViewsWithIds.put(R.id.vLlGems, 5);
        sViewsWithIds.put(R.id.vBtnContinue, 6);
        sViewsWithIds.put(R.id.vBtnFinish, 7);
        sViewsWithIds.put(R.id.vAnimationView, 8);
    }

    // 0x1: wordsReviewedString, 0x2: gemsAddedString, 0x4: viewModel, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public ActivityRefreshResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, cover the three bound views and the six id-mapped ones above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRefreshResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for wordsReviewedString and slot 1 for
        // gemsAddedString, the same ids used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The tags on the bound views were only needed to locate them while mapping, so they are
        // cleared now.
        this.vRoot.setTag(null);
        this.vTvGemsCount.setTag(null);
        this.vTvSubtitle.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set start value with the full-invalidate bit, so the first pass
        // loads both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and the 0xe mask in executeBindings, so this single bit
                // makes both text views reload.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including one raised after the last pass had
            // already taken the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable id is accepted; any other id returns false so the caller
        // learns the variable does not belong to this layout.
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.memorizing.refreshresult.RefreshResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualevel.wrd.ui.memorizing.refreshresult.RefreshResultViewModel ViewModel) {
        // The field is written before the flag is set, so a pass started by the flag reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model reloads both strings and re-registers
            // both field listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the words-reviewed field, 1
        // for the gems field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWordsReviewedString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGemsAddedString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWordsReviewedString(androidx.databinding.ObservableField<java.lang.String> ViewModelWordsReviewedString, int fieldId) {
        // An ObservableField reports a whole-value change with fieldId 0; any other id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGemsAddedString(androidx.databinding.ObservableField<java.lang.String> ViewModelGemsAddedString, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelWordsReviewedString = null;
        java.lang.String viewModelWordsReviewedStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGemsAddedString = null;
        java.lang.String viewModelGemsAddedStringGet = null;
        com.qualevel.wrd.ui.memorizing.refreshresult.RefreshResultViewModel viewModel = mViewModel;

        // Example: only the gems field changed, so dirtyFlags is 0x2; 0x2 & 0xd is 0 and the
        // subtitle is skipped, while 0x2 & 0xe is 0x2 and the gem count is reloaded.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelWordsReviewedString = viewModel.getWordsReviewedString();
                }
                // Called even when the field is null, so a listener still attached to an earlier
                // view model's field is dropped.
                updateRegistration(0, viewModelWordsReviewedString);
                if (viewModelWordsReviewedString != null) {
                    // With no view model or no field the string stays null, and that null is what
                    // reaches setText below.
                    viewModelWordsReviewedStringGet = viewModelWordsReviewedString.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelGemsAddedString = viewModel.getGemsAddedString();
                }
                updateRegistration(1, viewModelGemsAddedString);
                if (viewModelGemsAddedString != null) {
                    viewModelGemsAddedStringGet = viewModelGemsAddedString.get();
                }
            }
        }
        // The same masks as above gate the writes, so each text view is set only when its own
        // input or the view model changed.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvGemsCount, viewModelGemsAddedStringGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvSubtitle, viewModelWordsReviewedStringGet);
        }
    }
}
