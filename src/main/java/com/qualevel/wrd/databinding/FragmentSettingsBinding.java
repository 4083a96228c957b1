/*
 * Gives typed access to the settings screen's twenty-eight views and carries a SettingsViewModel.
 * The protected constructor stores each view in a public final field. The model sits in
 * mViewModel, which setViewModel, left abstract here, fills, so the concrete subclass decides how
 * a new model reaches the views. The inflate overloads create R.layout.fragment_settings and bind
 * wraps an existing tree, with ViewDataBinding building that subclass in both cases.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsViewModel;

/**
 * Holds the views of the settings screen and its SettingsViewModel. The subclass binds the
 * switches, names and subscription text and routes clicks to the view model.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Fourteen of the eighteen vBtn fields are LinearLayout rows, so a listener on one covers the
   * whole row; vBtnBack and vBtnDebug are ImageViews and vBtnLogin and vBtnLogout are TextViews.
   */
  @NonNull
  public final LinearLayout vBtnAutoplay;

  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final ImageView vBtnDebug;

  @NonNull
  public final LinearLayout vBtnIgnoreSilent;

  @NonNull
  public final LinearLayout vBtnInstagram;

  @NonNull
  public final TextView vBtnLogin;

  @NonNull
  public final TextView vBtnLogout;

  @NonNull
  public final LinearLayout vBtnNotification;

  @NonNull
  public final LinearLayout vBtnProfile;

  @NonNull
  public final LinearLayout vBtnRate;

  @NonNull
  public final LinearLayout vBtnRestore;

  @NonNull
  public final LinearLayout vBtnShare;

  @NonNull
  public final LinearLayout vBtnSounds;

  @NonNull
  public final LinearLayout vBtnSubscription;

  @NonNull
  public final LinearLayout vBtnSupport;

  @NonNull
  public final LinearLayout vBtnTerms;

  @NonNull
  public final LinearLayout vBtnUserLanguages;

  @NonNull
  public final LinearLayout vBtnVibration;

  /**
   * An ImageView with no drawable set by this class; the code using the binding chooses what it
   * shows.
   */
  @NonNull
  public final ImageView vIvAuthMethod;

  @NonNull
  public final LinearLayout vLlUserData;

  /**
   * SwitchButton comes from the kyleduo switchbutton library, not the platform; the four switches
   * are fields apart from the row layouts such as vBtnAutoplay.
   */
  @NonNull
  public final SwitchButton vSbAutoplay;

  @NonNull
  public final SwitchButton vSbIgnoreSilent;

  @NonNull
  public final SwitchButton vSbSounds;

  @NonNull
  public final SwitchButton vSbVibration;

  @NonNull
  public final TextView vTvAnonUser;

  @NonNull
  public final TextView vTvFreeUser;

  @NonNull
  public final TextView vTvSubscriptionName;

  /**
   * A plain TextView; no version text is set by this class.
   */
  @NonNull
  public final TextView vTvVersionName;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Stores the twenty-eight views as given, unchecked, in name order; mViewModel is not touched
   * and stays null.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vBtnAutoplay, ImageView vBtnBack, ImageView vBtnDebug,
      LinearLayout vBtnIgnoreSilent, LinearLayout vBtnInstagram, TextView vBtnLogin,
      TextView vBtnLogout, LinearLayout vBtnNotification, LinearLayout vBtnProfile,
      LinearLayout vBtnRate, LinearLayout vBtnRestore, LinearLayout vBtnShare,
      LinearLayout vBtnSounds, LinearLayout vBtnSubscription, LinearLayout vBtnSupport,
      LinearLayout vBtnTerms, LinearLayout vBtnUserLanguages, LinearLayout vBtnVibration,
      ImageView vIvAuthMethod, LinearLayout vLlUserData, SwitchButton vSbAutoplay,
      SwitchButton vSbIgnoreSilent, SwitchButton vSbSounds, SwitchButton vSbVibration,
      TextView vTvAnonUser, TextView vTvFreeUser, TextView vTvSubscriptionName,
      TextView vTvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAutoplay = vBtnAutoplay;
    this.vBtnBack = vBtnBack;
    this.vBtnDebug = vBtnDebug;
    this.vBtnIgnoreSilent = vBtnIgnoreSilent;
    this.vBtnInstagram = vBtnInstagram;
    this.vBtnLogin = vBtnLogin;
    this.vBtnLogout = vBtnLogout;
    this.vBtnNotification = vBtnNotification;
    this.vBtnProfile = vBtnProfile;
    this.vBtnRate = vBtnRate;
    this.vBtnRestore = vBtnRestore;
    this.vBtnShare = vBtnShare;
    this.vBtnSounds = vBtnSounds;
    this.vBtnSubscription = vBtnSubscription;
    this.vBtnSupport = vBtnSupport;
    this.vBtnTerms = vBtnTerms;
    this.vBtnUserLanguages = vBtnUserLanguages;
    this.vBtnVibration = vBtnVibration;
    this.vIvAuthMethod = vIvAuthMethod;
    this.vLlUserData = vLlUserData;
    this.vSbAutoplay = vSbAutoplay;
    this.vSbIgnoreSilent = vSbIgnoreSilent;
    this.vSbSounds = vSbSounds;
    this.vSbVibration = vSbVibration;
    this.vTvAnonUser = vTvAnonUser;
    this.vTvFreeUser = vTvFreeUser;
    this.vTvSubscriptionName = vTvSubscriptionName;
    this.vTvVersionName = vTvVersionName;
  }

  /**
   * Abstract so the concrete subclass can store the model and arrange for the views to refresh
   * from it; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    // Returns the field as is, so it is null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters and
    // the caller attaches getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_settings and casts the binding to this type;
    // getViewModel returns null until setViewModel is called.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is detached.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_settings; the layout id picks the binding type
    // built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
