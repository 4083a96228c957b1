/*
 * Concrete binding for the exam packs layout. It maps the view tree into five slots, passes four
 * views to the superclass and keeps the root FrameLayout. setViewModel only stores the model: it
 * sets no dirty bit, requests no rebind, and executeBindings writes nothing to the views. One
 * dirty flag records whether a rebind is pending.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.vocabulary.worpacks.WordpackViewModel;

public class FragmentExamPacksBindingImpl extends FragmentExamPacksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These slot numbers fix the indexes the private constructor reads: back button 1, title 2,
    // list 3, overlay 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vBtnBack, 1);
    sViewsWithIds.put(R.id.vTvIdiomListTitle, 2);
    sViewsWithIds.put(R.id.vRvWordpacks, 3);
    sViewsWithIds.put(R.id.vOverlay, 4);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentExamPacksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentExamPacksBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The superclass takes the views in a different order from their slots, so bindings[4] (the
    // overlay) comes second and bindings[2] (the title) comes last.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[4]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, so hasPendingBindings returns true until executeBindings clears the flag.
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
    // 6 is the only variable id accepted here, and it sets the view model; any other id returns
    // false.
    if (6 == variableId) {
      setViewModel((WordpackViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable WordpackViewModel ViewModel) {
    // The model is only stored; no dirty bit is set and no rebind is requested, unlike in the
    // hashtags binding.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock keeps this from interleaving with invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
