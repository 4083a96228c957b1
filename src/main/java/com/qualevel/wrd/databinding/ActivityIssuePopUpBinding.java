/*
 * Holds final references to the seven views of the activity_issue_pop_up layout. Static factories
 * either inflate that layout or wrap a view already inflated from it. All paths end in
 * ViewDataBinding, which builds the concrete binding for this layout resource and calls the
 * protected constructor with the views it found.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * This class holds all View objects for the corresponding layout resource
 * file 'layout/activity_issue_pop_up.xml'.
 */
public abstract class ActivityIssuePopUpBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout vBottomSheet;

    @NonNull
    public final ImageView vBtnClose;

    @NonNull
    public final LinearLayout vBtnMisspelling;

    @NonNull
    public final LinearLayout vBtnWrongPicture;

    @NonNull
    public final LinearLayout vBtnWrongTranslation;

    @NonNull
    public final LinearLayout vBtnWrongVoice;

    @NonNull
    public final View vGreyBg;

    /**
     * Only subclasses call this, passing the views in parameter order. Each view is stored once in
     * a final field after the base class records the local field count.
     */
    protected ActivityIssuePopUpBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout vBottomSheet, ImageView vBtnClose,
        LinearLayout vBtnMisspelling, LinearLayout vBtnWrongPicture,
        LinearLayout vBtnWrongTranslation, LinearLayout vBtnWrongVoice, View vGreyBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBottomSheet = vBottomSheet;
        this.vBtnClose = vBtnClose;
        this.vBtnMisspelling = vBtnMisspelling;
        this.vBtnWrongPicture = vBtnWrongPicture;
        this.vBtnWrongTranslation = vBtnWrongTranslation;
        this.vBtnWrongVoice = vBtnWrongVoice;
        this.vGreyBg = vGreyBg;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the returned view is
     * not added to it.
     */
    @NonNull
    public static ActivityIssuePopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts a caller-supplied binding component; the undeprecated overloads pass the default
     * one.
     */
    @Deprecated
    @NonNull
    public static ActivityIssuePopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIssuePopUpBinding>inflateInternal(inflater, R.layout.activity_issue_pop_up, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is detached.
     */
    @NonNull
    public static ActivityIssuePopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIssuePopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityIssuePopUpBinding>inflateInternal(inflater, R.layout.activity_issue_pop_up, null, false, component);
    }

    /**
     * Builds a binding for a view already inflated from this layout rather than inflating again.
     */
    public static ActivityIssuePopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIssuePopUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the concrete binding created for the view before the cast.
        return (ActivityIssuePopUpBinding)bind(component, view, R.layout.activity_issue_pop_up);
    }
}
