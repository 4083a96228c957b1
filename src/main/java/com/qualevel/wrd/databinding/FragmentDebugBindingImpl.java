/*
 * Builds the concrete binding for fragment_debug by collecting every id-bearing view in one pass
 * over the inflated tree and handing them to the parent's constructor. A static table maps each
 * view id to a slot in an Object array, and mapBindings fills that array starting from the root.
 * The private constructor then casts each slot to its declared widget type, with slot 0 holding
 * the NestedScrollView root. The layout binds no variables or expressions, so the rebind cycle
 * only tracks one dirty-flag word. invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it; each access is taken under this object's lock.
 */
package com.qualevel.wrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevel.wrd.R;

/**
 * The public constructor takes an unmapped root and collects its views. The private constructor
 * receives the already-filled array and does the casting.
 */
public class FragmentDebugBindingImpl extends FragmentDebugBinding {

    /**
     * No included sub-layouts are declared, so mapBindings receives null here and creates no
     * nested binding objects for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to that view's slot in the bindings array. Ids absent from this
     * table are not collected. Numbering starts at 1 because slot 0 is reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTvBeginnerIdioms, 1);
        sViewsWithIds.put(R.id.vTvLearnedBeginner, 2);
        sViewsWithIds.put(R.id.vTvIntermediateIdioms, 3);
        sViewsWithIds.put(R.id.vTvLearnedIntermediate, 4);
        sViewsWithIds.put(R.id.vTvAdvancedIdioms, 5);
        sViewsWithIds.put(R.id.vTvLearnedAdvanced, 6);
        sViewsWithIds.put(R.id.vForcePremium, 7);
        sViewsWithIds.put(R.id.vGemsOnOff, 8);
        sViewsWithIds.put(R.id.vMemButtons, 9);
        sViewsWithIds.put(R.id.vNoSound, 10);
        sViewsWithIds.put(R.id.vBtnOList, 11);
        sViewsWithIds.put(R.id.vBtnQueueList, 12);
        sViewsWithIds.put(R.id.vBtnCarouselSpeed, 13);
        // For example, R.id.vEtCarouselSpeed maps to 14, so after mapping, bindings[14] holds that
        // view and the constructor casts it to ImprovedEditText. A new view needs an entry here, a
        // larger array size in the public constructor, and a matching positional argument.
        sViewsWithIds.put(R.id.vEtCarouselSpeed, 14);
        sViewsWithIds.put(R.id.vLongAudioLoading, 15);
        sViewsWithIds.put(R.id.vMemCardDebug, 16);
        sViewsWithIds.put(R.id.vFullFlip, 17);
        sViewsWithIds.put(R.id.vFlipShadow, 18);
        sViewsWithIds.put(R.id.vFLipDirection, 19);
        sViewsWithIds.put(R.id.vBtnBounceScale, 20);
        sViewsWithIds.put(R.id.vEtBounceScale, 21);
        sViewsWithIds.put(R.id.vBtnBounceMemDur, 22);
        sViewsWithIds.put(R.id.vEtBounceMemDur, 23);
        sViewsWithIds.put(R.id.vBtnSetShadowShift, 24);
        sViewsWithIds.put(R.id.vEtShadowShift, 25);
        sViewsWithIds.put(R.id.vBtnSetInterval, 26);
        sViewsWithIds.put(R.id.vEtFlipInterval, 27);
        sViewsWithIds.put(R.id.vBtnSetFlipDuration, 28);
        sViewsWithIds.put(R.id.vEtFlipDuration, 29);
        sViewsWithIds.put(R.id.vBtnSetBounceDuration, 30);
        sViewsWithIds.put(R.id.vEtBounceDuration, 31);
        sViewsWithIds.put(R.id.vBtnSetCameraDistance, 32);
        sViewsWithIds.put(R.id.vEtCameraDistance, 33);
        sViewsWithIds.put(R.id.vBtnSetStiffness, 34);
        sViewsWithIds.put(R.id.vEtStiffness, 35);
        sViewsWithIds.put(R.id.vBtnSetBouncy, 36);
        sViewsWithIds.put(R.id.vEtBouncy, 37);
        sViewsWithIds.put(R.id.vBtnSetBounceAngle, 38);
        sViewsWithIds.put(R.id.vEtBounceAngle, 39);
        sViewsWithIds.put(R.id.vBtnMarkIKnow, 40);
        sViewsWithIds.put(R.id.vEtLevel, 41);
        sViewsWithIds.put(R.id.vEtCount, 42);
        sViewsWithIds.put(R.id.vBtnCrash, 43);
        sViewsWithIds.put(R.id.vBtnANR, 44);
        sViewsWithIds.put(R.id.vBtnAddGems, 45);
        sViewsWithIds.put(R.id.vEtGems, 46);
        sViewsWithIds.put(R.id.vBtnWpTest, 47);
        sViewsWithIds.put(R.id.vEtWpTestCount, 48);
        sViewsWithIds.put(R.id.vBtnAddReviewIdioms, 49);
        sViewsWithIds.put(R.id.vEtReview, 50);
        sViewsWithIds.put(R.id.vBtnAddLearnedIdioms, 51);
        sViewsWithIds.put(R.id.vEtLearnedIdioms, 52);
        sViewsWithIds.put(R.id.vBtnSwipeClick, 53);
        sViewsWithIds.put(R.id.vEtSwipeClick, 54);
        sViewsWithIds.put(R.id.vBtnClearReview, 55);
        sViewsWithIds.put(R.id.vBtnAddMemMinutes, 56);
        sViewsWithIds.put(R.id.vEtMemMinutes, 57);
        sViewsWithIds.put(R.id.vAlwaysShowTutorial, 58);
        sViewsWithIds.put(R.id.vForceAudioRedownload, 59);
        sViewsWithIds.put(R.id.vTvMemMinutes, 60);
        sViewsWithIds.put(R.id.vBtnClearSkipped, 61);
        sViewsWithIds.put(R.id.vBtnClearLearningNow, 62);
        sViewsWithIds.put(R.id.vBtnClearLearningIdiomsStats, 63);
        sViewsWithIds.put(R.id.vBtnIsReviewed, 64);
        sViewsWithIds.put(R.id.vBtnRandomStats, 65);
        sViewsWithIds.put(R.id.vEtMonthCount, 66);
        sViewsWithIds.put(R.id.vBtnAddStats, 67);
        sViewsWithIds.put(R.id.vBtnFromDate, 68);
        sViewsWithIds.put(R.id.vBtnClearStats, 69);
        sViewsWithIds.put(R.id.vEtYear, 70);
        sViewsWithIds.put(R.id.vEtMonth, 71);
        sViewsWithIds.put(R.id.vEtDay, 72);
        sViewsWithIds.put(R.id.vEtLearned, 73);
        sViewsWithIds.put(R.id.vEtReviewed, 74);
        sViewsWithIds.put(R.id.vEtMinutes, 75);
        sViewsWithIds.put(R.id.vMemTextProgress, 76);
        sViewsWithIds.put(R.id.vIgnoreTimeWasChanged, 77);
        sViewsWithIds.put(R.id.vEnableAnalytics, 78);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 79 is the array length: 78 id slots (1 through 78) plus slot 0 for the root. An id given
        // slot 79 without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Views are passed to the superclass in the parent's parameter order, which differs from slot
     * order. The first argument is bindings[58] because vAlwaysShowTutorial is first by name,
     * while its id was given slot 58.
     */
    private FragmentDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the layout observes no fields, so the base class creates no
        // listener slots.
        super(bindingComponent, root, 0
            , (com.kyleduo.switchbutton.SwitchButton) bindings[58]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[47]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[78]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[33]
            , (com.qualevel.wrd.utils.extended.ImprovedEditText) bindings[14]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[72]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[73]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[57]
            , (android.widget.EditText) bindings[75]
            , (android.widget.EditText) bindings[71]
            , (android.widget.EditText) bindings[66]
            , (android.widget.EditText) bindings[50]
            , (android.widget.EditText) bindings[74]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[48]
            , (android.widget.EditText) bindings[70]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[19]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[59]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[17]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[77]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[15]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[16]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[76]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[60]
            );
        // Slot 0 is the root, so the cast requires the layout's top element to be a
        // NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Resets the root's view tag to null so no layout marker is left on it for app code to
        // trip over.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that view can
        // return it later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables. The field starts at all ones,
                // and this call in the constructor replaces that value with 0x1.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind leaves it to the base class to call
        // executeBindings later, so the lock is not held while scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word means a rebind is still owed. There are no included child
            // bindings to ask, so this is the only check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so running the bindings only clears the flags.
            // hasPendingBindings then returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: with no observed fields, no change notification triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and ignores the value, so setting any variable reports
        // success without touching a view.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
