/*
 * Declares the view fields and the ListenViewModel slot for the listen layout, plus static ways to
 * get a binding by inflating the layout or by binding an existing view. A concrete subclass
 * implements setViewModel; this class only holds the last model given and returns it from
 * getViewModel. Every inflate overload ends in inflateInternal with R.layout.fragment_listen. Both
 * bind overloads pass that same layout id, so the view handed in must come from this layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.main.fragments.listen.ListenViewModel;

public abstract class FragmentListenBinding extends ViewDataBinding {
  @NonNull
  public final TextView vBtnAllCustomPacks;

  @NonNull
  public final TextView vBtnAllExamPacks;

  @NonNull
  public final TextView vBtnAllPacks;

  @NonNull
  public final TextView vBtnAllTags;

  @NonNull
  public final FrameLayout vBtnFlag;

  @NonNull
  public final CircularProgressIndicator vCpDownloadProgress;

  @NonNull
  public final CircularProgressIndicator vCpLanguageProgress;

  @NonNull
  public final FrameLayout vFlDownload;

  @NonNull
  public final ImageView vIvError;

  @NonNull
  public final LinearLayout vLlCustomPacksHeader;

  @NonNull
  public final ProgressBar vPbLoading;

  @NonNull
  public final RecyclerView vRvCustomPacks;

  @NonNull
  public final RecyclerView vRvExamWordpacks;

  @NonNull
  public final RecyclerView vRvTags;

  @NonNull
  public final RecyclerView vRvUpNext;

  @NonNull
  public final RecyclerView vRvWordpacks;

  @NonNull
  public final NestedScrollView vScrollView;

  /**
   * Marked bindable so the view model can be reported as a changed property. It is stored by the
   * subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected ListenViewModel mViewModel;

  /**
   * Assigns the seventeen views in parameter order, so callers must pass them in exactly this
   * sequence. _localFieldCount is the number of observables the subclass may register.
   */
  protected FragmentListenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vBtnAllCustomPacks, TextView vBtnAllExamPacks, TextView vBtnAllPacks,
      TextView vBtnAllTags, FrameLayout vBtnFlag,
      CircularProgressIndicator vCpDownloadProgress, CircularProgressIndicator vCpLanguageProgress,
      FrameLayout vFlDownload, ImageView vIvError, LinearLayout vLlCustomPacksHeader,
      ProgressBar vPbLoading, RecyclerView vRvCustomPacks, RecyclerView vRvExamWordpacks,
      RecyclerView vRvTags, RecyclerView vRvUpNext, RecyclerView vRvWordpacks,
      NestedScrollView vScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnAllCustomPacks = vBtnAllCustomPacks;
    this.vBtnAllExamPacks = vBtnAllExamPacks;
    this.vBtnAllPacks = vBtnAllPacks;
    this.vBtnAllTags = vBtnAllTags;
    this.vBtnFlag = vBtnFlag;
    this.vCpDownloadProgress = vCpDownloadProgress;
    this.vCpLanguageProgress = vCpLanguageProgress;
    this.vFlDownload = vFlDownload;
    this.vIvError = vIvError;
    this.vLlCustomPacksHeader = vLlCustomPacksHeader;
    this.vPbLoading = vPbLoading;
    this.vRvCustomPacks = vRvCustomPacks;
    this.vRvExamWordpacks = vRvExamWordpacks;
    this.vRvTags = vRvTags;
    this.vRvUpNext = vRvUpNext;
    this.vRvWordpacks = vRvWordpacks;
    this.vScrollView = vScrollView;
  }

  /**
   * The parameter is nullable, so a caller can pass null to detach the current model.
   */
  public abstract void setViewModel(@Nullable ListenViewModel viewModel);

  @Nullable
  public ListenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListenBinding>inflateInternal(inflater, R.layout.fragment_listen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and no container's layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListenBinding>inflateInternal(inflater, R.layout.fragment_listen, null, false, component);
  }

  public static FragmentListenBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component, the same way the inflate
    // overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentListenBinding)bind(component, view, R.layout.fragment_listen);
  }
}
