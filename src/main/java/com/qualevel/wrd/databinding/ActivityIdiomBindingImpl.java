/*
 * Binds an idiom screen layout to an Idiom model and an IdiomViewModel. The setters store a
 * variable, raise a bit in mDirtyFlags and call requestRebind. The later executeBindings pass
 * copies and clears those bits under the lock, then writes only the views whose inputs changed.
 * The idiom's spellings and its target word's transcription fill five text views. The view model's
 * isBookmarked observable drives the bookmark checkbox and is watched through local field slot 0,
 * so a later set on it re-runs only the bookmark branch. The constructor maps the views and clears
 * their tags before invalidateAll queues the first full pass.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

@SuppressWarnings("unchecked")
public class ActivityIdiomBindingImpl extends ActivityIdiomBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 7 to 32 come from ids; slots
        // 0 to 6 are the tagged views this class writes to or clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vLlContent, 7);
        sViewsWithIds.put(R.id.vLlTopImage, 8);
        sViewsWithIds.put(R.id.vIvIcon, 9);
        sViewsWithIds.put(R.id.vLlWord, 10);
        sViewsWithIds.put(R.id.vBtnAudio, 11);
        sViewsWithIds.put(R.id.vLlTopText, 12);
        sViewsWithIds.put(R.id.vLlWordBig, 13);
        sViewsWithIds.put(R.id.vBtnAudioBig, 14);
        sViewsWithIds.put(R.id.vTvWordType, 15);
        sViewsWithIds.put(R.id.vBtnIdiomError, 16);
        sViewsWithIds.put(R.id.vDivider, 17);
        sViewsWithIds.put(R.id.vRvTags, 18);
        sViewsWithIds.put(R.id.vBtnOtherMeanings, 19);
        sViewsWithIds.put(R.id.vIvOtherMeaningsArrow, 20);
        sViewsWithIds.put(R.id.vRvOtherMeanings, 21);
        sViewsWithIds.put(R.id.vFlToolbar, 22);
        sViewsWithIds.put(R.id.vBtnBack, 23);
        sViewsWithIds.put(R.id.vLlBottomButtons, 24);
        sViewsWithIds.put(R.id.vBtnLearn, 25);
        sViewsWithIds.put(R.id.vBtnMarkAsLearned, 26);
        sViewsWithIds.put(R.id.vBtnLearning, 27);
        sViewsWithIds.put(R.id.vLearningProgress, 28);
        sViewsWithIds.put(R.id.vBtnInLearningPlan, 29);
        sViewsWithIds.put(R.id.vBtnLearned, 30);
        sViewsWithIds.put(R.id.vBtnLearnAgain, 31);
        sViewsWithIds.put(R.id.vBtnRemoveFromQueue, 32);
    }

    public ActivityIdiomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 33-slot array, one slot per mapped view, then hands that
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityIdiomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, used only for slot 0,
        // viewModel.isBookmarked. Each cast takes the slot that the id map or a layout tag
        // assigned, so the index and the type must agree with that view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (com.qualevel.wrd.ui.idiom.BookmarkCheckbox) bindings[6]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the layout tags that mapBindings relied on for the bound views. setRootTag then
        // tags the root with this binding so the binding can be found from the view.
        this.vCbBookmark.setTag(null);
        this.vRoot.setTag(null);
        this.vTvBaseWord.setTag(null);
        this.vTvTranscription.setTag(null);
        this.vTvTranscriptionBig.setTag(null);
        this.vTvWord.setTag(null);
        this.vTvWordBig.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone forces every branch: 0x8 lies inside both 0xa and 0xd, so one pass
                // writes all text views and the checkbox.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: idiom
        if (2 == variableId) {
            setIdiom((com.qualevel.wrd.model.Idiom) variable);
        }
        // 6: viewModel
        else if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.idiom.IdiomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIdiom(@Nullable com.qualevel.wrd.model.Idiom Idiom) {
        this.mIdiom = Idiom;
        synchronized(this) {
            // Bit 0x2 selects the text branch (mask 0xa) and leaves the bookmark branch alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.qualevel.wrd.ui.idiom.IdiomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 selects the bookmark branch (mask 0xd), which re-reads isBookmarked and
            // moves the observer to the new view model's observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered local field, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBookmarked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBookmarked(androidx.databinding.ObservableBoolean ViewModelIsBookmarked, int fieldId) {
        // Id 0 is the whole-object notice that ObservableBoolean sends from set. Bit 0x1 makes the
        // next pass update only the checkbox, because 0x1 is in mask 0xd but not in 0xa.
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
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevel.wrd.model.Idiom idiom = mIdiom;
        java.lang.String idiomTargetWordTranscription = null;
        com.qualevel.wrd.ui.idiom.IdiomViewModel viewModel = mViewModel;
        com.qualevel.wrd.model.Word idiomTargetWord = null;
        java.lang.String idiomFullBaseSpelling = null;
        java.lang.String idiomFullTargetSpelling = null;
        boolean viewModelIsBookmarked = false;

        // Mask 0xa means idiom (0x2) or a full invalidation (0x8). For example, dirtyFlags 0x1
        // from a bookmark toggle skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null idiom leaves all four strings null, so the text views are emptied rather
                // than keeping the old text.
                if (idiom != null) {
                    // read idiom.targetWord
                    idiomTargetWord = idiom.getTargetWord();
                    // read idiom.fullBaseSpelling
                    idiomFullBaseSpelling = idiom.getFullBaseSpelling();
                    // read idiom.fullTargetSpelling
                    idiomFullTargetSpelling = idiom.getFullTargetSpelling();
                }

                // The transcription comes from the target word, so a missing word also yields null
                // for both transcription views.
                if (idiomTargetWord != null) {
                    // read idiom.targetWord.transcription
                    idiomTargetWordTranscription = idiomTargetWord.getTranscription();
                }
        }
        // Mask 0xd means isBookmarked (0x1), viewModel (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.isBookmarked
                androidx.databinding.ObservableBoolean viewModelIsBookmarkedObservable = null;

                if (viewModel != null) {
                    viewModelIsBookmarkedObservable = viewModel.isBookmarked();
                }
                // Registering null when there is no view model drops the observer on the previous
                // observable, so an old view model no longer marks this binding dirty.
                updateRegistration(0, viewModelIsBookmarkedObservable);

                // Without an observable, the checkbox gets false.
                if (viewModelIsBookmarkedObservable != null) {
                    // read viewModel.isBookmarked.get()
                    viewModelIsBookmarked = viewModelIsBookmarkedObservable.get();
                }
        }
        // Uses the same mask as above, so the value is applied only when it was recomputed.
        // Otherwise the default false would overwrite the current checkbox state.
        if ((dirtyFlags & 0xdL) != 0) {

            com.qualevel.wrd.ui.idiom.BookmarkCheckboxKt.isBookmarked(this.vCbBookmark, viewModelIsBookmarked);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The normal and big text views receive the same strings, so both stay in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvBaseWord, idiomFullBaseSpelling);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTranscription, idiomTargetWordTranscription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTranscriptionBig, idiomTargetWordTranscription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvWord, idiomFullTargetSpelling);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvWordBig, idiomFullTargetSpelling);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBookmarked
        flag 1 (0x2L): idiom
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
