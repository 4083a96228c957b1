/*
 * Abstract binding for the idioms list layout, the largest of these screens. It exposes
 * thirty-four views as final fields: the search bar and collapsing toolbar, the alphabet index and
 * letter label, the word list, the empty-list and refresh views, the timer, purchase and pro-cover
 * views, and several buttons. It also holds a nullable BaseIdiomListViewModel. The protected
 * constructor takes every view in the alphabetical order of its field and assigns each one once.
 * Every inflate and bind overload ends at fragment_idioms_list, and the shorter ones add
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.AlphabetIndex;
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel;
import com.qualevel.wrd.utils.extended.ImprovedEditText;

public abstract class FragmentIdiomsListBinding extends ViewDataBinding {
  /**
   * AlphabetIndex is a project view type; this binding only holds a reference to it.
   */
  @NonNull
  public final AlphabetIndex vAlphabetIndex;

  @NonNull
  public final AppBarLayout vAppBar;

  @NonNull
  public final TextView vBtnAddWords;

  @NonNull
  public final ImageView vBtnBack;

  /**
   * Several buttons here are layouts rather than Button widgets. This one is a FrameLayout, while
   * vBtnListen, vBtnPurchaseButton and vBtnReview are LinearLayouts, so any listener goes on that
   * layout view.
   */
  @NonNull
  public final FrameLayout vBtnBottomButton;

  @NonNull
  public final TextView vBtnCancel;

  @NonNull
  public final TextView vBtnGemStore;

  @NonNull
  public final LinearLayout vBtnListen;

  @NonNull
  public final LinearLayout vBtnPurchaseButton;

  @NonNull
  public final LinearLayout vBtnReview;

  @NonNull
  public final ImageView vBtnSort;

  @NonNull
  public final TextView vBtnTimerUnlock;

  @NonNull
  public final TextView vBtnTryPro;

  @NonNull
  public final CollapsingToolbarLayout vCtToolbar;

  /**
   * The same ImprovedEditText type serves as the search field in the hashtags binding.
   */
  @NonNull
  public final ImprovedEditText vEtSearch;

  @NonNull
  public final FrameLayout vFlButton;

  @NonNull
  public final FrameLayout vFlProCover;

  @NonNull
  public final FrameLayout vFlTimer;

  @NonNull
  public final FrameLayout vFlToolbar;

  @NonNull
  public final ImageView vIvEmptyList;

  @NonNull
  public final ImageView vIvRefresh;

  @NonNull
  public final LinearLayout vLlEmptyList;

  @NonNull
  public final LinearLayout vLlRefreshButtons;

  @NonNull
  public final LinearLayout vLlSearch;

  @NonNull
  public final LinearLayout vLlTimer;

  /**
   * CircularProgressIndicator comes from Material Components, as do AppBarLayout and
   * CollapsingToolbarLayout above.
   */
  @NonNull
  public final CircularProgressIndicator vRefreshProgress;

  @NonNull
  public final RecyclerView vRvAllWords;

  @NonNull
  public final TextView vTvBottomButton;

  @NonNull
  public final TextView vTvEmptyListSubtitle;

  @NonNull
  public final TextView vTvEmptyListTitle;

  @NonNull
  public final TextView vTvIdiomListTitle;

  @NonNull
  public final TextView vTvLetter;

  @NonNull
  public final TextView vTvPurchasePrice;

  @NonNull
  public final TextView vTvTimer;

  /**
   * Null until setViewModel runs. The field is typed as the base idiom list model, so any subclass
   * of it can be bound.
   */
  @Bindable
  protected BaseIdiomListViewModel mViewModel;

  protected FragmentIdiomsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphabetIndex vAlphabetIndex, AppBarLayout vAppBar, TextView vBtnAddWords, ImageView vBtnBack,
      FrameLayout vBtnBottomButton, TextView vBtnCancel, TextView vBtnGemStore,
      LinearLayout vBtnListen, LinearLayout vBtnPurchaseButton, LinearLayout vBtnReview,
      ImageView vBtnSort, TextView vBtnTimerUnlock, TextView vBtnTryPro,
      CollapsingToolbarLayout vCtToolbar, ImprovedEditText vEtSearch, FrameLayout vFlButton,
      FrameLayout vFlProCover, FrameLayout vFlTimer, FrameLayout vFlToolbar,
      ImageView vIvEmptyList, ImageView vIvRefresh, LinearLayout vLlEmptyList,
      LinearLayout vLlRefreshButtons, LinearLayout vLlSearch, LinearLayout vLlTimer,
      CircularProgressIndicator vRefreshProgress, RecyclerView vRvAllWords,
      TextView vTvBottomButton, TextView vTvEmptyListSubtitle, TextView vTvEmptyListTitle,
      TextView vTvIdiomListTitle, TextView vTvLetter, TextView vTvPurchasePrice,
      TextView vTvTimer) {
    // Arguments reach fields by position, and many share a type: twelve TextViews, seven
    // LinearLayouts and five FrameLayouts. Swapping two arguments of the same type still compiles
    // but binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.vAlphabetIndex = vAlphabetIndex;
    this.vAppBar = vAppBar;
    this.vBtnAddWords = vBtnAddWords;
    this.vBtnBack = vBtnBack;
    this.vBtnBottomButton = vBtnBottomButton;
    this.vBtnCancel = vBtnCancel;
    this.vBtnGemStore = vBtnGemStore;
    this.vBtnListen = vBtnListen;
    this.vBtnPurchaseButton = vBtnPurchaseButton;
    this.vBtnReview = vBtnReview;
    this.vBtnSort = vBtnSort;
    this.vBtnTimerUnlock = vBtnTimerUnlock;
    this.vBtnTryPro = vBtnTryPro;
    this.vCtToolbar = vCtToolbar;
    this.vEtSearch = vEtSearch;
    this.vFlButton = vFlButton;
    this.vFlProCover = vFlProCover;
    this.vFlTimer = vFlTimer;
    this.vFlToolbar = vFlToolbar;
    this.vIvEmptyList = vIvEmptyList;
    this.vIvRefresh = vIvRefresh;
    this.vLlEmptyList = vLlEmptyList;
    this.vLlRefreshButtons = vLlRefreshButtons;
    this.vLlSearch = vLlSearch;
    this.vLlTimer = vLlTimer;
    this.vRefreshProgress = vRefreshProgress;
    this.vRvAllWords = vRvAllWords;
    this.vTvBottomButton = vTvBottomButton;
    this.vTvEmptyListSubtitle = vTvEmptyListSubtitle;
    this.vTvEmptyListTitle = vTvEmptyListTitle;
    this.vTvIdiomListTitle = vTvIdiomListTitle;
    this.vTvLetter = vTvLetter;
    this.vTvPurchasePrice = vTvPurchasePrice;
    this.vTvTimer = vTvTimer;
  }

  /**
   * The concrete subclass implements this, and whether it requests a rebind depends on that
   * implementation.
   */
  public abstract void setViewModel(@Nullable BaseIdiomListViewModel viewModel);

  @Nullable
  public BaseIdiomListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentIdiomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers who have no component get DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdiomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<FragmentIdiomsListBinding>inflateInternal(inflater, R.layout.fragment_idioms_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdiomsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, like inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdiomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The views are built detached, so no layout parameters come from a container.
    return ViewDataBinding.<FragmentIdiomsListBinding>inflateInternal(inflater, R.layout.fragment_idioms_list, null, false, component);
  }

  public static FragmentIdiomsListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdiomsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_idioms_list layout.
    return (FragmentIdiomsListBinding)bind(component, view, R.layout.fragment_idioms_list);
  }
}
