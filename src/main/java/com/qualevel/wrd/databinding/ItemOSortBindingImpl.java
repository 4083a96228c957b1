/*
 * Binds a kotlin Pair of an Idiom and a Double onto a list-row layout. The constructor locates ten
 * views, hands them to the abstract parent and schedules a first bind. setItem, or setVariable
 * with id 3, stores the pair, raises dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the dirty bits, then writes the idiom's id, target spelling and base spelling,
 * plus the Double's text, into four TextViews. mDirtyFlags is the only state shared between the
 * setters and the binding pass, and each access to it is synchronized on this.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ItemOSortBindingImpl extends ItemOSortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with these ids go into the given slots (5 to 9) of the bindings array; the views
        // whose tags the constructor clears sit in slots 0 to 4.
        sViewsWithIds.put(R.id.vIvIcon, 5);
        sViewsWithIds.put(R.id.vTvLetters, 6);
        sViewsWithIds.put(R.id.vFlEnd, 7);
        sViewsWithIds.put(R.id.vProgress, 8);
        sViewsWithIds.put(R.id.vIvCheckmark, 9);
    }
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x2; bit 0x1 means a new item, bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemOSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of 10 views, indexed the way
        // the private constructor's casts expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on these views served only to locate them while mapping; they are reset before
        // setRootTag attaches this binding to the root.
        this.vRoot.setTag(null);
        this.vTvIdiomId.setTag(null);
        this.vTvWord.setTag(null);
        this.vTvWordO.setTag(null);
        this.vTvWordTranslation.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so a fresh row is drawn
        // even before any setItem call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing; 0x2 falls inside the 0x3 mask in executeBindings,
                // so all four texts get rewritten.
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
        // 3 is the only variable id this class accepts; any other id leaves the item untouched and
        // returns false.
        if (3 == variableId) {
            setItem((kotlin.Pair<com.qualevel.wrd.model.Idiom, java.lang.Double>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kotlin.Pair<com.qualevel.wrd.model.Idiom, java.lang.Double> Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps an already pending 0x2 invalidation.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the parent's bindable item property before the rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setItem that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFirstFullTargetSpelling = null;
        kotlin.Pair<com.qualevel.wrd.model.Idiom, java.lang.Double> item = mItem;
        java.lang.String itemFirstFullBaseSpelling = null;
        java.lang.String itemSecondToString = null;
        // Stays 0 when item or item.first is null, so vTvIdiomId then shows "0" while the other
        // three views receive null text.
        int itemFirstIdToString = 0;
        java.lang.String itemFirstIdToStringJavaLangString = null;
        com.qualevel.wrd.model.Idiom itemFirst = null;
        java.lang.Double itemSecond_1 = null;

        // Either bit leads to the same full recompute: setItem(Pair(idiom with id 42, 0.75))
        // yields "42", the target spelling, the base spelling and "0.75".
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.first
                    itemFirst = item.getFirst();
                    // read item.second
                    itemSecond_1 = item.getSecond();
                }


                if (itemFirst != null) {
                    // read item.first.fullTargetSpelling
                    itemFirstFullTargetSpelling = itemFirst.getFullTargetSpelling();
                    // read item.first.fullBaseSpelling
                    itemFirstFullBaseSpelling = itemFirst.getFullBaseSpelling();
                    // read item.first.id
                    itemFirstIdToString = itemFirst.getId();
                }


                if (itemSecond_1 != null) {
                    // read (item.second).toString()
                    itemSecondToString = itemSecond_1.toString();
                }


                // read Integer.toString(item.first.id)
                itemFirstIdToStringJavaLangString = java.lang.Integer.toString(itemFirstIdToString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvIdiomId, itemFirstIdToStringJavaLangString);
            // vTvWord receives the target spelling, vTvWordO the Double's text and
            // vTvWordTranslation the base spelling.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvWord, itemFirstFullTargetSpelling);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvWordO, itemSecondToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvWordTranslation, itemFirstFullBaseSpelling);
        }
    }


        /* flag mapping
            flag 0 (0x1L): item
            flag 1 (0x2L): null
        flag mapping end*/
}
