/*
 * Shows a LanguageViewModel's native-language flag and name, and its language-level icon and text,
 * in the language settings layout. The constructor maps twelve view slots, hands them to the
 * superclass, clears tags and calls invalidateAll. setViewModel and the three observable change
 * handlers set bits in mDirtyFlags under the object's lock. executeBindings takes and clears those
 * bits, re-reads only the observables whose bits are set and updates only their views. The level's
 * name is a string resource id, turned into text through the root view's context.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views take slots 5 to 11, after slots 0 to 4, which hold the root and the four
        // views that receive values.
        sViewsWithIds.put(R.id.vBtnBack, 5);
        sViewsWithIds.put(R.id.vTvTitle, 6);
        sViewsWithIds.put(R.id.vBtnLangLevel, 7);
        sViewsWithIds.put(R.id.vDivider1, 8);
        sViewsWithIds.put(R.id.vBtnNativeLanguage, 9);
        sViewsWithIds.put(R.id.vDivider2, 10);
        sViewsWithIds.put(R.id.vBtnDeleteLang, 11);
    }
    // dirty bits: 0x1 baseLang, 0x2 baseLangName, 0x4 langLevel, 0x8 viewModel, 0x10 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 5 tagged views plus the 7 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots match local field ids 0 to 2: baseLang, baseLangName and
        // langLevel.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vIvLevelIcon.setTag(null);
        this.vIvNativeFlag.setTag(null);
        this.vTvLangLevel.setTag(null);
        this.vTvNativeLang.setTag(null);
        setRootTag(root);
        // Starts the first pass with only the full-rebind bit, which fills all four bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with 0x10, which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x10L;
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
        // Any id other than 6 returns false and leaves the model unchanged.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.language.LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.language.LanguageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the masks for all three observables, so a new model re-reads and
            // re-registers each of them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only field id 0, a whole-value
        // change, sets a bit and returns true; the base class then knows a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBaseLang((androidx.databinding.ObservableField<com.qualevel.wrd.model.Language>) object, fieldId);
            case 1 :
                return onChangeViewModelBaseLangName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLangLevel((androidx.databinding.ObservableField<com.qualevel.wrd.model.LanguageLevel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBaseLang(androidx.databinding.ObservableField<com.qualevel.wrd.model.Language> ViewModelBaseLang, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseLangName(androidx.databinding.ObservableField<java.lang.String> ViewModelBaseLangName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLangLevel(androidx.databinding.ObservableField<com.qualevel.wrd.model.LanguageLevel> ViewModelLangLevel, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so a change during binding sets a new
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBaseLangNameGet = null;
        com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.language.LanguageViewModel viewModel = mViewModel;
        int viewModelLangLevelNameId = 0;
        com.qualevel.wrd.model.LanguageLevel viewModelLangLevelGet = null;
        int viewModelLangLevelIconId = 0;
        int viewModelBaseLangGetFlagId = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelLangLevelGetNameIdVivTvLangLevelAndroidStringViewModelLangLevelGetNameId = null;
        androidx.databinding.ObservableField<com.qualevel.wrd.model.Language> viewModelBaseLang = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBaseLangName = null;
        com.qualevel.wrd.model.Language viewModelBaseLangGet = null;
        androidx.databinding.ObservableField<com.qualevel.wrd.model.LanguageLevel> viewModelLangLevel = null;

        // 0x1f covers all five bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is baseLang 0x1, model 0x8 and full rebind 0x10. The flag id stays 0 if the
            // model, its observable or the language it holds is null.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.baseLang
                        viewModelBaseLang = viewModel.getBaseLang();
                    }
                    // Slot 0's registration follows the current model's observable, or is dropped
                    // when that is null, so the old model's changes stop reaching onFieldChange.
                    updateRegistration(0, viewModelBaseLang);


                    if (viewModelBaseLang != null) {
                        // read viewModel.baseLang.get()
                        viewModelBaseLangGet = viewModelBaseLang.get();
                    }


                    if (viewModelBaseLangGet != null) {
                        // read viewModel.baseLang.get().getFlagId()
                        viewModelBaseLangGetFlagId = viewModelBaseLangGet.getFlagId();
                    }
            }
            // 0x1a drives the language name; a langLevel change (0x4) alone skips this block and
            // leaves the name text as it is.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.baseLangName
                        viewModelBaseLangName = viewModel.getBaseLangName();
                    }
                    updateRegistration(1, viewModelBaseLangName);


                    if (viewModelBaseLangName != null) {
                        // read viewModel.baseLangName.get()
                        viewModelBaseLangNameGet = viewModelBaseLangName.get();
                    }
            }
            // 0x1c is langLevel 0x4 with the model and full-rebind bits; both the icon id and the
            // name id come from the same level value.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.langLevel
                        viewModelLangLevel = viewModel.getLangLevel();
                    }
                    updateRegistration(2, viewModelLangLevel);


                    if (viewModelLangLevel != null) {
                        // read viewModel.langLevel.get()
                        viewModelLangLevelGet = viewModelLangLevel.get();
                    }


                    // Both resource ids stay 0 when no model, observable or level is available.
                    if (viewModelLangLevelGet != null) {
                        // read viewModel.langLevel.get().getNameId()
                        viewModelLangLevelNameId = viewModelLangLevelGet.getNameId();
                        // read viewModel.langLevel.get().getIconId()
                        viewModelLangLevelIconId = viewModelLangLevelGet.getIconId();
                    }

                    // read the string resource of viewModel.langLevel.get().getNameId()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLangLevelGetNameIdVivTvLangLevelAndroidStringViewModelLangLevelGetNameId = getRoot().getContext().getString(viewModelLangLevelNameId);
            }
        }
        // The level icon and level text share mask 0x1c, so they are always refreshed together
        // from one read of the level.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyFragmentKt.srcId(this.vIvLevelIcon, viewModelLangLevelIconId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvLangLevel, androidxDatabindingViewDataBindingSafeUnboxViewModelLangLevelGetNameIdVivTvLangLevelAndroidStringViewModelLangLevelGetNameId);
        }
        // The flag uses 0x19 and the name text uses 0x1a, so a name change alone leaves the flag
        // image untouched, and the reverse holds too.
        if ((dirtyFlags & 0x19L) != 0) {

            com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyFragmentKt.srcId(this.vIvNativeFlag, viewModelBaseLangGetFlagId);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvNativeLang, viewModelBaseLangNameGet);
        }
    }
}
