/*
 * Binds the settings screen's views to a SettingsViewModel and sends taps and switch toggles back
 * to it. The constructor takes views from the array that mapBindings fills from the layout,
 * creates numbered listener objects that call back into this class, and schedules a full rebind.
 * Changes to the view model's observables, and setViewModel itself, set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the instance lock, then reads, re-registers
 * and pushes to the views only what the bits select. Clicks and toggles arrive at the two
 * _internalCallback methods, which switch on the listener's source id and call the view model if
 * one is set.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

/**
 * Implementing both Listener interfaces lets every listener object report back here with its
 * source id, so one method per event type handles all rows and switches.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener, com.qualevel.wrd.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views found by id rather than by
     * binding expression; these eight take slots 23 to 30 of the 31-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other bound layouts, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBtnBack, 23);
        sViewsWithIds.put(R.id.vBtnDebug, 24);
        sViewsWithIds.put(R.id.vIvAuthMethod, 25);
        sViewsWithIds.put(R.id.vTvAnonUser, 26);
        sViewsWithIds.put(R.id.vLlUserData, 27);
        sViewsWithIds.put(R.id.vTvFreeUser, 28);
        sViewsWithIds.put(R.id.vBtnLogin, 29);
        sViewsWithIds.put(R.id.vTvVersionName, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView2 and mboundView3 have no field in the base binding, so they are kept here;
     * executeBindings writes the user name to mboundView2 and the email to mboundView3.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener is built in the constructor with a source id that differs from the digit in
     * its field name; the id is what selects the case in the callback switches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root's view tree and returns an array of 31 slots (indices 0 to 30),
     * using sViewsWithIds for the views located by id.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the superclass is the number of observable slots, matching the registration
     * ids 0 to 6 used in executeBindings and onFieldChange. Each slot is cast to the type the
     * superclass expects, so a layout change that alters a view's class fails here with a
     * ClassCastException.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each captured view has its tag cleared once it is held in a field, and setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.vBtnAutoplay.setTag(null);
        this.vBtnIgnoreSilent.setTag(null);
        this.vBtnInstagram.setTag(null);
        this.vBtnLogout.setTag(null);
        this.vBtnNotification.setTag(null);
        this.vBtnProfile.setTag(null);
        this.vBtnRate.setTag(null);
        this.vBtnRestore.setTag(null);
        this.vBtnShare.setTag(null);
        this.vBtnSounds.setTag(null);
        this.vBtnSubscription.setTag(null);
        this.vBtnSupport.setTag(null);
        this.vBtnTerms.setTag(null);
        this.vBtnUserLanguages.setTag(null);
        this.vBtnVibration.setTag(null);
        this.vSbAutoplay.setTag(null);
        this.vSbIgnoreSilent.setTag(null);
        this.vSbSounds.setTag(null);
        this.vSbVibration.setTag(null);
        this.vTvSubscriptionName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 7);
        // The second argument is the source id. For example, mCallback4 carries 3, executeBindings
        // attaches it to vBtnAutoplay, and _internalCallbackOnClick routes 3 to onAutoplayClicked.
        // Likewise, mCallback6 carries 4, sits on vSbAutoplay, and reaches onAutoplaySwitched.
        mCallback4 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 11);
        mCallback9 = new com.qualevel.wrd.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback6 = new com.qualevel.wrd.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback2 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.qualevel.wrd.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback5 = new com.qualevel.wrd.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback3 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 10);
        // The field initializer leaves mDirtyFlags all ones until this point; invalidateAll
        // narrows it to 0x100, which still makes the first pass attach listeners and read every
        // observable.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in, replacing any pending bits. Every mask tested in
     * executeBindings includes 0x100, so the next pass refreshes every view and reattaches all
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as their writers; any set bit means a pass is still
        // owed.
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
        // 6 is the variable id for viewModel; any other id returns false so the caller knows
        // nothing was set. The cast is unchecked, so an object of another type throws
        // ClassCastException.
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x80 is part of each of the seven observable masks (0x181 to 0x1c0), so the next pass
     * re-reads and re-registers all of them against the new model. It leaves 0x100 clear, so
     * listeners are not reattached; they read mViewModel at event time anyway. A null model leaves
     * both texts null and all switches unchecked, and the callbacks skip every call.
     */
    @Override
    public void setViewModel(@Nullable com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is assigned before the lock is taken; executeBindings copies it to a local
            // once per pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 email, 1 name, 2 autoplay, 3
     * vibration, 4 ignoreSilentMode, 5 subscriptionName, 6 sounds. It returns true only when a
     * dirty bit was set, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAutoplay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelVibration((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIgnoreSilentMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSubscriptionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSounds((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks only its own bit, and only for fieldId 0, the id reported when the whole
     * value changes; any other fieldId returns false, leaving the flags untouched.
     */
    private boolean onChangeViewModelUserEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelUserEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoplay(androidx.databinding.ObservableBoolean ViewModelAutoplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVibration(androidx.databinding.ObservableBoolean ViewModelVibration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIgnoreSilentMode(androidx.databinding.ObservableBoolean ViewModelIgnoreSilentMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionName(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscriptionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSounds(androidx.databinding.ObservableBoolean ViewModelSounds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads from the view model only the observables whose bits are set, then writes to the views
     * under the same masks. So a local left at its null or false default is never written over a
     * view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps bits set by observers during the
        // pass for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserEmailGet = null;
        java.lang.String vmUserNameGet = null;
        boolean viewModelAutoplayGet = false;
        com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
        boolean viewModelVibrationGet = false;
        java.lang.String vmSubscriptionNameGet = null;
        androidx.databinding.ObservableBoolean viewModelSounds = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        androidx.databinding.ObservableBoolean viewModelAutoplay = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscriptionName = null;
        androidx.databinding.ObservableBoolean viewModelVibration = null;
        boolean viewModelSoundsGet = false;
        androidx.databinding.ObservableBoolean viewModelIgnoreSilentMode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserEmail = null;
        boolean viewModelIgnoreSilentModeGet = false;

        // 0x1ff covers all nine flags, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is email (0x1), viewModel (0x80) and invalidate-all (0x100). After
            // setViewModel, dirtyFlags is 0x80, and 0x80 & 0x181 = 0x80, so the email is read.
            // After only a name change, dirtyFlags is 0x2, and 0x2 & 0x181 = 0, so this block is
            // skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userEmail
                        viewModelUserEmail = viewModel.getUserEmail();
                    }
                    // Runs even when viewModel is null, with a null observable, so slot 0 tracks
                    // whatever the current model holds.
                    updateRegistration(0, viewModelUserEmail);


                    // Without an observable the text stays null.
                    if (viewModelUserEmail != null) {
                        // read viewModel.userEmail.get()
                        viewModelUserEmailGet = viewModelUserEmail.get();
                    }
            }
            // Each later block repeats this pattern with its own bit plus 0x180 and its own slot:
            // name 0x2 in slot 1, autoplay 0x4 in slot 2, vibration 0x8 in slot 3,
            // ignoreSilentMode 0x10 in slot 4, subscriptionName 0x20 in slot 5, sounds 0x40 in
            // slot 6.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(1, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        vmUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoplay
                        viewModelAutoplay = viewModel.getAutoplay();
                    }
                    updateRegistration(2, viewModelAutoplay);


                    if (viewModelAutoplay != null) {
                        // read viewModel.autoplay.get()
                        viewModelAutoplayGet = viewModelAutoplay.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vibration
                        viewModelVibration = viewModel.getVibration();
                    }
                    updateRegistration(3, viewModelVibration);


                    if (viewModelVibration != null) {
                        // read viewModel.vibration.get()
                        viewModelVibrationGet = viewModelVibration.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ignoreSilentMode
                        viewModelIgnoreSilentMode = viewModel.getIgnoreSilentMode();
                    }
                    updateRegistration(4, viewModelIgnoreSilentMode);


                    if (viewModelIgnoreSilentMode != null) {
                        // read viewModel.ignoreSilentMode.get()
                        viewModelIgnoreSilentModeGet = viewModelIgnoreSilentMode.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscriptionName
                        viewModelSubscriptionName = viewModel.getSubscriptionName();
                    }
                    updateRegistration(5, viewModelSubscriptionName);


                    if (viewModelSubscriptionName != null) {
                        // read viewModel.subscriptionName.get()
                        vmSubscriptionNameGet = viewModelSubscriptionName.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sounds
                        viewModelSounds = viewModel.getSounds();
                    }
                    updateRegistration(6, viewModelSounds);


                    if (viewModelSounds != null) {
                        // read viewModel.sounds.get()
                        viewModelSoundsGet = viewModelSounds.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {

            // Uses the same mask, 0x182, as the block that read the name, so the value written
            // here was read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserNameGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserEmailGet);
        }
        // Runs only on a full invalidation, so each listener is attached to its row or switch
        // once, not on every model or value change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.vBtnAutoplay.setOnClickListener(mCallback4);
            this.vBtnIgnoreSilent.setOnClickListener(mCallback7);
            this.vBtnLogout.setOnClickListener(mCallback12);
            this.vBtnRestore.setOnClickListener(mCallback10);
            this.vBtnSounds.setOnClickListener(mCallback2);
            this.vBtnSupport.setOnClickListener(mCallback3);
            this.vBtnVibration.setOnClickListener(mCallback1);
            // No inverse listener is passed, so a toggle does not write the observable itself. It
            // reaches the view model only through the checked-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vSbAutoplay, mCallback6, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vSbIgnoreSilent, mCallback8, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vSbSounds, mCallback5, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vSbVibration, mCallback9, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Listeners were attached earlier in the same pass, so if setting the checked state
            // fires the switch's change listener, onAutoplaySwitched receives the value that came
            // from the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vSbAutoplay, viewModelAutoplayGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vSbIgnoreSilent, viewModelIgnoreSilentModeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vSbSounds, viewModelSoundsGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vSbVibration, viewModelVibrationGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Written under the same 0x1a0 mask that read the subscription name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvSubscriptionName, vmSubscriptionNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 3, 5, 7, 9, 10 and 11 come from the click listeners; any other id does nothing.
        // Each case copies mViewModel into a local, so a setViewModel on another thread cannot
        // null it between the check and the call. A click with no model set is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSoundsClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAutoplayClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onIgnoreSilentModeClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onVibrationClicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 9 is mCallback10, attached to vBtnRestore.
                    viewModel.restore();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The view model gets its Context from the bound root view, so these calls
                    // need the layout to be inflated.
                    viewModel.sendSupportEmail(getRoot().getContext());
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 11 is mCallback12, attached to vBtnLogout.
                    viewModel.logout(getRoot().getContext());
                }
                break;
            }
        }
    }
    /**
     * Ids 2, 4, 6 and 8 come from mCallback5, mCallback6, mCallback8 and mCallback9, which sit on
     * the sounds, autoplay, ignore-silent and vibration switches. callbackArg_1 is the new checked
     * state and is passed on unchanged; the switch itself is not used.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSoundsSwitched(callbackArg_1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAutoplaySwitched(callbackArg_1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onIgnoreSilentModeSwitched(callbackArg_1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onVibrationSwitched(callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userEmail
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.autoplay
        flag 3 (0x8L): viewModel.vibration
        flag 4 (0x10L): viewModel.ignoreSilentMode
        flag 5 (0x20L): viewModel.subscriptionName
        flag 6 (0x40L): viewModel.sounds
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
