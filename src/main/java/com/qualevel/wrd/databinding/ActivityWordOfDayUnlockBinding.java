/*
 * Binding type for the activity_word_of_day_unlock layout, whose only reachable view is its root.
 * Its static inflate and bind overloads default the binding component and forward to
 * inflateInternal or the base bind with this layout.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ActivityWordOfDayUnlockBinding extends ViewDataBinding {
    /**
     * Takes no view fields, so callers reach the layout only through getRoot().
     */
    protected ActivityWordOfDayUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityWordOfDayUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and forwards to the four-argument
        // version.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordOfDayUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWordOfDayUnlockBinding>inflateInternal(inflater, R.layout.activity_word_of_day_unlock, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWordOfDayUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordOfDayUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the result is not attached to any view group.
        return ViewDataBinding.<ActivityWordOfDayUnlockBinding>inflateInternal(inflater, R.layout.activity_word_of_day_unlock, null, false, component);
    }

    public static ActivityWordOfDayUnlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWordOfDayUnlockBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an activity_word_of_day_unlock layout.
        return (ActivityWordOfDayUnlockBinding)bind(component, view, R.layout.activity_word_of_day_unlock);
    }
}
