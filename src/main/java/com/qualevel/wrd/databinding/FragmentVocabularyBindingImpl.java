/*
 * Binds a VocabularyViewModel's observable counters, marker flags, flag image id and progress
 * values to the views of the vocabulary screen. The constructor maps the inflated view tree into
 * an indexed array, passes most views to the superclass fields, and schedules a full rebind. Each
 * observable is registered under a local field id from 0 to 14, and a change to one makes
 * onFieldChange set the bit with that number in dirtyFlags; setViewModel sets bit 15 and
 * invalidateAll sets bit 16. executeBindings takes and clears the flags under the lock, then
 * refreshes only the views whose inputs have a set bit. It also re-registers every observable it
 * reads, so later changes keep reaching onFieldChange.
 */
package com.qualevel.wrd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualevel.wrd.R;
import com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyFragmentKt;
import com.qualevel.wrd.ui.main.fragments.vocabulary.VocabularyViewModel;

/**
 * Concrete binding that reads values from the view model and writes them into the views handed to
 * the superclass, plus four views that only this class holds.
 */
public class FragmentVocabularyBindingImpl extends FragmentVocabularyBinding {

	/**
	 * Null because the layout has no included sub-layouts to map.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps the resource ids of views that have an id but no binding expression to their slots
		// 16–30 in the array that mapBindings fills, so they can be passed to the superclass by
		// index.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.vFlDownload, 16);
		sViewsWithIds.put(R.id.vPbLoading, 17);
		sViewsWithIds.put(R.id.vIvError, 18);
		sViewsWithIds.put(R.id.vBtnFlag, 19);
		sViewsWithIds.put(R.id.vScrollView, 20);
		sViewsWithIds.put(R.id.vBtnWordpacks, 21);
		sViewsWithIds.put(R.id.vTvPacksTitle, 22);
		sViewsWithIds.put(R.id.vBtnLearningNow, 23);
		sViewsWithIds.put(R.id.vBtnWordsToReview, 24);
		sViewsWithIds.put(R.id.vBtnMistakes, 25);
		sViewsWithIds.put(R.id.vBtnLearned, 26);
		sViewsWithIds.put(R.id.vBtnAllWords, 27);
		sViewsWithIds.put(R.id.vBtnMyLists, 28);
		sViewsWithIds.put(R.id.vBtnHashtags, 29);
		sViewsWithIds.put(R.id.vBtnBookmarks, 30);
	}

	/**
	 * The root and three views that take bound values but are not exposed as superclass fields;
	 * they are reached only through these references.
	 */
	@Nullable
	private final LinearLayout rootLayout;
	@Nullable
	private final TextView mistakesCountView;
	@Nullable
	private final ImageView languageFlagView;
	@Nullable
	private final TextView learningNowCountView;
	/**
	 * Bits 0–14 mark changed observables by local field id, bit 15 (0x8000) a replaced view model,
	 * and bit 16 (0x10000) a full invalidation. Starting at -1 makes every bit set until the
	 * constructor's invalidateAll replaces the value with 0x10000.
	 */
	private long dirtyFlags = -1L;

	public FragmentVocabularyBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// 31 is the size of the view array, slots 0 to 30; the bindings are computed inside the
		// this(...) call because Java allows no statement before it.
		this(bindingComponent, root, FragmentVocabularyBindingImpl.mapBindings(bindingComponent, root, 31, FragmentVocabularyBindingImpl.sIncludes, FragmentVocabularyBindingImpl.sViewsWithIds));
	}

	private FragmentVocabularyBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
										  @NonNull final Object[] bindings) {
		// 15 is the number of observable local fields, matching ids 0–14 in onFieldChange; the
		// indexes pick each superclass view out of the mapped array.
		super(bindingComponent, root, 15, (LinearLayout)bindings[27], (LinearLayout)bindings[30], (FrameLayout)bindings[19], (LinearLayout)bindings[29],
				(LinearLayout)bindings[26], (LinearLayout)bindings[23], (LinearLayout)bindings[25], (LinearLayout)bindings[28], (ConstraintLayout)bindings[21],
				(LinearLayout)bindings[24], (CircularProgressIndicator)bindings[1], (CircularProgressIndicator)bindings[2], (FrameLayout)bindings[16],
				(FrameLayout)bindings[5], (FrameLayout)bindings[9], (FrameLayout)bindings[7], (ImageView)bindings[18], (ProgressBar)bindings[17],
				(NestedScrollView)bindings[20], (TextView)bindings[12], (TextView)bindings[15], (TextView)bindings[14], (TextView)bindings[11],
				(TextView)bindings[13], (TextView)bindings[22], (TextView)bindings[4], (TextView)bindings[8]);
		this.rootLayout = (LinearLayout)bindings[0];
		// Slots 0–15 are the views with binding expressions; clearing their tags once the mapping
		// is done removes the markers used to find them.
		this.rootLayout.setTag(null);
		this.mistakesCountView = (TextView)bindings[10];
		this.mistakesCountView.setTag(null);
		this.languageFlagView = (ImageView)bindings[3];
		this.languageFlagView.setTag(null);
		this.learningNowCountView = (TextView)bindings[6];
		this.learningNowCountView.setTag(null);
		this.vCpDownloadProgress.setTag(null);
		this.vCpLanguageProgress.setTag(null);
		this.vFlLearning.setTag(null);
		this.vFlMistakes.setTag(null);
		this.vFlReview.setTag(null);
		this.vTvAllWordsCount.setTag(null);
		this.vTvBookmarksCount.setTag(null);
		this.vTvHashTagsCount.setTag(null);
		this.vTvLearnedCount.setTag(null);
		this.vTvMyListsCount.setTag(null);
		this.vTvWordpacksCount.setTag(null);
		this.vTvWordsToReviewCount.setTag(null);
		// Links this binding to the root view so it can be found again from that view.
		this.setRootTag(root);
		// Schedules the first pass, which must refresh every view because no value has been
		// written yet.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: bit 16 alone matches every section mask in executeBindings,
			// so any bits already pending are covered.
			this.dirtyFlags = 65536L;
		}
		// Asks for executeBindings to run; without this the dirty bits would wait until something
		// else triggered a rebind.
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit means executeBindings still has views to refresh.
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// Returns false for ids this layout does not declare, so the caller can tell the variable
		// was not accepted.
		boolean variableSet = true;
		// 6 is the id of the viewModel variable
		if (6 == variableId) {
			this.setViewModel((VocabularyViewModel)variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable final VocabularyViewModel ViewModel) {
		// The new model is stored before the flag is raised, so the pass triggered below reads it.
		this.mViewModel = ViewModel;
		synchronized (this) {
			// Bit 15 is part of every section mask, so a new model makes all observables be
			// re-read and re-registered.
			this.dirtyFlags |= 32768L;
		}
		// Tells property listeners on this binding that variable 6 changed.
		this.notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
		// localFieldId is the id passed to updateRegistration in executeBindings, and each case
		// casts to the observable type registered under that id. Returning true reports that a
		// rebind is needed.
		switch (localFieldId) {
			case 0: {
				return this.onChangeViewModelMistakesCount((ObservableInt)object, fieldId);
			}
			case 1: {
				return this.onChangeViewModelTagsCount((ObservableInt)object, fieldId);
			}
			case 2: {
				return this.onChangeViewModelReviewMarker((ObservableBoolean)object, fieldId);
			}
			case 3: {
				return this.onChangeViewModelCustomPackCount((ObservableInt)object, fieldId);
			}
			case 4: {
				return this.onChangeViewModelMistakesMarker((ObservableBoolean)object, fieldId);
			}
			case 5: {
				return this.onChangeViewModelLearningNowMarker((ObservableBoolean)object, fieldId);
			}
			case 6: {
				return this.onChangeViewModelPacksCount((ObservableInt)object, fieldId);
			}
			case 7: {
				return this.onChangeViewModelBookmarksCount((ObservableInt)object, fieldId);
			}
			case 8: {
				return this.onChangeViewModelIdiomsCount((ObservableInt)object, fieldId);
			}
			case 9: {
				return this.onChangeViewModelReviewCount((ObservableInt)object, fieldId);
			}
			case 10: {
				return this.onChangeViewModelLanguageFlagId((ObservableInt)object, fieldId);
			}
			case 11: {
				return this.onChangeViewModelLanguageProgress((ObservableFloat)object, fieldId);
			}
			case 12: {
				return this.onChangeViewModelLearningNowCount((ObservableInt)object, fieldId);
			}
			case 13: {
				return this.onChangeViewModelDownloadProgress((ObservableInt)object, fieldId);
			}
			case 14: {
				return this.onChangeViewModelLearnedCount((ObservableInt)object, fieldId);
			}
			default: {
				return false;
			}
		}
	}

	/**
	 * fieldId 0 is what an observable field reports when its value is set. Each handler below
	 * follows this pattern and sets bit 1 << localFieldId, so the learned count under id 14 sets
	 * 0x4000.
	 */
	private boolean onChangeViewModelMistakesCount(final ObservableInt ViewModelMistakesCount, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelTagsCount(final ObservableInt ViewModelTagsCount, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelReviewMarker(final ObservableBoolean ViewModelReviewMarker, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelCustomPackCount(final ObservableInt ViewModelCustomPackCount, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelMistakesMarker(final ObservableBoolean ViewModelMistakesMarker, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelLearningNowMarker(final ObservableBoolean ViewModelLearningNowMarker, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x20L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelPacksCount(final ObservableInt ViewModelPacksCount, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x40L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelBookmarksCount(final ObservableInt ViewModelBookmarksCount, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x80L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelIdiomsCount(final ObservableInt ViewModelIdiomsCount, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x100L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelReviewCount(final ObservableInt ViewModelReviewCount, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x200L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelLanguageFlagId(final ObservableInt ViewModelLanguageFlagId, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x400L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Same pattern for the one float observable, the language progress under id 11, which sets
	 * 0x800.
	 */
	private boolean onChangeViewModelLanguageProgress(final ObservableFloat ViewModelLanguageProgress, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x800L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelLearningNowCount(final ObservableInt ViewModelLearningNowCount, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1000L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelDownloadProgress(final ObservableInt ViewModelDownloadProgress, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x2000L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelLearnedCount(final ObservableInt ViewModelLearnedCount, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x4000L;
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Taking and clearing the flags together means a change that arrives while views are being
		// updated sets fresh bits and causes another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final VocabularyViewModel ViewModel = this.mViewModel;
		boolean ViewModelLearningNowMarkerGet = false;
		// 0x1FFFF covers all 17 bits, 0–16; with no bit set nothing is recomputed.
		if ((dirtyFlags & 0x1FFFFL) != 0x0L) {
			String ViewModelMistakesCountString = null;
			boolean ViewModelReviewMarkerGet = false;
			boolean ViewModelMistakesMarkerGet = false;
			// 0x18001 is 0x10000 (full invalidation) plus 0x8000 (new model) plus 0x1 (mistakes
			// count), and every section below is built the same way from its own field bit.
			if ((dirtyFlags & 0x18001L) != 0x0L) {
				ObservableInt ViewModelMistakesCount = null;
				if (ViewModel != null) {
					ViewModelMistakesCount = ViewModel.getMistakesCount();
				}
				// Subscribes local field 0 to the observable now returned, replacing any earlier
				// one; with a null model it is null and nothing is observed for this slot.
				this.updateRegistration(0, ViewModelMistakesCount);
				// A missing model or observable shows as "0".
				ViewModelMistakesCountString = Integer.toString((ViewModelMistakesCount != null) ? ViewModelMistakesCount.get() : 0);
			}
			String ViewModelTagsCountString = null;
			if ((dirtyFlags & 0x18002L) != 0x0L) {
				ObservableInt ViewModelTagsCount = null;
				if (ViewModel != null) {
					ViewModelTagsCount = ViewModel.getTagsCount();
				}
				this.updateRegistration(1, ViewModelTagsCount);
				ViewModelTagsCountString = Integer.toString((ViewModelTagsCount != null) ? ViewModelTagsCount.get() : 0);
			}
			if ((dirtyFlags & 0x18004L) != 0x0L) {
				ObservableBoolean ViewModelReviewMarker = null;
				if (ViewModel != null) {
					ViewModelReviewMarker = ViewModel.getReviewMarker();
				}
				// When the marker is missing it stays false, and that value is passed on to the
				// styling calls.
				this.updateRegistration(2, ViewModelReviewMarker);
				if (ViewModelReviewMarker != null) {
					ViewModelReviewMarkerGet = ViewModelReviewMarker.get();
				}
			}
			String ViewModelCustomPackCountString = null;
			if ((dirtyFlags & 0x18008L) != 0x0L) {
				ObservableInt ViewModelCustomPackCount = null;
				if (ViewModel != null) {
					ViewModelCustomPackCount = ViewModel.getCustomPackCount();
				}
				this.updateRegistration(3, ViewModelCustomPackCount);
				ViewModelCustomPackCountString = Integer.toString((ViewModelCustomPackCount != null) ? ViewModelCustomPackCount.get() : 0);
			}
			if ((dirtyFlags & 0x18010L) != 0x0L) {
				ObservableBoolean ViewModelMistakesMarker = null;
				if (ViewModel != null) {
					ViewModelMistakesMarker = ViewModel.getMistakesMarker();
				}
				this.updateRegistration(4, ViewModelMistakesMarker);
				if (ViewModelMistakesMarker != null) {
					ViewModelMistakesMarkerGet = ViewModelMistakesMarker.get();
				}
			}
			if ((dirtyFlags & 0x18020L) != 0x0L) {
				ObservableBoolean ViewModelLearningNowMarker = null;
				if (ViewModel != null) {
					ViewModelLearningNowMarker = ViewModel.getLearningNowMarker();
				}
				this.updateRegistration(5, ViewModelLearningNowMarker);
				if (ViewModelLearningNowMarker != null) {
					ViewModelLearningNowMarkerGet = ViewModelLearningNowMarker.get();
				}
			}
			String ViewModelPacksCountString = null;
			if ((dirtyFlags & 0x18040L) != 0x0L) {
				ObservableInt ViewModelPacksCount = null;
				if (ViewModel != null) {
					ViewModelPacksCount = ViewModel.getPacksCount();
				}
				this.updateRegistration(6, ViewModelPacksCount);
				final int ViewModelPacksCountGet = (ViewModelPacksCount != null) ? ViewModelPacksCount.get() : 0;
				// The count is formatted into the daily_word_packs_subtitle string from the view's
				// resources, so the text follows that string's format rather than being a bare
				// number.
				ViewModelPacksCountString = this.vTvWordpacksCount.getResources().getString(R.string.daily_word_packs_subtitle, new Object[] { ViewModelPacksCountGet });
			}
			String ViewModelBookmarksCountString = null;
			if ((dirtyFlags & 0x18080L) != 0x0L) {
				ObservableInt ViewModelBookmarksCount = null;
				if (ViewModel != null) {
					ViewModelBookmarksCount = ViewModel.getBookmarksCount();
				}
				this.updateRegistration(7, ViewModelBookmarksCount);
				ViewModelBookmarksCountString = Integer.toString((ViewModelBookmarksCount != null) ? ViewModelBookmarksCount.get() : 0);
			}
			String ViewModelIdiomsCountString = null;
			if ((dirtyFlags & 0x18100L) != 0x0L) {
				ObservableInt ViewModelIdiomsCount = null;
				if (ViewModel != null) {
					ViewModelIdiomsCount = ViewModel.getIdiomsCount();
				}
				this.updateRegistration(8, ViewModelIdiomsCount);
				ViewModelIdiomsCountString = Integer.toString((ViewModelIdiomsCount != null) ? ViewModelIdiomsCount.get() : 0);
			}
			String ViewModelReviewCountString = null;
			if ((dirtyFlags & 0x18200L) != 0x0L) {
				ObservableInt ViewModelReviewCount = null;
				if (ViewModel != null) {
					ViewModelReviewCount = ViewModel.getReviewCount();
				}
				this.updateRegistration(9, ViewModelReviewCount);
				ViewModelReviewCountString = Integer.toString((ViewModelReviewCount != null) ? ViewModelReviewCount.get() : 0);
			}
			String ViewModelLearningNowCountString = null;
			// Stays 0 when there is no model or observable, and srcId then receives 0.
			int ViewModelLanguageFlagIdGet = 0;
			if ((dirtyFlags & 0x18400L) != 0x0L) {
				ObservableInt ViewModelLanguageFlagId = null;
				if (ViewModel != null) {
					ViewModelLanguageFlagId = ViewModel.getLanguageFlagId();
				}
				this.updateRegistration(10, ViewModelLanguageFlagId);
				if (ViewModelLanguageFlagId != null) {
					ViewModelLanguageFlagIdGet = ViewModelLanguageFlagId.get();
				}
			}
			int ViewModelLanguageProgressPercent = 0;
			if ((dirtyFlags & 0x18800L) != 0x0L) {
				ObservableFloat ViewModelLanguageProgress = null;
				if (ViewModel != null) {
					ViewModelLanguageProgress = ViewModel.getLanguageProgress();
				}
				this.updateRegistration(11, ViewModelLanguageProgress);
				if (ViewModelLanguageProgress != null) {
					// The float is scaled to a whole percent and truncated, so 0.756 gives 75.6
					// and then 75.
					ViewModelLanguageProgressPercent = (int)(ViewModelLanguageProgress.get() * 100.0f);
				}
			}
			// 0x19000 is the two shared bits plus 0x1000, the learning-now count.
			if ((dirtyFlags & 0x19000L) != 0x0L) {
				ObservableInt ViewModelLearningNowCount = null;
				if (ViewModel != null) {
					ViewModelLearningNowCount = ViewModel.getLearningNowCount();
				}
				this.updateRegistration(12, ViewModelLearningNowCount);
				final int ViewModelLearningNowCountGet = (ViewModelLearningNowCount != null) ? ViewModelLearningNowCount.get() : 0;
				ViewModelLearningNowCountString = Integer.toString(ViewModelLearningNowCountGet);
			}
			int ViewModelDownloadProgressGet = 0;
			// 0x1A000 is the two shared bits plus 0x2000; the value is passed to the indicator
			// unscaled, unlike the language progress.
			if ((dirtyFlags & 0x1A000L) != 0x0L) {
				ObservableInt ViewModelDownloadProgress = null;
				if (ViewModel != null) {
					ViewModelDownloadProgress = ViewModel.getDownloadProgress();
				}
				this.updateRegistration(13, ViewModelDownloadProgress);
				if (ViewModelDownloadProgress != null) {
					ViewModelDownloadProgressGet = ViewModelDownloadProgress.get();
				}
			}
			String ViewModelLearnedCountString = null;
			// 0x1C000 is the two shared bits plus 0x4000, the learned count.
			if ((dirtyFlags & 0x1C000L) != 0x0L) {
				ObservableInt ViewModelLearnedCount = null;
				if (ViewModel != null) {
					ViewModelLearnedCount = ViewModel.getLearnedCount();
				}
				this.updateRegistration(14, ViewModelLearnedCount);
				final int ViewModelLearnedCountGet = (ViewModelLearnedCount != null) ? ViewModelLearnedCount.get() : 0;
				ViewModelLearnedCountString = Integer.toString(ViewModelLearnedCountGet);
			}
			// Each write uses the same mask as the section that computed its value, so a view is
			// never given the null or false placeholder from a section that was skipped.
			if ((dirtyFlags & 0x18001L) != 0x0L) {
				TextViewBindingAdapter.setText(this.mistakesCountView, ViewModelMistakesCountString);
			}
			if ((dirtyFlags & 0x18010L) != 0x0L) {
				// The white and fog_400 colours are resolved on every pass through this branch and
				// passed, with the marker, to the helper that picks the styling.
				VocabularyFragmentKt.setMarkerTextColor(this.mistakesCountView, ViewModelMistakesMarkerGet, this.getColorFromResource(this.mistakesCountView, R.color.white), this.getColorFromResource(this.mistakesCountView, R.color.fog_400));
				VocabularyFragmentKt.setMarkerBackground(this.vFlMistakes, ViewModelMistakesMarkerGet, AppCompatResources.getDrawable(this.vFlMistakes.getContext(), R.drawable.bg_vocabulary_counter_pink));
			}
			// Shares mask 0x18400 with the flag id section above, so the image is reset only when
			// the flag id, the model or everything changed.
			if ((dirtyFlags & 0x18400L) != 0x0L) {
				VocabularyFragmentKt.srcId(this.languageFlagView, ViewModelLanguageFlagIdGet);
			}
			if ((dirtyFlags & 0x19000L) != 0x0L) {
				TextViewBindingAdapter.setText(this.learningNowCountView, ViewModelLearningNowCountString);
			}
			if ((dirtyFlags & 0x18020L) != 0x0L) {
				VocabularyFragmentKt.setMarkerTextColor(this.learningNowCountView, ViewModelLearningNowMarkerGet, this.getColorFromResource(this.learningNowCountView, R.color.white), this.getColorFromResource(this.learningNowCountView, R.color.fog_400));
				VocabularyFragmentKt.setMarkerBackground(this.vFlLearning, ViewModelLearningNowMarkerGet, AppCompatResources.getDrawable(this.vFlLearning.getContext(), R.drawable.bg_vocabulary_counter));
			}
			if ((dirtyFlags & 0x1A000L) != 0x0L) {
				this.vCpDownloadProgress.setProgress(ViewModelDownloadProgressGet);
			}
			if ((dirtyFlags & 0x18800L) != 0x0L) {
				this.vCpLanguageProgress.setProgress(ViewModelLanguageProgressPercent);
			}
			if ((dirtyFlags & 0x18004L) != 0x0L) {
				// The review frame and the words-to-review text follow the review marker (bit 2),
				// while the text of the same view comes from the review count (bit 9), so each
				// part updates on its own.
				VocabularyFragmentKt.setMarkerBackground(this.vFlReview, ViewModelReviewMarkerGet, AppCompatResources.getDrawable(this.vFlReview.getContext(), R.drawable.bg_vocabulary_counter));
				VocabularyFragmentKt.setMarkerTextColor(this.vTvWordsToReviewCount, ViewModelReviewMarkerGet, this.getColorFromResource(this.vTvWordsToReviewCount, R.color.white), this.getColorFromResource(this.vTvWordsToReviewCount, R.color.fog_400));
			}
			if ((dirtyFlags & 0x18100L) != 0x0L) {
				TextViewBindingAdapter.setText(this.vTvAllWordsCount, ViewModelIdiomsCountString);
			}
			if ((dirtyFlags & 0x18080L) != 0x0L) {
				TextViewBindingAdapter.setText(this.vTvBookmarksCount, ViewModelBookmarksCountString);
			}
			if ((dirtyFlags & 0x18002L) != 0x0L) {
				TextViewBindingAdapter.setText(this.vTvHashTagsCount, ViewModelTagsCountString);
			}
			if ((dirtyFlags & 0x1C000L) != 0x0L) {
				TextViewBindingAdapter.setText(this.vTvLearnedCount, ViewModelLearnedCountString);
			}
			if ((dirtyFlags & 0x18008L) != 0x0L) {
				TextViewBindingAdapter.setText(this.vTvMyListsCount, ViewModelCustomPackCountString);
			}
			if ((dirtyFlags & 0x18040L) != 0x0L) {
				// The formatted subtitle string is set here, not a plain number like the other
				// counters.
				TextViewBindingAdapter.setText(this.vTvWordpacksCount, ViewModelPacksCountString);
			}
			if ((dirtyFlags & 0x18200L) != 0x0L) {
				TextViewBindingAdapter.setText(this.vTvWordsToReviewCount, ViewModelReviewCountString);
			}
		}
	}
}
