/*
 * Abstract binding for the idiom screen layout. It holds final references to the screen's views,
 * two bindable variables for an IdiomViewModel and an Idiom, and static factories. The variable
 * setters are abstract, so the concrete subclass handles storing a value, marking it dirty and
 * scheduling a rebind; the getters here only return what was last stored. Each inflate overload
 * goes through ViewDataBinding.inflateInternal with R.layout.activity_idiom, and each bind
 * overload through ViewDataBinding.bind with the same layout. The shorter forms supply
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualevel.wrd.R;
import com.qualevel.wrd.model.Idiom;
import com.qualevel.wrd.ui.idiom.BookmarkCheckbox;
import com.qualevel.wrd.ui.idiom.IdiomViewModel;

/**
 * A concrete subclass must implement setViewModel and setIdiom as well as the abstract binding
 * members of ViewDataBinding.
 */
public abstract class ActivityIdiomBinding extends ViewDataBinding {


    // views
    @NonNull
    public final ImageView vBtnAudio;
    @NonNull
    public final ImageView vBtnAudioBig;
    @NonNull
    public final ImageView vBtnBack;
    @NonNull
    public final ImageView vBtnIdiomError;
    @NonNull
    public final LinearLayout vBtnInLearningPlan;
    @NonNull
    public final TextView vBtnLearn;
    @NonNull
    public final TextView vBtnLearnAgain;
    @NonNull
    public final LinearLayout vBtnLearned;
    @NonNull
    public final LinearLayout vBtnLearning;
    @NonNull
    public final TextView vBtnMarkAsLearned;
    @NonNull
    public final LinearLayout vBtnOtherMeanings;
    @NonNull
    public final TextView vBtnRemoveFromQueue;
    /**
     * The bookmark toggle uses the app's own BookmarkCheckbox type, so the subclass must cast that
     * slot to this class.
     */
    @NonNull
    public final BookmarkCheckbox vCbBookmark;
    @NonNull
    public final View vDivider;
    @NonNull
    public final FrameLayout vFlToolbar;
    @NonNull
    public final ImageView vIvIcon;
    @NonNull
    public final ImageView vIvOtherMeaningsArrow;
    @NonNull
    public final CircularProgressIndicator vLearningProgress;
    @NonNull
    public final LinearLayout vLlBottomButtons;
    @NonNull
    public final LinearLayout vLlContent;
    @NonNull
    public final LinearLayout vLlTopImage;
    @NonNull
    public final LinearLayout vLlTopText;
    @NonNull
    public final LinearLayout vLlWord;
    @NonNull
    public final LinearLayout vLlWordBig;
    @NonNull
    public final FrameLayout vRoot;
    @NonNull
    public final RecyclerView vRvOtherMeanings;
    @NonNull
    public final RecyclerView vRvTags;
    @NonNull
    public final TextView vTvBaseWord;
    @NonNull
    public final TextView vTvTranscription;
    @NonNull
    public final TextView vTvTranscriptionBig;
    @NonNull
    public final TextView vTvWord;
    @NonNull
    public final TextView vTvWordBig;
    @NonNull
    public final TextView vTvWordType;

    // variables

    @Bindable
    protected IdiomViewModel mViewModel;
    /**
     * Both variable fields are protected so the subclass setters can write them. They stay null
     * until a setter runs.
     */
    @Bindable
    protected Idiom mIdiom;

    /**
     * Receives every view already cast by the subclass and only stores it; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ActivityIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vBtnAudio, ImageView vBtnAudioBig, ImageView vBtnBack, ImageView vBtnIdiomError, LinearLayout vBtnInLearningPlan, TextView vBtnLearn, TextView vBtnLearnAgain, LinearLayout vBtnLearned, LinearLayout vBtnLearning, TextView vBtnMarkAsLearned, LinearLayout vBtnOtherMeanings, TextView vBtnRemoveFromQueue, BookmarkCheckbox vCbBookmark, View vDivider, FrameLayout vFlToolbar, ImageView vIvIcon, ImageView vIvOtherMeaningsArrow, CircularProgressIndicator vLearningProgress, LinearLayout vLlBottomButtons, LinearLayout vLlContent, LinearLayout vLlTopImage, LinearLayout vLlTopText, LinearLayout vLlWord, LinearLayout vLlWordBig, FrameLayout vRoot, RecyclerView vRvOtherMeanings, RecyclerView vRvTags, TextView vTvBaseWord, TextView vTvTranscription, TextView vTvTranscriptionBig, TextView vTvWord, TextView vTvWordBig, TextView vTvWordType) {
        super( _bindingComponent, _root, _localFieldCount );
        this.vBtnAudio = vBtnAudio;
        this.vBtnAudioBig = vBtnAudioBig;
        this.vBtnBack = vBtnBack;
        this.vBtnIdiomError = vBtnIdiomError;
        this.vBtnInLearningPlan = vBtnInLearningPlan;
        this.vBtnLearn = vBtnLearn;
        this.vBtnLearnAgain = vBtnLearnAgain;
        this.vBtnLearned = vBtnLearned;
        this.vBtnLearning = vBtnLearning;
        this.vBtnMarkAsLearned = vBtnMarkAsLearned;
        this.vBtnOtherMeanings = vBtnOtherMeanings;
        this.vBtnRemoveFromQueue = vBtnRemoveFromQueue;
        this.vCbBookmark = vCbBookmark;
        this.vDivider = vDivider;
        this.vFlToolbar = vFlToolbar;
        this.vIvIcon = vIvIcon;
        this.vIvOtherMeaningsArrow = vIvOtherMeaningsArrow;
        this.vLearningProgress = vLearningProgress;
        this.vLlBottomButtons = vLlBottomButtons;
        this.vLlContent = vLlContent;
        this.vLlTopImage = vLlTopImage;
        this.vLlTopText = vLlTopText;
        this.vLlWord = vLlWord;
        this.vLlWordBig = vLlWordBig;
        this.vRoot = vRoot;
        this.vRvOtherMeanings = vRvOtherMeanings;
        this.vRvTags = vRvTags;
        this.vTvBaseWord = vTvBaseWord;
        this.vTvTranscription = vTvTranscription;
        this.vTvTranscriptionBig = vTvTranscriptionBig;
        this.vTvWord = vTvWord;
        this.vTvWordBig = vTvWordBig;
        this.vTvWordType = vTvWordType;
    }

    /**
     * getViewModel reads back mViewModel, so an implementation has to store its argument in that
     * field for the getter to see it.
     */
    public abstract void setViewModel(@Nullable IdiomViewModel viewModel);

    /**
     * Returns null until a model has been stored, and returns null again if null was passed.
     */
    public IdiomViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Follows the same contract as setViewModel, backed by mIdiom.
     */
    public abstract void setIdiom(@Nullable Idiom idiom);

    /**
     * Returns the stored Idiom, or null if none has been set.
     */
    public Idiom getIdiom() {
        return mIdiom;
    }

    @NonNull
    public static ActivityIdiomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been registered.
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    @Deprecated
    public static ActivityIdiomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the concrete binding for activity_idiom extending this class. With
        // attachToRoot false, root only supplies layout parameters.
        return (ActivityIdiomBinding) ViewDataBinding.inflateInternal( inflater, R.layout.activity_idiom, root, attachToRoot, component );
    }

    @NonNull
    public static ActivityIdiomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    @Deprecated
    public static ActivityIdiomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout attributes that need a parent are not
        // applied until the view is attached.
        return (ActivityIdiomBinding) ViewDataBinding.inflateInternal( inflater, R.layout.activity_idiom, null, false, component );
    }

    public static ActivityIdiomBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated instead of creating a new one.
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static ActivityIdiomBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the framework build the binding class that matches
        // activity_idiom for this view.
        return (ActivityIdiomBinding) bind( component, view, R.layout.activity_idiom );
    }

}
