/*
 * Drives an idiom list screen: subclasses supply idioms through fetchIdioms, and this base turns
 * sort order, search text and a reload counter into uiListFlow, which the screen collects. Each
 * change of those three inputs restarts loading through flatMapLatest, so an older load is
 * cancelled when a newer one starts. A zero counter or a language change streams the list, while a
 * positive counter builds the whole list and emits it once. The full path replaces totalList under
 * listMutex, and the streaming path hands both to accumulateEmit; scrollToLetter reads totalList
 * under the same lock. User actions either post IdiomListEvent values for the screen, or change
 * data and bump the counter to reload.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist

import android.content.Context
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.IdiomsManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.extensions.accumulateEmit
import com.qualevel.wrd.utils.extensions.searchIdiom
import com.qualevel.wrd.utils.extensions.suppressConsecutiveHeaders
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.kodein.di.instance

/**
 * Subclasses switch features on by overriding the open flags and fetchIdioms. The defaults gate
 * nothing behind PRO and show no alphabet, and the default fetch is an empty flow, which makes
 * onEmpty post EmptyList.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class BaseIdiomListViewModel : BaseViewModel() {
    protected val userRepo by MyApp.kodein.instance<UserRepo>()
    protected val idiomRepo by MyApp.kodein.instance<IdiomRepo>()
    private val idiomManager by MyApp.kodein.instance<IdiomsManager>()
    private val memorizingManager by MyApp.kodein.instance<MemorizingManager>()
    protected val audioRepo by MyApp.kodein.instance<AudioRepo>()


    protected open val initialShowTranslation: Boolean
        get() = false
    protected open val onlyForPro: Boolean
        get() = false
    protected open val showSubscriptionOnClick: Boolean
        get() = false
    protected open val showAlphabetIndex: Boolean
        get() = false


    /**
     * Given the current sort order and search query, returns the items for the alphabet index, and
     * loadAlphabet calls it on the IO dispatcher. The default returns an empty list.
     */
    protected open val alphabetFetchFunc: (SortOrder, String) -> List<Idiom> = { _, _ -> listOf() }

    /**
     * Set by a language change and cleared when the pipeline takes the streaming path, so a
     * counter bump after a language switch streams instead of doing a full reload.
     */
    private var langChanged = false
    private var searchChanged = false

    protected val mutableGemStoreAvailableLiveData by lazy { MutableLiveData(false) }
    val gemStoreAvailableLiveData: LiveData<Boolean> by lazy { mutableGemStoreAvailableLiveData }

    private val mutableAlphabetVisibility by lazy { MutableLiveData(false) }
    val alphabetVisibility: LiveData<Boolean> by lazy { mutableAlphabetVisibility }

    protected val mutableSortVisibility by lazy { MutableLiveData(false) }
    val sortVisibility: LiveData<Boolean> by lazy { mutableSortVisibility }

    val wordpackPrice by lazy { ObservableInt(0) }
    val refreshProgress by lazy { ObservableInt(20) }

    protected val mutableIdiomListEvent by lazy { MutableLiveData<IdiomListEvent>() }
    val idiomListEvent: LiveData<IdiomListEvent> by lazy { mutableIdiomListEvent }
    val mutableButtonState by lazy { MutableLiveData<IdiomListButtonState>() }
    val buttonState: LiveData<IdiomListButtonState> by lazy { mutableButtonState }

    val title = ObservableField("")
    /**
     * False means the refresh and listen buttons will react. onResume sets it false and the first
     * accepted click sets it true, so later clicks are ignored until the next onResume.
     */
    private var areButtonsActive = true

    var hasAlphabet = false

    // Accumulated list of the currently loaded idioms
    internal val totalList = mutableListOf<Idiom>()
    /**
     * Guards totalList, which the pipeline writes on an IO thread while scrollToLetter reads it
     * from another coroutine.
     */
    internal val listMutex = Mutex()
    /**
     * Lets the first onResume skip the counter bump, because collecting uiListFlow already loads
     * the list once from the initial values.
     */
    private var firstLoad = true

    private val searchQuery = MutableStateFlow("")
    val sortOrderFlow = MutableStateFlow(SortOrder.A_TO_Z)
    /**
     * Reload counter: 0 selects the streaming path and any positive value a full reload. Bumping
     * it with += 1 re-emits the combined triple even when sort and query are unchanged.
     */
    private val fullReloadRequested = MutableStateFlow(0) // start with 0

    private var targetCode: String = ""
    private var baseCode: String = ""

    init {
        targetCode = getTargetLanguage(preferences).code
        baseCode = getBaseLanguage(preferences).code
        hasAlphabet = showAlphabetIndex && getTargetLanguage(preferences).hasAlphabet
        initLangChangeObservable()
    }


    /**
     * combine emits a new triple whenever any of the three flows changes, and flatMapLatest
     * cancels the load still running for the previous triple.
     */
    val uiListFlow = combine(
        sortOrderFlow,
        searchQuery,
        fullReloadRequested
    ) { a, b, c -> Triple(a, b, c) }
        .flatMapLatest { (order, query, refreshCounter) ->
            when {
                // Example: on a later onResume the counter becomes 1 and langChanged is false, so
                // this branch rebuilds the list. After onSortSelected the counter is 0, so the
                // else branch streams.
                refreshCounter > 0 && !langChanged -> {
                    searchChanged = false
                    flow {
                        val fresh = buildList {
                            fetchIdioms(order)
                                .onEmpty { mutableIdiomListEvent.postValue(IdiomListEvent.EmptyList()) }
                                .searchIdiom(query)
                                .suppressConsecutiveHeaders()
                                .collect { add(it) }
                        }

                        // The list is built completely before the lock is taken, so scrollToLetter
                        // never sees a half-filled totalList during a full reload.
                        listMutex.withLock {
                            totalList.clear()
                            totalList += fresh
                        }

                        emit(fresh)
                        // Runs after the emit, still on the IO dispatcher, and receives a separate
                        // copy of the emitted list.
                        onListReloaded(fresh.toList())

                    }.flowOn(Dispatchers.IO)
                }

                else -> {
                    // A zero counter (first load, or after a sort or search change) or a language
                    // change streams items instead. It starts with an empty list so old results
                    // disappear at once, then emits the growing totalList. The flag is cleared so
                    // the next counter bump is a full reload again. The complete list goes to
                    // onListReloaded here too, as on a full reload.
                    langChanged = false
                    var loaded = emptyList<Idiom>()
                    fetchIdioms(order)
                        .onEmpty { mutableIdiomListEvent.postValue(IdiomListEvent.EmptyList()) }
                        .searchIdiom(query)
                        .suppressConsecutiveHeaders()
                        .accumulateEmit(listMutex, totalList)
                        .onEach { loaded = it }
                        .onCompletion { if (it == null) onListReloaded(loaded) }
                        .onStart { emit(emptyList()) }
                        .flowOn(Dispatchers.IO)
                }
            }
        }.flowOn(Dispatchers.IO)


    /**
     * Called on every resume of the screen. Order matters: checkLangChanged updates hasAlphabet
     * and langChanged before the visibility and alphabet steps read hasAlphabet, and before the
     * counter bump starts a load that reads langChanged.
     */
    open fun onResume(isCustomPack: Boolean) {
        areButtonsActive = false
        checkLangChanged()
        setElementsVisibility(isCustomPack)
        if (hasAlphabet) loadAlphabet()
        if (firstLoad) {
            firstLoad = false
        } else {
            // Each resume after the first bumps the counter. This gives a full reload, or a
            // streaming one if checkLangChanged found a new language.
            fullReloadRequested.value += 1
        }
    }

    protected open fun onListReloaded(list: List<Idiom>) {}

    /**
     * Compares the stored codes with the preferences, then stores the new ones, so each change is
     * reported once. A change of either the target or the base language counts, and an unchanged
     * pair sets langChanged back to false.
     */
    private fun checkLangChanged() {
        hasAlphabet = showAlphabetIndex && getTargetLanguage(preferences).hasAlphabet
        langChanged =
            getTargetLanguage(preferences).code != targetCode ||
                    getBaseLanguage(preferences).code != baseCode
        targetCode = getTargetLanguage(preferences).code
        baseCode = getBaseLanguage(preferences).code
    }

    /**
     * Handles language change notifications on the main thread. It stores the new codes, so a
     * later checkLangChanged sees no difference, then marks the change and bumps the counter so
     * the pipeline streams the list for the new language.
     */
    private fun initLangChangeObservable() {
        compositeDisposable.add(
            userRepo.languageChangedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    targetCode = getTargetLanguage(preferences).code
                    baseCode = getBaseLanguage(preferences).code
                    hasAlphabet = showAlphabetIndex && getTargetLanguage(preferences).hasAlphabet
                    langChanged = true
                    fullReloadRequested.value += 1
                }
        )
    }

    /**
     * Enables or disables visibility of [alphabetVisibility] and [sortVisibility]
     */
    private fun setElementsVisibility(isCustomPack: Boolean) {
        // While the gem store is available, the sort control stays hidden. Example: a target
        // language with an alphabet, not a custom pack, and no store gives a visible sort; the
        // same with the store available hides it.
        val toHideActionBar = gemStoreAvailableLiveData.value ?: false

        mutableSortVisibility.postValue(
            (getTargetLanguage(preferences).hasAlphabet || isCustomPack) && !toHideActionBar
        )
        mutableAlphabetVisibility.postValue(hasAlphabet)
    }

    open fun onRefreshClicked(context: Context) {

    }

    /**
     * Only PRO users reach onRefreshClicked, and others get a Subscription event. Either way the
     * click uses up the button until the next onResume.
     */
    fun mOnRefreshClicked(context: Context) {
        if (!areButtonsActive) {
            areButtonsActive = true
            when (getUserStatus(preferences)) {
                UserStatus.PRO -> {
                    onRefreshClicked(context)
                }

                else -> {
                    mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
                }
            }
        }
    }

    open fun onListenClicked(context: Context) {

    }

    /**
     * Shares the flag with mOnRefreshClicked, so one accepted click on either button blocks both
     * until the next onResume.
     */
    fun mOnListenClicked(context: Context) {
        if (!areButtonsActive) {
            areButtonsActive = true
            onListenClicked(context)
        }
    }

    /**
     * Posts [IdiomListEvent.StartPlayer] if the audio download is complete,
     * otherwise [IdiomListEvent.DownloadNotComplete].
     *
     * @see [audioRepo.isAudioDownloadComplete]
     */
    protected fun startPlayer(name: String, list: List<Int>, target: String) {
        val response = when (audioRepo.isAudioDownloadComplete()) {
            true -> IdiomListEvent.StartPlayer(idList = list, listName = name, target = target)
            false -> IdiomListEvent.DownloadNotComplete(
                isListen = true,
                idList = list,
                listName = name,
                target = target
            )
        }
        mutableIdiomListEvent.postValue(response)
    }

    open fun onMenuItemSelected(itemId: Int) {

    }

    open fun onMenuEditSelected() {

    }

    open fun onMenuDeleteSelected() {

    }

    protected open fun fetchIdioms(sortOrder: SortOrder): Flow<Idiom> = flow {}

    /**
     * Uses the sort order and query current at call time. It runs from onResume when hasAlphabet
     * is true, not when sort or search change.
     */
    private fun loadAlphabet() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableIdiomListEvent.postValue(
                IdiomListEvent.AlphabetUpdate(
                    alphabetFetchFunc(
                        sortOrderFlow.value,
                        searchQuery.value
                    )
                )
            )
        }
    }

    fun scrollToLetter(letter: Idiom) {
        viewModelScope.launch(Dispatchers.IO) {
            // Copies the list under the lock, so the search runs without holding it while the
            // pipeline may replace totalList.
            val list = listMutex.withLock { totalList.toList() }

            val position = list.indexOfFirst {
                // Matches an idiom whose spelling starts with the letter idiom's name, in either
                // case. When nothing matches, no scroll is posted.
                it.targetWord?.spelling?.firstOrNull().toString().equals(letter.name, ignoreCase = true)
            }
            if (position >= 0) {
                mutableIdiomListEvent.postValue(
                    IdiomListEvent.ScrollPosition(
                        position = position,
                        expandBar = true
                    )
                )
            }
        }
    }

    fun onSortSelected(newSortOrder: SortOrder) {
        // The counter is set to 0 first, so the triple carrying the new order has counter 0 and
        // the list streams instead of doing a full reload.
        fullReloadRequested.value = 0 // reset to 0 to allow initial load
        this.sortOrderFlow.value = newSortOrder // restarts the pipeline
    }

    fun onSearchChanged(newSearchQuery: String) {
        // Example: "  Take Off " becomes "take off". A query that normalises to the current one
        // does nothing, so no reload starts.
        val q = newSearchQuery.trim().lowercase()
        if (q != searchQuery.value) {
            searchChanged = true
            fullReloadRequested.value = 0
            this.searchQuery.value = q
        }
    }

    open fun addToLearningQueue(idiomId: Int) {
        // Non-PRO users on a PRO-only list get Subscription or ProCover, chosen by
        // showSubscriptionOnClick. onItemClick and onItemLongClick use the same gate.
        if (onlyForPro && getUserStatus(preferences) != UserStatus.PRO) {
            if (showSubscriptionOnClick) {
                mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
            } else {
                mutableIdiomListEvent.postValue(IdiomListEvent.ProCover())
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                memorizingManager.addToLearningQueue(idiomId, getTargetLanguage(preferences).code)
                // The counter bump after the queue update reloads the list so it shows the new
                // queue state.
                fullReloadRequested.value += 1
            }
        }

    }

    /**
     * Toggles the bookmark for the current target language. Unlike the learning actions, it does
     * not bump the counter, so the list is not reloaded.
     */
    fun onBookmarkClicked(idiomId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (idiomManager.isInBookmarks(idiomId, getTargetLanguage(preferences).code))
                idiomRepo.deleteBookmark(idiomId)
            else
                idiomRepo.createBookmark(idiomId)
        }
    }

    fun markAsLearned(idiomId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            idiomRepo.markAsLearned(idiomId)
            fullReloadRequested.value += 1
        }
    }

    fun removeFromLearningPlan(idiomId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            memorizingManager.removeFromLearningQueue(idiomId, getTargetLanguage(preferences).code)
            fullReloadRequested.value += 1
        }
    }

    fun learnAgain(idiomId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            idiomRepo.learnAgain(idiomId)
            fullReloadRequested.value += 1
        }
    }

    open fun onItemClick(idiomId: Int, progress: Int) {
        if (onlyForPro && getUserStatus(preferences) != UserStatus.PRO) {
            if (showSubscriptionOnClick) {
                mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
            } else {
                mutableIdiomListEvent.postValue(IdiomListEvent.ProCover())
            }
        } else {
            mutableIdiomListEvent.postValue(IdiomListEvent.IdiomDetails(idiomId, progress))
        }
    }

    /**
     * y is passed through as itemY of the ItemMenu event, together with whether the idiom is
     * bookmarked in the current target language.
     */
    open fun onItemLongClick(y: Int, idiom: Idiom) {
        if (onlyForPro && getUserStatus(preferences) != UserStatus.PRO) {
            if (showSubscriptionOnClick) {
                mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
            } else {
                mutableIdiomListEvent.postValue(IdiomListEvent.ProCover())
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val isInBookmarks =
                    idiomManager.isInBookmarks(idiom.id, getTargetLanguage(preferences).code)
                mutableIdiomListEvent.postValue(
                    IdiomListEvent.ItemMenu(
                        itemY = y,
                        idiom = idiom,
                        isBookmarked = isInBookmarks
                    )
                )
            }
        }
    }
}
