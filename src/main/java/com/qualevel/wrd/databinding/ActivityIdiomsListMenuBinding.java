/*
 * Holds final references to the views of the activity_idioms_list_menu layout. Static factories
 * either inflate that layout or wrap a view already inflated from it. Every inflate and bind path
 * ends in ViewDataBinding, which creates the concrete binding for this layout resource and passes
 * the views to the protected constructor. The class itself stores views and does no binding logic.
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

/**
 * This class holds all View objects for the corresponding layout resource
 * file 'layout/activity_idioms_list_menu.xml'.
 */
public abstract class ActivityIdiomsListMenuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView vBtnBack;

    @NonNull
    public final LinearLayout vBtnShowHidden;

    @NonNull
    public final LinearLayout vBtnShowTranslation;

    @NonNull
    public final LinearLayout vBtnSortAZ;

    @NonNull
    public final LinearLayout vBtnSortBy;

    @NonNull
    public final LinearLayout vBtnSortZA;

    @NonNull
    public final View vFirstDivider;

    @NonNull
    public final View vGreyBg;

    @NonNull
    public final LinearLayout vIdiomListMenu;

    @NonNull
    public final ImageView vIvSortAZ;

    @NonNull
    public final ImageView vIvSortZA;

    @NonNull
    public final ImageView vIvTranslationCheckbox;

    @NonNull
    public final LinearLayout vLlFirstMenu;

    @NonNull
    public final LinearLayout vLlSortMenu;

    @NonNull
    public final TextView vTvSortTitle;

    /**
     * Only subclasses call this. They pass the views in parameter order, and each one is stored
     * once in a final field. The local field count tells the base class how many observables to
     * track.
     */
    protected ActivityIdiomsListMenuBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView vBtnBack, LinearLayout vBtnShowHidden,
        LinearLayout vBtnShowTranslation, LinearLayout vBtnSortAZ, LinearLayout vBtnSortBy,
        LinearLayout vBtnSortZA, View vFirstDivider, View vGreyBg, LinearLayout vIdiomListMenu,
        ImageView vIvSortAZ, ImageView vIvSortZA, ImageView vIvTranslationCheckbox,
        LinearLayout vLlFirstMenu, LinearLayout vLlSortMenu, TextView vTvSortTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnBack = vBtnBack;
        this.vBtnShowHidden = vBtnShowHidden;
        this.vBtnShowTranslation = vBtnShowTranslation;
        this.vBtnSortAZ = vBtnSortAZ;
        this.vBtnSortBy = vBtnSortBy;
        this.vBtnSortZA = vBtnSortZA;
        this.vFirstDivider = vFirstDivider;
        this.vGreyBg = vGreyBg;
        this.vIdiomListMenu = vIdiomListMenu;
        this.vIvSortAZ = vIvSortAZ;
        this.vIvSortZA = vIvSortZA;
        this.vIvTranslationCheckbox = vIvTranslationCheckbox;
        this.vLlFirstMenu = vLlFirstMenu;
        this.vLlSortMenu = vLlSortMenu;
        this.vTvSortTitle = vTvSortTitle;
    }

    /**
     * attachToRoot follows LayoutInflater rules. When it is false, root only supplies layout
     * parameters, and the caller must add the returned root view itself.
     */
    @NonNull
    public static ActivityIdiomsListMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own binding component; the undeprecated overloads pass the default
     * one here.
     */
    @Deprecated
    @NonNull
    public static ActivityIdiomsListMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIdiomsListMenuBinding>inflateInternal(inflater, R.layout.activity_idioms_list_menu, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view is detached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static ActivityIdiomsListMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIdiomsListMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityIdiomsListMenuBinding>inflateInternal(inflater, R.layout.activity_idioms_list_menu, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ActivityIdiomsListMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdiomsListMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which concrete binding is built for the view. The result is then
        // cast to this type.
        return (ActivityIdiomsListMenuBinding)bind(component, view, R.layout.activity_idioms_list_menu);
    }
}
