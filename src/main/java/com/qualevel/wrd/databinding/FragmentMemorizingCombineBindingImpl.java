/*
 * Connects a MemCombineViewModel to the combine layout. executeBindings reads viewModel.idiom and
 * follows it to the target word's full spelling. That spelling goes to two plain text views, a
 * masked copy goes to vTvHiddenWord, and the whole idiom goes to vTvTranslation through
 * memBaseText. Three dirty bits drive this: setViewModel sets 0x2, a change in the observed idiom
 * field sets 0x1 through onFieldChange, and invalidateAll sets 0x4, the only bit that also
 * attaches the audio click listener. Clicks on vBtnAudio return through _internalCallbackOnClick
 * and call playAudio on the current model.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;
import com.qualevel.wrd.generated.callback.OnClickListener;

public class FragmentMemorizingCombineBindingImpl extends FragmentMemorizingCombineBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6–15 are views referenced only by id, and slot 0 is the root FrameLayout. Slots
        // 1–5 are the views that carry binding expressions, and this table does not locate them.
        sViewsWithIds.put(R.id.vLnsScroll, 6);
        sViewsWithIds.put(R.id.vClRoot, 7);
        sViewsWithIds.put(R.id.vTvDescription, 8);
        sViewsWithIds.put(R.id.vSwipeKeyboard, 9);
        sViewsWithIds.put(R.id.vLlTranslation, 10);
        sViewsWithIds.put(R.id.vTvTypedWord, 11);
        sViewsWithIds.put(R.id.vLlCorrectWordSuccess, 12);
        sViewsWithIds.put(R.id.vLlCorrectWordFailure, 13);
        sViewsWithIds.put(R.id.vBtnGotIt, 14);
        sViewsWithIds.put(R.id.vSwipeSelector, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMemorizingCombineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMemorizingCombineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable-field slot. Local field 0 is used for viewModel.idiom
        // in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.qualevel.wrd.utils.view.LockableNestedScrollView) bindings[6]
            , (com.qualevel.wrd.utils.view.memswipekeyboard.MemKeyboard) bindings[9]
            , (com.qualevel.wrd.utils.view.memswipekeyboard.SwipeSelector) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.qualevel.wrd.utils.view.AccurateWidthTextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.vBtnAudio.setTag(null);
        this.vTvHiddenWord.setTag(null);
        this.vTvTranslation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        // invalidateAll sets 0x4, so the first pass attaches mCallback22. This is why the callback
        // has to be created before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit no expression depends on. It triggers the listener setup, and the
                // 0x7 mask also refreshes every text.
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.memorizing.fragments.combine.MemCombineViewModel) variable);
        }
        else {
            // Any other variable id is reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualevel.wrd.ui.memorizing.fragments.combine.MemCombineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes the next executeBindings re-read every text from the new model.
            // notifyPropertyChanged(6) tells this binding's listeners that viewModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever registered with the idiom ObservableField in
                // executeBindings, which is what the unchecked cast relies on.
                return onChangeViewModelIdiom((androidx.databinding.ObservableField<com.qualevel.wrd.model.Idiom>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIdiom(androidx.databinding.ObservableField<com.qualevel.wrd.model.Idiom> ViewModelIdiom, int fieldId) {
        // 0 stands for a change of the whole field
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 marks the idiom as changed, and returning true asks the base class to
                    // schedule a rebind. Any non-zero fieldId returns false and is ignored.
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.qualevel.wrd.model.Idiom> viewModelIdiom = null;
        java.lang.String viewModelIdiomTargetWordFullSpelling = null;
        com.qualevel.wrd.model.Word viewModelIdiomTargetWord = null;
        java.lang.String viewModelIdiomTargetWordFullSpellingReplaceAllVViewModelIdiomTargetWordFullSpelling = null;
        com.qualevel.wrd.ui.memorizing.fragments.combine.MemCombineViewModel viewModel = mViewModel;
        com.qualevel.wrd.model.Idiom viewModelIdiomGet = null;

        // Mask 0x7 covers all three bits, so a new model, an idiom update or a full invalidation
        // each recompute every value below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.idiom
                    viewModelIdiom = viewModel.getIdiom();
                }
                // This is called even with a null idiom, so an ObservableField observed earlier is
                // released when the model or its field changes.
                updateRegistration(0, viewModelIdiom);


                // Each step stays null if the step before it is null. A missing model, idiom,
                // target word or spelling therefore ends in null text rather than an exception.
                if (viewModelIdiom != null) {
                    // read viewModel.idiom.get()
                    viewModelIdiomGet = viewModelIdiom.get();
                }


                if (viewModelIdiomGet != null) {
                    // read viewModel.idiom.get().targetWord
                    viewModelIdiomTargetWord = viewModelIdiomGet.getTargetWord();
                }


                if (viewModelIdiomTargetWord != null) {
                    // read viewModel.idiom.get().targetWord.fullSpelling
                    viewModelIdiomTargetWordFullSpelling = viewModelIdiomTargetWord.getFullSpelling();
                }


                if (viewModelIdiomTargetWordFullSpelling != null) {
                    // read viewModel.idiom.get().targetWord.fullSpelling.replaceAll(".", "_")
                    viewModelIdiomTargetWordFullSpellingReplaceAllVViewModelIdiomTargetWordFullSpelling = viewModelIdiomTargetWordFullSpelling.replaceAll(".", "_");
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelIdiomTargetWordFullSpelling);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelIdiomTargetWordFullSpelling);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvHiddenWord, viewModelIdiomTargetWordFullSpellingReplaceAllVViewModelIdiomTargetWordFullSpelling);
            // memBaseText receives the whole Idiom, which may be null, and its logic decides what
            // vTvTranslation shows.
            com.qualevel.wrd.ui.memorizing.fragments.base.BaseMvvmMemFragmentKt.memBaseText(this.vTvTranslation, viewModelIdiomGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only bit 0x4 guards this, so setViewModel and idiom changes do not set the same
            // listener again.
            this.vBtnAudio.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.qualevel.wrd.ui.memorizing.fragments.combine.MemCombineViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // If the click arrives before any model has been set, it is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.playAudio();
        }
    }
        /* flag mapping
            flag 0 (0x1L): viewModel.idiom
            flag 1 (0x2L): viewModel
            flag 2 (0x4L): null
        flag mapping end*/
}
