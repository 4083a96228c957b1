/*
 * Backs the listen screen: it fills LiveData lists of custom, featured and exam packs, featured
 * tags and "up next" shortcuts, and keeps the target-language flag and progress current. All
 * loading runs in viewModelScope on the IO dispatcher and publishes with postValue. Click handlers
 * turn a group or up-next choice into a list of idiom ids and post a PlayerStartEvent through
 * startPlayer. Four listeners started in init keep the state live: audio download progress feeds
 * downloadStatus, learned-count and language-change events update progress, and user-status
 * changes reload packs and tags. All Rx subscriptions go into compositeDisposable.
 */
package com.qualevel.wrd.ui.main.fragments.listen

import android.content.Context
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.WordGroupManager
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.AudioDownload
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.WordGroup
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.DownloadStatus
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.ListenRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.ui.main.fragments.listen.adapter.UpNextItem
import com.qualevel.wrd.ui.main.fragments.listen.adapter.UpNextItemType
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime
import org.kodein.di.instance

class ListenViewModel : BaseViewModel() {

    private val wordGroupManager by MyApp.kodein.instance<WordGroupManager>()
    internal val wordsManager by MyApp.kodein.instance<WordsManager>()
    internal val groupRepo by MyApp.kodein.instance<GroupRepo>()
    private val userRepo by MyApp.kodein.instance<UserRepo>()
    private val listenRepo by MyApp.kodein.instance<ListenRepo>()
    private val idiomRepo by MyApp.kodein.instance<IdiomRepo>()
    private val audioRepo by MyApp.kodein.instance<AudioRepo>()
    private val purchasesRepo by MyApp.kodein.instance<PurchasesRepo>()

    /**
     * Starts from the stored target language; setLanguageInfo and the language-change listener
     * update it later.
     */
    val languageFlagId = ObservableInt(preferences.getTargetLanguage().flagId)
    val languageProgress = ObservableFloat()
    /**
     * Only written in the Progress branch of the download listener, so it keeps its last
     * percentage while the status is Loading or Done.
     */
    val downloadProgress = ObservableInt(0)

    internal val mutableCustomPacks = MutableLiveData<List<GroupListItem>>()
    val customPacks: LiveData<List<GroupListItem>> = mutableCustomPacks

    internal val mutableWordpacks = MutableLiveData<List<GroupListItem>>()
    val wordpacks: LiveData<List<GroupListItem>> = mutableWordpacks

    internal val mutableExamPacks = MutableLiveData<List<GroupListItem>>()
    val examPacks: LiveData<List<GroupListItem>> = mutableExamPacks

    private val mutableTags = MutableLiveData<List<GroupListItem>>()
    val tags: LiveData<List<GroupListItem>> = mutableTags

    private val mutableUpNext = MutableLiveData<List<UpNextItem>>()
    val upNext: LiveData<List<UpNextItem>> = mutableUpNext

    /**
     * Starts as Done, so the UI shows no pending download until the audio repo emits something
     * else.
     */
    internal val mutableDownloadStatus = MutableStateFlow<DownloadStatus>(DownloadStatus.Done())
    val downloadStatus: StateFlow<DownloadStatus> = mutableDownloadStatus

    private val mutablePlayerStart = MutableLiveData<PlayerStartEvent>()
    val playerStart: LiveData<PlayerStartEvent> = mutablePlayerStart

    /**
     * True only between init and the first onResume call; that call clears it without reloading.
     */
    private var firstLoad = false

    init {
        // Data is loaded here, so the first onResume call is skipped
        onResume()
        // Must be set after the onResume call above; setting it first would make init skip the
        // initial load.
        firstLoad = true
        initDownloadListener()
        initLearnedListener()
        initTargetLanguageListener()
        initUserStatusListener()
    }

    fun onResume() {
        if (firstLoad) {
            firstLoad = false
        } else {
            loadWordpacks()
            loadUpNext()
            setLanguageInfo()
            loadTags()
        }
    }

    /**
     * Reads listenSettings once, so all three lists share one autoplay state. Their three child
     * coroutines run concurrently, and each posts its own LiveData independently, so they can
     * arrive in any order.
     */
    private fun loadWordpacks() {
        viewModelScope.launch(Dispatchers.IO) {
            val listenSettings = listenRepo.listenSettings

            launch {
                val myPacks = mutableListOf<GroupListItem>()
                // The list is posted only after the flow completes; a flow that keeps emitting
                // would never reach the postValue below.
                groupRepo.getCustomPacksFlow(SortOrder.DEFAULT, 9, true)
                    .map { GroupListItem(it, if (listenSettings.autoplay) GroupListItemState.AUTOPLAY else GroupListItemState.PLAY) }
                    .collect { myPacks.add(it) }

                mutableCustomPacks.postValue(myPacks)

            }

            launch {
                val loadedPacks = wordsManager.getFeaturedPacks(preferences.getBaseLanguage().code, preferences.getTargetLanguage().code).mapPacks(listenSettings.autoplay)
                mutableWordpacks.postValue(loadedPacks)
            }

            launch {
                val examPacks = wordsManager.getExamPacks(preferences.getBaseLanguage().code, preferences.getTargetLanguage().code).mapPacks(listenSettings.autoplay)
                mutableExamPacks.postValue(examPacks)
            }

        }
    }

    /**
     * Gives every pack the same state: AUTOPLAY when autoplay is on, otherwise PLAY.
     */
    private fun List<WordPack>.mapPacks(autoplay: Boolean): List<GroupListItem> {
        return this.map { GroupListItem(it, if (autoplay) GroupListItemState.AUTOPLAY else GroupListItemState.PLAY) }
    }

    private fun setLanguageInfo() {
        languageFlagId.set(preferences.getTargetLanguage().flagId)
        // If no learning language is found, the progress keeps its previous value.
        viewModelScope.launch(Dispatchers.IO) { dataManager.getLearningLanguage(preferences.getTargetLanguage())?.run { languageProgress.set(progress) } }
    }

    /**
     * LEARNED and FAVORITES are always added, even when their id lists are empty. The date-based
     * entries depend on how many idioms have been learned.
     */
    private fun loadUpNext() {
        viewModelScope.launch(Dispatchers.IO) {
            val upNextItems = mutableListOf<UpNextItem>()

            val listenSettings = listenRepo.listenSettings
            val learnedIdiomsDates = idiomRepo.getLearnedIdiomsDatesSync()
            val favoritesIds = wordsManager.getFavoritesIdsSync(preferences.getTargetLanguage().code)

            upNextItems.add(UpNextItem(UpNextItemType.LEARNED, learnedIdiomsDates.map { it.first }, listenSettings.autoplay))
            upNextItems.add(UpNextItem(UpNextItemType.FAVORITES, favoritesIds, listenSettings.autoplay))

            // For example, with 20 learned idioms the list may get LAST_WEEK and LAST_MONTH but
            // not LAST_30 or LAST_50; with fewer than 15 it gets neither.
            if (learnedIdiomsDates.size >= 15) {
                // This is midnight at the start of tomorrow. At 14:00 on any day, the cutoff used
                // for the week window is that midnight minus 7 days, so the window covers today
                // and the six days before it.
                val endOfToday = DateTime().plusDays(1).withTimeAtStartOfDay().millis

                // takeWhile stops at the first entry older than the cutoff, so later entries are
                // dropped even if their dates fall in the window. Both lists therefore rely on
                // newest-first order.
                val lastWeek = learnedIdiomsDates.takeWhile { it.second >= endOfToday - WEEK_MILLS }.map { it.first }
                val lastMonth = learnedIdiomsDates.takeWhile { it.second >= endOfToday - MONTH_MILLS }.map { it.first }

                if (lastWeek.isNotEmpty()) upNextItems.add(UpNextItem(UpNextItemType.LAST_WEEK, lastWeek, listenSettings.autoplay))
                if (lastMonth.isNotEmpty()) upNextItems.add(UpNextItem(UpNextItemType.LAST_MONTH, lastMonth, listenSettings.autoplay))
                // The thresholds are nested: 40 learned idioms give LAST_30 but not LAST_50, and
                // both take the first entries of the list.
                if (learnedIdiomsDates.size >= 30) {
                    upNextItems.add(UpNextItem(UpNextItemType.LAST_30, learnedIdiomsDates.take(30).map { it.first }, listenSettings.autoplay))
                    if (learnedIdiomsDates.size >= 50) {
                        upNextItems.add(UpNextItem(UpNextItemType.LAST_50, learnedIdiomsDates.take(50).map { it.first }, listenSettings.autoplay))
                    }
                }
            }

            mutableUpNext.postValue(upNextItems)
        }
    }

    /**
     * The tracking string joins the caller's type name and the group name with a colon.
     */
    fun onWordGroupClicked(group: WordGroup, typeName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val idiomIds = wordGroupManager.getGroupIdiomIds(group.id)
            startPlayer(group.name, idiomIds, "$typeName:${group.name}")
        }
    }

    /**
     * Both events carry the same ids, name and tracking string; only the type tells the UI whether
     * audio is fully downloaded. postValue is used because callers run on IO threads.
     */
    private fun startPlayer(name: String, idiomIds: List<Int>, trackingString: String) {
        val event = if (audioRepo.isAudioDownloadComplete()) PlayerStartEvent.StartPlayer(idiomIds, name, trackingString) else PlayerStartEvent.DownloadNotComplete(idiomIds, name, trackingString)
        mutablePlayerStart.postValue(event)
    }

    /**
     * Each type recomputes its ids at click time rather than reusing the lists shown in upNext.
     */
    fun onUpNextClicked(context: Context, upNextItemType: UpNextItemType) {
        when (upNextItemType) {
            UpNextItemType.LEARNED -> onLearnedClicked(context)
            UpNextItemType.FAVORITES -> onFavoritesClicked(context)
            UpNextItemType.LAST_WEEK -> onLastWeekClicked(context)
            UpNextItemType.LAST_MONTH -> onLastMonthClicked(context)
            UpNextItemType.LAST_30 -> onLast30Clicked(context)
            UpNextItemType.LAST_50 -> onLast50Clicked(context)
        }
    }

    private fun onLearnedClicked(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val learnedIdiomsDates = idiomRepo.getLearnedIdiomsDatesSync()
            // With fewer than 5 learned idioms nothing is posted, so the click has no visible
            // effect.
            if (learnedIdiomsDates.size >= 5) {
                startPlayer(context.getString(UpNextItemType.LEARNED.nameId), learnedIdiomsDates.map { it.first }, "learn")
            }
        }
    }

    private fun onFavoritesClicked(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val favoritesIds = wordsManager.getFavoritesIdsSync(preferences.getTargetLanguage().code)
            // Applies the same minimum of 5 as the learned case.
            if (favoritesIds.size >= 5) {
                startPlayer(context.getString(UpNextItemType.FAVORITES.nameId), favoritesIds, "fav")
            }
        }
    }

    private fun onLastWeekClicked(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val endOfToday = DateTime().plusDays(1).withTimeAtStartOfDay().millis
            val learnedIdiomsDates = idiomRepo.getLearnedIdiomsDatesSync()
            // There is no minimum-size check here; if nothing falls in the window, the event
            // carries an empty id list.
            val lastWeek = learnedIdiomsDates.takeWhile { it.second >= endOfToday - WEEK_MILLS }.map { it.first }
            startPlayer(context.getString(UpNextItemType.LAST_WEEK.nameId), lastWeek, "last_week")
        }
    }

    private fun onLastMonthClicked(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val endOfToday = DateTime().plusDays(1).withTimeAtStartOfDay().millis
            val learnedIdiomsDates = idiomRepo.getLearnedIdiomsDatesSync()
            // Uses a fixed 30-day window from the start of tomorrow, not a calendar month.
            val lastMonth = learnedIdiomsDates.takeWhile { it.second >= endOfToday - MONTH_MILLS }.map { it.first }
            startPlayer(context.getString(UpNextItemType.LAST_MONTH.nameId), lastMonth, "last_month")
        }
    }

    private fun onLast30Clicked(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val learnedIdiomsDates = idiomRepo.getLearnedIdiomsDatesSync()
            // take(30) returns the whole list when fewer than 30 are learned.
            startPlayer(context.getString(UpNextItemType.LAST_30.nameId), learnedIdiomsDates.take(30).map { it.first }, "last_30")
        }
    }

    private fun onLast50Clicked(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val learnedIdiomsDates = idiomRepo.getLearnedIdiomsDatesSync()
            startPlayer(context.getString(UpNextItemType.LAST_50.nameId), learnedIdiomsDates.take(50).map { it.first }, "last_50")
        }
    }

    /**
     * Tags get the same PLAY or AUTOPLAY state as the packs, based on the autoplay setting read at
     * load time.
     */
    private fun loadTags() {
        viewModelScope.launch(Dispatchers.IO) {
            val listenSettings = listenRepo.listenSettings
            mutableTags.postValue(
                wordsManager.getFeaturedTags().map {
                    GroupListItem(it, if (listenSettings.autoplay) GroupListItemState.AUTOPLAY else GroupListItemState.PLAY)
                }
            )
        }
    }

    /**
     * Maps each emission to a status. A progress of -1 or an Unzip emission gives Loading. Success
     * gives Done. Anything else stores the percentage and gives Progress. An Error keeps its
     * branch by progress and only sets the error flag, so an Error with -1 becomes Loading(true).
     * Exceptions are logged and collection continues with the next emission.
     */
    private fun initDownloadListener() {
        viewModelScope.launch(Dispatchers.Default) {
            audioRepo.totalDownloadProgress.collect {
                try {
                    val isError = it is AudioDownload.Error
                    val status = if (it.progress == -1 || it is AudioDownload.Unzip) {
                        DownloadStatus.Loading(isError)
                    } else if (it is AudioDownload.Success) {
                        DownloadStatus.Done()
                    } else {
                        downloadProgress.set(it.progress)
                        DownloadStatus.Progress(isError)
                    }

                    // StateFlow.value can be set from this Default-dispatcher coroutine without
                    // switching threads.
                    mutableDownloadStatus.value = status
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
    }

    /**
     * Events for languages other than the current target are ignored, so switching languages does
     * not show another language's progress.
     */
    private fun initLearnedListener() {
        dataManager.learnedCountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { learningLanguage ->
                    if (learningLanguage.targetLanguage == preferences.getTargetLanguage()) {
                        languageProgress.set(learningLanguage.progress)
                    }
                }
                .also { compositeDisposable.add(it) }
    }


    /**
     * A language change reloads only the pack lists; tags and up-next wait for the next onResume.
     */
    private fun initTargetLanguageListener() {
        userRepo.languageChangedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { learningLanguage ->
                    if (preferences.getTargetLanguage() == learningLanguage.targetLanguage) {
                        languageProgress.set(learningLanguage.progress)
                        languageFlagId.set(learningLanguage.targetLanguage.flagId)
                        loadWordpacks()
                    }
                }
                .also { compositeDisposable.add(it) }
    }

    /**
     * The success and error callbacks do the same reload. With no observeOn here, they run on
     * whatever thread the observable emits on, and the loads themselves then move to IO.
     */
    private fun initUserStatusListener() {
        purchasesRepo.userStatusChangedObservable.subscribe({
            loadWordpacks()
            loadTags()
        }, {
            loadWordpacks()
            loadTags()
        }).also { compositeDisposable.add(it) }
    }
}

/**
 * Milliseconds in a day; the week and month windows in loadUpNext and the click handlers are
 * multiples of it.
 */
private const val DAY_MILLS = 86400000L

private const val WEEK_MILLS = DAY_MILLS * 7

/**
 * A fixed 30 days, used as the month window.
 */
private const val MONTH_MILLS = DAY_MILLS * 30
