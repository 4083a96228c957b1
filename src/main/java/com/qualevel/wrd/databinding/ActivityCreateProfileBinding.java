/*
 * Abstract binding for the activity_create_profile layout. It exposes the back button, the create
 * and later buttons, and the root LinearLayout as non-null fields, and holds no bindable variable.
 * Its inflate overloads go through ViewDataBinding.inflateInternal and its bind overloads through
 * ViewDataBinding.bind, all with R.layout.activity_create_profile; the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityCreateProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView vBtnBack;

    @NonNull
    public final TextView vBtnCreate;

    @NonNull
    public final TextView vBtnLater;

    @NonNull
    public final LinearLayout vRoot;

    /**
     * The views arrive already found and cast by the concrete subclass; _localFieldCount is how
     * many observables that subclass watches.
     */
    protected ActivityCreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vBtnBack, TextView vBtnCreate, TextView vBtnLater, LinearLayout vRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnBack = vBtnBack;
        this.vBtnCreate = vBtnCreate;
        this.vBtnLater = vBtnLater;
        this.vRoot = vRoot;
    }

    @NonNull
    public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false means root only lends layout parameters and the caller attaches the
        // returned root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateProfileBinding>inflateInternal(inflater, R.layout.activity_create_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<ActivityCreateProfileBinding>inflateInternal(inflater, R.layout.activity_create_profile, null, false, component);
    }

    public static ActivityCreateProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from activity_create_profile; the base result is cast to this type.
        return (ActivityCreateProfileBinding)bind(component, view, R.layout.activity_create_profile);
    }
}
