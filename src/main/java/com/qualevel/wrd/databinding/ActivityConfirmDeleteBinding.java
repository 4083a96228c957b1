/*
 * Gives typed access to the five id-mapped views of the activity_confirm_delete layout: a bottom
 * sheet container, cancel and delete buttons, a close icon and a grey background view. Callers
 * either inflate the layout or wrap a view that already holds it. Each public factory supplies the
 * default component from DataBindingUtil to a deprecated overload, and those overloads are the
 * only code that passes the layout id to ViewDataBinding.inflateInternal or the base bind call.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ActivityConfirmDeleteBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout vBottomSheet;

    @NonNull
    public final TextView vBtnCancel;

    @NonNull
    public final ImageView vBtnClose;

    @NonNull
    public final TextView vBtnDelete;

    @NonNull
    public final View vGreyBg;

    /**
     * Assigns each view once; every field is final and non-null, so a subclass must pass a view
     * for every parameter.
     */
    protected ActivityConfirmDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout vBottomSheet, TextView vBtnCancel, ImageView vBtnClose, TextView vBtnDelete, View vGreyBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBottomSheet = vBottomSheet;
        this.vBtnCancel = vBtnCancel;
        this.vBtnClose = vBtnClose;
        this.vBtnDelete = vBtnDelete;
        this.vGreyBg = vGreyBg;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a component other than the default changes which component the binding is built
     * with; the public overloads always pass the default.
     */
    @NonNull
    @Deprecated
    public static ActivityConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConfirmDeleteBinding>inflateInternal(inflater, R.layout.activity_confirm_delete, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, as with root null and attachToRoot false.
     */
    @NonNull
    public static ActivityConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityConfirmDeleteBinding>inflateInternal(inflater, R.layout.activity_confirm_delete, null, false, component);
    }

    /**
     * The overload below casts the result, so the view must have been inflated from
     * activity_confirm_delete.
     */
    public static ActivityConfirmDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfirmDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConfirmDeleteBinding)bind(component, view, R.layout.activity_confirm_delete);
    }
}
