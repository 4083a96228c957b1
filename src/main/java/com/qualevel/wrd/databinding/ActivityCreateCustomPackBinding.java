/*
 * Abstract binding for the activity_create_custom_pack layout. It holds non-null references to
 * seven views plus the bindable CreateCustomPackViewModel, and leaves setViewModel to a subclass
 * that wires the model into the views. The four inflate overloads end in
 * ViewDataBinding.inflateInternal and the two bind overloads end in ViewDataBinding.bind, all with
 * R.layout.activity_create_custom_pack. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackViewModel;

public abstract class ActivityCreateCustomPackBinding extends ViewDataBinding {
    @NonNull
    public final TextView vBtnSave;

    @NonNull
    public final EditText vEtPackName;

    @NonNull
    public final View vGreyBg;

    @NonNull
    public final ProgressBar vPbLoading;

    @NonNull
    public final FrameLayout vRoot;

    @NonNull
    public final RecyclerView vRvIdioms;

    @NonNull
    public final TextView vTvIdiomCount;

    /**
     * Null until setViewModel stores a model; getViewModel returns it as-is, and the subclass
     * reads it on each binding pass and on each click.
     */
    @Bindable
    protected CreateCustomPackViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers; the
     * views arrive already located and cast.
     */
    protected ActivityCreateCustomPackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView vBtnSave, EditText vEtPackName, View vGreyBg, ProgressBar vPbLoading, FrameLayout vRoot, RecyclerView vRvIdioms, TextView vTvIdiomCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnSave = vBtnSave;
        this.vEtPackName = vEtPackName;
        this.vGreyBg = vGreyBg;
        this.vPbLoading = vPbLoading;
        this.vRoot = vRoot;
        this.vRvIdioms = vRvIdioms;
        this.vTvIdiomCount = vTvIdiomCount;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind rather than
     * updating the views immediately.
     */
    public abstract void setViewModel(@Nullable CreateCustomPackViewModel viewModel);

    @Nullable
    public CreateCustomPackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCreateCustomPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned binding's root to a parent itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateCustomPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to it.
        return ViewDataBinding.<ActivityCreateCustomPackBinding>inflateInternal(inflater, R.layout.activity_create_custom_pack, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateCustomPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateCustomPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the inflated root gets no parent layout parameters and is
        // not attached anywhere.
        return ViewDataBinding.<ActivityCreateCustomPackBinding>inflateInternal(inflater, R.layout.activity_create_custom_pack, null, false, component);
    }

    public static ActivityCreateCustomPackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateCustomPackBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_create_custom_pack and casts the base result to
        // this type.
        return (ActivityCreateCustomPackBinding)bind(component, view, R.layout.activity_create_custom_pack);
    }
}
