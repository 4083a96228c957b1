/*
 * Binds one language picker row to a LanguageItem. The constructor receives the five views found
 * in the inflated layout, hands the arrow and checkmark to the superclass and keeps the root, flag
 * and name views itself. setItem and invalidateAll only record dirty bits and request a rebind.
 * executeBindings later takes those bits, reads the item's language and writes the flag id and
 * resolved name into the two views. Every read or write of mDirtyFlags happens inside
 * synchronized(this).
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
 * Shows the language's flag and name from the bound LanguageItem.
 */
public class ItemLanguagePickerBindingImpl extends ItemLanguagePickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the checkmark and arrow are looked up by id, landing at indices 3 and 4 of the bindings
    // array; indices 0 to 2 hold the root, flag and name, which the constructor reads by position.
    sViewsWithIds.put(R.id.vIvCheckmark, 3);
    sViewsWithIds.put(R.id.vIvArrow, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemLanguagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the length of the bindings array, one slot for each index 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemLanguagePickerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marking everything dirty here makes the first bind clear the flag and name views even if
    // setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the catch-all bit; executeBindings tests the mask 0x3, so this bit alone reruns the
      // full bind with whatever mItem holds, null included.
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
    // 3 is the id of the item variable; any other id leaves the binding untouched and returns
    // false.
    if (3 == variableId) {
      setItem((com.qualevel.wrd.model.LanguageItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable com.qualevel.wrd.model.LanguageItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 bit, so one rebind covers both changes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      // Taking and clearing the bits in one locked step means a setItem that arrives during the
      // bind sets 0x1 again and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.qualevel.wrd.model.LanguageItem item = mItem;
    com.qualevel.wrd.model.Language itemLanguage = null;
    int itemLanguageFlagId = 0;
    java.lang.String itemLanguageNameIdString = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.language
        itemLanguage = item.getLanguage();
      }
      // The divider entry has no name or flag (-1), so only real ids are resolved.
      if (itemLanguage != null && itemLanguage.getNameId() > 0) {
        // read item.language.flagId
        itemLanguageFlagId = itemLanguage.getFlagId();
        // read @string of item.language.nameId
        itemLanguageNameIdString = getRoot().getContext().getString(itemLanguage.getNameId());
      }
    }
    // When the item, its language or a positive nameId is missing, 0 and null are written, so a
    // reused row never keeps an old flag or name; for example nameId -1 gives flag id 0 and no
    // text.
    if ((dirtyFlags & 0x3L) != 0) {
      com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyFragmentKt.srcId(this.mboundView1, itemLanguageFlagId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLanguageNameIdString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
