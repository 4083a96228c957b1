/*
 * Sends taps on the sort and add-pack buttons to the view model. The constructor makes two
 * OnClickListener objects tagged 1 and 2, and the first pass attaches them. A tap comes back to
 * _internalCallbackOnClick with its tag, which reads mViewModel at that moment and calls
 * onSortClicked or addPackClicked. Flag 0x2 marks that first pass. setViewModel sets 0x1, but
 * executeBindings never tests it, because no view shows view-model data.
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
 * Sets the click listeners of the sort and add buttons. Each click reads the view model when it
 * happens, so a later setViewModel needs no new listener.
 */
public class FragmentCustomPacksBindingImpl extends FragmentCustomPacksBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the back button and the list are found by id. Slots 1 and 2, the sort and add buttons,
    // are found through the tags their click bindings give them in the layout.
    sViewsWithIds.put(R.id.vBtnBack, 3);
    sViewsWithIds.put(R.id.vRvHashtags, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public FragmentCustomPacksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 entries: root 0, sort 1, add 2, back 3, list 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCustomPacksBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slots are reordered to match the parent's field-name order: add 2, back 3, sort 1, list
    // 4.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags that located the bound buttons are cleared once the buttons have been mapped.
    this.vBtnSort.setTag(null);
    this.vBtnAddPacks.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on. Changing
    // one here without changing its case breaks that button.
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x2L is set, and it is the flag executeBindings tests before attaching listeners.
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
    boolean variableSet = true;
    // 6 is the id of the viewModel variable. For example, setVariable(6, vm) stores vm and returns
    // true, while any other id returns false so the caller knows the value was not taken.
    if (6 == variableId) {
      setViewModel((com.qualevel.wrd.ui.vocabulary.custompacks.CustomPacksViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.qualevel.wrd.ui.vocabulary.custompacks.CustomPacksViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // This flag is never tested in executeBindings. A pass after setViewModel therefore only
      // clears flags, and the listeners still work because they read mViewModel on each click.
      mDirtyFlags |= 0x1L;
    }
    // Informs registered property callbacks that property 6 changed.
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
    synchronized(this) {
      // Copying and clearing under the lock means a change made during the pass sets flags for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached on the full pass only.
    if ((dirtyFlags & 0x2L) != 0) {
      // These are attached once, and a later change of view model needs no new listener.
      this.vBtnAddPacks.setOnClickListener(mCallback2);
      this.vBtnSort.setOnClickListener(mCallback1);
    }
  }

  // callback impls: 1 is vBtnSort, 2 is vBtnAddPacks
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // A sourceId other than 1 or 2 is ignored.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.qualevel.wrd.ui.vocabulary.custompacks.CustomPacksViewModel viewModel = mViewModel;
        // A tap before setViewModel, or after it is set to null, does nothing.
        if (viewModel != null) {
          viewModel.onSortClicked();
        }
        break;
      }
      case 2: {
        // This takes the same local copy as case 1, so the null check and the call see the same
        // object.
        com.qualevel.wrd.ui.vocabulary.custompacks.CustomPacksViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.addPackClicked();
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
}
