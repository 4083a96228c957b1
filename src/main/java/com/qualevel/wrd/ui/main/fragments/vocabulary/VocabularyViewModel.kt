/*
 * Holds the counts, "new" markers, language progress and audio download status behind the
 * vocabulary screen, as observable fields for data binding. Construction starts one count load,
 * begins collecting the audio repo's combined download progress and subscribes to learned-count
 * updates. onResume reloads counts on every call but the first, then refreshes markers and
 * language info. Each count loads in its own child coroutine on IO. The learning, review and
 * mistakes loads then reconcile their marker with the stored one. A section click clears its
 * marker in memory at once and in storage in the background.
 */
package com.qualevel.wrd.ui.main.fragments.vocabulary

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.AudioDownload
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.DownloadStatus
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.rx.SchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class VocabularyViewModel : BaseViewModel() {

    private val schedulers: SchedulerProvider by MyApp.kodein.instance()
    private val audioRepo: AudioRepo by MyApp.kodein.instance()
    internal val idiomRepo: IdiomRepo by MyApp.kodein.instance()

    val customPackCount = ObservableInt()
    val idiomsCount = ObservableInt()
    val tagsCount = ObservableInt()
    val learningNowCount = ObservableInt()
    val learnedCount = ObservableInt()
    val reviewCount = ObservableInt()
    val bookmarksCount = ObservableInt()
    val mistakesCount = ObservableInt()
    val packsCount = ObservableInt()
    /**
     * Seeded from preferences here and set again on each onResume, so a change of target language
     * shows when the screen returns.
     */
    val languageFlagId = ObservableInt(getTargetLanguage(preferences).flagId)
    val languageProgress = ObservableFloat()
    val downloadProgress = ObservableInt(0)
    /**
     * Starts as Done, so no download indicator shows before the repo's first emission.
     */
    internal val mutableDownloadStatus = MutableStateFlow<DownloadStatus>(DownloadStatus.Done())
    val downloadStatus: StateFlow<DownloadStatus> = mutableDownloadStatus

    val learningNowMarker = ObservableBoolean()
    val reviewMarker = ObservableBoolean()
    val mistakesMarker = ObservableBoolean()

    /**
     * init has already started a count load, so the first onResume skips a second, duplicate load.
     */
    private var firstTime = true

    init {
        setCounts()
        initDownloadListener()
        initLearnedListener()
    }

    fun onResume() {
        if (firstTime) {
            firstTime = false
        } else {
            setCounts()
        }
        setMarkers()
        setLanguageInfo()
    }

    /**
     * Reads the counts as they stand when this runs. A count still at zero because its load has
     * not finished leaves that marker untouched. The reconcile step after each load sets it later.
     */
    private fun setMarkers() {
        viewModelScope.launch(Dispatchers.IO) {
            if (learningNowCount.get() > 0) learningNowMarker.set(dataManager.getLearningMarker())
            if (reviewCount.get() > 0) reviewMarker.set(dataManager.getReviewMarker())
            if (mistakesCount.get() > 0) mistakesMarker.set(dataManager.getMistakesMarker())
        }
    }

    private fun setCounts() {
        viewModelScope.launch(Dispatchers.IO) {
            launch { idiomsCount.set(idiomRepo.getAllIdiomsCount()) }
            launch { tagsCount.set(idiomRepo.getTagsCount()) }
            launch { customPackCount.set(idiomRepo.getCustomPacksCount()) }
            launch { packsCount.set(idiomRepo.getPacksCount()) }
            launch { learnedCount.set(idiomRepo.getLearnedCount()) }
            launch {
                learningNowCount.set(idiomRepo.getLearningCount())
                checkLearningMarker()
            }
            launch {
                reviewCount.set(idiomRepo.getReviewCount())
                checkReviewMarker()
            }
            launch { bookmarksCount.set(idiomRepo.getBookmarksCount()) }
            launch {
                mistakesCount.set(idiomRepo.getMistakesCount())
                checkMistakesMarker()
            }
        }
    }

    /**
     * Count zero with a marker set in memory or in storage clears both, so no marker stays on an
     * empty section. A positive count mirrors the stored marker. Count zero with no marker does
     * nothing.
     */
    private suspend fun checkLearningMarker() {
        if (learningNowCount.get() == 0 && (learningNowMarker.get() || dataManager.getLearningMarker())) {
            learningNowMarker.set(false)
            dataManager.setLearningMarker(false)
        } else if (learningNowCount.get() > 0) {
            learningNowMarker.set(dataManager.getLearningMarker())
        }
    }

    /**
     * Same reconcile rule as the learning marker, applied to the review count and marker.
     */
    private suspend fun checkReviewMarker() {
        if (reviewCount.get() == 0 && (reviewMarker.get() || dataManager.getReviewMarker())) {
            reviewMarker.set(false)
            dataManager.setReviewMarker(false)
        } else if (reviewCount.get() > 0) {
            reviewMarker.set(dataManager.getReviewMarker())
        }
    }

    /**
     * Same reconcile rule again, for the mistakes count and marker.
     */
    private suspend fun checkMistakesMarker() {
        if (mistakesCount.get() == 0 && (mistakesMarker.get() || dataManager.getMistakesMarker())) {
            mistakesMarker.set(false)
            dataManager.setMistakesMarker(false)
        } else if (mistakesCount.get() > 0) {
            mistakesMarker.set(dataManager.getMistakesMarker())
        }
    }

    private fun setLanguageInfo() {
        languageFlagId.set(getTargetLanguage(preferences).flagId)

        viewModelScope.launch(Dispatchers.IO) {
            val lang = dataManager.getLearningLanguage(getTargetLanguage(preferences))
            // If no entry comes back for the target language, the previous progress value stays.
            lang?.let { languageProgress.set(it.progress) }
        }
    }

    private fun initDownloadListener() {

        viewModelScope.launch(Dispatchers.Default) {
            audioRepo.totalDownloadProgress.collect {
                try {
                    // failed is true only for an Error emission. It rides along in whichever
                    // Loading or Progress status this emission produces.
                    val failed = it is AudioDownload.Error

                    // A progress of -1 or an unzip step counts as indeterminate loading. Success
                    // ends in Done. Anything else records the number first. For example, an Error
                    // at 40 sets downloadProgress to 40 and the status to Progress(true).
                    if (it.progress == -1 || it is AudioDownload.Unzip) {
                        mutableDownloadStatus.value = DownloadStatus.Loading(failed)
                    } else if (it is AudioDownload.Success) {
                        mutableDownloadStatus.value = DownloadStatus.Done()
                    } else {
                        downloadProgress.set(it.progress)
                        mutableDownloadStatus.value = DownloadStatus.Progress(failed)
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
    }

    private fun initLearnedListener() {
        // Values are delivered on the UI scheduler. Only updates for the current target language
        // are applied, so progress in another language does not overwrite this screen.
        compositeDisposable.add(dataManager.getLearnedCountObservable()
            .observeOn(schedulers.ui())
            .subscribe {
                it.let { learningLanguage ->
                    if (learningLanguage.targetLanguage == getTargetLanguage(preferences)) {
                        learnedCount.set(learningLanguage.learned)
                        languageProgress.set(learningLanguage.progress)
                    }
                }
            })
    }

    fun onLearningClicked() {
        learningNowMarker.set(false)
        viewModelScope.launch(Dispatchers.IO) {
            dataManager.setLearningMarker(false)
        }
    }

    fun onReviewClicked() {
        reviewMarker.set(false)
        // Unlike onLearningClicked, this write runs in a standalone scope that is not tied to the
        // ViewModel's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            dataManager.setReviewMarker(false)
        }
    }

    fun onMistakesClicked() {
        mistakesMarker.set(false)
        CoroutineScope(Dispatchers.IO).launch {
            dataManager.setMistakesMarker(false)
        }
    }

}
