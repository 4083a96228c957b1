/*
 * Holds typed references to the twenty views of the activity_download_not_complete layout, along
 * with static inflate and bind factories for it. Every field is final and set once in the
 * protected constructor, so a subclass must supply all twenty views when it is built. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to
 * deprecated overloads that pass the layout id to ViewDataBinding. No variables are declared, so
 * nothing in this class schedules a rebind.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualevel.wrd.R;

public abstract class ActivityDownloadNotCompleteBinding extends ViewDataBinding {
    /**
     * A FrameLayout, separate from vLlBottomSheet below, which is a LinearLayout; code touching
     * one does not affect the other.
     */
    @NonNull
    public final FrameLayout vBottomSheet;

    @NonNull
    public final ImageView vBtnClose;

    @NonNull
    public final TextView vBtnLearn;

    /**
     * vBtnLearn and vBtnLearnInactive are separate TextViews, so showing one and hiding the other
     * is left to the caller.
     */
    @NonNull
    public final TextView vBtnLearnInactive;

    @NonNull
    public final TextView vBtnTryAgain;

    /**
     * A Material CircularProgressIndicator rather than a ProgressBar; by name it pairs with
     * vCpDownloadProgressError, as vPbLoading pairs with vPbLoadingError.
     */
    @NonNull
    public final CircularProgressIndicator vCpDownloadProgress;

    @NonNull
    public final CircularProgressIndicator vCpDownloadProgressError;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vGreyBg;

    @NonNull
    public final ImageView vIvCheckmark;

    @NonNull
    public final ImageView vIvDownload;

    @NonNull
    public final LinearLayout vLlBottomSheet;

    @NonNull
    public final ProgressBar vPbLoading;

    @NonNull
    public final ProgressBar vPbLoadingError;

    @NonNull
    public final TextView vTvProgress;

    /**
     * Titles and subtitles come in three pairs suffixed Done, Downloading and Error, each pair
     * made of its own TextViews.
     */
    @NonNull
    public final TextView vTvSubtitleDone;

    @NonNull
    public final TextView vTvSubtitleDownloading;

    @NonNull
    public final TextView vTvSubtitleError;

    @NonNull
    public final TextView vTvTitleDone;

    @NonNull
    public final TextView vTvTitleDownloading;

    @NonNull
    public final TextView vTvTitleError;

    /**
     * The arguments follow the fields in alphabetical order; a subclass must pass each view in
     * exactly this position, because many share a type and a swap would still compile.
     */
    protected ActivityDownloadNotCompleteBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout vBottomSheet, ImageView vBtnClose, TextView vBtnLearn,
            TextView vBtnLearnInactive, TextView vBtnTryAgain,
            CircularProgressIndicator vCpDownloadProgress,
            CircularProgressIndicator vCpDownloadProgressError, View vGreyBg, ImageView vIvCheckmark,
            ImageView vIvDownload, LinearLayout vLlBottomSheet, ProgressBar vPbLoading,
            ProgressBar vPbLoadingError, TextView vTvProgress, TextView vTvSubtitleDone,
            TextView vTvSubtitleDownloading, TextView vTvSubtitleError, TextView vTvTitleDone,
            TextView vTvTitleDownloading, TextView vTvTitleError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBottomSheet = vBottomSheet;
        this.vBtnClose = vBtnClose;
        this.vBtnLearn = vBtnLearn;
        this.vBtnLearnInactive = vBtnLearnInactive;
        this.vBtnTryAgain = vBtnTryAgain;
        this.vCpDownloadProgress = vCpDownloadProgress;
        this.vCpDownloadProgressError = vCpDownloadProgressError;
        this.vGreyBg = vGreyBg;
        this.vIvCheckmark = vIvCheckmark;
        this.vIvDownload = vIvDownload;
        this.vLlBottomSheet = vLlBottomSheet;
        this.vPbLoading = vPbLoading;
        this.vPbLoadingError = vPbLoadingError;
        this.vTvProgress = vTvProgress;
        this.vTvSubtitleDone = vTvSubtitleDone;
        this.vTvSubtitleDownloading = vTvSubtitleDownloading;
        this.vTvSubtitleError = vTvSubtitleError;
        this.vTvTitleDone = vTvTitleDone;
        this.vTvTitleDownloading = vTvTitleDownloading;
        this.vTvTitleError = vTvTitleError;
    }

    @NonNull
    public static ActivityDownloadNotCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDownloadNotCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true and a non-null root, the inflated view is added
        // to root.
        return ViewDataBinding.<ActivityDownloadNotCompleteBinding>inflateInternal(inflater, R.layout.activity_download_not_complete, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDownloadNotCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDownloadNotCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the caller must place the returned root view itself.
        return ViewDataBinding.<ActivityDownloadNotCompleteBinding>inflateInternal(inflater, R.layout.activity_download_not_complete, null, false, component);
    }

    @NonNull
    public static ActivityDownloadNotCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDownloadNotCompleteBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view is the root of an activity_download_not_complete layout.
        return (ActivityDownloadNotCompleteBinding) bind(component, view, R.layout.activity_download_not_complete);
    }
}
