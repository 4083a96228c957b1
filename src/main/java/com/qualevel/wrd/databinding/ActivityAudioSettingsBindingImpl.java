/*
 * Binds the audio settings screen layout to an AudioSettingsViewModel. It keeps four SwitchButtons
 * and two PlusMinusCounter views in step with six observable fields of the view model, and routes
 * clicks, switch toggles and counter changes back to view-model methods. Changes are tracked as
 * bits in mDirtyFlags: setViewModel, invalidateAll and the per-field change handlers set bits and
 * request a rebind, and executeBindings later takes and clears those bits under the object lock,
 * updating only the views whose bits were set. The listener objects are built once in the
 * constructor, each with its own source id, and the three _internalCallback methods switch on that
 * id to choose the view-model method, doing nothing while mViewModel is null.
 */
package com.qualevel.wrd.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;
import com.qualevel.wrd.utils.view.PlusMinusCounter;

public class ActivityAudioSettingsBindingImpl extends ActivityAudioSettingsBinding implements com.qualevel.wrd.generated.callback.OnClickListener.Listener, com.qualevel.wrd.generated.callback.OnCheckedChangeListener.Listener, com.qualevel.wrd.generated.callback.OnCounterChangedListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get fixed slots 11 to 15 in the array filled by mapBindings, and the
        // private constructor reads them back at the same indexes; for example vBottomSheet at
        // slot 12 becomes the first view handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vGreyBg, 11);
        sViewsWithIds.put(R.id.vBottomSheet, 12);
        sViewsWithIds.put(R.id.vBtnClose, 13);
        sViewsWithIds.put(R.id.vOverlay, 14);
        sViewsWithIds.put(R.id.vTvLinkWarning, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN is the view stored in slot N of the bindings array; slots 1, 3, 7 and 9 are
     * the click targets wired to mCallback27, 29, 33 and 35, and slots 2, 4, 8 and 10 are the
     * switches.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows viewModel.autoplay (flag 0x10) and reports toggles through the checked-change listener
     * with source id 10.
     */
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView10;
    /**
     * Shows viewModel.shuffle (flag 0x1) and reports toggles through source id 2.
     */
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Shows viewModel.longPause (flag 0x20) and reports toggles through source id 4.
     */
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Shows viewModel.startFromTranslation (flag 0x2) and reports toggles through source id 8.
     */
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each listener carries the id given in the constructor (1 to 10, no id used twice), and that
     * id is the sourceId that comes back to the matching _internalCallback method, so the id and
     * not the field name decides which view-model method runs.
     */
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final CompoundButton.OnCheckedChangeListener mCallback30;
    private final CompoundButton.OnCheckedChangeListener mCallback28;
    private final CompoundButton.OnCheckedChangeListener mCallback36;
    private final CompoundButton.OnCheckedChangeListener mCallback34;
    /**
     * mCallback32 has id 6 and is attached to vTranslationCounter, while mCallback31 has id 5 and
     * is attached to vWordCounter.
     */
    private final PlusMinusCounter.OnCounterChangedListener mCallback32;
    private final PlusMinusCounter.OnCounterChangedListener mCallback31;

    /**
     * mapBindings walks the root into an array of 16 slots, enough for the highest index used, 15
     * for vTvLinkWarning, and the private constructor unpacks it.
     */
    public ActivityAudioSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAudioSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can register, matching local field
        // ids 0 to 5 used by updateRegistration and onFieldChange; the views follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (com.qualevel.wrd.utils.view.PlusMinusCounter) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (com.qualevel.wrd.utils.view.PlusMinusCounter) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.kyleduo.switchbutton.SwitchButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.kyleduo.switchbutton.SwitchButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.kyleduo.switchbutton.SwitchButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.kyleduo.switchbutton.SwitchButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.vTranslationCounter.setTag(null);
        this.vWordCounter.setTag(null);
        // Marks the root view with this binding so the library can find the binding from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 9);
        mCallback33 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 7);
        mCallback29 = new com.qualevel.wrd.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.qualevel.wrd.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback28 = new com.qualevel.wrd.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback36 = new com.qualevel.wrd.generated.callback.OnCheckedChangeListener(this, 10);
        mCallback34 = new com.qualevel.wrd.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback32 = new com.qualevel.wrd.generated.callback.OnCounterChangedListener(this, 6);
        mCallback31 = new com.qualevel.wrd.generated.callback.OnCounterChangedListener(this, 5);
        // Runs after every listener field is assigned, so the first executeBindings pass, seeing
        // flag 0x80, attaches real listeners and reads all six view-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 is enough for a full refresh because every value mask in
                // executeBindings includes it: 0x80 & 0xc1 = 0x80, which is non-zero, and the same
                // holds for 0xc2 through 0xe0.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the bits; because the
            // field starts at -1L, a new object reports pending work before its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id stores nothing and returns false.
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel ViewModel) {
        // Flag 0x40 is part of every value mask (0xc1 to 0xe0), so the next pass rereads all six
        // observables from the new object and moves the field registrations onto them; the
        // listeners need no reattaching because they read mViewModel each time they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings instead of updating views here, so several changes made
        // together are applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration (0 shuffle, 1
        // startFromTranslation, 2 translationCount, 3 wordCount, 4 autoplay, 5 longPause); unknown
        // slots return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShuffle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStartFromTranslation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTranslationCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelWordCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelAutoplay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLongPause((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShuffle(androidx.databinding.ObservableBoolean ViewModelShuffle, int fieldId) {
        // Only fieldId 0 marks the shuffle bit 0x1 and returns true; any other fieldId is ignored,
        // and the five handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartFromTranslation(androidx.databinding.ObservableBoolean ViewModelStartFromTranslation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested by the startFromTranslation mask 0xc2, which drives the
                    // switch in slot 8.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTranslationCount(androidx.databinding.ObservableInt ViewModelTranslationCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is tested by mask 0xc4, which drives vTranslationCounter.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWordCount(androidx.databinding.ObservableInt ViewModelWordCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is tested by mask 0xc8, which drives vWordCounter.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoplay(androidx.databinding.ObservableBoolean ViewModelAutoplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is tested by mask 0xd0, which drives the switch in slot 10.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLongPause(androidx.databinding.ObservableBoolean ViewModelLongPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 is tested by mask 0xe0, which drives the switch in slot 4.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the whole pass works on one object even if
        // setViewModel runs in the meantime.
        com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShuffle = null;
        // These defaults apply when the view model or an observable is null: switches end up
        // unchecked and counters at 0.
        boolean viewModelShuffleBoolean = false;
        int viewModelTranslationCountInt0 = 0;
        boolean viewModelStartFromTranslationBoolean = false;
        int viewModelWordCountInt0 = 0;
        boolean viewModelAutoplayBoolean = false;
        boolean viewModelLongPauseBoolean = false;
        androidx.databinding.ObservableBoolean viewModelStartFromTranslation = null;
        androidx.databinding.ObservableInt viewModelTranslationCount = null;
        androidx.databinding.ObservableInt viewModelWordCount = null;
        androidx.databinding.ObservableBoolean viewModelAutoplay = null;
        androidx.databinding.ObservableBoolean viewModelLongPause = null;

        // 0xff covers all eight flags; when none is set, no view-model value is read and no view
        // is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 (full refresh) | 0x40 (new view model) | 0x1 (shuffle changed); each of
            // the six blocks has this shape with its own bit and local field id.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shuffle
                        viewModelShuffle = viewModel.getShuffle();
                    }
                    // Points local field 0 at the current shuffle observable, so a later change to
                    // it reaches onFieldChange with id 0; with a null observable the field stays
                    // unobserved.
                    updateRegistration(0, viewModelShuffle);


                    if (viewModelShuffle != null) {
                        // read viewModel.shuffle.get()
                        viewModelShuffleBoolean = viewModelShuffle.get();
                    }
            }
            // Same steps for startFromTranslation: bit 0x2, local field 1.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startFromTranslation
                        viewModelStartFromTranslation = viewModel.getStartFromTranslation();
                    }
                    updateRegistration(1, viewModelStartFromTranslation);


                    if (viewModelStartFromTranslation != null) {
                        // read viewModel.startFromTranslation.get()
                        viewModelStartFromTranslationBoolean = viewModelStartFromTranslation.get();
                    }
            }
            // Same steps for translationCount: bit 0x4, local field 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.translationCount
                        viewModelTranslationCount = viewModel.getTranslationCount();
                    }
                    updateRegistration(2, viewModelTranslationCount);


                    if (viewModelTranslationCount != null) {
                        // read viewModel.translationCount.get()
                        viewModelTranslationCountInt0 = viewModelTranslationCount.get();
                    }
            }
            // Same steps for wordCount: bit 0x8, local field 3.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wordCount
                        viewModelWordCount = viewModel.getWordCount();
                    }
                    updateRegistration(3, viewModelWordCount);


                    if (viewModelWordCount != null) {
                        // read viewModel.wordCount.get()
                        viewModelWordCountInt0 = viewModelWordCount.get();
                    }
            }
            // Same steps for autoplay: bit 0x10, local field 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoplay
                        viewModelAutoplay = viewModel.getAutoplay();
                    }
                    updateRegistration(4, viewModelAutoplay);


                    if (viewModelAutoplay != null) {
                        // read viewModel.autoplay.get()
                        viewModelAutoplayBoolean = viewModelAutoplay.get();
                    }
            }
            // Same steps for longPause: bit 0x20, local field 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.longPause
                        viewModelLongPause = viewModel.getLongPause();
                    }
                    updateRegistration(5, viewModelLongPause);


                    if (viewModelLongPause != null) {
                        // read viewModel.longPause.get()
                        viewModelLongPauseBoolean = viewModelLongPause.get();
                    }
            }
        }
        // Listeners are attached only when 0x80 is set, and only invalidateAll sets that bit.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback27);
            // PlusMinusCounterKt helpers attach the counter listeners: id 6 goes to the
            // translation counter and id 5 to the word counter.
            com.qualevel.wrd.utils.view.PlusMinusCounterKt.onCounterChanged(this.vTranslationCounter, mCallback32);
            com.qualevel.wrd.utils.view.PlusMinusCounterKt.onCounterChanged(this.vWordCounter, mCallback31);
            this.mboundView3.setOnClickListener(mCallback29);
            this.mboundView7.setOnClickListener(mCallback33);
            this.mboundView9.setOnClickListener(mCallback35);
            // With a null InverseBindingListener, switch state is not written back into the
            // observables here; the view model learns of toggles only through the checked-change
            // callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, mCallback36, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, mCallback28, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, mCallback30, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, mCallback34, (androidx.databinding.InverseBindingListener)null);
        }
        // Each view is updated with the same mask used when its value was read, so it is touched
        // only after a fresh read; for example, an autoplay change (0x10) rechecks only the switch
        // in slot 10.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelAutoplayBoolean);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelShuffleBoolean);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelLongPauseBoolean);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelStartFromTranslationBoolean);
        }
        // Counters are set from the ints read above, which are 0 when the view model or its
        // observable is null.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.qualevel.wrd.utils.view.PlusMinusCounterKt.setCounter(this.vTranslationCounter, viewModelTranslationCountInt0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.qualevel.wrd.utils.view.PlusMinusCounterKt.setCounter(this.vWordCounter, viewModelWordCountInt0);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId comes from the OnClickListener built in the constructor: 1 shuffle, 3 long
        // pause, 7 start from translation and 9 autoplay; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;



                // With no view model set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShuffleClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLongPauseClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onStartFromTranslationClicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAutoplayClicked();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {

        // Ids 2, 4, 8 and 10 belong to the switches in the slots with the same numbers, and
        // callbackArg_1, the new checked state, is passed on unchanged.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShuffleSwitched(callbackArg_1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLongPauseSwitched(callbackArg_1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStartFromTranslationSwitched(callbackArg_1);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAutoplaySwitched(callbackArg_1);
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnCounterChanged(int sourceId , int callbackArg_0) {

        // Id 5 is the word counter and id 6 the translation counter; callbackArg_0 is the value
        // PlusMinusCounter reports, passed on without any range check here.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRepeatWordCountChanged(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRepeatTranslationCountChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.shuffle
        flag 1 (0x2L): viewModel.startFromTranslation
        flag 2 (0x4L): viewModel.translationCount
        flag 3 (0x8L): viewModel.wordCount
        flag 4 (0x10L): viewModel.autoplay
        flag 5 (0x20L): viewModel.longPause
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
