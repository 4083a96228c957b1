/*
 * Abstract binding for the activity_edit_base_language layout. It exposes the back button, the
 * root LinearLayout and the language RecyclerView as non-null fields, with no bindable variable.
 * The inflate overloads delegate to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind for R.layout.activity_edit_base_language; the shorter forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;

public abstract class ActivityEditBaseLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView vBtnBack;

    @NonNull
    public final LinearLayout vRoot;

    @NonNull
    public final RecyclerView vRvBaseLanguage;

    /**
     * The subclass supplies these three views already located; _localFieldCount is the number of
     * observables it watches.
     */
    protected ActivityEditBaseLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vBtnBack, LinearLayout vRoot, RecyclerView vRvBaseLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnBack = vBtnBack;
        this.vRoot = vRoot;
        this.vRvBaseLanguage = vRvBaseLanguage;
    }

    @NonNull
    public static ActivityEditBaseLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout parameters and the caller adds the
        // returned root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditBaseLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditBaseLanguageBinding>inflateInternal(inflater, R.layout.activity_edit_base_language, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditBaseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditBaseLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root comes back unattached and without parent layout
        // parameters.
        return ViewDataBinding.<ActivityEditBaseLanguageBinding>inflateInternal(inflater, R.layout.activity_edit_base_language, null, false, component);
    }

    public static ActivityEditBaseLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditBaseLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_edit_base_language and casts the base result to
        // this type.
        return (ActivityEditBaseLanguageBinding)bind(component, view, R.layout.activity_edit_base_language);
    }
}
