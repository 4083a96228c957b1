/*
 * Loads the user's custom packs as list items and passes them, along with one-off UI events, to
 * the screen through LiveData. Each load runs on the IO dispatcher under a mutex. The first load
 * posts a lazy Flow for the observer to collect. Later reloads collect the items here and post a
 * sorted ListUpdate. The collected items are cached in customPacks, so a new sort order re-sorts
 * them without querying again. The isListen flag, set in onCreate, decides each item's state and
 * whether a click opens the pack or plays it.
 */
package com.qualevel.wrd.ui.vocabulary.custompacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.model.CustomPack
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.ListenRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.ListUpdate
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.bson.types.ObjectId
import org.kodein.di.instance

class CustomPacksViewModel : BaseViewModel() {

    private val groupRepo: GroupRepo by MyApp.kodein.instance()
    /**
     * Replaced as a whole only when a load's flow completes. Sorting reads it.
     */
    private var customPacks: List<GroupListItem> = listOf()
    /**
     * onCreate has already loaded, so the first onResume skips the reload.
     */
    private var firstLoad = true
    /**
     * Shared by loads, sorts and the posted flow's collector, so a sort waits until any running
     * load has finished replacing customPacks.
     */
    private val listMutex = Mutex()
    private var isListen: Boolean = false

    private val userRepo: UserRepo by MyApp.kodein.instance()
    private val listenRepo: ListenRepo by MyApp.kodein.instance()
    private val audioRepo: AudioRepo by MyApp.kodein.instance()

    init {
        initTargetLanguageListener()
        val id = ObjectId().toString()
    }

    fun onCreate(isListen: Boolean) {
        this.isListen = isListen
        loadCustomPacks(false)
    }

    fun onResume() {
        if (firstLoad)
            firstLoad = false
        else
            loadCustomPacks(fullList = true)

        updateSortVisibility()
    }

    fun addPackClicked() {
        mutableState.postValue(CustomPacksListState.CreatePack())
    }

    private fun updateSortVisibility() {
        mutableState.postValue(
            CustomPacksListState.SortVisibility(
                getBaseLanguage(preferences).hasAlphabet
            )
        )
    }

    private fun initTargetLanguageListener() {
        compositeDisposable.add(
            userRepo.languageChangedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A language change goes through the collecting path, so the packs LiveData
                    // gets a fresh sorted list.
                    loadCustomPacks(true)
                }
        )
    }

    fun onPackClicked(id: String, name: String, count: Int, isFinished: Boolean) {
        // In listen mode the repository calls run on IO. Either way, the state carries the pack
        // name and its idiom ids, and only the download check picks Player or DownloadNotComplete.
        if (isListen)
            viewModelScope.launch(Dispatchers.IO) {
                val ids = groupRepo.getGroupIdiomIds(id)
                if (audioRepo.isAudioDownloadComplete()) {
                    mutableState.postValue(
                        CustomPacksListState.Player(name, ids)
                    )
                } else {
                    mutableState.postValue(
                        CustomPacksListState.DownloadNotComplete(name, ids)
                    )
                }
            }
        else
            mutableState.postValue(
                CustomPacksListState.ShowPackIdioms(id, name, count, isFinished)
            )
    }


    fun onSortClicked() =
        mutableState.postValue(CustomPacksListState.SortMenu(sortOrder))

    /**
     * Also passed to the repository query on every load.
     */
    private var sortOrder: SortOrder = SortOrder.A_TO_Z

    fun onSortSelected(newSortOrder: SortOrder) {
        sortOrder = newSortOrder

        viewModelScope.launch(Dispatchers.IO) {
            listMutex.lock()
            try {
                // Re-sorts the cached list without a new query, passing true where a reload passes
                // false.
                mutablePacks.postValue(
                    ListUpdate(
                        sortOrder.sortTagsItems(customPacks), true
                    )
                )
            } finally {
                listMutex.unlock()
            }

        }
    }

    private val mutableState by lazy {
        MutableLiveData<CustomPacksListState>()
    }
    val state: LiveData<CustomPacksListState> by lazy {
        mutableState
    }

    private val mutablePacks = MutableLiveData<ListUpdate>()
    val packs: LiveData<ListUpdate> = mutablePacks

    private val mutableScrollToBottom = MutableLiveData<Any>()
    val scrollToBottom: LiveData<Any> = mutableScrollToBottom


    private val mutableListFlow by lazy {
        MutableLiveData<Flow<GroupListItem>>()
    }
    val listFlow: LiveData<Flow<GroupListItem>> by lazy {
        mutableListFlow
    }

    private fun loadCustomPacks(fullList: Boolean) {

        viewModelScope.launch(Dispatchers.IO) {
            // The lock covers building the flow and, for a full reload, collecting it. When the
            // flow is only posted, collection happens later in the observer, which takes the lock
            // again.
            listMutex.lock()
            try {
                val list = mutableListOf<GroupListItem>()

                // Read once per load, so every item from this load gets the same state.
                val isAutoPlay = listenRepo.listenSettings.autoplay

                val f = groupRepo.getCustomPacksFlow(sortOrder, filterEmpty = isListen)
                    .mapPacksToListItem(isAutoPlay)
                    .flowOn(Dispatchers.IO)
                    .onCompletion {
                        // onCompletion also runs if collection fails or is cancelled, and then
                        // keeps whatever items had arrived.
                        customPacks = list
                    }
                    .onEach {
                        list.add(it)
                    }


                if (!fullList)
                    // The lock is released in finally right after posting. The observer's later
                    // collection takes the lock again, so it waits for any load or sort running
                    // then.
                    mutableListFlow.postValue(flow { listMutex.withLock { emitAll(f) } })
                else {
                    // Collecting here drives onEach and onCompletion, so customPacks is filled
                    // before it is sorted and posted.
                    f.collect { }
                    mutablePacks.postValue(
                        ListUpdate(
                            sortOrder.sortTagsItems(customPacks), false
                        )
                    )
                }

            } finally {
                listMutex.unlock()
            }
        }
    }

    /**
     * The state is chosen as follows: listen mode with autoplay gives AUTOPLAY, listen mode alone
     * gives PLAY, and otherwise OPEN.
     */
    private fun Flow<CustomPack>.mapPacksToListItem(isAutoPlay:Boolean) =
        this.map { group ->
            GroupListItem(
                group,
                if (isListen && isAutoPlay)
                    GroupListItemState.AUTOPLAY
                else if (isListen)
                    GroupListItemState.PLAY
                else
                    GroupListItemState.OPEN
            )
        }

}
