/*
 * Describes the onboarding screen's binding: typed view fields, one bindable OnboardingViewModel,
 * and factory methods for the activity_onboarding layout. The inflate and bind overloads pass the
 * layout id to ViewDataBinding, and the library builds the concrete binding whose constructor
 * fills these fields. Callers attach the model with setViewModel, which the concrete class
 * implements. getViewModel returns the stored reference, which is null until a model is set.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView vBtnLogin;

    @NonNull
    public final android.widget.FrameLayout vBtnStart;

    @NonNull
    public final com.google.android.material.tabs.TabLayout vIndicator;

    @NonNull
    public final android.widget.ProgressBar vPbLoading;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vRoot;

    @NonNull
    public final View vToolbarCover;

    @NonNull
    public final android.widget.TextView vTvNotAcceptedWarning;

    @NonNull
    public final android.widget.TextView vTvStart;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vVpOnboarding;

    @Bindable
    protected com.qualevel.wrd.ui.auth.onboarding.OnboardingViewModel mViewModel;

    /**
     * Each view is assigned once from the arguments, in the order the subclass passes them.
     */
    protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView vBtnLogin
        , android.widget.FrameLayout vBtnStart
        , com.google.android.material.tabs.TabLayout vIndicator
        , android.widget.ProgressBar vPbLoading
        , androidx.constraintlayout.widget.ConstraintLayout vRoot
        , View vToolbarCover
        , android.widget.TextView vTvNotAcceptedWarning
        , android.widget.TextView vTvStart
        , androidx.viewpager2.widget.ViewPager2 vVpOnboarding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnLogin = vBtnLogin;
        this.vBtnStart = vBtnStart;
        this.vIndicator = vIndicator;
        this.vPbLoading = vPbLoading;
        this.vRoot = vRoot;
        this.vToolbarCover = vToolbarCover;
        this.vTvNotAcceptedWarning = vTvNotAcceptedWarning;
        this.vTvStart = vTvStart;
        this.vVpOnboarding = vVpOnboarding;
    }

    /**
     * Implementations store the model and schedule a rebind. Null is permitted.
     */
    public abstract void setViewModel(@Nullable com.qualevel.wrd.ui.auth.onboarding.OnboardingViewModel viewModel);

    @Nullable
    public com.qualevel.wrd.ui.auth.onboarding.OnboardingViewModel getViewModel() {
        // Returns the last value set, or null if setViewModel has not been called.
        return mViewModel;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the hierarchy is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the result is detached.
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
    }
    public static ActivityOnboardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for activity_onboarding and narrows it to this type.
        return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
    }
}
