/*
 * Binds an OnboardingItem onto the item_onboarding layout. The constructor collects six views, and
 * setItem stores the item and marks it dirty. executeBindings resolves the item's title and
 * subtitle resource ids to strings, and passes its bgId and iconId to the srcId helper for the two
 * images. Dirty bits live in mDirtyFlags, guarded by this: 0x1 marks a new item and 0x2 a full
 * invalidation.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

public class ItemOnboardingBindingImpl extends ItemOnboardingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the swipe hint is located by id, at slot 5; executeBindings never writes to it.
        sViewsWithIds.put(R.id.vTvSwipeHint, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 marks everything dirty until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and five child views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the background and foreground images, 4 the subtitle, 5 the swipe hint
        // and 3 the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vIvBackground.setTag(null);
        this.vIvForeground.setTag(null);
        this.vTvSubtitle.setTag(null);
        this.vTvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 3 is the item; any other id returns false and changes nothing.
        if (3 == variableId) {
            setItem((com.qualevel.wrd.ui.auth.onboarding.adapter.OnboardingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.qualevel.wrd.ui.auth.onboarding.adapter.OnboardingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing preserves a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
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
            // Taking and clearing the flags under one lock lets a concurrent setItem schedule a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevel.wrd.ui.auth.onboarding.adapter.OnboardingItem item = mItem;
        int itemBgId = 0;
        int itemTitle = 0;
        int itemIconId = 0;
        int itemSubtitle = 0;
        java.lang.String itemTitleString = null;
        java.lang.String itemSubtitleString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The item's fields are resource ids, not text; the title and subtitle are looked
                // up through the root's Context below.
                if (item != null) {
                    // read item.bgId
                    itemBgId = item.getBgId();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.iconId
                    itemIconId = item.getIconId();
                }


                // resolve the title and subtitle string resources
                itemTitleString = getRoot().getContext().getString(itemTitle);
                itemSubtitleString = getRoot().getContext().getString(itemSubtitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images go through VocabularyFragmentKt.srcId with the raw resource id: the
            // background from bgId and the foreground from iconId.
            com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyFragmentKt.srcId(this.vIvBackground, itemBgId);
            com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyFragmentKt.srcId(this.vIvForeground, itemIconId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvSubtitle, itemSubtitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, itemTitleString);
        }
    }


        /* flag mapping
            flag 0 (0x1L): item
            flag 1 (0x2L): null
        flag mapping end*/
}
