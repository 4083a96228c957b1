/*
 * Maps an inflated text-field-change layout onto its five view fields. sViewsWithIds gives the
 * views slots 1 to 5, mapBindings fills a six-slot array with the root at 0, and the private
 * constructor casts and forwards the slots. The dirty flag is only bookkeeping: invalidateAll sets
 * 0x1 and executeBindings clears it.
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
 * The layout has no variables, so binding only maps its views into the fields.
 */
public class FragmentTextFieldChangeBindingImpl extends FragmentTextFieldChangeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the views' order in the table, not the superclass parameter order, so
    // the constructor reads them out of sequence.
    sViewsWithIds.put(R.id.vBtnBack, 1);
    sViewsWithIds.put(R.id.vTvFieldName, 2);
    sViewsWithIds.put(R.id.vBtnSave, 3);
    sViewsWithIds.put(R.id.vEtField, 4);
    sViewsWithIds.put(R.id.vTvDescription, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentTextFieldChangeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentTextFieldChangeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, so the slots are read as 1, 3, 4, 5, 2:
    // vBtnSave's id maps to slot 3 and vTvFieldName's to slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // The root LinearLayout's tag is cleared before setRootTag stores this binding on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings runs, because invalidateAll leaves 0x1 set.
   */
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
      return variableSet;
  }

  /**
   * Returns false for any id: there are no registered observable fields to report changes.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // A rebind only resets the flags to 0; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
