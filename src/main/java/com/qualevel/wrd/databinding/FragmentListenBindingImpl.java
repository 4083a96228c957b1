/*
 * Binds the listen screen's views to a ListenViewModel and keeps them in step with three of its
 * observable values: the language flag id, the language progress and the download progress. A
 * change reaches the views in two steps. First, setViewModel or a change reported by one of those
 * observables sets a bit in mDirtyFlags and asks for a rebind. Later, executeBindings takes and
 * clears those bits, re-reads only the values whose bits are set and pushes them into the flag
 * image and the two circular progress indicators. The bits are 0x1 for the flag id, 0x2 for the
 * language progress, 0x4 for the download progress, 0x8 for a new view model and 0x10 for a full
 * refresh.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public class FragmentListenBindingImpl extends FragmentListenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slots 0 to 3 are not listed here:
        // those are the views whose tags the constructor clears, which are the root, both progress
        // indicators and the flag image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vFlDownload, 4);
        sViewsWithIds.put(R.id.vPbLoading, 5);
        sViewsWithIds.put(R.id.vIvError, 6);
        sViewsWithIds.put(R.id.vBtnFlag, 7);
        sViewsWithIds.put(R.id.vScrollView, 8);
        sViewsWithIds.put(R.id.vRvUpNext, 9);
        sViewsWithIds.put(R.id.vBtnAllPacks, 10);
        sViewsWithIds.put(R.id.vRvWordpacks, 11);
        sViewsWithIds.put(R.id.vBtnAllExamPacks, 12);
        sViewsWithIds.put(R.id.vRvExamWordpacks, 13);
        sViewsWithIds.put(R.id.vLlCustomPacksHeader, 14);
        sViewsWithIds.put(R.id.vBtnAllCustomPacks, 15);
        sViewsWithIds.put(R.id.vRvCustomPacks, 16);
        sViewsWithIds.put(R.id.vBtnAllTags, 17);
        sViewsWithIds.put(R.id.vRvTags, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public FragmentListenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, covering slots 0 to 18. mapBindings walks the
        // view tree under root and fills the slots using sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentListenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding can register, matching local field ids 0 to
        // 2 in onFieldChange. The views are passed in the order of the base constructor's
        // parameters, not in slot order; for example, the first TextView comes from slot 15.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.vCpDownloadProgress.setTag(null);
        this.vCpLanguageProgress.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings push values into every bound
        // view, even before a view model is set; until then those values are 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed because 0x10 is part of every section
                // mask (0x19, 0x1a and 0x1c), so it alone makes all three values be re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from the moment a bit is set until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6, the viewModel, is accepted. Any other id returns false, so the
        // caller can tell that the variable does not belong to this layout. An object that is not
        // a ListenViewModel fails the cast.
        boolean variableSet = true;
        // 6: id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.main.fragments.listen.ListenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualevel.wrd.ui.main.fragments.listen.ListenViewModel ViewModel) {
        // Bit 0x8 is in all three section masks, so a new view model makes executeBindings re-read
        // every observable from it and move each registration over.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners on this binding are told first that property 6 changed; then a rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 is the
        // flag id, 1 the language progress and 2 the download progress. Any other slot returns
        // false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLanguageFlagId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLanguageProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelDownloadProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLanguageFlagId(androidx.databinding.ObservableInt ViewModelLanguageFlagId, int fieldId) {
        // fieldId 0 is the id these observables report when their whole value changes. Returning
        // true tells the base class that a rebind is needed; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageProgress(androidx.databinding.ObservableFloat ViewModelLanguageProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgress(androidx.databinding.ObservableInt ViewModelDownloadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevel.wrd.ui.main.fragments.listen.ListenViewModel viewModel = mViewModel;
        androidx.databinding.ObservableFloat viewModelLanguageProgress = null;
        float viewModelLanguageProgressGet = 0f;
        androidx.databinding.ObservableInt viewModelDownloadProgress = null;
        int viewModelDownloadProgressGet = 0;
        int viewModelGetLanguageFlagId = 0;
        androidx.databinding.ObservableInt viewModelLanguageFlagId = null;
        int viewModelLanguageProgressInt = 0;

        // 0x1f covers all five bits. If none is set, nothing is read or registered.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the flag-id bit 0x1 plus the view-model bit 0x8 plus the full-refresh bit
            // 0x10. For example, after setViewModel alone (0x8) all three sections run, while
            // after a download-progress change alone (0x4) only the 0x1c section runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languageFlagId
                        viewModelLanguageFlagId = viewModel.getLanguageFlagId();
                    }
                    // updateRegistration moves the change listener in slot 0 from the previously
                    // held observable to this one, or drops it when this one is null. After the
                    // view model is replaced, the old observable's changes no longer mark this
                    // binding dirty.
                    updateRegistration(0, viewModelLanguageFlagId);

                // With no view model or no observable, the flag id stays 0 and is still passed to
                // srcId.
                if (viewModelLanguageFlagId != null) {
                    // read viewModel.languageFlagId.get()
                    viewModelGetLanguageFlagId = viewModelLanguageFlagId.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languageProgress
                        viewModelLanguageProgress = viewModel.getLanguageProgress();
                    }
                    updateRegistration(1, viewModelLanguageProgress);


                // With no view model or no observable, the progress stays 0f, and the indicator is
                // set to 0.
                if (viewModelLanguageProgress != null) {
                    // read viewModel.languageProgress.get()
                    viewModelLanguageProgressGet = viewModelLanguageProgress.get();
                }


                // read (viewModel.languageProgress.get()) * (100f)
                viewModelLanguageProgressGet = viewModelLanguageProgressGet * (100f);


                // read ((viewModel.languageProgress.get()) * (100f))
                viewModelLanguageProgressInt = (int) (viewModelLanguageProgressGet);
            }
            // 0x1c is the download bit 0x4 plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadProgress
                        viewModelDownloadProgress = viewModel.getDownloadProgress();
                    }
                    updateRegistration(2, viewModelDownloadProgress);

                if (viewModelDownloadProgress != null) {
                    // read viewModel.downloadProgress.get()
                    viewModelDownloadProgressGet = viewModelDownloadProgress.get();
                }
            }
        }
        // Each view is written only when its section mask matched above, using the value computed
        // there, so views whose observables did not change are left alone.
        if ((dirtyFlags & 0x19L) != 0) {

            com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyFragmentKt.srcId(this.mboundView3, viewModelGetLanguageFlagId);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Unlike the language progress, the download value is passed through without scaling.
            this.vCpDownloadProgress.setProgress(viewModelDownloadProgressGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.vCpLanguageProgress.setProgress(viewModelLanguageProgressInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
