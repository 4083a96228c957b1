/*
 * Abstract binding for the hashtags layout. It exposes the app bar, the back, cancel and sort
 * buttons, the search field and its container, and the hashtag list as final fields, plus a
 * nullable HashtagViewModel. Every inflate and bind overload ends at fragment_hashtags. The
 * shorter forms add DataBindingUtil's default component and call the deprecated forms, which
 * delegate to ViewDataBinding. FragmentHashtagsBindingImpl fills the fields through the protected
 * constructor and implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.HashtagViewModel;
import com.qualevel.wrd.utils.extended.ImprovedEditText;

public abstract class FragmentHashtagsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout vAppBar;

  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final TextView vBtnCancel;

  @NonNull
  public final ImageView vBtnSort;

  @NonNull
  public final ImprovedEditText vEtSearch;

  @NonNull
  public final LinearLayout vLlSearch;

  @NonNull
  public final RecyclerView vRvHashtags;

  /**
   * Null until setViewModel runs. The subclass's sort click handler reads this field at click time
   * and does nothing while it is null.
   */
  @Bindable
  protected HashtagViewModel mViewModel;

  protected FragmentHashtagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout vAppBar, ImageView vBtnBack, TextView vBtnCancel, ImageView vBtnSort,
      ImprovedEditText vEtSearch, LinearLayout vLlSearch, RecyclerView vRvHashtags) {
    // Every view field is final and assigned once here, so callers can use the fields right after
    // inflation.
    super(_bindingComponent, _root, _localFieldCount);
    this.vAppBar = vAppBar;
    this.vBtnBack = vBtnBack;
    this.vBtnCancel = vBtnCancel;
    this.vBtnSort = vBtnSort;
    this.vEtSearch = vEtSearch;
    this.vLlSearch = vLlSearch;
    this.vRvHashtags = vRvHashtags;
  }

  /**
   * In FragmentHashtagsBindingImpl this also sets a dirty bit, notifies property 6 and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HashtagViewModel viewModel);

  @Nullable
  public HashtagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHashtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHashtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // new tree.
    return ViewDataBinding.<FragmentHashtagsBinding>inflateInternal(inflater, R.layout.fragment_hashtags, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHashtagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, like inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHashtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHashtagsBinding>inflateInternal(inflater, R.layout.fragment_hashtags, null, false, component);
  }

  public static FragmentHashtagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHashtagsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes that view is the root of fragment_hashtags.
    return (FragmentHashtagsBinding)bind(component, view, R.layout.fragment_hashtags);
  }
}
