/*
 * Gives typed access to the eleven views of fragment_user_profile and holds a UserProfileViewModel
 * in the @Bindable field mViewModel. setViewModel is left abstract for the subclass, and
 * getViewModel only reads the stored field. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated; both return the
 * concrete binding for R.layout.fragment_user_profile.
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

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.userprofile.UserProfileViewModel;

/**
 * Holds the views of the user profile screen and its UserProfileViewModel, whose names, e-mail
 * and sign-in method the subclass binds.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vBtnAuthMethod;

  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final TextView vBtnDeleteAccount;

  @NonNull
  public final TextView vBtnDownloadUserData;

  @NonNull
  public final LinearLayout vBtnFirstName;

  @NonNull
  public final LinearLayout vBtnLastName;

  @NonNull
  public final LinearLayout vLlAboutUser;

  @NonNull
  public final TextView vTvAuthMethod;

  @NonNull
  public final TextView vTvEmail;

  @NonNull
  public final TextView vTvFirstName;

  @NonNull
  public final TextView vTvLastName;

  /**
   * Protected so that the subclass's setViewModel can store the model; it stays null until a model
   * is set.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * The arguments are stored in the order given; the subclass must pass its mapped views in this
   * exact sequence, because three LinearLayouts and four TextViews share types and a swap would
   * not fail any cast.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vBtnAuthMethod, ImageView vBtnBack, TextView vBtnDeleteAccount,
      TextView vBtnDownloadUserData, LinearLayout vBtnFirstName, LinearLayout vBtnLastName,
      LinearLayout vLlAboutUser, TextView vTvAuthMethod, TextView vTvEmail, TextView vTvFirstName,
      TextView vTvLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAuthMethod = vBtnAuthMethod;
    this.vBtnBack = vBtnBack;
    this.vBtnDeleteAccount = vBtnDeleteAccount;
    this.vBtnDownloadUserData = vBtnDownloadUserData;
    this.vBtnFirstName = vBtnFirstName;
    this.vBtnLastName = vBtnLastName;
    this.vLlAboutUser = vLlAboutUser;
    this.vTvAuthMethod = vTvAuthMethod;
    this.vTvEmail = vTvEmail;
    this.vTvFirstName = vTvFirstName;
    this.vTvLastName = vTvLastName;
  }

  /**
   * Each subclass supplies the body; the annotation allows null to be passed.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, or null before any model is set.
   */
  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default DataBindingComponent on to the deprecated overload.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  /**
   * Expects the root of a fragment_user_profile layout; ViewDataBinding.bind returns the binding
   * for it, which is cast to this type.
   */
  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
