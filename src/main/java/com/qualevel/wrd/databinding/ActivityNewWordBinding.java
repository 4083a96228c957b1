/*
 * Gives typed access to the views of the activity_new_word layout, along with the static entry
 * points that inflate or bind it. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_new_word. The library then builds the concrete
 * binding, whose constructor fills these fields through the protected constructor here. The fields
 * are final and set once, so each one points at a view of the hierarchy this instance was built
 * from.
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

public abstract class ActivityNewWordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView vBtnBack;

    /**
     * Typed as plain View, so only View methods are reachable without a cast; the same holds for
     * vBtnLater and vGreyBg.
     */
    @NonNull
    public final View vBtnIKnow;

    @NonNull
    public final View vBtnLater;

    @NonNull
    public final android.widget.TextView vBtnLearn;

    @NonNull
    public final View vGreyBg;

    @NonNull
    public final com.qualevel.wrd.ui.newword.CurvedIndicator vIndicator;

    @NonNull
    public final android.widget.LinearLayout vLlIKnowButtons;

    @NonNull
    public final android.widget.ProgressBar vPbLoading;

    @NonNull
    public final android.widget.LinearLayout vRoot;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vRvWords;

    @NonNull
    public final com.qualevel.wrd.utils.view.LockableNestedScrollView vScrollView;

    @NonNull
    public final android.widget.TextSwitcher vTvTranslation;

    @NonNull
    public final android.widget.TextSwitcher vTvWord;

    /**
     * Stores each view handed in by a subclass. _localFieldCount tells the base class how many
     * observable fields the subclass tracks.
     */
    protected ActivityNewWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView vBtnBack
        , View vBtnIKnow
        , View vBtnLater
        , android.widget.TextView vBtnLearn
        , View vGreyBg
        , com.qualevel.wrd.ui.newword.CurvedIndicator vIndicator
        , android.widget.LinearLayout vLlIKnowButtons
        , android.widget.ProgressBar vPbLoading
        , android.widget.LinearLayout vRoot
        , androidx.recyclerview.widget.RecyclerView vRvWords
        , com.qualevel.wrd.utils.view.LockableNestedScrollView vScrollView
        , android.widget.TextSwitcher vTvTranslation
        , android.widget.TextSwitcher vTvWord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnBack = vBtnBack;
        this.vBtnIKnow = vBtnIKnow;
        this.vBtnLater = vBtnLater;
        this.vBtnLearn = vBtnLearn;
        this.vGreyBg = vGreyBg;
        this.vIndicator = vIndicator;
        this.vLlIKnowButtons = vLlIKnowButtons;
        this.vPbLoading = vPbLoading;
        this.vRoot = vRoot;
        this.vRvWords = vRvWords;
        this.vScrollView = vScrollView;
        this.vTvTranslation = vTvTranslation;
        this.vTvWord = vTvWord;
    }

    @NonNull
    public static ActivityNewWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent configured through DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated hierarchy is added to root. With false, root only
     * supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityNewWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewWordBinding>inflateInternal(inflater, R.layout.activity_new_word, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent container, using the default component.
     */
    @NonNull
    public static ActivityNewWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and false, so the result is detached and has no layout params from a
     * container.
     */
    @NonNull
    @Deprecated
    public static ActivityNewWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewWordBinding>inflateInternal(inflater, R.layout.activity_new_word, null, false, component);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    public static ActivityNewWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bind looks up the binding for R.layout.activity_new_word. The view must come from that
     * layout for the cast to this type to hold.
     */
    @Deprecated
    public static ActivityNewWordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewWordBinding)bind(component, view, R.layout.activity_new_word);
    }
}
