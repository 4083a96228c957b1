/*
 * Gives typed access to the eighteen views of the profile layout, from the user card and counters
 * to the language progress list. The inflate overloads create R.layout.fragment_profile and bind
 * wraps an existing tree. In both cases ViewDataBinding builds the concrete subclass, which hands
 * each view to the protected constructor. Fields are set once there and never reassigned, and this
 * class applies no value or listener.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;

/**
 * Holds the views of fragment_profile: the user card, the create-profile block, the awards and
 * statistics buttons and the language progress list. It has no bound variables; callers fill the views in directly.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView vBtnAddLanguage;

  /**
   * A LinearLayout, as is vBtnStatistics, so neither takes setText; a click listener on it covers
   * the whole row.
   */
  @NonNull
  public final LinearLayout vBtnAwards;

  @NonNull
  public final TextView vBtnCreateProfile;

  /**
   * An ImageView, unlike vBtnSettingsBig, which is a TextView; they are separate views and each
   * needs its own listener.
   */
  @NonNull
  public final ImageView vBtnSettings;

  @NonNull
  public final TextView vBtnSettingsBig;

  @NonNull
  public final LinearLayout vBtnStatistics;

  @NonNull
  public final ConstraintLayout vClProfile;

  @NonNull
  public final ImageView vIvAvatar;

  @NonNull
  public final ImageView vIvAvatarBg;

  @NonNull
  public final LinearLayout vLlButtons;

  @NonNull
  public final LinearLayout vLlCreateProfile;

  /**
   * Shows nothing until the caller sets an adapter.
   */
  @NonNull
  public final RecyclerView vRvLanguageProgress;

  @NonNull
  public final TextView vTvAuthMethod;

  @NonNull
  public final TextView vTvAvatarText;

  @NonNull
  public final TextView vTvAwardsCounter;

  @NonNull
  public final TextView vTvProLabel;

  @NonNull
  public final TextView vTvStatsCounter;

  @NonNull
  public final TextView vTvUserName;

  /**
   * Arguments come in name order, not layout order, and the subclass maps array slots to them; a
   * view added to the layout needs both a parameter here and a slot there.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vBtnAddLanguage, LinearLayout vBtnAwards, TextView vBtnCreateProfile,
      ImageView vBtnSettings, TextView vBtnSettingsBig, LinearLayout vBtnStatistics,
      ConstraintLayout vClProfile, ImageView vIvAvatar, ImageView vIvAvatarBg,
      LinearLayout vLlButtons, LinearLayout vLlCreateProfile, RecyclerView vRvLanguageProgress,
      TextView vTvAuthMethod, TextView vTvAvatarText, TextView vTvAwardsCounter,
      TextView vTvProLabel, TextView vTvStatsCounter, TextView vTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAddLanguage = vBtnAddLanguage;
    this.vBtnAwards = vBtnAwards;
    this.vBtnCreateProfile = vBtnCreateProfile;
    this.vBtnSettings = vBtnSettings;
    this.vBtnSettingsBig = vBtnSettingsBig;
    this.vBtnStatistics = vBtnStatistics;
    this.vClProfile = vClProfile;
    this.vIvAvatar = vIvAvatar;
    this.vIvAvatarBg = vIvAvatarBg;
    this.vLlButtons = vLlButtons;
    this.vLlCreateProfile = vLlCreateProfile;
    this.vRvLanguageProgress = vRvLanguageProgress;
    this.vTvAuthMethod = vTvAuthMethod;
    this.vTvAvatarText = vTvAvatarText;
    this.vTvAwardsCounter = vTvAwardsCounter;
    this.vTvProLabel = vTvProLabel;
    this.vTvStatsCounter = vTvStatsCounter;
    this.vTvUserName = vTvUserName;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters and
    // the caller attaches getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_profile and casts the binding to this type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is detached.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_profile; the layout id picks the binding type
    // built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
