/*
 * Declares the typed view handles and two bindable variables, the screen's activity and its view
 * model, for the activity_refill_gem_store layout, plus static factories that inflate that layout
 * or attach to an existing view. Every inflate and bind overload passes
 * R.layout.activity_refill_gem_store to ViewDataBinding.inflateInternal or bind. The object
 * returned is a subclass that fills the view fields through the protected constructor. Callers set
 * both variables through the abstract setters, because the subclass both stores them and schedules
 * a rebind. The getters return whatever was last stored.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity;
import com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreViewModel;
import com.qualevel.wrd.utils.view.AccurateWidthTextView;

public abstract class ActivityRefillGemStoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vBottomSheet;

  @NonNull
  public final LinearLayout vBtnBigPack;

  @NonNull
  public final ImageView vBtnClose;

  @NonNull
  public final TextView vBtnPurchase;

  @NonNull
  public final LinearLayout vBtnSmallPack;

  @NonNull
  public final FrameLayout vFlOverlay;

  @NonNull
  public final View vGreyBg;

  @NonNull
  public final LinearLayout vLlGemStore;

  @NonNull
  public final TextView vTvBigPackPrice;

  @NonNull
  public final AccurateWidthTextView vTvSecured;

  @NonNull
  public final TextView vTvSmallPackPrice;

  @NonNull
  public final TextView vTvSubscriptionDescription;

  @NonNull
  public final TextView vTvTermsAndConditions;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Null until setActivity is called; it is held beside the view model so that tap handling can
   * hand it on.
   */
  @Bindable
  protected RefillGemStoreActivity mActivity;

  /**
   * Null until setViewModel is called with a model.
   */
  @Bindable
  protected RefillGemStoreViewModel mViewModel;

  /**
   * Views arrive already found in the inflated hierarchy; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected ActivityRefillGemStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout vBottomSheet, LinearLayout vBtnBigPack, ImageView vBtnClose,
      TextView vBtnPurchase, LinearLayout vBtnSmallPack, FrameLayout vFlOverlay, View vGreyBg,
      LinearLayout vLlGemStore, TextView vTvBigPackPrice, AccurateWidthTextView vTvSecured,
      TextView vTvSmallPackPrice, TextView vTvSubscriptionDescription,
      TextView vTvTermsAndConditions, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBottomSheet = vBottomSheet;
    this.vBtnBigPack = vBtnBigPack;
    this.vBtnClose = vBtnClose;
    this.vBtnPurchase = vBtnPurchase;
    this.vBtnSmallPack = vBtnSmallPack;
    this.vFlOverlay = vFlOverlay;
    this.vGreyBg = vGreyBg;
    this.vLlGemStore = vLlGemStore;
    this.vTvBigPackPrice = vTvBigPackPrice;
    this.vTvSecured = vTvSecured;
    this.vTvSmallPackPrice = vTvSmallPackPrice;
    this.vTvSubscriptionDescription = vTvSubscriptionDescription;
    this.vTvTermsAndConditions = vTvTermsAndConditions;
    this.vTvTitle = vTvTitle;
  }

  /**
   * Abstract because the subclass must both store the value and mark it dirty for the next bind.
   */
  public abstract void setActivity(@Nullable RefillGemStoreActivity activity);

  @Nullable
  public RefillGemStoreActivity getActivity() {
    return mActivity;
  }

  /**
   * Like setActivity, this must be given a model before any bound text or tap handling has
   * something to work on.
   */
  public abstract void setViewModel(@Nullable RefillGemStoreViewModel viewModel);

  @Nullable
  public RefillGemStoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRefillGemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefillGemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefillGemStoreBinding>inflateInternal(inflater, R.layout.activity_refill_gem_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefillGemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefillGemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefillGemStoreBinding>inflateInternal(inflater, R.layout.activity_refill_gem_store, null, false, component);
  }

  @NonNull
  public static ActivityRefillGemStoreBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_refill_gem_store, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefillGemStoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view matching the layout id passed alongside it.
    return (ActivityRefillGemStoreBinding)bind(component, view, R.layout.activity_refill_gem_store);
  }
}
