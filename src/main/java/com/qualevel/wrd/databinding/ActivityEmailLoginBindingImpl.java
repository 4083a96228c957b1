/*
 * Wires the email-login screen's views to an EmailLoginViewModel and routes clicks on one image
 * view to that view model. The constructor maps the inflated tree into a 13-slot array and passes
 * most slots to the superclass fields. It keeps slot 1, the clickable image, for itself and
 * creates the click callback, then marks the whole binding dirty. The first executeBindings pass
 * attaches the listener. All pending work is held in one dirty-flag word guarded by
 * synchronized(this). A click reads mViewModel at that moment, so replacing the view model needs
 * no new listener.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ActivityEmailLoginBindingImpl extends ActivityEmailLoginBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array. Slots 0 and 1 are not listed
        // here; they are the root and the clickable image, whose tags the constructor clears after
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vIvIcon, 2);
        sViewsWithIds.put(R.id.vTvTitle, 3);
        sViewsWithIds.put(R.id.vTvSubtitle, 4);
        sViewsWithIds.put(R.id.vEtEmail, 5);
        sViewsWithIds.put(R.id.vDivider, 6);
        sViewsWithIds.put(R.id.vBtnSendLinkInactive, 7);
        sViewsWithIds.put(R.id.vBtnSendLinkActive, 8);
        sViewsWithIds.put(R.id.vTvSendLinkActive, 9);
        sViewsWithIds.put(R.id.vPbLoading, 10);
        sViewsWithIds.put(R.id.vBtnOpenEmailApp, 11);
        sViewsWithIds.put(R.id.vTvNotAcceptedWarning, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public ActivityEmailLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering slots 0 through 12: the two tagged views plus the eleven
        // ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the superclass constructor, not slot order. For
        // example, the first argument, slot 11, is the view mapped from vBtnOpenEmailApp. The 0
        // says no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Kept privately rather than exposed on the superclass because the only thing bound to it
        // is the click listener.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clears the tag that located this view during mapping, so the tag is free for other uses.
        this.mboundView1.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pass attaches mCallback64 to the
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped. executeBindings
                // reads only 0x2, and this assignment sets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so any nonzero flag means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id is rejected and false is returned.
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.auth.login.email.EmailLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualevel.wrd.ui.auth.login.email.EmailLoginViewModel ViewModel) {
        // The field is written before the flag is set. executeBindings applies nothing for bit
        // 0x1; the new value is picked up only when a click reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the binding observes no fields, as the 0 passed to the superclass
        // constructor says.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change made while
        // bindings run sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback64);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists, the image's callback. Any other id falls through and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.qualevel.wrd.ui.auth.login.email.EmailLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before setViewModel, or after it was given null, is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Called on the local copy, so a concurrent setViewModel cannot turn the
                    // reference null between the check and the call.
                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
