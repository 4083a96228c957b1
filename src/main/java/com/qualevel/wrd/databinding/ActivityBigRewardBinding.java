/*
 * Gives typed access to the six id-mapped views of the activity_big_reward layout and holds the
 * BigRewardViewModel the layout binds to. Callers inflate the layout or wrap an existing view
 * through the static factories, then hand in a view model with setViewModel, which the subclass
 * implements and which triggers a rebind. The public factories use the default component from
 * DataBindingUtil and forward to deprecated overloads that take it explicitly.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.bigreward.BigRewardViewModel;

public abstract class ActivityBigRewardBinding extends ViewDataBinding {
    @NonNull
    public final TextView vBtnClaimPro;

    @NonNull
    public final TextView vBtnWatchAdPro;

    @NonNull
    public final View vGreyBg;

    @NonNull
    public final LinearLayout vLlContainer;

    @NonNull
    public final LinearLayout vLlFreeButtons;

    @NonNull
    public final LinearLayout vLlProButtons;

    @Bindable
    protected BigRewardViewModel mViewModel;

    /**
     * Only the six id-mapped views are fields here; the root and the view showing the gem text are
     * kept privately by the subclass.
     */
    protected ActivityBigRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView vBtnClaimPro, TextView vBtnWatchAdPro, View vGreyBg, LinearLayout vLlContainer, LinearLayout vLlFreeButtons, LinearLayout vLlProButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnClaimPro = vBtnClaimPro;
        this.vBtnWatchAdPro = vBtnWatchAdPro;
        this.vGreyBg = vGreyBg;
        this.vLlContainer = vLlContainer;
        this.vLlFreeButtons = vLlFreeButtons;
        this.vLlProButtons = vLlProButtons;
    }

    /**
     * Implementations must store the view model in mViewModel and request a rebind so the layout
     * reflects it.
     */
    public abstract void setViewModel(@Nullable BigRewardViewModel viewModel);

    /**
     * Returns null until setViewModel has been called, and null again if null was passed.
     */
    @Nullable
    public BigRewardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityBigRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBigRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBigRewardBinding>inflateInternal(inflater, R.layout.activity_big_reward, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, as with root null and attachToRoot false.
     */
    @NonNull
    public static ActivityBigRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBigRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityBigRewardBinding>inflateInternal(inflater, R.layout.activity_big_reward, null, false, component);
    }

    /**
     * The overload below casts the result, so the view must have been inflated from
     * activity_big_reward.
     */
    public static ActivityBigRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBigRewardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBigRewardBinding)bind(component, view, R.layout.activity_big_reward);
    }
}
