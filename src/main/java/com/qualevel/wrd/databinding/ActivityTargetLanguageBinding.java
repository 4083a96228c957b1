/*
 * Declares the views of the activity_target_language layout, a back button, the root LinearLayout
 * and a RecyclerView of languages, and offers static inflate and bind entry points. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the versions
 * that take one, which call inflateInternal or the base bind with this layout.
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

public abstract class ActivityTargetLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView vBtnBack;

    @NonNull
    public final LinearLayout vRoot;

    @NonNull
    public final RecyclerView vRvLanguages;

    /**
     * _localFieldCount tells the base class how many observables the subclass will watch;
     * ActivityTargetLanguageBindingImpl passes 0.
     */
    protected ActivityTargetLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vBtnBack, LinearLayout vRoot, RecyclerView vRvLanguages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnBack = vBtnBack;
        this.vRoot = vRoot;
        this.vRvLanguages = vRvLanguages;
    }

    @NonNull
    public static ActivityTargetLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers that give no component get the default one registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTargetLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The return type comes from the explicit type argument, so the result is already an
        // ActivityTargetLanguageBinding.
        return ViewDataBinding.<ActivityTargetLanguageBinding>inflateInternal(inflater, R.layout.activity_target_language, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTargetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTargetLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root stays detached and takes no
        // layout params from a parent.
        return ViewDataBinding.<ActivityTargetLanguageBinding>inflateInternal(inflater, R.layout.activity_target_language, null, false, component);
    }

    public static ActivityTargetLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTargetLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an activity_target_language layout.
        return (ActivityTargetLanguageBinding)bind(component, view, R.layout.activity_target_language);
    }
}
