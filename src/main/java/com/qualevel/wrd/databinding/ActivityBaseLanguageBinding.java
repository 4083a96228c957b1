/*
 * Gives typed access to the seven views of the activity_base_language layout, created either by
 * inflating that layout or by wrapping an already inflated view. The public factories fill in the
 * default component from DataBindingUtil and delegate to deprecated overloads that take it
 * explicitly. Those overloads are the only callers of ViewDataBinding.inflateInternal and of the
 * base bind call here, so the layout id activity_base_language appears in exactly three places.
 * The concrete subclass supplies the views through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;

public abstract class ActivityBaseLanguageBinding extends ViewDataBinding {
    @NonNull
    public final View vBottomSpacer;

    @NonNull
    public final ImageView vBtnBack;

    @NonNull
    public final TextView vBtnNext;

    @NonNull
    public final View vGreyBg;

    @NonNull
    public final ProgressBar vPbLoading;

    @NonNull
    public final FrameLayout vRoot;

    @NonNull
    public final RecyclerView vRvLanguages;

    /**
     * Assigns each view once; every field is final and marked non-null, so the subclass must pass
     * a view for every parameter.
     */
    protected ActivityBaseLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, View vBottomSpacer, ImageView vBtnBack, TextView vBtnNext, View vGreyBg, ProgressBar vPbLoading, FrameLayout vRoot, RecyclerView vRvLanguages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBottomSpacer = vBottomSpacer;
        this.vBtnBack = vBtnBack;
        this.vBtnNext = vBtnNext;
        this.vGreyBg = vGreyBg;
        this.vPbLoading = vPbLoading;
        this.vRoot = vRoot;
        this.vRvLanguages = vRvLanguages;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityBaseLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a component other than the default changes which component the binding is created
     * with; the two public overloads always pass the default.
     */
    @NonNull
    @Deprecated
    public static ActivityBaseLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBaseLanguageBinding>inflateInternal(inflater, R.layout.activity_base_language, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, matching a call with root null and attachToRoot false.
     */
    @NonNull
    public static ActivityBaseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityBaseLanguageBinding>inflateInternal(inflater, R.layout.activity_base_language, null, false, component);
    }

    /**
     * Use this when the view was inflated elsewhere; the overload below casts the result, so it
     * expects a view from activity_base_language.
     */
    public static ActivityBaseLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBaseLanguageBinding)bind(component, view, R.layout.activity_base_language);
    }
}
