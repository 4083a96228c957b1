/*
 * Exposes typed fields for the activity_no_sound layout's views, along with static helpers that
 * inflate or bind that layout. The overloads without a component argument delegate to the
 * deprecated ones, passing DataBindingUtil's default component, and those hand the layout id to
 * ViewDataBinding. The library then builds the matching concrete binding, whose constructor passes
 * the mapped views into the protected constructor here.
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

public abstract class ActivityNoSoundBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout vBottomSheet;

    @NonNull
    public final android.widget.ImageView vBtnClose;

    @NonNull
    public final android.widget.TextView vBtnDontShow;

    @NonNull
    public final android.widget.TextView vBtnGotIt;

    @NonNull
    public final View vGreyBg;

    @NonNull
    public final android.widget.LinearLayout vLlBottomSheet;

    /**
     * Assigns each view exactly once. The parameter order is the contract a subclass must follow
     * when it passes its mapped views.
     */
    protected ActivityNoSoundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout vBottomSheet
        , android.widget.ImageView vBtnClose
        , android.widget.TextView vBtnDontShow
        , android.widget.TextView vBtnGotIt
        , View vGreyBg
        , android.widget.LinearLayout vLlBottomSheet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBottomSheet = vBottomSheet;
        this.vBtnClose = vBtnClose;
        this.vBtnDontShow = vBtnDontShow;
        this.vBtnGotIt = vBtnGotIt;
        this.vGreyBg = vGreyBg;
        this.vLlBottomSheet = vLlBottomSheet;
    }

    @NonNull
    public static ActivityNoSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the hierarchy is added to root
        // or only takes root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_no_sound through inflateInternal with the given component.
        return ViewDataBinding.<ActivityNoSoundBinding>inflateInternal(inflater, R.layout.activity_no_sound, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNoSoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the result is detached and has no parent layout params.
        return ViewDataBinding.<ActivityNoSoundBinding>inflateInternal(inflater, R.layout.activity_no_sound, null, false, component);
    }
    public static ActivityNoSoundBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNoSoundBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns the binding registered for activity_no_sound, and the cast narrows it to
        // this type. This relies on the view coming from that layout.
        return (ActivityNoSoundBinding)bind(component, view, R.layout.activity_no_sound);
    }
}
