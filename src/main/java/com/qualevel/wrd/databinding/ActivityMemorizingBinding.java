/*
 * Declares the memorizing screen binding: nine non-null view references, among them the back,
 * success and fail buttons, the content container and the progress views. Static factories inflate
 * or bind R.layout.activity_memorizing. It has no bindable variable. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, which call
 * inflateInternal or bind with the layout id.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ActivityMemorizingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView vBtnBack;

    @NonNull
    public final TextView vBtnFail;

    @NonNull
    public final TextView vBtnSuccess;

    @NonNull
    public final FrameLayout vContainer;

    @NonNull
    public final LinearLayout vLlTextProgress;

    @NonNull
    public final View vProgress;

    /**
     * Root of the memorizing layout, supplied as slot 0 by the concrete subclass.
     */
    @NonNull
    public final FrameLayout vRoot;

    @NonNull
    public final TextView vTvFinished;

    @NonNull
    public final TextView vTvTotal;

    /**
     * Stores every view argument in the field of the same name. The argument order must match
     * exactly, since several parameters share the TextView type and a swap would still compile.
     */
    protected ActivityMemorizingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vBtnBack, TextView vBtnFail, TextView vBtnSuccess, FrameLayout vContainer, LinearLayout vLlTextProgress, View vProgress, FrameLayout vRoot, TextView vTvFinished, TextView vTvTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnBack = vBtnBack;
        this.vBtnFail = vBtnFail;
        this.vBtnSuccess = vBtnSuccess;
        this.vContainer = vContainer;
        this.vLlTextProgress = vLlTextProgress;
        this.vProgress = vProgress;
        this.vRoot = vRoot;
        this.vTvFinished = vTvFinished;
        this.vTvTotal = vTvTotal;
    }

    @NonNull
    public static ActivityMemorizingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component. attachToRoot true adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemorizingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_memorizing through inflateInternal and casts to this type.
        return ViewDataBinding.<ActivityMemorizingBinding>inflateInternal(inflater, R.layout.activity_memorizing, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMemorizingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: the overload below passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemorizingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMemorizingBinding>inflateInternal(inflater, R.layout.activity_memorizing, null, false, component);
    }

    public static ActivityMemorizingBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemorizingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_memorizing for the cast to succeed.
        return (ActivityMemorizingBinding)bind(component, view, R.layout.activity_memorizing);
    }
}
