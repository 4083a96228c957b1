/*
 * Abstract binding for the exam packs layout. It exposes the back button, overlay, word pack list
 * and title as final fields and holds a nullable WordpackViewModel. Every static inflate and bind
 * overload resolves to fragment_exam_packs. The shorter overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding's inflateInternal or
 * bind. FragmentExamPacksBindingImpl supplies the views through the protected constructor and
 * implements setViewModel.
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

public abstract class FragmentExamPacksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final View vOverlay;

  @NonNull
  public final RecyclerView vRvWordpacks;

  @NonNull
  public final TextView vTvIdiomListTitle;

  /**
   * Null until setViewModel stores a model; getViewModel returns the field as it is.
   */
  @Bindable
  protected WordpackViewModel mViewModel;

  protected FragmentExamPacksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vBtnBack, View vOverlay, RecyclerView vRvWordpacks, TextView vTvIdiomListTitle) {
    // _localFieldCount tells the base class how many observable fields to track;
    // FragmentExamPacksBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnBack = vBtnBack;
    this.vOverlay = vOverlay;
    this.vRvWordpacks = vRvWordpacks;
    this.vTvIdiomListTitle = vTvIdiomListTitle;
  }

  public abstract void setViewModel(@Nullable WordpackViewModel viewModel);

  @Nullable
  public WordpackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExamPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers who have no component get DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<FragmentExamPacksBinding>inflateInternal(inflater, R.layout.fragment_exam_packs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamPacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the views are built detached, with no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentExamPacksBinding>inflateInternal(inflater, R.layout.fragment_exam_packs, null, false, component);
  }

  public static FragmentExamPacksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamPacksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_exam_packs layout.
    return (FragmentExamPacksBinding)bind(component, view, R.layout.fragment_exam_packs);
  }
}
