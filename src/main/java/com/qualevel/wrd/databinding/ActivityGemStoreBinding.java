/*
 * Abstract binding for the gem store layout, holding final references to its views and static
 * factories that create it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_gem_store. Both bind overloads end in ViewDataBinding.bind with the same
 * layout. The shorter forms fill in DataBindingUtil's default component. The concrete subclass
 * sets the view fields once through the constructor, passing views taken from its slot array.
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

/**
 * Declares no bindable variables; the class exposes only views and factories.
 */
public abstract class ActivityGemStoreBinding extends ViewDataBinding {


    // views
    @NonNull
    public final ImageView vBtnClose;
    @NonNull
    public final TextView vBtnUnlock;
    @NonNull
    public final FrameLayout vFlGemStore;
    @NonNull
    public final FrameLayout vFlOverlay;
    @NonNull
    public final FrameLayout vFlSubscriptions;
    @NonNull
    public final View vGreyBg;
    @NonNull
    public final LinearLayout vLlG1000;
    @NonNull
    public final LinearLayout vLlG2500;
    @NonNull
    public final LinearLayout vLlGemStore;
    @NonNull
    public final LinearLayout vLlSelector;
    @NonNull
    public final LinearLayout vLlSubscriptions;
    @NonNull
    public final TextView vTvG1000Price;
    @NonNull
    public final TextView vTvG2500Price;
    @NonNull
    public final TextView vTvSelectorHeader;
    @NonNull
    public final TextView vTvSelectorPack;
    @NonNull
    public final TextView vTvSelectorPrice;

    /**
     * _localFieldCount is the number of observable slots the subclass watches, and it is passed on
     * to ViewDataBinding unchanged.
     */
    protected ActivityGemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vBtnClose, TextView vBtnUnlock, FrameLayout vFlGemStore, FrameLayout vFlOverlay, FrameLayout vFlSubscriptions, View vGreyBg, LinearLayout vLlG1000, LinearLayout vLlG2500, LinearLayout vLlGemStore, LinearLayout vLlSelector, LinearLayout vLlSubscriptions, TextView vTvG1000Price, TextView vTvG2500Price, TextView vTvSelectorHeader, TextView vTvSelectorPack, TextView vTvSelectorPrice) {
        super( _bindingComponent, _root, _localFieldCount );
        this.vBtnClose = vBtnClose;
        this.vBtnUnlock = vBtnUnlock;
        this.vFlGemStore = vFlGemStore;
        this.vFlOverlay = vFlOverlay;
        this.vFlSubscriptions = vFlSubscriptions;
        this.vGreyBg = vGreyBg;
        this.vLlG1000 = vLlG1000;
        this.vLlG2500 = vLlG2500;
        this.vLlGemStore = vLlGemStore;
        this.vLlSelector = vLlSelector;
        this.vLlSubscriptions = vLlSubscriptions;
        this.vTvG1000Price = vTvG1000Price;
        this.vTvG2500Price = vTvG2500Price;
        this.vTvSelectorHeader = vTvSelectorHeader;
        this.vTvSelectorPack = vTvSelectorPack;
        this.vTvSelectorPrice = vTvSelectorPrice;
    }

    @NonNull
    public static ActivityGemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component, which
        // stays null unless one has been set there.
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    @Deprecated
    public static ActivityGemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the concrete binding for this layout extends this class. With
        // attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return (ActivityGemStoreBinding) ViewDataBinding.inflateInternal( inflater, R.layout.activity_gem_store, root, attachToRoot, component );
    }

    @NonNull
    public static ActivityGemStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    @Deprecated
    public static ActivityGemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout attributes that need a parent are not applied
        // until the view is attached somewhere.
        return (ActivityGemStoreBinding) ViewDataBinding.inflateInternal( inflater, R.layout.activity_gem_store, null, false, component );
    }

    public static ActivityGemStoreBinding bind(@NonNull View view) {
        // Binds to a view tree that is already inflated, rather than inflating a new one.
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static ActivityGemStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the framework pick the binding class that matches
        // activity_gem_store.
        return (ActivityGemStoreBinding) bind( component, view, R.layout.activity_gem_store );
    }

}
