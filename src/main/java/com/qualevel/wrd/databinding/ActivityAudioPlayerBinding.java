/*
 * Abstract binding for activity_audio_player, exposing the fifteen views the layout names plus a
 * bindable AudioPlayerViewModel. The concrete subclass supplies setViewModel and the actual
 * binding logic. This class keeps the view references and routes every inflate and bind overload
 * to the base ViewDataBinding with the activity_audio_player resource id.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerViewModel;

public abstract class ActivityAudioPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView vBtnBack;

    @NonNull
    public final ImageView vBtnList;

    @NonNull
    public final ImageView vBtnPlay;

    @NonNull
    public final TextView vBtnSettings;

    @NonNull
    public final TextView vBtnTimer;

    /**
     * This is the only view the subclass drives from the view model, through its progress value.
     */
    @NonNull
    public final CircularProgressIndicator vCpLanguageProgress;

    @NonNull
    public final ImageView vIvStarted;

    @NonNull
    public final ImageView vIvStopped;

    @NonNull
    public final FrameLayout vRoot;

    @NonNull
    public final RecyclerView vRvList;

    @NonNull
    public final RecyclerView vRvWords;

    @NonNull
    public final TextView vTvTimerTimer;

    @NonNull
    public final TextView vTvTitle;

    @NonNull
    public final TextSwitcher vTvTranslation;

    @NonNull
    public final TextSwitcher vTvWord;

    /**
     * Null until setViewModel runs; the subclass reads it on each binding pass.
     */
    @Bindable
    protected AudioPlayerViewModel mViewModel;

    /**
     * Views are passed in the order of these parameters, not the order of slots in the inflated
     * layout; the subclass does that mapping. _localFieldCount is the number of observables the
     * binding can watch, which is 1 for the subclass.
     */
    protected ActivityAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vBtnBack, ImageView vBtnList, ImageView vBtnPlay, TextView vBtnSettings, TextView vBtnTimer, CircularProgressIndicator vCpLanguageProgress, ImageView vIvStarted, ImageView vIvStopped, FrameLayout vRoot, RecyclerView vRvList, RecyclerView vRvWords, TextView vTvTimerTimer, TextView vTvTitle, TextSwitcher vTvTranslation, TextSwitcher vTvWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnBack = vBtnBack;
        this.vBtnList = vBtnList;
        this.vBtnPlay = vBtnPlay;
        this.vBtnSettings = vBtnSettings;
        this.vBtnTimer = vBtnTimer;
        this.vCpLanguageProgress = vCpLanguageProgress;
        this.vIvStarted = vIvStarted;
        this.vIvStopped = vIvStopped;
        this.vRoot = vRoot;
        this.vRvList = vRvList;
        this.vRvWords = vRvWords;
        this.vTvTimerTimer = vTvTimerTimer;
        this.vTvTitle = vTvTitle;
        this.vTvTranslation = vTvTranslation;
        this.vTvWord = vTvWord;
    }

    public abstract void setViewModel(@Nullable AudioPlayerViewModel viewModel);

    @Nullable
    public AudioPlayerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with no parent and no attaching, suited to a root
        // view such as an activity's content view.
        return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, null, false, component);
    }

    public static ActivityAudioPlayerBinding bind(@NonNull View view) {
        // For a view that already exists, for example one found in a hierarchy, rather than one
        // created here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout's id; the cast assumes the view belongs to
        // activity_audio_player.
        return (ActivityAudioPlayerBinding)bind(component, view, R.layout.activity_audio_player);
    }
}
