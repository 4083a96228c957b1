/*
 * Binds one subscription plan row to a SubscriptionInfo. The constructor maps four views, passes
 * checkmark, price and title to the superclass and keeps the root LinearLayout. setSub records the
 * plan, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and, if bit 0x1 or 0x2 is set, writes the resolved title of the plan's type into
 * vTvTitle.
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
 * Shows the plan's title from the bound SubscriptionInfo. The view holder sets the price and the
 * checkmark.
 */
public class ItemSubSelectorBindingImpl extends ItemSubSelectorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only checkmark and price are found by id, at indices 2 and 3; the root and the title sit at
    // 0 and 1.
    sViewsWithIds.put(R.id.vIvCheckmark, 2);
    sViewsWithIds.put(R.id.vTvPrice, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemSubSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemSubSelectorBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the superclass order: checkmark 2, price 3, title 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.vTvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone makes the next bind run with whatever mSub holds, null included.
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
    // 5 is the id of the sub variable; any other id returns false and changes nothing.
    if (5 == variableId) {
      setSub((com.qualevel.wrd.model.SubscriptionInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSub(@Nullable com.qualevel.wrd.model.SubscriptionInfo Sub) {
    this.mSub = Sub;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 bit, so one rebind covers both changes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the same lock lets a setSub made during the bind set 0x1 again and trigger
      // another pass.
      mDirtyFlags = 0;
    }
    com.qualevel.wrd.model.SubscriptionInfo sub = mSub;
    com.qualevel.wrd.model.Subscription subType = null;
    java.lang.String subTypeTitleIdString = null;

    // With a null sub or a null type the title stays null and the text view is cleared; otherwise
    // getTitleId must name a string resource, since getString throws for an unknown id.
    if ((dirtyFlags & 0x3L) != 0) {
      if (sub != null) {
        // read sub.type
        subType = sub.getType();
      }
      if (subType != null) {
        // read @string of sub.type.titleId
        subTypeTitleIdString = getRoot().getContext().getString(subType.getTitleId());
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, subTypeTitleIdString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sub
      flag 1 (0x2L): null
  flag mapping end*/
}
