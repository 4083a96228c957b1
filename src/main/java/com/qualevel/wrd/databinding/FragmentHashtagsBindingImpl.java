/*
 * Concrete binding for the hashtags layout that wires the sort button to the view model. The
 * constructor maps the tree into eight slots, passes seven views to the superclass and keeps the
 * root. It also creates one click listener with source id 1, which calls back into
 * _internalCallbackOnClick. Two dirty bits drive rebinding: setViewModel sets 0x1 and
 * invalidateAll sets 0x2. executeBindings attaches the listener only when 0x2 is set. A click
 * reads the current view model when it happens, so replacing the model needs no new listener.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.qualevel.wrd.R;
import com.qualevel.wrd.generated.callback.OnClickListener;
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.HashtagViewModel;
import com.qualevel.wrd.utils.extended.ImprovedEditText;

public class FragmentHashtagsBindingImpl extends FragmentHashtagsBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // vBtnSort is not in this id table, yet the constructor reads it from bindings[1], so
    // mapBindings fills slot 1 from the layout itself.
    sViewsWithIds.put(R.id.vBtnBack, 2);
    sViewsWithIds.put(R.id.vAppBar, 3);
    sViewsWithIds.put(R.id.vLlSearch, 4);
    sViewsWithIds.put(R.id.vEtSearch, 5);
    sViewsWithIds.put(R.id.vBtnCancel, 6);
    sViewsWithIds.put(R.id.vRvHashtags, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback23;

  public FragmentHashtagsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root at 0, the sort button at 1, and the six ids above at 2 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentHashtagsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[6]
        , (ImageView) bindings[1]
        , (ImprovedEditText) bindings[5]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.vBtnSort.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the listener exists by the time the first executeBindings
    // attaches it.
    mCallback23 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x2 is needed, because the only step in executeBindings tests that bit.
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
    if (6 == variableId) {
      setViewModel((HashtagViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable HashtagViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks a model change. executeBindings does not test it, since the click handler
      // reads mViewModel directly.
      mDirtyFlags |= 0x1L;
    }
    // 6 is the id that setVariable accepts, so observers of that property learn of the new model.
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
      // Copying and clearing under the lock means changes made during a pass set fresh bits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HashtagViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only after a full invalidation. For example, setViewModel alone leaves dirtyFlags at
      // 0x1, so this step is skipped.
      this.vBtnSort.setOnClickListener(mCallback23);
    }
  }

  /**
   * sourceId is not read, because this binding has only one click callback.
   */
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    HashtagViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A click before setViewModel, or after it is set to null, does nothing.
    if (viewModelJavaLangObjectNull) {
      viewModel.onSortClicked();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
