/*
 * Exposes typed references to the views of the delete-language layout, along with static inflate
 * and bind factories for it. The factories without a component fetch DataBindingUtil's default
 * component and delegate to deprecated overloads. Those overloads pass
 * R.layout.activity_delete_language to ViewDataBinding. No binding variables are declared, so the
 * class has no model accessor and callers work with the views directly.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ActivityDeleteLanguageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout vBottomSheet;

    @NonNull
    public final TextView vBtnCancel;

    @NonNull
    public final TextView vBtnDelete;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vGreyBg;

    @NonNull
    public final FrameLayout vOverlay;

    @NonNull
    public final TextView vTvTitle;

    /**
     * Each argument is stored as given; the subclass passes views already cast from its bindings
     * array, and two share the TextView type, so their order matters.
     */
    protected ActivityDeleteLanguageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout vBottomSheet, TextView vBtnCancel, TextView vBtnDelete,
            View vGreyBg, FrameLayout vOverlay, TextView vTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBottomSheet = vBottomSheet;
        this.vBtnCancel = vBtnCancel;
        this.vBtnDelete = vBtnDelete;
        this.vGreyBg = vGreyBg;
        this.vOverlay = vOverlay;
        this.vTvTitle = vTvTitle;
    }

    @NonNull
    public static ActivityDeleteLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeleteLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true and a non-null root, the inflated view is added
        // to root.
        return ViewDataBinding.<ActivityDeleteLanguageBinding>inflateInternal(inflater, R.layout.activity_delete_language, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeleteLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeleteLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the caller must place the returned root view itself.
        return ViewDataBinding.<ActivityDeleteLanguageBinding>inflateInternal(inflater, R.layout.activity_delete_language, null, false, component);
    }

    @NonNull
    public static ActivityDeleteLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeleteLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_delete_language layout.
        return (ActivityDeleteLanguageBinding) bind(component, view, R.layout.activity_delete_language);
    }
}
