/*
 * Keeps two text views of the idiom row in step with the bound Idiom. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. When either bit was set, it reads both spellings from
 * the item and writes them to the two private text views. The other six views are only mapped into
 * the parent's fields.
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
 * Shows the idiom's target and base spellings in the two bound text views.
 */
public class ItemIdiomsListBindingImpl extends ItemIdiomsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are not in this table: they hold the two text views the binding writes to,
    // which mapBindings finds by their binding tags rather than by id, and slot 0 is the root.
    sViewsWithIds.put(R.id.vIvIcon, 3);
    sViewsWithIds.put(R.id.vTvLetters, 4);
    sViewsWithIds.put(R.id.vProgress, 5);
    sViewsWithIds.put(R.id.vIvCheckmark, 6);
    sViewsWithIds.put(R.id.vIvArrow, 7);
    sViewsWithIds.put(R.id.vBtnAddToQueue, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemIdiomsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root, the two tagged text views and the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemIdiomsListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tag cleared here is the one mapBindings used to find this text view.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets only bit 0x2, which is enough for the first pass to write both texts even if setItem is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 3 is the same id that setItem passes to notifyPropertyChanged; any other id leaves the item
    // alone and returns false.
    if (3 == variableId) {
      setItem((com.qualevel.wrd.model.Idiom) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable com.qualevel.wrd.model.Idiom Item) {
    // The field is written before the flag, so the next executeBindings reads the new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners registered on this binding that the item changed.
    notifyPropertyChanged(3);
    // Several setItem calls before the next frame still lead to one executeBindings, because the
    // flags are merged with OR and the pending rebind is shared.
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
      // Copying and clearing inside the lock means a setItem on another thread after this point
      // sets a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the lock, so this pass may show a newer item than the one that set the flag.
    com.qualevel.wrd.model.Idiom item = mItem;
    java.lang.String itemFullTargetSpelling = null;
    java.lang.String itemFullBaseSpelling = null;

    // Mask 0x3 covers both bits; for example, after setItem alone the flags are 0x1, and 0x1 & 0x3
    // = 1, so the texts are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves both texts empty.
      if (item != null) {
        // read item.fullTargetSpelling
        itemFullTargetSpelling = item.getFullTargetSpelling();
        // read item.fullBaseSpelling
        itemFullBaseSpelling = item.getFullBaseSpelling();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // mboundView1 gets the target spelling and mboundView2 the base spelling;
      // TextViewBindingAdapter.setText skips the write when the text is unchanged, so rebinding
      // the same item does not reset the views.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFullTargetSpelling);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFullBaseSpelling);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
