/*
 * Builds the word-card binding over an inflated tree. The public constructor has mapBindings fill
 * a twelve-slot array, with the root LinearLayout in slot 0, and the private constructor casts
 * each slot into its field. Because the layout has no variables, the one dirty bit only records
 * that a rebind was asked for: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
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
public class FragmentPresentWordBindingImpl extends FragmentPresentWordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Ids take slots 1 to 11 and slot 0 is kept for the root, which is why mapBindings is given 12.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vFlCard, 1);
    sViewsWithIds.put(R.id.vShadow, 2);
    sViewsWithIds.put(R.id.vBackground, 3);
    sViewsWithIds.put(R.id.vIvCardIcon, 4);
    sViewsWithIds.put(R.id.vTvBigText, 5);
    sViewsWithIds.put(R.id.vTsWord, 6);
    sViewsWithIds.put(R.id.vTsTranslation, 7);
    sViewsWithIds.put(R.id.vLlIKnowButtons, 8);
    sViewsWithIds.put(R.id.vBtnLater, 9);
    sViewsWithIds.put(R.id.vBtnIKnow, 10);
    sViewsWithIds.put(R.id.vBtnLearn, 11);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentPresentWordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentPresentWordBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Superclass parameters run in name order, not slot order: bindings[3], vBackground, comes
    // first and bindings[11], vBtnLearn, fourth.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[2]
        , (android.widget.TextSwitcher) bindings[7]
        , (android.widget.TextSwitcher) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the root's tag, then setRootTag records this binding on root for lookup from the
    // view.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag; the views keep whatever the fragment set on them.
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
