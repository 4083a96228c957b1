/*
 * Declares the memorizing-result screen binding: twenty non-null view references and static
 * factories for R.layout.activity_memorizing_result. The views include a Lottie animation view, an
 * AnimatedCheckmark, CircleProgressBar and DoubleCircleProgressBar views, the big and small
 * buttons, and several count text views. There is no bindable variable. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated component overloads,
 * which call inflateInternal or bind with the layout id and cast the result. The constructor only
 * copies the views it receives.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.qualevel.wrd.R;
import com.qualevel.wrd.utils.extended.CircleProgressBar;
import com.qualevel.wrd.utils.extended.DoubleCircleProgressBar;
import com.qualevel.wrd.utils.view.AnimatedCheckmark;

public abstract class ActivityMemorizingResultBinding extends ViewDataBinding {
    /**
     * Field name keeps the leading capital as declared; callers must use LlYesterdayResults, not a
     * lower-case form.
     */
    @NonNull
    public final LinearLayout LlYesterdayResults;

    @NonNull
    public final AnimatedCheckmark vAnimatedCheckmark;

    /**
     * Type comes from the Lottie library, so the layout needs that library at runtime.
     */
    @NonNull
    public final LottieAnimationView vAnimationView;

    @NonNull
    public final TextView vBtnBigButton;

    @NonNull
    public final TextView vBtnSmallButton;

    @NonNull
    public final ConstraintLayout vClContainer;

    @NonNull
    public final CircleProgressBar vCpLearnProgress;

    @NonNull
    public final DoubleCircleProgressBar vCpYesterdayProgress;

    @NonNull
    public final ImageView vIvWordsIcon;

    @NonNull
    public final LinearLayout vLlDays;

    @NonNull
    public final LinearLayout vLlGems;

    /**
     * Root of the result layout.
     */
    @NonNull
    public final FrameLayout vRoot;

    @NonNull
    public final TextView vTvBigReward;

    @NonNull
    public final TextView vTvGemsCount;

    @NonNull
    public final TextView vTvLearnedCount;

    @NonNull
    public final TextView vTvLearnedYesterdayCount;

    @NonNull
    public final TextView vTvMistakes;

    @NonNull
    public final TextView vTvReviewedYesterdayCount;

    @NonNull
    public final TextView vTvTitle;

    @NonNull
    public final TextView vTvWordsCounterTitle;

    /**
     * Takes twenty views in the same order as the fields are declared, and stores each in the
     * field of the same name. Many parameters share TextView or LinearLayout, so a wrong order
     * still compiles but binds the wrong views. _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityMemorizingResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout LlYesterdayResults, AnimatedCheckmark vAnimatedCheckmark, LottieAnimationView vAnimationView, TextView vBtnBigButton, TextView vBtnSmallButton, ConstraintLayout vClContainer, CircleProgressBar vCpLearnProgress, DoubleCircleProgressBar vCpYesterdayProgress, ImageView vIvWordsIcon, LinearLayout vLlDays, LinearLayout vLlGems, FrameLayout vRoot, TextView vTvBigReward, TextView vTvGemsCount, TextView vTvLearnedCount, TextView vTvLearnedYesterdayCount, TextView vTvMistakes, TextView vTvReviewedYesterdayCount, TextView vTvTitle, TextView vTvWordsCounterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LlYesterdayResults = LlYesterdayResults;
        this.vAnimatedCheckmark = vAnimatedCheckmark;
        this.vAnimationView = vAnimationView;
        this.vBtnBigButton = vBtnBigButton;
        this.vBtnSmallButton = vBtnSmallButton;
        this.vClContainer = vClContainer;
        this.vCpLearnProgress = vCpLearnProgress;
        this.vCpYesterdayProgress = vCpYesterdayProgress;
        this.vIvWordsIcon = vIvWordsIcon;
        this.vLlDays = vLlDays;
        this.vLlGems = vLlGems;
        this.vRoot = vRoot;
        this.vTvBigReward = vTvBigReward;
        this.vTvGemsCount = vTvGemsCount;
        this.vTvLearnedCount = vTvLearnedCount;
        this.vTvLearnedYesterdayCount = vTvLearnedYesterdayCount;
        this.vTvMistakes = vTvMistakes;
        this.vTvReviewedYesterdayCount = vTvReviewedYesterdayCount;
        this.vTvTitle = vTvTitle;
        this.vTvWordsCounterTitle = vTvWordsCounterTitle;
    }

    @NonNull
    public static ActivityMemorizingResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemorizingResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_memorizing_result through inflateInternal and casts to this
        // type.
        return ViewDataBinding.<ActivityMemorizingResultBinding>inflateInternal(inflater, R.layout.activity_memorizing_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMemorizingResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the overload below passes null as parent and false for attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemorizingResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the parented form, but the tree is not attached anywhere.
        return ViewDataBinding.<ActivityMemorizingResultBinding>inflateInternal(inflater, R.layout.activity_memorizing_result, null, false, component);
    }

    public static ActivityMemorizingResultBinding bind(@NonNull View view) {
        // Binds an already-inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemorizingResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_memorizing_result, or the cast will not hold.
        return (ActivityMemorizingResultBinding)bind(component, view, R.layout.activity_memorizing_result);
    }
}
