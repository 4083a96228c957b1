/*
 * Abstract binding for the activity_add_words layout: it holds final references to the six views
 * that have ids, plus the bindable AddWordsViewModel. The static inflate and bind methods all pass
 * through to the base ViewDataBinding with this layout's resource id, which builds the concrete
 * subclass. setViewModel is left for that subclass to implement.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.createcustompack.addwords.AddWordsViewModel;

public abstract class ActivityAddWordsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout vAppBar;

    @NonNull
    public final TextView vBtnCloseSearch;

    @NonNull
    public final EditText vEtSearch;

    @NonNull
    public final CoordinatorLayout vRoot;

    @NonNull
    public final RecyclerView vRvAllWords;

    @NonNull
    public final TextView vTvLetter;

    /**
     * Written only by the subclass's setViewModel; getViewModel simply returns it and may return
     * null.
     */
    @Bindable
    protected AddWordsViewModel mViewModel;

    /**
     * The views arrive already resolved from the inflated layout. _localFieldCount is how many
     * observable fields the subclass tracks.
     */
    protected ActivityAddWordsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout vAppBar, TextView vBtnCloseSearch, EditText vEtSearch, CoordinatorLayout vRoot, RecyclerView vRvAllWords, TextView vTvLetter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAppBar = vAppBar;
        this.vBtnCloseSearch = vBtnCloseSearch;
        this.vEtSearch = vEtSearch;
        this.vRoot = vRoot;
        this.vRvAllWords = vRvAllWords;
        this.vTvLetter = vTvLetter;
    }

    public abstract void setViewModel(@Nullable AddWordsViewModel viewModel);

    @Nullable
    public AddWordsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddWordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The shorter overloads fill in the default component from DataBindingUtil and delegate to
        // the deprecated form that takes the component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddWordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<ActivityAddWordsBinding>inflateInternal(inflater, R.layout.activity_add_words, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddWordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false inflates a detached view with no parent layout params.
        return ViewDataBinding.<ActivityAddWordsBinding>inflateInternal(inflater, R.layout.activity_add_words, null, false, component);
    }

    public static ActivityAddWordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddWordsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_add_words layout.
        return (ActivityAddWordsBinding)bind(component, view, R.layout.activity_add_words);
    }
}
