/*
 * Concrete binding for the download-not-complete layout, which binds no data. One mapBindings pass
 * finds twenty ID'd views plus the root CoordinatorLayout, and the constructor hands the twenty
 * views to the parent class. A single dirty bit is set at construction and cleared by
 * executeBindings, so the class's work ends once the views are located.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ActivityDownloadNotCompleteBindingImpl extends ActivityDownloadNotCompleteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 follow the order the IDs are put here; slot 0 stays reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vGreyBg, 1);
        sViewsWithIds.put(R.id.vBottomSheet, 2);
        sViewsWithIds.put(R.id.vLlBottomSheet, 3);
        sViewsWithIds.put(R.id.vBtnClose, 4);
        sViewsWithIds.put(R.id.vPbLoading, 5);
        sViewsWithIds.put(R.id.vPbLoadingError, 6);
        sViewsWithIds.put(R.id.vCpDownloadProgress, 7);
        sViewsWithIds.put(R.id.vCpDownloadProgressError, 8);
        sViewsWithIds.put(R.id.vIvDownload, 9);
        sViewsWithIds.put(R.id.vIvCheckmark, 10);
        sViewsWithIds.put(R.id.vTvProgress, 11);
        sViewsWithIds.put(R.id.vTvTitleDownloading, 12);
        sViewsWithIds.put(R.id.vTvTitleDone, 13);
        sViewsWithIds.put(R.id.vTvTitleError, 14);
        sViewsWithIds.put(R.id.vTvSubtitleDownloading, 15);
        sViewsWithIds.put(R.id.vTvSubtitleDone, 16);
        sViewsWithIds.put(R.id.vTvSubtitleError, 17);
        sViewsWithIds.put(R.id.vBtnLearn, 18);
        sViewsWithIds.put(R.id.vBtnLearnInactive, 19);
        sViewsWithIds.put(R.id.vBtnTryAgain, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityDownloadNotCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadNotCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 7
        // (vCpDownloadProgress) is the sixth view argument and slot 1 (vGreyBg) is the eighth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root has no mapped ID and is kept only in this private field; the tag mapBindings
        // used to locate it is cleared here.
        this.mboundView0.setTag(null);
        // Stores the binding on the root so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and just marks the first pass as pending.
                mDirtyFlags = 0x1L;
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
            // No variable is stored, yet true is returned for every ID.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable field is ever registered, so every call returns false and no
        // rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock is the whole pass, since nothing
            // is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
