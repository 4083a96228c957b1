/*
 * Declares the main screen binding: a BottomNavigationView, three FrameLayouts and a warning
 * TextView, plus static factories for R.layout.activity_main. It has no bindable variable.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * component overloads. Those call inflateInternal or bind with the layout id and cast the result.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.utils.view.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView vBottomNavigation;

    @NonNull
    public final FrameLayout vContainer;

    @NonNull
    public final FrameLayout vOverlay;

    @NonNull
    public final FrameLayout vRoot;

    @NonNull
    public final TextView vTvWarning;

    /**
     * Copies each view argument into the field of the same name. The concrete subclass must pass
     * them in this order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView vBottomNavigation, FrameLayout vContainer, FrameLayout vOverlay, FrameLayout vRoot, TextView vTvWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBottomNavigation = vBottomNavigation;
        this.vContainer = vContainer;
        this.vOverlay = vOverlay;
        this.vRoot = vRoot;
        this.vTvWarning = vTvWarning;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_main through inflateInternal and casts it to this binding
        // type.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the overload below passes null as parent and false for attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_main for the cast to hold.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
