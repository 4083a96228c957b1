/*
 * Concrete binding for activity_audio_player that drives the circular progress indicator from the
 * view model's observable timer progress. Setting the view model, or a change to its
 * timerProgress, raises a dirty flag. executeBindings then re-reads the observable, registers it
 * again as watched field 0 and copies its int value to vCpLanguageProgress. Only that indicator
 * and the root are bound; the other views are just references.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.BR;
import com.qualevel.wrd.R;

public class ActivityAudioPlayerBindingImpl extends ActivityAudioPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for the named views. Slot 0 is the root FrameLayout and slot 1 is the
        // progress indicator, which has no entry here.
        sViewsWithIds.put(R.id.vBtnBack, 2);
        sViewsWithIds.put(R.id.vTvTitle, 3);
        sViewsWithIds.put(R.id.vBtnList, 4);
        sViewsWithIds.put(R.id.vRvWords, 5);
        sViewsWithIds.put(R.id.vTvWord, 6);
        sViewsWithIds.put(R.id.vTvTranslation, 7);
        sViewsWithIds.put(R.id.vBtnSettings, 8);
        sViewsWithIds.put(R.id.vBtnPlay, 9);
        sViewsWithIds.put(R.id.vIvStarted, 10);
        sViewsWithIds.put(R.id.vIvStopped, 11);
        sViewsWithIds.put(R.id.vTvTimerTimer, 12);
        sViewsWithIds.put(R.id.vBtnTimer, 13);
        sViewsWithIds.put(R.id.vRvList, 14);
    }

    public ActivityAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the timerProgress observable, watched in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextSwitcher) bindings[7]
            , (android.widget.TextSwitcher) bindings[6]
            );
        this.vRoot.setTag(null);
        // Clears the tags that marked the root and the indicator for binding.
        this.vCpLanguageProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag this class reserves for a full rebind. executeBindings tests the
                // 0x7 mask, so that mask covers this flag too.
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
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2: a new view model means a different timerProgress observable must be
            // registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimerProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimerProgress(androidx.databinding.ObservableInt ViewModelTimerProgress, int fieldId) {
        // Reacts only to fieldId 0, BR._all, which is what the observable reports when its value
        // changes. Returning true tells the base class to rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so every step in this pass sees the same
        // instance.
        com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelTimerProgress = null;
        int viewModelTimerProgressGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerProgress
                        viewModelTimerProgress = viewModel.getTimerProgress();
                    }
                    // Registering again on every pass moves the watch to the current observable.
                    // Passing null, when no view model is set, leaves slot 0 watching nothing.
                    updateRegistration(0, viewModelTimerProgress);


                    // With no view model or no observable, the progress stays at its default of 0.
                    // Example: after set(55) on the observable, flag 0x1 is raised, this pass
                    // reads 55, and the indicator shows 55.
                    if (viewModelTimerProgress != null) {
                        // read viewModel.timerProgress.get()
                        viewModelTimerProgressGet = viewModelTimerProgress.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.vCpLanguageProgress.setProgress(viewModelTimerProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timerProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
