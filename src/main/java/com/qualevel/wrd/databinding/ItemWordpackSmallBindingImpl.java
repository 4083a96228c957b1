/*
 * Finds the ten views of item_wordpack_small in one pass and gives them to the superclass.
 * mapBindings fills ten slots: the CardView root at 0 and the nine ids of sViewsWithIds at their
 * listed numbers, 1 to 9. The private constructor casts each slot to its field type. A single
 * dirty flag records a pending rebind, which invalidateAll raises and executeBindings clears
 * without writing to any view, since the layout has no variables or observed fields.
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
public class ItemWordpackSmallBindingImpl extends ItemWordpackSmallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vIvIcon, 1);
    sViewsWithIds.put(R.id.vTvTitle, 2);
    sViewsWithIds.put(R.id.vTvSubtitle, 3);
    sViewsWithIds.put(R.id.vBgButton, 4);
    sViewsWithIds.put(R.id.vIvButton, 5);
    sViewsWithIds.put(R.id.vFlPackPrice, 6);
    sViewsWithIds.put(R.id.vBgAvailable, 7);
    sViewsWithIds.put(R.id.vBgUnavailable, 8);
    sViewsWithIds.put(R.id.vTvPackPrice, 9);
  }

  public ItemWordpackSmallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemWordpackSmallBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the field order, not the slot order: vBgAvailable is slot 7 and vTvTitle is
    // slot 2.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // vRoot is the root at slot 0. Its layout tag is cleared before setRootTag stores this binding
    // on the root view.
    this.vRoot.setTag(null);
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

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts with every bit set, but the constructor's invalidateAll lowers it to 0x1.
      // That value stays pending until executeBindings runs.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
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
