/*
 * Loads every hashtag from the group repository as list items, keeps them in hashTags, and
 * republishes filtered and sorted copies when the search query, sort order or target language
 * changes. The first load, from onCreate, hands the screen a cold flow through listFlow. Later
 * loads drain the flow here and post a ListUpdate through tags. One mutex serialises loads,
 * searches and sorts, so hashTags is not read while a load is replacing it. onCreate must run
 * before loading, because the mapping reads isListen.
 */
package com.qualevel.wrd.ui.vocabulary.hashtags.tags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.Hashtag
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.ListenRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.extensions.normalize
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.kodein.di.instance

class HashtagViewModel : BaseViewModel() {

    private val groupRepo: GroupRepo by MyApp.kodein.instance()
    private val userRepo: UserRepo by MyApp.kodein.instance()
    private val listenRepo: ListenRepo by MyApp.kodein.instance()
    private val audioRepo: AudioRepo by MyApp.kodein.instance()

    private val mutableState by lazy { MutableLiveData<HashtagListState>() }
    val state: LiveData<HashtagListState> by lazy { mutableState }

    /**
     * The boolean in ListUpdate is true for search or sort results and false for reloads after a
     * resume or a language change.
     */
    private val mutableTags = MutableLiveData<ListUpdate>()
    val tags: LiveData<ListUpdate> = mutableTags

    private val mutableScrollToBottom = MutableLiveData<Any>()
    val scrollToBottom: LiveData<Any> = mutableScrollToBottom

    /**
     * Only the load started by onCreate posts here, and hashTags fills only once the observer
     * collects the posted flow.
     */
    private val mutableListFlow by lazy { MutableLiveData<Flow<GroupListItem>>() }
    val listFlow: LiveData<Flow<GroupListItem>> by lazy { mutableListFlow }

    private var isListen = false
    private var sortOrder = SortOrder.A_TO_Z
    private var hashTags: List<GroupListItem> = emptyList()

    /**
     * The first onResume skips reloading because onCreate has just started a load.
     */
    private var firstLoad = true
    /**
     * searchTags filters by this value. A language change resets it to empty, so any later
     * non-empty query counts as new.
     */
    private var oldSearchQuery = ""
    private val listMutex = Mutex()

    init {
        initTargetLanguageListener()
    }

    /**
     * isListen is set before loadTags because mapTagsToListItem reads it for every tag it maps.
     */
    fun onCreate(isListen: Boolean) {
        this.isListen = isListen
        loadTags(false)
    }

    fun onResume() {
        if (firstLoad) {
            firstLoad = false
        } else {
            loadTags(true)
        }
        updateSortVisibility()
    }

    private fun updateSortVisibility() {
        mutableState.postValue(HashtagListState.SortVisibility(getBaseLanguage(preferences).hasAlphabet))
    }

    private fun initTargetLanguageListener() {
        val observable = userRepo
            .languageChangedObservable
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribe {
                // The query is cleared before the reload so the reloaded list is unfiltered, which
                // matches the ClearSearch sent to the screen.
                oldSearchQuery = ""
                loadTags(fullList = true)
                mutableState.postValue(HashtagListState.ClearSearch())
            }
        )
    }

    fun onTagClicked(id: String, name: String, count: Int, isFinished: Boolean) {
        if (isListen) {
            // In listen mode the idiom ids are fetched on IO. The screen then gets either the
            // player or a download-not-complete state, each with the same name and ids.
            viewModelScope.launch(Dispatchers.IO) {
                val idiomIds = groupRepo.getGroupIdiomIds(id)
                if (audioRepo.isAudioDownloadComplete()) {
                    mutableState.postValue(HashtagListState.Player(name, idiomIds))
                } else {
                    mutableState.postValue(HashtagListState.DownloadNotComplete(name, idiomIds))
                }
            }
        } else {
            mutableState.postValue(HashtagListState.ShowTagIdioms(id, name, count, isFinished))
        }
    }

    fun onSortClicked() {
        mutableState.postValue(HashtagListState.SortMenu(sortOrder))
    }

    fun onSearchChanged(newQuery: String) {
        // A repeated identical query is ignored, so repeated text callbacks do not filter again.
        if (newQuery != oldSearchQuery) {
            oldSearchQuery = newQuery
            viewModelScope.launch(Dispatchers.IO) {
                // The lock waits for a running load to finish, so filtering sees the completed
                // hashTags rather than a partial list.
                listMutex.withLock {
                    mutableTags.postValue(ListUpdate(sortOrder.sortTagsItems(searchTags()), true))
                }
            }
        }
    }

    // Matches the query against the raw tag name or, failing that, the normalized one.
    private fun searchTags(): List<GroupListItem> {
        return hashTags.filter {
            it.group.name.contains(oldSearchQuery) ||
                    it.group.name.normalize().contains(oldSearchQuery.normalize())
        }
    }

    fun onSortSelected(newSortOrder: SortOrder) {
        // sortOrder is stored at once, so onSortClicked shows the new choice and later loads pass
        // it to getAllTagsFlow.
        sortOrder = newSortOrder
        viewModelScope.launch(Dispatchers.IO) {
            listMutex.withLock {
                mutableTags.postValue(ListUpdate(sortOrder.sortTagsItems(searchTags()), true))
            }
        }
    }

    private fun loadTags(fullList: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            listMutex.withLock {
                val tags = mutableListOf<GroupListItem>()
                // Autoplay is read once per load, so every item in a load gets the same state.
                val isAutoPlay = listenRepo.listenSettings.autoplay

                // The shared tags list fills as items pass, and onCompletion then replaces
                // hashTags with it. onCompletion also runs on cancellation or error, leaving
                // whatever was collected by then. On the posted path this happens only once the
                // observer collects the flow, which takes the lock again.
                val flow = mapTagsToListItem(groupRepo.getAllTagsFlow(sortOrder), isAutoPlay)
                    .flowOn(Dispatchers.IO)
                    .onCompletion {
                        hashTags = tags
                    }.onEach {
                        tags.add(it)
                    }

                if (!fullList) {
                    // Wrapping emitAll in withLock makes the collector wait until this launch
                    // releases the lock. It then holds the lock until collection ends, so a search
                    // or sort cannot run against a half-filled hashTags.
                    mutableListFlow.postValue(kotlinx.coroutines.flow.flow { listMutex.withLock { emitAll(flow) } })
                } else {
                    // Drain the flow so the collected tags are stored before posting the list
                    flow.collect { }
                    // After draining, hashTags holds the whole set, so the posted list applies
                    // both the current query and the current sort.
                    mutableTags.postValue(ListUpdate(sortOrder.sortTagsItems(searchTags()), false))
                }
            }
        }
    }

    private fun mapTagsToListItem(
        hashtags: Flow<Hashtag>,
        isAutoPlay: Boolean
    ): Flow<GroupListItem> {
        return hashtags.map {
            // Listen mode with autoplay on gives AUTOPLAY, and with autoplay off gives PLAY.
            // Outside listen mode the autoplay setting is ignored and every item gets OPEN.
            val state = if (isListen && isAutoPlay) {
                GroupListItemState.AUTOPLAY
            } else {
                if (isListen) {
                    GroupListItemState.PLAY
                } else {
                    GroupListItemState.OPEN
                }
            }

            GroupListItem(
                group = it,
                state = state
            )
        }
    }

}
