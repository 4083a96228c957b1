/*
 * Holds typed references to the crossword screen's views and its CrosswordViewModel. It also
 * offers static inflate and bind factories, all tied to the activity_crossword layout. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to
 * deprecated overloads that take one explicitly. A subclass supplies the views through the
 * protected constructor and implements setViewModel.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.crossword.Crossword;
import com.qualevel.wrd.ui.crossword.CrosswordViewModel;

public abstract class ActivityCrosswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView vBtnBack;

    @NonNull
    public final CardView vBtnHint;

    @NonNull
    public final TextView vBtnNext;

    @NonNull
    public final Crossword vCrossword;

    @NonNull
    public final LinearLayout vLlGems;

    @NonNull
    public final LinearLayout vLlNext;

    @NonNull
    public final FrameLayout vRoot;

    @NonNull
    public final TextView vTvGemsCount;

    @NonNull
    public final TextView vTvHintPrice;

    /**
     * Read by getViewModel; it is written through the subclass's setViewModel, which also marks
     * the binding dirty and asks for a rebind.
     */
    @Bindable
    protected CrosswordViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable-field slots the subclass registers; each view
     * argument arrives already cast by the subclass.
     */
    protected ActivityCrosswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView vBtnBack, CardView vBtnHint, TextView vBtnNext, Crossword vCrossword,
            LinearLayout vLlGems, LinearLayout vLlNext, FrameLayout vRoot, TextView vTvGemsCount,
            TextView vTvHintPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBtnBack = vBtnBack;
        this.vBtnHint = vBtnHint;
        this.vBtnNext = vBtnNext;
        this.vCrossword = vCrossword;
        this.vLlGems = vLlGems;
        this.vLlNext = vLlNext;
        this.vRoot = vRoot;
        this.vTvGemsCount = vTvGemsCount;
        this.vTvHintPrice = vTvHintPrice;
    }

    /**
     * An implementation stores the model in mViewModel, so getViewModel returns whatever was
     * passed here, null included.
     */
    public abstract void setViewModel(@Nullable CrosswordViewModel viewModel);

    @Nullable
    public CrosswordViewModel getViewModel() {
        // Returns null until setViewModel has been called with a model.
        return mViewModel;
    }

    @NonNull
    public static ActivityCrosswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters, following LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCrosswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCrosswordBinding>inflateInternal(inflater, R.layout.activity_crossword, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCrosswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCrosswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<ActivityCrosswordBinding>inflateInternal(inflater, R.layout.activity_crossword, null, false, component);
    }

    @NonNull
    public static ActivityCrosswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCrosswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view is the root of an
        // activity_crossword layout.
        return (ActivityCrosswordBinding) bind(component, view, R.layout.activity_crossword);
    }
}
