/*
 * Drives the free-listen popup layout from a FreeListenPopUpViewModel by showing the model's
 * button text on vBtnBigButton. mapBindings resolves the views once into a slot array, and the
 * private constructor hands those slots to the superclass. setViewModel, or a change in the
 * model's button-text observable, sets bits in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits, re-registers the observable and
 * writes the text.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.subscription.freelistenpopup.FreeListenPopUpViewModel;

public class ActivityFreeListenPopUpBindingImpl extends ActivityFreeListenPopUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1, the content frame and the big
     * button, are absent because mapBindings finds them through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.vGreyBg, 2 );
        sViewsWithIds.put( R.id.vBtnClose, 3 );
        sViewsWithIds.put( R.id.vBgLoading, 4 );
        sViewsWithIds.put( R.id.vPbLoading, 5 );
        sViewsWithIds.put( R.id.vTvWarning, 6 );
    }

    // flag 1: viewModel.buttonText, flag 2: viewModel, flag 4: invalidate all
    private long mDirtyFlags = -1L;

    public ActivityFreeListenPopUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one past the highest slot, 6.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 7, sIncludes, sViewsWithIds ) );
    }

    private ActivityFreeListenPopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model's button text,
        // the slot used by updateRegistration and onFieldChange.
        super( bindingComponent, root, 1, (android.view.View) bindings[4], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.FrameLayout) bindings[0], (android.view.View) bindings[2], (android.widget.ProgressBar) bindings[5], (android.widget.TextView) bindings[6] );

        // initialize components
        this.vBtnBigButton.setTag( null );
        this.vFlContent.setTag( null );
        setRootTag( root );
        // Runs after the views are stored so that the first executeBindings sees flag 4 and binds
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls inside the 7 mask, so plain assignment is enough to make every
            // binding run again.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other id, which tells the caller that this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6: id of the viewModel variable
        if (6 == variableId) {
            setViewModel( (com.qualevel.wrd.ui.subscription.freelistenpopup.FreeListenPopUpViewModel) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FreeListenPopUpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged( 6 );
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelButtonText( (ObservableField<String>) object, fieldId );
    }

    private boolean onChangeViewModelButtonText(ObservableField<String> viewModelButtonText, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableField reports on set. Any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared in one locked step. A change that arrives during the
            // pass then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeListenPopUpViewModel viewModel = mViewModel;
        String buttonText = null;
        if ((dirtyFlags & 7L) != 0) {
            ObservableField<String> viewModelButtonText = null;
            if (viewModel != null) {
                viewModelButtonText = viewModel.getButtonText();
            }
            // Passing null when the model or its field is missing drops the listener on the
            // previous observable, so swapping view models moves the listener.
            updateRegistration( 0, viewModelButtonText );
            if (viewModelButtonText != null) {
                buttonText = viewModelButtonText.get();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            // With no model or no field, buttonText stays null and the button shows no text.
            TextViewBindingAdapter.setText( this.vBtnBigButton, buttonText );
        }
    }

}
