/*
 * Keeps three text views in step with the view model's observable idiom and sends taps on both
 * audio buttons to playAudio. setViewModel sets one dirty bit, and a change to the idiom field
 * sets another through onFieldChange. Either bit leads executeBindings to walk viewModel, idiom,
 * get(), targetWord and fullSpelling, stopping at the first null, and to write the results. The
 * idiom field is watched through registration slot 0, and the full pass flagged 0x4 also attaches
 * the two click listeners.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.generated.callback.OnClickListener;

/**
 * Fills the translation, the hidden word and the correct word from the view model's idiom, and
 * sends clicks on either audio button to the view model. One OnClickListener class passes clicks
 * back here by source id.
 */
public class FragmentMemorizingComposeBindingImpl extends FragmentMemorizingComposeBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 hold the bound views, which are found through their layout tags. Slots 6 to 17
    // are found by id, and slot 0 is the root, so 18 entries are needed.
    sViewsWithIds.put(R.id.vLnsScroll, 6);
    sViewsWithIds.put(R.id.vClRoot, 7);
    sViewsWithIds.put(R.id.vTvDescription, 8);
    sViewsWithIds.put(R.id.vFlIcon, 9);
    sViewsWithIds.put(R.id.vIvIcon, 10);
    sViewsWithIds.put(R.id.vLlTranslation, 11);
    sViewsWithIds.put(R.id.vTvTypedWord, 12);
    sViewsWithIds.put(R.id.vLlCorrectWordSuccess, 13);
    sViewsWithIds.put(R.id.vLlCorrectWordFailure, 14);
    sViewsWithIds.put(R.id.vSwipeKeyboard, 15);
    sViewsWithIds.put(R.id.vBtnGotIt, 16);
    sViewsWithIds.put(R.id.vSwipeSelector, 17);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public FragmentMemorizingComposeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentMemorizingComposeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 reserves one observable slot, slot 0, which holds the idiom field registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (com.qualevel.wrd.utils.view.LockableNestedScrollView) bindings[6]
        , (com.qualevel.wrd.utils.view.memswipekeyboard.MemKeyboard) bindings[15]
        , (com.qualevel.wrd.utils.view.memswipekeyboard.SwipeSelector) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags are cleared once the views holding bindings have been mapped.
    this.vBtnAudio.setTag(null);
    this.vTvTranslation.setTag(null);
    this.vBtnAudioTranslation.setTag(null);
    this.vTvHiddenWord.setTag(null);
    this.vTvCorrectWord.setTag(null);
    setRootTag(root);
    // Both listeners end in the same call, so their ids 1 and 2 are not read by the callback.
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4L lies inside the 0x7L mask, so the first pass both fills the texts and attaches the
      // listeners.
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
    // 6 is the viewModel variable id. Other ids are refused with false.
    if (6 == variableId) {
      setViewModel((com.qualevel.wrd.ui.memorizing.fragments.compose.MemComposeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.qualevel.wrd.ui.memorizing.fragments.compose.MemComposeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2L is inside the 0x7L mask, so the next pass reads the idiom field from the new view
      // model and moves the registration to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId 0 is the slot passed to updateRegistration for the idiom field.
        return onChangeViewModelIdiom((androidx.databinding.ObservableField<com.qualevel.wrd.model.Idiom>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIdiom(androidx.databinding.ObservableField<com.qualevel.wrd.model.Idiom> ViewModelIdiom, int fieldId) {
    // fieldId 0 is what ObservableField sends when set() replaces its value. Returning true tells
    // ViewDataBinding to schedule a rebind, and other ids are ignored.
    if (fieldId == 0) {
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
    androidx.databinding.ObservableField<com.qualevel.wrd.model.Idiom> viewModelIdiom = null;
    com.qualevel.wrd.model.Idiom viewModelIdiomGet = null;
    com.qualevel.wrd.model.Word viewModelIdiomTargetWord = null;
    java.lang.String viewModelIdiomTargetWordFullSpelling = null;
    java.lang.String viewModelIdiomTargetWordFullSpellingReplaceAll = null;
    com.qualevel.wrd.ui.memorizing.fragments.compose.MemComposeViewModel viewModel = mViewModel;

    // The mask covers all three flags, so any change recomputes every value in the chain.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.idiom
        viewModelIdiom = viewModel.getIdiom();
      }
      // This runs even when viewModelIdiom is null. Passing null drops the listener on the
      // previous field, so after setViewModel(other) the old view model's idiom stops triggering
      // rebinds.
      updateRegistration(0, viewModelIdiom);

      if (viewModelIdiom != null) {
        // read viewModel.idiom.get()
        viewModelIdiomGet = viewModelIdiom.get();
      }
      if (viewModelIdiomGet != null) {
        // read viewModel.idiom.get().targetWord
        viewModelIdiomTargetWord = viewModelIdiomGet.getTargetWord();
      }
      if (viewModelIdiomTargetWord != null) {
        // read viewModel.idiom.get().targetWord.fullSpelling
        viewModelIdiomTargetWordFullSpelling = viewModelIdiomTargetWord.getFullSpelling();
      }
      if (viewModelIdiomTargetWordFullSpelling != null) {
        // read viewModel.idiom.get().targetWord.fullSpelling.replaceAll(".", "_")
        viewModelIdiomTargetWordFullSpellingReplaceAll = viewModelIdiomTargetWordFullSpelling.replaceAll(".", "_");
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The hidden word is written on every pass, including when the chain stopped at a null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvHiddenWord, viewModelIdiomTargetWordFullSpellingReplaceAll);
      // The adapters take a non-null idiom, so they wait until one is set.
      if (viewModelIdiomGet != null) {
        // When the idiom is null, the correct word and translation keep whatever text they showed
        // before.
        com.qualevel.wrd.ui.memorizing.fragments.base.BaseMvvmMemFragmentKt.memTargetText(this.vTvCorrectWord, viewModelIdiomGet);
        com.qualevel.wrd.ui.memorizing.fragments.base.BaseMvvmMemFragmentKt.memBaseText(this.vTvTranslation, viewModelIdiomGet);
      }
    }
    // Only the full pass attaches the listeners, because the callback reads mViewModel at tap
    // time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.vBtnAudio.setOnClickListener(mCallback1);
      this.vBtnAudioTranslation.setOnClickListener(mCallback2);
    }
  }

  // callback impls: 1 is vBtnAudio, 2 is vBtnAudioTranslation; both play the word
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    com.qualevel.wrd.ui.memorizing.fragments.compose.MemComposeViewModel viewModel = mViewModel;
    // A tap with no view model set does nothing, and sourceId is not checked.
    if (viewModel != null) {
      viewModel.playAudio();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.idiom
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
