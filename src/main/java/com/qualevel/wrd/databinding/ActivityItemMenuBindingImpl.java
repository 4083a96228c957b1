/*
 * Concrete binding for activity_item_menu: it collects the layout's views into an array, hands
 * them to the abstract parent, and keeps the word and translation text views in step with the
 * current Idiom. setItem and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits under the object lock and pushes the item's
 * text into the views. Every read and write of mDirtyFlags happens inside synchronized blocks, so
 * a setter on one thread cannot lose a bit while a binding pass clears the flags.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ActivityItemMenuBindingImpl extends ActivityItemMenuBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings; slots 0 to 2
        // are absent because the root and the two text views bound by expression are located by
        // their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBgIdiom, 3);
        sViewsWithIds.put(R.id.vFlIdiom, 4);
        sViewsWithIds.put(R.id.vIvIcon, 5);
        sViewsWithIds.put(R.id.vTvLetters, 6);
        sViewsWithIds.put(R.id.vProgress, 7);
        sViewsWithIds.put(R.id.vIvCheckmark, 8);
        sViewsWithIds.put(R.id.vIvArrow, 9);
        sViewsWithIds.put(R.id.vBtnAddToQueue, 10);
        sViewsWithIds.put(R.id.vPlaceholder, 11);
        sViewsWithIds.put(R.id.vBackground, 12);
        sViewsWithIds.put(R.id.vMenuAnchor, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityItemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 through 13, matching the highest slot used
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields and the views in the order the parent expects; slot 1
        // becomes vTvWord and slot 2 vTvWordTranslation.
        super(bindingComponent, root, 0
            , (com.qualevel.wrd.ui.vocabulary.itemmenu.ItemMenuBackground) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the temporary binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.vTvWord.setTag(null);
        this.vTvWordTranslation.setTag(null);
        // Links the root view back to this binding so a later lookup on the same view returns it.
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the text views even before
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; 0x2 & 0x3 is nonzero, so the next pass rereads mItem
                // and rewrites both text views.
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
        // Returns false for any id other than 3 so the caller knows the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 3 is the variable id of "item"
        if (3 == variableId) {
            setItem((com.qualevel.wrd.model.Idiom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.qualevel.wrd.model.Idiom Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in bit 0x1 without clearing others, so a pending invalidateAll still takes
            // effect.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks for id 3 fire at once, while requestRebind only schedules the view
        // update for later.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying then zeroing the flags under the lock lets a setter running during this pass
            // set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemFullTargetSpelling = null;
        java.lang.String itemFullBaseSpelling = null;
        com.qualevel.wrd.model.Idiom item = mItem;

        // 0x3 covers the item bit and the catch-all bit; after setItem alone dirtyFlags is 0x1,
        // and 0x1 & 0x3 is 1, so the spellings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, and both text views receive null.
                if (item != null) {
                    // read item.fullBaseSpelling
                    itemFullBaseSpelling = item.getFullBaseSpelling();
                    // read item.fullTargetSpelling
                    itemFullTargetSpelling = item.getFullTargetSpelling();
                }
        }
        // Same 0x3 test as above; on a pass where neither bit is set the text views are left
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvWord, itemFullTargetSpelling);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvWordTranslation, itemFullBaseSpelling);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
