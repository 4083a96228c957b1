/*
 * Declares the typed view fields for the learn tag card and the static ways to obtain an instance;
 * vRoot is the card's outer FrameLayout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_learn_tag, and every bind overload ends in
 * the ViewDataBinding bind lookup. Both fall back to DataBindingUtil's default component. The
 * subclass supplies all five final views through the protected constructor.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.HashtagItemIcon;

/**
 * Holds the views of item_learn_tag,
 * a featured tag card on the learn screen: progress icon, name, word count and button. It has no bound variables; the view holder fills the views in directly.
 */
public abstract class ItemLearnTagBinding extends ViewDataBinding {
  @NonNull
  public final HashtagItemIcon vIcon;

  @NonNull
  public final ImageView vIvButton;

  @NonNull
  public final FrameLayout vRoot;

  @NonNull
  public final TextView vTvName;

  @NonNull
  public final TextView vTvWordCount;

  /**
   * vRoot is also the root view of the layout, so it arrives here rather than in a separate root
   * field.
   */
  protected ItemLearnTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HashtagItemIcon vIcon, ImageView vIvButton, FrameLayout vRoot, TextView vTvName,
      TextView vTvWordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIcon = vIcon;
    this.vIvButton = vIvButton;
    this.vRoot = vRoot;
    this.vTvName = vTvName;
    this.vTvWordCount = vTvWordCount;
  }

  /**
   * With attachToRoot true the card is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemLearnTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLearnTagBinding>inflateInternal(inflater, R.layout.item_learn_tag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the card gets no layout parameters from a container.
   */
  @NonNull
  public static ItemLearnTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLearnTagBinding>inflateInternal(inflater, R.layout.item_learn_tag, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_learn_tag.
   */
  public static ItemLearnTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLearnTagBinding)bind(component, view, R.layout.item_learn_tag);
  }
}
