/*
 * Abstract binding for activity_audio_settings, holding the seven named views, including two
 * PlusMinusCounter views, plus the bindable AudioSettingsViewModel. A subclass provides
 * setViewModel. Every inflate and bind overload ends in the base ViewDataBinding using the
 * activity_audio_settings resource id.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel;
import com.qualevel.wrd.utils.view.PlusMinusCounter;

public abstract class ActivityAudioSettingsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout vBottomSheet;

    @NonNull
    public final FrameLayout vBtnClose;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vGreyBg;

    @NonNull
    public final FrameLayout vOverlay;

    @NonNull
    public final PlusMinusCounter vTranslationCounter;

    @NonNull
    public final TextView vTvLinkWarning;

    @NonNull
    public final PlusMinusCounter vWordCounter;

    /**
     * Protected so a subclass can set it. getViewModel returns it as is, which is null until
     * something assigns it.
     */
    @Bindable
    protected AudioSettingsViewModel mViewModel;

    /**
     * Each view reference is stored once and is final, so a binding never points to a different
     * view later.
     */
    protected ActivityAudioSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout vBottomSheet, FrameLayout vBtnClose, View vGreyBg, FrameLayout vOverlay, PlusMinusCounter vTranslationCounter, TextView vTvLinkWarning, PlusMinusCounter vWordCounter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBottomSheet = vBottomSheet;
        this.vBtnClose = vBtnClose;
        this.vGreyBg = vGreyBg;
        this.vOverlay = vOverlay;
        this.vTranslationCounter = vTranslationCounter;
        this.vTvLinkWarning = vTvLinkWarning;
        this.vWordCounter = vWordCounter;
    }

    public abstract void setViewModel(@Nullable AudioSettingsViewModel viewModel);

    @Nullable
    public AudioSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAudioSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAudioSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is the intended parent. With attachToRoot true the new view is added to it;
        // otherwise root only lends its layout params.
        return ViewDataBinding.<ActivityAudioSettingsBinding>inflateInternal(inflater, R.layout.activity_audio_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAudioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAudioSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAudioSettingsBinding>inflateInternal(inflater, R.layout.activity_audio_settings, null, false, component);
    }

    public static ActivityAudioSettingsBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating one; the default component is filled in
        // here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAudioSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the base class by this layout's id and casts it to this
        // type.
        return (ActivityAudioSettingsBinding)bind(component, view, R.layout.activity_audio_settings);
    }
}
