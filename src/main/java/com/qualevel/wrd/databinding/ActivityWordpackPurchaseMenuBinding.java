/*
 * Holds seven views of the activity_wordpack_purchase_menu layout: a background view, a
 * bottom-sheet container, an icon, a title, a subtitle and two text buttons. It provides static
 * inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the versions that call inflateInternal or the base
 * bind with this layout.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

public abstract class ActivityWordpackPurchaseMenuBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout vBottomSheet;

    @NonNull
    public final TextView vBtnCancel;

    @NonNull
    public final TextView vBtnUnlock;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vGreyBg;

    @NonNull
    public final ImageView vIvPackIcon;

    @NonNull
    public final TextView vTvSubtitle;

    @NonNull
    public final TextView vTvTitle;

    /**
     * Parameters arrive in the base constructor's order, not in the layout's slot order; the
     * concrete subclass does that mapping.
     */
    protected ActivityWordpackPurchaseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout vBottomSheet, TextView vBtnCancel, TextView vBtnUnlock, View vGreyBg, ImageView vIvPackIcon, TextView vTvSubtitle, TextView vTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBottomSheet = vBottomSheet;
        this.vBtnCancel = vBtnCancel;
        this.vBtnUnlock = vBtnUnlock;
        this.vGreyBg = vGreyBg;
        this.vIvPackIcon = vIvPackIcon;
        this.vTvSubtitle = vTvSubtitle;
        this.vTvTitle = vTvTitle;
    }

    @NonNull
    public static ActivityWordpackPurchaseMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordpackPurchaseMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWordpackPurchaseMenuBinding>inflateInternal(inflater, R.layout.activity_wordpack_purchase_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWordpackPurchaseMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordpackPurchaseMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned detached.
        return ViewDataBinding.<ActivityWordpackPurchaseMenuBinding>inflateInternal(inflater, R.layout.activity_wordpack_purchase_menu, null, false, component);
    }

    public static ActivityWordpackPurchaseMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWordpackPurchaseMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an activity_wordpack_purchase_menu
        // layout.
        return (ActivityWordpackPurchaseMenuBinding)bind(component, view, R.layout.activity_wordpack_purchase_menu);
    }
}
