/*
 * Builds the profile binding over an inflated tree rooted at a NestedScrollView. The public
 * constructor has mapBindings fill a nineteen-slot array, with one slot for the root and eighteen
 * for the views with ids. The private constructor casts each slot into its field. The layout has
 * no variables, so the single dirty bit only tracks whether a rebind was requested: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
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
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Ids take slots 1 to 18 in layout order, leaving 0 for the root; hence the 19 passed to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vBtnSettings, 1);
    sViewsWithIds.put(R.id.vClProfile, 2);
    sViewsWithIds.put(R.id.vIvAvatarBg, 3);
    sViewsWithIds.put(R.id.vTvAvatarText, 4);
    sViewsWithIds.put(R.id.vIvAvatar, 5);
    sViewsWithIds.put(R.id.vTvUserName, 6);
    sViewsWithIds.put(R.id.vTvAuthMethod, 7);
    sViewsWithIds.put(R.id.vTvProLabel, 8);
    sViewsWithIds.put(R.id.vLlCreateProfile, 9);
    sViewsWithIds.put(R.id.vBtnCreateProfile, 10);
    sViewsWithIds.put(R.id.vBtnSettingsBig, 11);
    sViewsWithIds.put(R.id.vLlButtons, 12);
    sViewsWithIds.put(R.id.vBtnAwards, 13);
    sViewsWithIds.put(R.id.vTvAwardsCounter, 14);
    sViewsWithIds.put(R.id.vBtnStatistics, 15);
    sViewsWithIds.put(R.id.vTvStatsCounter, 16);
    sViewsWithIds.put(R.id.vRvLanguageProgress, 17);
    sViewsWithIds.put(R.id.vBtnAddLanguage, 18);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes 0 local fields since nothing observable is watched. Parameters follow name order, so
    // bindings[18], vBtnAddLanguage, goes first and bindings[1], vBtnSettings, goes fourth.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        );
    // Slot 0 is the root NestedScrollView; clearing its tag and calling setRootTag ties this
    // binding to root for lookup from the view.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so one executeBindings pass is scheduled.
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
    // Only clears the flag; with no variables there is nothing to write to the views.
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
