/*
 * Keeps the learn screen's views in step with a LearnViewModel. Five observable values from the
 * view model are watched. Each change sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose inputs
 * changed, re-reading each observable from the current view model and moving its listener to that
 * holder. A full invalidation, which the constructor requests, also attaches the learn click
 * callback and the hold scaling to four buttons; later passes skip that step. Clicks on vBtnLearn
 * come back through _internalCallbackOnClick and reach learnClicked on whatever view model is set
 * at that moment.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

/**
 * Implements the callback listener interface so the single click callback built in the constructor
 * can route clicks back into this binding.
 */
public class FragmentLearnBindingImpl extends FragmentLearnBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vFlDownload, 10);
        sViewsWithIds.put(R.id.vPbLoading, 11);
        sViewsWithIds.put(R.id.vIvError, 12);
        sViewsWithIds.put(R.id.vBtnFlag, 13);
        sViewsWithIds.put(R.id.vLlTimer, 14);
        sViewsWithIds.put(R.id.vTvTimer, 15);
        sViewsWithIds.put(R.id.vLlDailyPlan, 16);
        sViewsWithIds.put(R.id.vIvDone1, 17);
        sViewsWithIds.put(R.id.vIvDone2, 18);
        sViewsWithIds.put(R.id.vIvDone3, 19);
        sViewsWithIds.put(R.id.vTvFinishedMemCount, 20);
        sViewsWithIds.put(R.id.vCpMemProgress, 21);
        sViewsWithIds.put(R.id.vFlCard, 22);
        sViewsWithIds.put(R.id.vIconShadow, 23);
        sViewsWithIds.put(R.id.vIconBackground, 24);
        sViewsWithIds.put(R.id.vIvCardIcon, 25);
        sViewsWithIds.put(R.id.vTvBigText, 26);
        sViewsWithIds.put(R.id.vIvLangFinished, 27);
        sViewsWithIds.put(R.id.vLlWord, 28);
        sViewsWithIds.put(R.id.vTvWord, 29);
        sViewsWithIds.put(R.id.vTvTranslation, 30);
        sViewsWithIds.put(R.id.vLlTitle, 31);
        sViewsWithIds.put(R.id.vTvTitle, 32);
        sViewsWithIds.put(R.id.vTvSubtitle, 33);
        sViewsWithIds.put(R.id.vBtnAllPacks, 34);
        sViewsWithIds.put(R.id.vRvWordpacks, 35);
        sViewsWithIds.put(R.id.vBtnAllExamPacks, 36);
        sViewsWithIds.put(R.id.vRvExamWordpacks, 37);
        sViewsWithIds.put(R.id.vBtnAllCustomPacks, 38);
        sViewsWithIds.put(R.id.vLlCustomPacks, 39);
        sViewsWithIds.put(R.id.vRvCustomPacks, 40);
        sViewsWithIds.put(R.id.vLlListenHeader, 41);
        sViewsWithIds.put(R.id.vLlListen, 42);
        sViewsWithIds.put(R.id.vBtnListen, 43);
        sViewsWithIds.put(R.id.vLlPuzzlesHeader, 44);
        sViewsWithIds.put(R.id.vLlPuzzles, 45);
        sViewsWithIds.put(R.id.vPbPuzzlesLoading, 46);
        sViewsWithIds.put(R.id.vProgressDivider, 47);
        sViewsWithIds.put(R.id.vLlPuzzleText, 48);
        sViewsWithIds.put(R.id.vTvPuzzlesTitle, 49);
        sViewsWithIds.put(R.id.vTvPuzzlesSubtitle, 50);
        sViewsWithIds.put(R.id.vBtnAllTags, 51);
        sViewsWithIds.put(R.id.vRvTags, 52);
        sViewsWithIds.put(R.id.vTutorial, 53);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The image at slot 5 has no public field; only the language flag update in executeBindings
     * writes to it.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Click listener for vBtnLearn, created once in the constructor and attached only on the
     * full-refresh pass.
     */
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Bit set of pending updates: bits 0 to 4 follow the five observables, bit 5 marks a new view
     * model and bit 6 a full refresh. Every read and write happens under synchronized(this). The
     * field starts with all bits set, and the constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // A slot count of 54 covers indices 0 to 53: the root, nine tagged views and the 44 views
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private FragmentLearnBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 5 is the number of observables this binding can register, as local field ids 0 to 4,
        // which matches the cases in onFieldChange. The casts are positional and must follow the
        // base constructor's parameter order. A slot whose view has another type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 5

                , (android.widget.TextView) bindings[38]

                , (android.widget.TextView) bindings[36]

                , (android.widget.TextView) bindings[34]

                , (android.widget.TextView) bindings[51]

                , (android.widget.TextView) bindings[8]

                , (android.widget.FrameLayout) bindings[13]

                , (android.widget.TextView) bindings[2]

                , (android.widget.TextView) bindings[7]

                , (android.widget.TextView) bindings[1]

                , (android.widget.ImageView) bindings[43]

                , (android.widget.TextView) bindings[9]

                , (android.widget.TextView) bindings[6]

                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]

                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]

                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[21]

                , (android.widget.FrameLayout) bindings[22]

                , (android.widget.FrameLayout) bindings[10]

                , (android.view.View) bindings[24]

                , (android.view.View) bindings[23]

                , (android.widget.ImageView) bindings[25]

                , (android.widget.ImageView) bindings[17]

                , (android.widget.ImageView) bindings[18]

                , (android.widget.ImageView) bindings[19]

                , (android.widget.ImageView) bindings[12]

                , (android.widget.ImageView) bindings[27]

                , (android.widget.LinearLayout) bindings[39]

                , (android.widget.LinearLayout) bindings[16]

                , (android.widget.LinearLayout) bindings[42]

                , (android.widget.LinearLayout) bindings[41]

                , (android.widget.LinearLayout) bindings[48]

                , (android.widget.LinearLayout) bindings[45]

                , (android.widget.LinearLayout) bindings[44]

                , (android.widget.LinearLayout) bindings[14]

                , (android.widget.LinearLayout) bindings[31]

                , (android.widget.LinearLayout) bindings[28]

                , (android.widget.ProgressBar) bindings[11]

                , (android.widget.ProgressBar) bindings[46]

                , (android.view.View) bindings[47]

                , (androidx.recyclerview.widget.RecyclerView) bindings[40]

                , (androidx.recyclerview.widget.RecyclerView) bindings[37]

                , (androidx.recyclerview.widget.RecyclerView) bindings[52]

                , (androidx.recyclerview.widget.RecyclerView) bindings[35]

                , (com.qualevel.wrd.utils.view.TutorialView) bindings[53]

                , (android.widget.TextView) bindings[26]

                , (android.widget.TextView) bindings[20]

                , (android.widget.TextView) bindings[50]

                , (android.widget.TextView) bindings[49]

                , (android.widget.TextView) bindings[33]

                , (android.widget.TextView) bindings[15]

                , (android.widget.TextView) bindings[32]

                , (android.widget.TextSwitcher) bindings[30]

                , (android.widget.TextSwitcher) bindings[29]

        );
        // The root and the slot 5 image are not in the id map, so they are held here instead of
        // through base class fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that the layout left on views found by tag, so app code that reads
        // View.getTag on them sees null.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.vBtnCreateMyList.setTag(null);
        this.vBtnGemStore.setTag(null);
        this.vBtnLearn.setTag(null);
        this.vBtnLearned.setTag(null);
        this.vBtnPlayPuzzles.setTag(null);
        this.vBtnTimerUnlock.setTag(null);
        this.vCpDownloadProgress.setTag(null);
        this.vCpLanguageProgress.setTag(null);
        // Stores this binding on the root, so a later bind or lookup on the same view returns it
        // instead of mapping the tree again.
        setRootTag(root);
        // listeners
        mCallback37 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback37 is assigned, so the first pass, which attaches the callback to
        // vBtnLearn, never sees it null. It sets only bit 6, and every mask in executeBindings
        // includes that bit, so the first pass reads every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing. Bit 6 alone is enough, because each update mask in
            // executeBindings contains 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags, even if the
            // values it would write are unchanged.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 (the view model) is known here. For any other id the value is ignored
        // and false is returned, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // viewModel
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.main.fragments.learn.LearnViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualevel.wrd.ui.main.fragments.learn.LearnViewModel ViewModel) {
        // Bit 5 makes the next pass re-read all five observables from the new model and move their
        // listeners over. The bit 6 work, the click listener and the hold scaling, is not
        // repeated. With null, each read keeps its default, so both texts become null and both
        // progress indicators and the flag id become 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the view model property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 gem count, 1
        // flag id, 2 language progress, 3 learned count, 4 download progress. Returning true asks
        // for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGemCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLanguageFlagId((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelLanguageProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelLearnedCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDownloadProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGemCount(androidx.databinding.ObservableField<java.lang.String> ViewModelGemCount, int fieldId) {
        // Only field id 0, the id reported for a change to the holder's whole value, sets the bit.
        // Any other id leaves the flags alone and returns false, so no rebind follows. The four
        // handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageFlagId(androidx.databinding.ObservableInt ViewModelLanguageFlagId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageProgress(androidx.databinding.ObservableFloat ViewModelLanguageProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLearnedCount(androidx.databinding.ObservableField<java.lang.String> ViewModelLearnedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgress(androidx.databinding.ObservableInt ViewModelDownloadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock. A change that arrives while
            // views are being written then sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGemCountGet = null;
        int viewModelLanguageFlagIdGet = 0;
        float viewModelLanguageProgressGet = 0f;
        int viewModelLanguageProgressPercent = 0;
        java.lang.String viewModelLearnedCountGet = null;
        // Reads mViewModel once, so every value in this pass comes from the same model even if
        // setViewModel runs meanwhile.
        com.qualevel.wrd.ui.main.fragments.learn.LearnViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGemCount = null;
        int viewModelDownloadProgressGet = 0;
        androidx.databinding.ObservableInt viewModelLanguageFlagId = null;
        androidx.databinding.ObservableFloat viewModelLanguageProgress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLearnedCount = null;
        androidx.databinding.ObservableInt viewModelDownloadProgress = null;

        // 0x7f covers all seven bits. Each sub-mask below is one observable's bit plus bit 5 and
        // bit 6. Example: a gem count change sets 0x1, so only the 0x61 block runs here and in the
        // writes below, and only vBtnGemStore's text is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gemCount
                    viewModelGemCount = viewModel.getGemCount();
                }
                // Points slot 0 at the current holder and drops the listener on any holder watched
                // before. With null, the slot is left unwatched until a later pass finds a holder.
                updateRegistration(0, viewModelGemCount);

                if (viewModelGemCount != null) {
                    // read viewModel.gemCount.get()
                    viewModelGemCountGet = viewModelGemCount.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.languageFlagId
                    viewModelLanguageFlagId = viewModel.getLanguageFlagId();
                }
                updateRegistration(1, viewModelLanguageFlagId);

                if (viewModelLanguageFlagId != null) {
                    // read viewModel.languageFlagId.get()
                    viewModelLanguageFlagIdGet = viewModelLanguageFlagId.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.languageProgress
                    viewModelLanguageProgress = viewModel.getLanguageProgress();
                }
                updateRegistration(2, viewModelLanguageProgress);

                // The int cast truncates toward zero: 0.426f gives 42 and 0.999f gives 99. With no
                // holder the fraction stays 0f, so the percent is 0.
                if (viewModelLanguageProgress != null) {
                    // read viewModel.languageProgress.get()
                    viewModelLanguageProgressGet = viewModelLanguageProgress.get();
                }
                // fraction to percent for the progress indicator
                viewModelLanguageProgressPercent = (int) (viewModelLanguageProgressGet * 100.0F);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.learnedCount
                    viewModelLearnedCount = viewModel.getLearnedCount();
                }
                updateRegistration(3, viewModelLearnedCount);

                if (viewModelLearnedCount != null) {
                    // read viewModel.learnedCount.get()
                    viewModelLearnedCountGet = viewModelLearnedCount.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.downloadProgress
                    viewModelDownloadProgress = viewModel.getDownloadProgress();
                }
                updateRegistration(4, viewModelDownloadProgress);

                if (viewModelDownloadProgress != null) {
                    // read viewModel.downloadProgress.get()
                    viewModelDownloadProgressGet = viewModelDownloadProgress.get();
                }
            }
        }
        // The view writes use the same masks as the reads above, so a view is written only when
        // its value was re-read in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyFragmentKt.srcId(this.mboundView5, viewModelLanguageFlagIdGet);
        }
        // Runs only on a full refresh. The click callback and hold scaling are set once, and
        // setViewModel does not repeat them.
        if ((dirtyFlags & 0x40L) != 0) {

            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnCreateMyList, true);
            this.vBtnLearn.setOnClickListener(mCallback37);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnLearn, true);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnPlayPuzzles, true);
            com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnTimerUnlock, true);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The text is null when there is no view model or no gem count holder.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vBtnGemStore, viewModelGemCountGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vBtnLearned, viewModelLearnedCountGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Download progress is passed through unchanged, while language progress below uses
            // the percent computed from its fraction.
            this.vCpDownloadProgress.setProgress(viewModelDownloadProgressGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.vCpLanguageProgress.setProgress(viewModelLanguageProgressPercent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.qualevel.wrd.ui.main.fragments.learn.LearnViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, because 1 is the only source id this binding creates. A click
        // while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.learnClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.gemCount
        flag 1 (0x2L): viewModel.languageFlagId
        flag 2 (0x4L): viewModel.languageProgress
        flag 3 (0x8L): viewModel.learnedCount
        flag 4 (0x10L): viewModel.downloadProgress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
