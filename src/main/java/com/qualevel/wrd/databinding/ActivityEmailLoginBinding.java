/*
 * Abstract binding for the activity_email_login layout. It exposes twelve non-null views,
 * including the email EditText, the active and inactive send-link buttons, a loading ProgressBar
 * and title, subtitle and warning texts, plus a bindable EmailLoginViewModel. A concrete subclass
 * supplies the views and implements setViewModel. The inflate overloads use
 * ViewDataBinding.inflateInternal and the bind overloads use ViewDataBinding.bind for
 * R.layout.activity_email_login; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.auth.login.email.EmailLoginViewModel;

public abstract class ActivityEmailLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView vBtnOpenEmailApp;

    @NonNull
    public final FrameLayout vBtnSendLinkActive;

    @NonNull
    public final TextView vBtnSendLinkInactive;

    @NonNull
    public final View vDivider;

    @NonNull
    public final EditText vEtEmail;

    @NonNull
    public final ImageView vIvIcon;

    @NonNull
    public final ProgressBar vPbLoading;

    @NonNull
    public final FrameLayout vRoot;

    @NonNull
    public final TextView vTvNotAcceptedWarning;

    @NonNull
    public final TextView vTvSendLinkActive;

    @NonNull
    public final TextView vTvSubtitle;

    @NonNull
    public final TextView vTvTitle;

    /**
     * Null until setViewModel runs; getViewModel returns whatever the subclass last stored here.
     */
    @Bindable
    protected EmailLoginViewModel mViewModel;

    /**
     * The twelve views arrive in this parameter order, already located and cast by the subclass;
     * _localFieldCount is how many observables it registers.
     */
    protected ActivityEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView vBtnOpenEmailApp, FrameLayout vBtnSendLinkActive, TextView vBtnSendLinkInactive, View vDivider, EditText vEtEmail, ImageView vIvIcon, ProgressBar vPbLoading, FrameLayout vRoot, TextView vTvNotAcceptedWarning, TextView vTvSendLinkActive, TextView vTvSubtitle, TextView vTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnOpenEmailApp = vBtnOpenEmailApp;
        this.vBtnSendLinkActive = vBtnSendLinkActive;
        this.vBtnSendLinkInactive = vBtnSendLinkInactive;
        this.vDivider = vDivider;
        this.vEtEmail = vEtEmail;
        this.vIvIcon = vIvIcon;
        this.vPbLoading = vPbLoading;
        this.vRoot = vRoot;
        this.vTvNotAcceptedWarning = vTvNotAcceptedWarning;
        this.vTvSendLinkActive = vTvSendLinkActive;
        this.vTvSubtitle = vTvSubtitle;
        this.vTvTitle = vTvTitle;
    }

    /**
     * Left abstract so the subclass can store the model and schedule its own rebind.
     */
    public abstract void setViewModel(@Nullable EmailLoginViewModel viewModel);

    @Nullable
    public EmailLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false leaves attaching the returned root to the caller, and root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEmailLoginBinding>inflateInternal(inflater, R.layout.activity_email_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent, so the root is unattached and has no parent layout parameters.
        return ViewDataBinding.<ActivityEmailLoginBinding>inflateInternal(inflater, R.layout.activity_email_login, null, false, component);
    }

    public static ActivityEmailLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from activity_email_login; the base result is cast to this
        // type.
        return (ActivityEmailLoginBinding)bind(component, view, R.layout.activity_email_login);
    }
}
