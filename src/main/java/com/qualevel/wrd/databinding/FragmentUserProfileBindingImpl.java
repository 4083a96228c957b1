/*
 * Binds a user-profile view model's four observable strings (email, first name, last name, auth
 * method name) to four TextViews under a LinearLayout root. The constructor collects the inflated
 * views into a 12-slot array, hands them to the superclass constructor and marks everything dirty.
 * A new view model, or a change in any observed field, sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears the flags, re-reads only the fields whose bits are
 * set, re-registers listeners and sets the matching texts. Every read and write of mDirtyFlags
 * happens under synchronized(this).
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 5–11 are views that have an
        // ID but no bound expression. Slots 0–4 are not listed here; they are the root and the
        // four bound text views, found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBtnBack, 5);
        sViewsWithIds.put(R.id.vLlAboutUser, 6);
        sViewsWithIds.put(R.id.vBtnFirstName, 7);
        sViewsWithIds.put(R.id.vBtnLastName, 8);
        sViewsWithIds.put(R.id.vBtnAuthMethod, 9);
        sViewsWithIds.put(R.id.vBtnDownloadUserData, 10);
        sViewsWithIds.put(R.id.vBtnDeleteAccount, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, one slot for each index 0–11 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots tracked, matching cases 0–3 in onFieldChange. Slot
        // order differs from parameter order: the first argument is slot 9, the auth-method
        // button.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags used to locate these views during mapping, so they no longer
        // carry those lookup markers.
        this.mboundView0.setTag(null);
        this.vTvAuthMethod.setTag(null);
        this.vTvEmail.setTag(null);
        this.vTvFirstName.setTag(null);
        this.vTvLastName.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first bind so the texts are filled even before any field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 (flag 5) is included in every mask in executeBindings (0x31, 0x32, 0x34,
                // 0x38), so all four fields are re-read. Plain assignment is enough because this
                // bit already covers every pending change.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still needs updating.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the viewModel variable, the same id sent to notifyPropertyChanged in
        // setViewModel. Any other id returns false, which tells the caller this layout has no such
        // variable.
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.main.fragments.profile.fragments.userprofile.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualevel.wrd.ui.main.fragments.profile.fragments.userprofile.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is part of every per-field mask, so a new view model makes all four
            // fields be read again from the new object, with listeners moved to its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0
        // email, 1 last name, 2 first name, 3 auth method. Unknown slots return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAuthMethodName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. Returning true
        // after setting the bit asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthMethodName(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthMethodName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving mid-bind sets fresh
        // bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelAuthMethodNameGet = null;
        java.lang.String viewModelAuthMethodNameGetVTvAuthMethodAndroidStringSettingsAccountConntectedWithViewModelAuthMethodNameGet = null;
        java.lang.String viewModelLastNameGet = null;
        com.qualevel.wrd.ui.main.fragments.profile.fragments.userprofile.UserProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelFirstNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthMethodName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;

        // 0x3f is the union of all six flag bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 = email (0x1) | viewModel (0x10) | invalidateAll (0x20). For example, only a
            // last-name change (0x2) skips this block.
            if ((dirtyFlags & 0x31L) != 0) {
                // With a null view model, viewModelEmail stays null and the email text is later
                // set to null.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Moves the slot-0 listener to the current observable, or drops it when null, so
                // later set() calls reach onFieldChange case 0.
                updateRegistration(0, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.last_name
                    viewModelLastName = viewModel.getLastName();
                }
                updateRegistration(1, viewModelLastName);

                if (viewModelLastName != null) {
                    // read viewModel.last_name.get()
                    viewModelLastNameGet = viewModelLastName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.first_name
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateRegistration(2, viewModelFirstName);

                if (viewModelFirstName != null) {
                    // read viewModel.first_name.get()
                    viewModelFirstNameGet = viewModelFirstName.get();
                }
            }
            // Besides reading the name, this block formats the settings_account_conntected_with
            // resource with it. The label is rebuilt whenever bits 0x8, 0x10 or 0x20 are set.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.auth_method_name
                    viewModelAuthMethodName = viewModel.getAuthMethodName();
                }
                updateRegistration(3, viewModelAuthMethodName);

                if (viewModelAuthMethodName != null) {
                    // read viewModel.auth_method_name.get()
                    viewModelAuthMethodNameGet = viewModelAuthMethodName.get();
                }

                // read @string/settings_account_conntected_with
                viewModelAuthMethodNameGetVTvAuthMethodAndroidStringSettingsAccountConntectedWithViewModelAuthMethodNameGet = getRoot().getContext().getString(R.string.settings_account_conntected_with, viewModelAuthMethodNameGet);
            }
        }
        // Each text is written under the same mask that guarded its read. Otherwise an unread
        // local would stay null and wipe a still-valid text.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvAuthMethod, viewModelAuthMethodNameGetVTvAuthMethodAndroidStringSettingsAccountConntectedWithViewModelAuthMethodNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvFirstName, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvLastName, viewModelLastNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.last_name
        flag 2 (0x4L): viewModel.first_name
        flag 3 (0x8L): viewModel.auth_method_name
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
