/*
 * Wraps the views of item_downloaded_sound so callers can reach its flag, name, progress, loading,
 * error, checkmark and divider views as fields. The inflate overloads build the view tree from the
 * layout, and bind wraps one already inflated from it. Each of them hands that layout id to the
 * ViewDataBinding helpers.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;

/**
 * Holds the views of item_downloaded_sound,
 * a language whose sounds are downloaded: flag, name, progress and state icons. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemDownloadedSoundBinding extends ViewDataBinding {
  /**
   * A plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ImageView vIvCheckmark;

  @NonNull
  public final ImageView vIvError;

  @NonNull
  public final ImageView vIvFlag;

  @NonNull
  public final ProgressBar vPbLoading;

  @NonNull
  public final TextView vTvLangName;

  @NonNull
  public final TextView vTvProgress;

  /**
   * The seven views arrive already found by the subclass; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemDownloadedSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vDivider, ImageView vIvCheckmark, ImageView vIvError, ImageView vIvFlag,
      ProgressBar vPbLoading, TextView vTvLangName, TextView vTvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDivider = vDivider;
    this.vIvCheckmark = vIvCheckmark;
    this.vIvError = vIvError;
    this.vIvFlag = vIvFlag;
    this.vPbLoading = vPbLoading;
    this.vTvLangName = vTvLangName;
    this.vTvProgress = vTvProgress;
  }

  /**
   * Passes the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemDownloadedSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params and, when attachToRoot is true, is also the parent the view is
   * added to.
   */
  @NonNull
  @Deprecated
  public static ItemDownloadedSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadedSoundBinding>inflateInternal(inflater, R.layout.item_downloaded_sound, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and leaves the view detached for the caller to add.
   */
  @NonNull
  public static ItemDownloadedSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadedSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadedSoundBinding>inflateInternal(inflater, R.layout.item_downloaded_sound, null, false, component);
  }

  public static ItemDownloadedSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from item_downloaded_sound; the result is cast to this type.
   */
  @Deprecated
  public static ItemDownloadedSoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDownloadedSoundBinding)bind(component, view, R.layout.item_downloaded_sound);
  }
}
