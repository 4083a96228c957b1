/*
 * Loads exam word packs for either a learning screen or a listening screen, and turns pack taps
 * into navigation states. The first load, from onCreate, posts a Flow of list items through
 * listFlow. Later refreshes post a complete list through listUpdate; they come from onResume and
 * from purchase status, language and learned-count events. Each fetch runs on the IO dispatcher
 * inside one mutex, and each pack becomes an item whose state depends on the mode, the autoplay
 * setting and the learned count. onCreate must be called first, because it sets the mode.
 */
package com.qualevel.wrd.ui.vocabulary.exampacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.ListenRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.kodein.di.instance

class ExamPacksViewModel : BaseViewModel() {
    /**
     * Stays false until onCreate sets it. When true, items use PLAY or AUTOPLAY and taps lead to
     * the player; otherwise items use LEARNED or OPEN and taps open the pack.
     */
    private var isListen = false

    private val wordsManager by MyApp.kodein.instance<WordsManager>()
    private val purchasesRepo by MyApp.kodein.instance<PurchasesRepo>()
    private val groupRepo by MyApp.kodein.instance<GroupRepo>()
    private val userRepo by MyApp.kodein.instance<UserRepo>()
    private val listenRepo by MyApp.kodein.instance<ListenRepo>()
    private val audioRepo by MyApp.kodein.instance<AudioRepo>()

    private val mutableState by lazy { MutableLiveData<ExamPackListState>() }
    val state: LiveData<ExamPackListState> by lazy { mutableState }

    private val mutableListFlow by lazy { MutableLiveData<Flow<GroupListItem>>() }
    val listFlow: LiveData<Flow<GroupListItem>> by lazy { mutableListFlow }
    private val mutableListUpdate by lazy { MutableLiveData<List<GroupListItem>>() }
    val listUpdate: LiveData<List<GroupListItem>> by lazy { mutableListUpdate }

    /**
     * Lets onResume skip only its first call, since onCreate has already started a load by then.
     */
    private var firstLoad = true

    fun onCreate(isListen: Boolean) {
        this.isListen = isListen
        showWordpacks(fullList = false)
    }

    fun onResume() {
        // Skipping first resume call after creation.
        // No need to show packs twice.
        if (firstLoad) {
            firstLoad = false
        } else {
            showWordpacks()
        }
    }

    //Show updated word packs in the list when the user status changes
    private fun initUserStatusListener() {
        compositeDisposable.add(
            purchasesRepo.userStatusChangedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showWordpacks()
                }
        )
    }

    private fun initTargetLanguageListener() {
        compositeDisposable.add(
            userRepo.languageChangedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showWordpacks()
                }
        )
    }

    /**
     * Declared above the init block, so it already exists when the listeners are subscribed.
     */
    private val listMutex = Mutex()

    init {
        initUserStatusListener()
        initLearnedCountListener()
        initTargetLanguageListener()
    }

    // fullList posts a complete list update, otherwise a flow of items is posted
    private fun showWordpacks(fullList: Boolean = true) {
        // Reads the language codes and queries the packs off the main thread; the mutex lets only
        // one load query and post at a time.
        viewModelScope.launch(Dispatchers.IO) {
            listMutex.withLock {
                if (fullList) {
                    mutableListUpdate.postValue(
                        mapPackList(
                            wordsManager.getExamPacks(
                                baseCode = preferences.getBaseLanguage().code,
                                targetCode = preferences.getTargetLanguage().code
                            )
                        )
                    )
                } else {
                    // Posts the Flow object itself, so the packs are produced only when an
                    // observer collects it. The mutex covers building the flow, not its
                    // collection.
                    mutableListFlow.postValue(
                        mapPacksFlow(
                            wordsManager.getExamPacksFlow(
                                baseCode = preferences.getBaseLanguage().code,
                                targetCode = preferences.getTargetLanguage().code
                            )
                        )
                    )
                }
            }
        }
    }

    private fun mapPackList(packList: List<WordPack>): List<GroupListItem> {
        // The autoplay setting is read once per refresh, so every item in one list gets the same
        // PLAY or AUTOPLAY state.
        val isAutoplay = listenRepo.listenSettings.autoplay
        return packList.map { wordPack -> wordPack.packToListItem(isAutoplay) }
    }

    private fun mapPacksFlow(packsFlow: Flow<WordPack>): Flow<GroupListItem> {
        val isAutoplay = listenRepo.listenSettings.autoplay
        // The setting is read here, when the flow is built, not later when its items are
        // collected.
        return packsFlow.map { wordPack -> wordPack.packToListItem(isAutoplay) }
    }

    private fun WordPack.packToListItem(isAutoplay: Boolean): GroupListItem {
        val state =
            if (isListen) {
                if (isAutoplay) {
                    GroupListItemState.AUTOPLAY
                } else {
                    GroupListItemState.PLAY
                }
            } else {
                // A pack with learnedCount 20 and idiomCount 20 is LEARNED; with learnedCount 19
                // it is OPEN.
                if (this.learnedCount == this.idiomCount) {
                    GroupListItemState.LEARNED
                } else {
                    GroupListItemState.OPEN
                }
            }
        return GroupListItem(this, state)
    }

    fun onPackClicked(pack: WordPack) {
        if (isListen) {
            viewModelScope.launch(Dispatchers.IO) {
                // In listen mode the pack's idiom ids are loaded first. Both resulting states
                // carry the name and ids, and the state depends only on whether the audio download
                // has finished.
                val wordList = groupRepo.getGroupIdiomIds(pack.id)
                if (audioRepo.isAudioDownloadComplete()) {
                    mutableState.postValue(
                        ExamPackListState.Player(pack.name, wordList)
                    )
                } else {
                    mutableState.postValue(
                        ExamPackListState.DownloadNotComplete(pack.name, wordList)
                    )
                }
            }
        } else {
            // In learning mode no lookup is needed; postValue lets this state be sent from
            // whatever thread calls the method.
            mutableState.postValue(
                ExamPackListState.Pack(pack)
            )
        }
    }

    private fun initLearnedCountListener() {
        compositeDisposable.add(
            dataManager.learnedCountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { languagePair ->
                    if (!isListen && languagePair.targetLanguage == preferences.getTargetLanguage()) {
                        // Refreshes only in learning mode, and only when the event's target
                        // language matches the current one; events for other language pairs are
                        // ignored.
                        showWordpacks()
                    }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the subscriptions made in init, so later events no longer trigger refreshes.
        compositeDisposable.dispose()
    }
}
