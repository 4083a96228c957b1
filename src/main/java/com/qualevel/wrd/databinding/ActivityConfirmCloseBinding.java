/*
 * Gives typed access to the five id-mapped views of the activity_confirm_close layout: a bottom
 * sheet container, a close icon, discard and save buttons, and a grey background view. Callers
 * create it by inflating the layout or by wrapping an already inflated view. Each public factory
 * supplies the default component from DataBindingUtil to a deprecated overload, and those
 * overloads are the only places the layout id is used. The root view is not a field here; the
 * subclass keeps it.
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

public abstract class ActivityConfirmCloseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout vBottomSheet;

    @NonNull
    public final ImageView vBtnClose;

    @NonNull
    public final TextView vBtnDiscard;

    @NonNull
    public final TextView vBtnSave;

    @NonNull
    public final View vGreyBg;

    /**
     * Assigns each view once; all fields are final and non-null, so the subclass must supply every
     * view.
     */
    protected ActivityConfirmCloseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout vBottomSheet, ImageView vBtnClose, TextView vBtnDiscard, TextView vBtnSave, View vGreyBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBottomSheet = vBottomSheet;
        this.vBtnClose = vBtnClose;
        this.vBtnDiscard = vBtnDiscard;
        this.vBtnSave = vBtnSave;
        this.vGreyBg = vGreyBg;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityConfirmCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a component other than the default changes which component the binding is built
     * with; the public overloads always pass the default.
     */
    @NonNull
    @Deprecated
    public static ActivityConfirmCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConfirmCloseBinding>inflateInternal(inflater, R.layout.activity_confirm_close, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, as with root null and attachToRoot false.
     */
    @NonNull
    public static ActivityConfirmCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityConfirmCloseBinding>inflateInternal(inflater, R.layout.activity_confirm_close, null, false, component);
    }

    /**
     * The overload below casts the result, so the view must have been inflated from
     * activity_confirm_close.
     */
    public static ActivityConfirmCloseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfirmCloseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConfirmCloseBinding)bind(component, view, R.layout.activity_confirm_close);
    }
}
