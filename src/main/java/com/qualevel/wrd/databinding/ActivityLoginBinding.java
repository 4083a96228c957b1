/*
 * Declares the login screen binding: nine non-null view references and static factories that
 * inflate or bind R.layout.activity_login. It has no bindable variable. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Those call inflateInternal or bind with the layout id and cast the result.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView vBtnBack;

    @NonNull
    public final TextView vBtnEmail;

    @NonNull
    public final TextView vBtnFacebook;

    @NonNull
    public final TextView vBtnGoogle;

    @NonNull
    public final View vGreyBg;

    @NonNull
    public final ProgressBar vPbLoading;

    /**
     * Root of the login layout, also passed as the root by the concrete subclass's constructor.
     */
    @NonNull
    public final ConstraintLayout vRoot;

    @NonNull
    public final TextView vTvNotAcceptedWarning;

    @NonNull
    public final TextView vTvTermsAndConditions;

    /**
     * Stores each view argument in the field of the same name. Callers must pass views in this
     * exact parameter order, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vBtnBack, TextView vBtnEmail, TextView vBtnFacebook, TextView vBtnGoogle, View vGreyBg, ProgressBar vPbLoading, ConstraintLayout vRoot, TextView vTvNotAcceptedWarning, TextView vTvTermsAndConditions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnBack = vBtnBack;
        this.vBtnEmail = vBtnEmail;
        this.vBtnFacebook = vBtnFacebook;
        this.vBtnGoogle = vBtnGoogle;
        this.vGreyBg = vGreyBg;
        this.vPbLoading = vPbLoading;
        this.vRoot = vRoot;
        this.vTvNotAcceptedWarning = vTvNotAcceptedWarning;
        this.vTvTermsAndConditions = vTvTermsAndConditions;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Passing attachToRoot true adds the inflated tree
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_login via inflateInternal and casts the result to this
        // binding type.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated detached: null and false in the overload
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * Binds an already-inflated view using the default component.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_login, or the cast to this type will not hold.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
