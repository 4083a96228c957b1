/*
 * Declares the free-listen popup binding: seven non-null view references, a bindable
 * FreeListenPopUpViewModel, and static factories that inflate or bind
 * R.layout.activity_free_listen_pop_up. The factory overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those call
 * inflateInternal or bind with this layout id. A concrete subclass must implement setViewModel;
 * the constructor here only stores the views it receives.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualevel.wrd.ui.subscription.freelistenpopup.FreeListenPopUpViewModel;

public abstract class ActivityFreeListenPopUpBinding extends ViewDataBinding {
    @NonNull
    public final View vBgLoading;

    @NonNull
    public final TextView vBtnBigButton;

    @NonNull
    public final ImageView vBtnClose;

    @NonNull
    public final FrameLayout vFlContent;

    @NonNull
    public final View vGreyBg;

    @NonNull
    public final ProgressBar vPbLoading;

    @NonNull
    public final TextView vTvWarning;

    /**
     * Holds the current view model, or null until one is assigned. getViewModel returns it
     * directly.
     */
    @Bindable
    protected FreeListenPopUpViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged. Each view argument is stored in the
     * field of the same name, and the argument order must match the subclass call.
     */
    protected ActivityFreeListenPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount, View vBgLoading, TextView vBtnBigButton, ImageView vBtnClose, FrameLayout vFlContent, View vGreyBg, ProgressBar vPbLoading, TextView vTvWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBgLoading = vBgLoading;
        this.vBtnBigButton = vBtnBigButton;
        this.vBtnClose = vBtnClose;
        this.vFlContent = vFlContent;
        this.vGreyBg = vGreyBg;
        this.vPbLoading = vPbLoading;
        this.vTvWarning = vTvWarning;
    }

    /**
     * Implementations decide how storing the view model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable FreeListenPopUpViewModel viewModel);

    /**
     * Returns null when no view model has been set.
     */
    @Nullable
    public FreeListenPopUpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFreeListenPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this call behaves like the deprecated overload given
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFreeListenPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id into root, attaching the result when attachToRoot
        // is true, and casts to this binding type.
        return ViewDataBinding.<ActivityFreeListenPopUpBinding>inflateInternal(inflater, R.layout.activity_free_listen_pop_up, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFreeListenPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached: the overload below passes null and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFreeListenPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFreeListenPopUpBinding>inflateInternal(inflater, R.layout.activity_free_listen_pop_up, null, false, component);
    }

    public static ActivityFreeListenPopUpBinding bind(@NonNull View view) {
        // Binds an already-inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFreeListenPopUpBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the view and casts it. The view should be the
        // root of activity_free_listen_pop_up.
        return (ActivityFreeListenPopUpBinding)bind(component, view, R.layout.activity_free_listen_pop_up);
    }
}
