/*
 * Maps the inflated one-more-lesson views into typed fields, shows the view model's lessonPrice
 * text in a TextView that has no id, and turns taps on the learn and subscribe buttons into
 * view-model calls. Changes come in through setViewModel, through the observed lessonPrice field,
 * or through invalidateAll. Each sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose bits are
 * set. Taps reach _internalCallbackOnClick through two listener objects tagged 1 and 2, and the
 * current view model is read at tap time.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;
import com.qualevel.wrd.generated.callback.OnClickListener;

public class ActivityOneMoreLessonBindingImpl extends ActivityOneMoreLessonBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get slots 4 to 8 in the bindings array; slots
        // 0 to 3 belong to the views the layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vGreyBg, 4);
        sViewsWithIds.put(R.id.vBottomSheet, 5);
        sViewsWithIds.put(R.id.vLlGemStore, 6);
        sViewsWithIds.put(R.id.vBtnClose, 7);
        sViewsWithIds.put(R.id.vFlOverlay, 8);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Kept as fields so the same listener instances can be installed by executeBindings and reused
     * across rebinds.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityOneMoreLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the indices 0 to 8 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOneMoreLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which executeBindings uses for
        // lessonPrice; each cast depends on its slot holding that widget type.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Drops the tags used to locate these views during mapping, so the mapped views carry no
        // leftover tag.
        this.mboundView1.setTag(null);
        this.vBtnLearn.setTag(null);
        this.vBtnSubscribe.setTag(null);
        this.vRoot.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Forces the first full bind, including the listener setup that only bit 0x4 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones start value with just bit 0x4,
                // which still passes both checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A binding is pending while any bit is set; executeBindings clears them all.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // stores nothing and returns false.
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read lessonPrice from the new model without repeating
            // the listener setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, lessonPrice, is observed; a change reported for any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLessonPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLessonPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelLessonPrice, int fieldId) {
        // Field id 0 is what an ObservableField sends when its value is set; returning true tells
        // the base class to schedule a rebind.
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
        // Copying and clearing under the lock means a change that lands during this pass sets a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLessonPriceGet = null;
        com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLessonPrice = null;

        // Any of bits 0x1, 0x2 or 0x4 means the price text may be stale; with a null model or null
        // field, the TextView gets null text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.lessonPrice
                    viewModelLessonPrice = viewModel.getLessonPrice();
                }
                // Moves the observer from the previous lessonPrice field to the current one, or
                // drops it when there is none, so only the current model's field triggers rebinds.
                updateRegistration(0, viewModelLessonPrice);

                if (viewModelLessonPrice != null) {
                    // read ViewModel.lessonPrice.get()
                    viewModelLessonPriceGet = viewModelLessonPrice.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLessonPriceGet);
        }
        // Only bit 0x4 from invalidateAll runs this setup; for example, flags 0x2 after
        // setViewModel skip it because 0x2 & 0x4 is 0.
        if ((dirtyFlags & 0x4L) != 0) {
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnLearn, true);
            this.vBtnLearn.setOnClickListener(mCallback1);
            this.vBtnSubscribe.setOnClickListener(mCallback2);
        }
    }
    /**
     * Receives taps from mCallback1 (source 1, vBtnLearn) and mCallback2 (source 2,
     * vBtnSubscribe).
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reading mViewModel once makes the check and the call use the same object; a tap with no
        // model set does nothing, as does any source id other than 1 or 2.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    viewModel.learnClicked();
                    break;
                }
                case 2: {
                    viewModel.subscribeClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lessonPrice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
