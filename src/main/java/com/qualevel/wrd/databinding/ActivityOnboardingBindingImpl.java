/*
 * Binds the onboarding layout to ActivityOnboardingBinding and routes the start button's clicks to
 * the current OnboardingViewModel. The constructor maps ten view slots, keeps the FrameLayout
 * root, and creates one OnClickListener with source id 1 that calls back into
 * _internalCallbackOnClick. Two dirty bits share mDirtyFlags: setViewModel raises 0x1 and
 * invalidateAll sets 0x2. executeBindings attaches scaleOnHold and the click listener to vBtnStart
 * only when 0x2 is set. The click handler reads mViewModel at click time, so swapping the model
 * needs no listener rebind.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Covers slots 2 to 9. Slot 0, the root, and slot 1, vBtnStart, come from layout tags, which
     * gives 10 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vRoot, 2);
        sViewsWithIds.put(R.id.vVpOnboarding, 3);
        sViewsWithIds.put(R.id.vIndicator, 4);
        sViewsWithIds.put(R.id.vTvStart, 5);
        sViewsWithIds.put(R.id.vPbLoading, 6);
        sViewsWithIds.put(R.id.vBtnLogin, 7);
        sViewsWithIds.put(R.id.vToolbarCover, 8);
        sViewsWithIds.put(R.id.vTvNotAcceptedWarning, 9);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.FrameLayout mRootView;

    /**
     * Created once in the constructor and reused, so every rebind attaches the same listener
     * instance.
     */
    @Nullable
    private final android.view.View.OnClickListener mStartClickCallback;

    public ActivityOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.FrameLayout) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (View) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.vBtnStart.setTag(null);
        setRootTag(root);
        // The listener forwards clicks to _internalCallbackOnClick, passing 1 as the source id.
        mStartClickCallback = new com.qualevel.wrd.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, and executeBindings keys both of its view updates on
                // this bit.
                mDirtyFlags = 0x2L;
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
        // Only id 6, the viewModel variable, is accepted. Any other id returns false, so callers
        // can tell the layout has no such variable.
        boolean variableSet = true;
            // 6 is the id of the viewModel variable
            if (6 == variableId) {
                setViewModel((com.qualevel.wrd.ui.auth.onboarding.OnboardingViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualevel.wrd.ui.auth.onboarding.OnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, so a model change does not reattach the listener. Example: flags
            // start at 0x2, and a setViewModel before the first pass makes them 0x3. That pass
            // still applies the 0x2 updates once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks using the same id 6 that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so an invalidation arriving after this
        // point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevel.wrd.ui.auth.onboarding.OnboardingViewModel viewModel = mViewModel;
        // True on the first pass after construction and after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                com.qualevel.wrd.utils.extensions.ViewKt.scaleOnHold(this.vBtnStart, true);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.vBtnStart.setOnClickListener(mStartClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.qualevel.wrd.ui.auth.onboarding.OnboardingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Clicks before setViewModel, or after it is set to null, are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The context is taken from the root view at the moment of the click.
            viewModel.onStartClicked(getRoot().getContext());
        }
    }
}
