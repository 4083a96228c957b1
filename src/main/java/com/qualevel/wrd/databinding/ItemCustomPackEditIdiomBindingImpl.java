/*
 * Binds an Idiom's target and base spellings into item_custom_pack_edit_idiom through a dirty-flag
 * scheme. setModel and invalidateAll set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings later takes and clears those bits and, if either bit is set, writes both texts.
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
public class ItemCustomPackEditIdiomBindingImpl extends ItemCustomPackEditIdiomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 3 to 5; slots 0 to 2 hold the root and the two text views, which are found
    // by tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vIvIcon, 3);
    sViewsWithIds.put(R.id.vTvLetters, 4);
    sViewsWithIds.put(R.id.vBtnIcon, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemCustomPackEditIdiomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCustomPackEditIdiomBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero, since no fields are observed; slot 5 is vBtnIcon, slot 3 vIvIcon and slot 4
    // vTvLetters.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces the first pass, so the texts are set even if setModel is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x2 bit; because executeBindings tests 0x3, this still rewrites both texts.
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
    // 4 is the id this binding passes to notifyPropertyChanged for model. Other ids return false,
    // and a value that is not an Idiom fails the cast.
    if (4 == variableId) {
      setModel((com.qualevel.wrd.model.Idiom) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable com.qualevel.wrd.model.Idiom Model) {
    this.mModel = Model;
    synchronized(this) {
      // The OR keeps any 0x2 bit that is still pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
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
      // Taking and clearing the flags together means a setModel made during binding leaves a new
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.qualevel.wrd.model.Idiom model = mModel;
    java.lang.String modelFullTargetSpelling = null;
    java.lang.String modelFullBaseSpelling = null;

    // Example: the flags are 0x1 after setModel, or 0x2 after invalidateAll; either one ANDed with
    // 0x3 gives a nonzero result.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves both texts empty.
      if (model != null) {
        // read model.fullTargetSpelling
        modelFullTargetSpelling = model.getFullTargetSpelling();
        // read model.fullBaseSpelling
        modelFullBaseSpelling = model.getFullBaseSpelling();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelFullTargetSpelling);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFullBaseSpelling);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
  flag mapping end*/
}
