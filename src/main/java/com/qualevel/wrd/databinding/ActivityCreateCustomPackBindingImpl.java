/*
 * Binds the create-custom-pack screen to a CreateCustomPackViewModel. The pack name flows both
 * ways between viewModel.packName and the EditText, and two clickable views call close() and
 * addWords() on the model. Three dirty bits drive executeBindings: 0x1 when the observed packName
 * changes, 0x2 when setViewModel replaces the model, and 0x4 for one-time listener wiring.
 * setViewModel or an observed change requests a rebind; executeBindings then snapshots the bits,
 * re-registers the packName observer and pushes its text into the EditText.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.BR;
import com.qualevel.wrd.R;

public class ActivityCreateCustomPackBindingImpl extends ActivityCreateCustomPackBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with no bound expression are located by ID here; slots 1 to 3 (the two
        // clickable views and the EditText) are found by mapBindings through their layout tags
        // instead.
        sViewsWithIds.put(R.id.vBtnSave, 4);
        sViewsWithIds.put(R.id.vTvIdiomCount, 5);
        sViewsWithIds.put(R.id.vRvIdioms, 6);
        sViewsWithIds.put(R.id.vGreyBg, 7);
        sViewsWithIds.put(R.id.vPbLoading, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vEtPackNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.packName.get()
            //         is viewModel.packName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vEtPackName);
            // localize variables for thread safety
            // viewModel
            com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackViewModel viewModel = mViewModel;
            // viewModel.packName
            androidx.databinding.ObservableField<java.lang.String> viewModelPackName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.packName != null
            boolean viewModelPackNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPackName = viewModel.getPackName();

                viewModelPackNameJavaLangObjectNull = (viewModelPackName) != (null);
                if (viewModelPackNameJavaLangObjectNull) {




                    viewModelPackName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityCreateCustomPackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the three tagged views at 1 to 3, and the five IDs at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCreateCustomPackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for viewModel.packName, which
        // onFieldChange later dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.vRoot.setTag(null);
        this.vEtPackName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 1);
        mCallback63 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but executeBindings tests the 0x7 mask for the packName read, so
                // a full pass still re-reads the model and pushes its text.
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
        // 6 is the variable ID for viewModel, the same ID setViewModel passes to
        // notifyPropertyChanged; any other ID returns false and stores nothing.
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the model as changed; the requestRebind below schedules executeBindings,
            // which reads packName from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered by updateRegistration(0, ...) in executeBindings.
                return onChangeViewModelPackName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPackName(androidx.databinding.ObservableField<java.lang.String> ViewModelPackName, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set sends) marks 0x1 and
        // returns true; any other field ID returns false, so no rebind follows.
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
        com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPackName = null;
        java.lang.String viewModelPackNameGet = null;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is non-zero, so packName is
        // read and pushed; 0x2 & 0x4 is zero, so the listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.packName
                        viewModelPackName = viewModel.getPackName();
                    }
                    // Runs even when the field is null, which drops the observer on any earlier
                    // packName, so a replaced model stops triggering rebinds.
                    updateRegistration(0, viewModelPackName);


                    if (viewModelPackName != null) {
                        // read viewModel.packName.get()
                        viewModelPackNameGet = viewModelPackName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback62);
            this.mboundView3.setOnClickListener(mCallback63);
            // Listeners are attached only under 0x4, that is on the first pass or after
            // invalidateAll, because they read mViewModel at click or edit time instead of
            // capturing it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vEtPackName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vEtPackNameandroidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText leaves the EditText alone when the text is unchanged,
        // which stops this push and the text watcher from feeding each other.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vEtPackName, viewModelPackNameGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the ImageView in slot 1 and 2 from the TextView in slot 3; each
        // case reads mViewModel once and skips the call when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addWords();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.packName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
