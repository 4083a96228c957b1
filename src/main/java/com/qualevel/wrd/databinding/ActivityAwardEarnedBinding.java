/*
 * Gives typed access to the five views of the activity_award_earned layout, either by inflating
 * that layout or by wrapping a view that already holds it. The two- and three-argument factories
 * each forward to a deprecated overload, passing the default component from DataBindingUtil. Every
 * inflate path ends in ViewDataBinding.inflateInternal with the same layout id, and every bind
 * path ends in the base bind call, so the layout id is kept in exactly three places.
 */
package com.qualevel.wrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import com.qualevel.wrd.R;

public abstract class ActivityAwardEarnedBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView vAnimationView;

    @NonNull
    public final TextView vBtnCollect;

    @NonNull
    public final TabLayout vIndicator;

    @NonNull
    public final FrameLayout vRoot;

    @NonNull
    public final ViewPager2 vVpAwards;

    /**
     * Stores the views the subclass casts out of its slot array; _localFieldCount is the number of
     * observable slots the base class reserves, which the subclass in this document passes as 0.
     */
    protected ActivityAwardEarnedBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView vAnimationView, TextView vBtnCollect, TabLayout vIndicator, FrameLayout vRoot, ViewPager2 vVpAwards) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAnimationView = vAnimationView;
        this.vBtnCollect = vBtnCollect;
        this.vIndicator = vIndicator;
        this.vRoot = vRoot;
        this.vVpAwards = vVpAwards;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * not added to it; with true the inflated layout is added to root.
     */
    @NonNull
    public static ActivityAwardEarnedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAwardEarnedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAwardEarnedBinding>inflateInternal(inflater, R.layout.activity_award_earned, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root carries no layout parameters from a container
     * until the caller adds it to one.
     */
    @NonNull
    public static ActivityAwardEarnedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAwardEarnedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAwardEarnedBinding>inflateInternal(inflater, R.layout.activity_award_earned, null, false, component);
    }

    /**
     * Wraps a view that was already inflated; the cast in the overload below assumes the view came
     * from activity_award_earned.
     */
    public static ActivityAwardEarnedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAwardEarnedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAwardEarnedBinding)bind(component, view, R.layout.activity_award_earned);
    }
}
