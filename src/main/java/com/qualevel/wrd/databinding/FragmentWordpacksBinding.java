/*
 * Declares the typed binding for the fragment_wordpacks layout: five view fields, a bindable
 * WordpackViewModel, and static factories that inflate that layout or bind an existing view of it.
 * The overloads without a component pass the default data binding component to their deprecated
 * counterparts, which do the inflating or binding. A concrete subclass supplies setViewModel and
 * stores the model in mViewModel for getViewModel to return.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.vocabulary.worpacks.WordpackViewModel;

public abstract class FragmentWordpacksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final View vOverlay;

  @NonNull
  public final RecyclerView vRvWordpacks;

  @NonNull
  public final TextView vTvGemsCount;

  @NonNull
  public final TextView vTvIdiomListTitle;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel reads this field directly.
   */
  @Bindable
  protected WordpackViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the concrete subclass tracks, passed to the base
   * class along with the component and root.
   */
  protected FragmentWordpacksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vBtnBack, View vOverlay, RecyclerView vRvWordpacks, TextView vTvGemsCount,
      TextView vTvIdiomListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnBack = vBtnBack;
    this.vOverlay = vOverlay;
    this.vRvWordpacks = vRvWordpacks;
    this.vTvGemsCount = vTvGemsCount;
    this.vTvIdiomListTitle = vTvIdiomListTitle;
  }

  public abstract void setViewModel(@Nullable WordpackViewModel viewModel);

  @Nullable
  public WordpackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWordpacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false root only informs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordpacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWordpacksBinding>inflateInternal(inflater, R.layout.fragment_wordpacks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWordpacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordpacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentWordpacksBinding>inflateInternal(inflater, R.layout.fragment_wordpacks, null, false, component);
  }

  public static FragmentWordpacksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWordpacksBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of fragment_wordpacks and casts the result to this type.
    return (FragmentWordpacksBinding)bind(component, view, R.layout.fragment_wordpacks);
  }
}
