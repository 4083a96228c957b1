/*
 * Creates the binding for the activity_calendar layout, either by inflating it or by wrapping an
 * existing view. It exposes no view fields and no variables, so it offers no typed access to any
 * view beyond what the base class provides. The public factories pass the default component from
 * DataBindingUtil to deprecated overloads that call ViewDataBinding.inflateInternal or the base
 * bind with this layout id.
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

public abstract class ActivityCalendarBinding extends ViewDataBinding {
    /**
     * Takes no views; the subclass passes 0 observable slots.
     */
    protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, as with root null and attachToRoot false.
     */
    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
    }

    /**
     * The overload below casts the result, so the view must come from activity_calendar.
     */
    public static ActivityCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
    }
}
