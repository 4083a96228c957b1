/*
 * Binds the word pack screen to a WordpackViewModel. setViewModel stores the model and flags 0x2,
 * invalidateAll flags 0x4, and both call requestRebind directly; a change of the model's gemCount
 * ObservableField flags 0x1 through onFieldChange. executeBindings takes and clears the flags,
 * registers the current gemCount field in observable slot 0, and writes its string into
 * vTvGemsCount. The other views are only mapped into the superclass fields by mapBindings.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Shows the view model's gem count in vTvGemsCount and follows changes of that observable field.
 */
public class FragmentWordpacksBindingImpl extends FragmentWordpacksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is not listed here: it belongs to vTvGemsCount, which carries a binding expression
    // and is found by mapBindings without an entry, so these entries start at 2.
    sViewsWithIds.put(R.id.vBtnBack, 2);
    sViewsWithIds.put(R.id.vTvIdiomListTitle, 3);
    sViewsWithIds.put(R.id.vRvWordpacks, 4);
    sViewsWithIds.put(R.id.vOverlay, 5);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentWordpacksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root at 0, vTvGemsCount at 1, and the four ids above at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentWordpacksBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 reserves one observable slot, which updateRegistration(0, ...) uses for the gemCount
    // field. bindings[1] is the TextView that has no entry in sViewsWithIds.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Like the root, the gem count view's tag is cleared once mapping is done.
    this.vTvGemsCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies inside the 0x7 mask that executeBindings tests, so the first rebind runs even
      // when no model is set; in that case setText receives null.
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
    // 6 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
    // leaves the binding unchanged and returns false, and an object that is not a
    // WordpackViewModel makes the cast throw ClassCastException.
    if (6 == variableId) {
      setViewModel((com.qualevel.wrd.ui.vocabulary.worpacks.WordpackViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the model, sets flag 0x2, reports property 6 and requests a rebind; the old gemCount
   * field stays registered until executeBindings replaces it.
   */
  @Override
  public void setViewModel(@Nullable com.qualevel.wrd.ui.vocabulary.worpacks.WordpackViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the only slot, the one where executeBindings registers gemCount; any other
    // id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGemCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 marks flag 0x1 and returns true; other ids return false and leave the flags
   * unchanged.
   */
  private boolean onChangeViewModelGemCount(androidx.databinding.ObservableField<java.lang.String> ViewModelGemCount, int fieldId) {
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
    // The flags are copied and cleared under the lock, so a change that arrives during the rest of
    // this method sets fresh flags instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelGemCount = null;
    java.lang.String viewModelGemCountGet = null;
    com.qualevel.wrd.ui.vocabulary.worpacks.WordpackViewModel viewModel = mViewModel;

    // 0x7 covers all three flags, so a gemCount change (0x1), a new model (0x2) or invalidateAll
    // (0x4) each re-read the text; for example, after invalidateAll and setViewModel the snapshot
    // is 0x6, and 0x6 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.gemCount
        viewModelGemCount = viewModel.getGemCount();
      }
      // Also called with null, so the old field is let go when the view model changes.
      updateRegistration(0, viewModelGemCount);

      if (viewModelGemCount != null) {
        // read viewModel.gemCount.get()
        viewModelGemCountGet = viewModelGemCount.get();
      }
    }
    // Reached with a null string when there is no model or the model returns no gemCount field, so
    // null is then passed as the text.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvGemsCount, viewModelGemCountGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.gemCount
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
