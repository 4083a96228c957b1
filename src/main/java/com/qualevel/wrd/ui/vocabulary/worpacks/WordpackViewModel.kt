/*
 * Builds the word-pack list for the store and listen screens from Realm, and turns pack taps into
 * screen states. showWordpacks does the building, in one of two modes. onCreate calls it in
 * streaming mode, which posts a cold Flow for the UI to collect. Later resumes, user-status
 * changes and language changes call it in full mode, which collects everything and posts one List
 * through listUpdate. Purchased packs come first, then unpurchased packs grouped by difficulty,
 * and mapPacksToStoreItems gives each pack its display state.
 */
package com.qualevel.wrd.ui.vocabulary.worpacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.ListenRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.ui.vocabulary.worpacks.adapter.WordpackStoreItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.kodein.di.instance

class WordpackViewModel : BaseViewModel() {
    /**
     * Listen mode replaces the purchase states with play states and hides both section headers, so
     * onCreate must set this before any list is built.
     */
    internal var isListen = false

    internal val groupRepo: GroupRepo by MyApp.kodein.instance()
    internal val userRepo: UserRepo by MyApp.kodein.instance()
    internal val listenRepo: ListenRepo by MyApp.kodein.instance()
    private val audioRepo: AudioRepo by MyApp.kodein.instance()
    private val purchasesRepo: PurchasesRepo by MyApp.kodein.instance()

    private val mutableState: MutableLiveData<WordpackListState> by lazy { MutableLiveData<WordpackListState>() }
    val state: LiveData<WordpackListState> by lazy { mutableState }

    private val mutableListFlow: MutableLiveData<Flow<WordpackStoreItem>> by lazy { MutableLiveData<Flow<WordpackStoreItem>>() }
    val listFlow: LiveData<Flow<WordpackStoreItem>> by lazy { mutableListFlow }

    internal val mutableListUpdate by lazy { MutableLiveData<List<WordpackStoreItem>>() }
    val listUpdate: LiveData<List<WordpackStoreItem>> by lazy { mutableListUpdate }

    /**
     * onCreate has already built the list, so the first onResume skips the rebuild and only later
     * resumes refresh it.
     */
    private var firstLoad = true
    /**
     * Serialises list builds so that concurrent triggers cannot interleave. In streaming mode the
     * lock covers only posting the flow, because the flow's body runs later when the UI collects
     * it.
     */
    private val listMutex = Mutex()

    init {
        initUserStatusListener()
        initTargetLanguageListener()
        initGemsListener()
    }

    /**
     * Streams the first list item by item so the screen can fill in as packs are mapped, instead
     * of waiting for the whole list.
     */
    fun onCreate(isListen: Boolean) {
        this.isListen = isListen

        showWordpacks(false)
    }

    fun onResume() {
        // The screen is unblocked on every resume, including the first one that skips reloading.
        mutableState.postValue(WordpackListState.UnblockScreen())

        if (firstLoad)
            firstLoad = false
        else
            showWordpacks()
    }

    @Suppress("CheckResult")
    private fun initUserStatusListener() {
        compositeDisposable.add(
                purchasesRepo.userStatusChangedObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // A change in user status can switch between PRO and non-PRO, which
                            // changes both the headers and every item's state, so the full list is
                            // rebuilt.
                            showWordpacks()
                        }
        )
    }

    @Suppress("CheckResult")
    private fun initTargetLanguageListener() {
        compositeDisposable.add(
                userRepo.languageChangedObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The list is rebuilt in full so the screen reflects the new language.
                            showWordpacks()
                        }
        )
    }

    private fun showWordpacks(fullList: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            listMutex.withLock {
                // The flow body runs again on each collection. It opens its own Realm instance and
                // closes it in the finally block, so the instance lives only for that one pass.
                val flowOfItems = flow {
                    val isPro = getUserStatus(preferences) == UserStatus.PRO
                    val realm = Realm.getDefaultInstance()
                    try {

                    val isAutoplay = listenRepo.listenSettings.autoplay

                    val gemCount = userRepo.getGemCount()

                    // Brings this instance up to the latest committed data so that writes made
                    // elsewhere, such as a purchase, are visible to the counts and queries below.
                    realm.refresh()

                    val allPacks = mutableListOf<WordpackStoreItem>()

                    // The purchased header appears only in store mode, for non-PRO users, and only
                    // when at least one pack is owned. The purchased packs themselves are listed
                    // below even when the header is hidden.
                    if (!isListen && !isPro && groupRepo.getPurchasedPacksCount(realm) > 0) {
                        val purchasedHeader = WordpackStoreItem.Header("-1", R.string.wordpacks_section_purchased_title)

                        if (fullList)
                            allPacks.add(purchasedHeader)
                        else
                            emit(purchasedHeader)
                    }

                    val items = mapPacksToStoreItems(
                            groupRepo.getPurchasedPacksFlow(realm),
                            isPro,
                            gemCount,
                            isAutoplay
                    )

                    if (fullList)
                        items.collect { allPacks.add(it) }
                    else
                        emitAll(items)

                    if (groupRepo.getNotPurchasedPacksCount(realm) > 0) {
                        if (!isListen && !isPro) {
                            val notPurchasedHeader = WordpackStoreItem.Header("-2", R.string.wordpacks_section_available_title)

                            if (fullList)
                                allPacks.add(notPurchasedHeader)
                            else
                                emit(notPurchasedHeader)
                        }

                        // Unpurchased packs start at the user's own level, followed by the others.
                        // For example, INTERMEDIATE gives the order intermediate, advanced,
                        // beginner.
                        val languageLevels = when (dataManager.getLanguageLevel()) {
                            LanguageLevel.BEGINNER -> {
                                listOf(LanguageLevel.BEGINNER, LanguageLevel.INTERMEDIATE, LanguageLevel.ADVANCED)
                            }
                            LanguageLevel.INTERMEDIATE -> {
                                listOf(LanguageLevel.INTERMEDIATE, LanguageLevel.ADVANCED, LanguageLevel.BEGINNER)
                            }
                            LanguageLevel.ADVANCED -> {
                                listOf(LanguageLevel.ADVANCED, LanguageLevel.INTERMEDIATE, LanguageLevel.BEGINNER)
                            }
                        }

                        languageLevels.forEach { languageLevel ->
                            addPacksByDifficulty(
                                    realm,
                                    languageLevel,
                                    allPacks,
                                    fullList,
                                    this,
                                    isPro,
                                    gemCount,
                                    isAutoplay
                            )

                        }
                    }

                    // Only full mode posts here, once, after every section has been collected.
                    // Streaming mode has already emitted each item.
                    if (fullList) mutableListUpdate.postValue(allPacks)

                    } finally {
                        realm.close()
                    }
                }.flowOn(Dispatchers.IO)

                // Streaming mode hands the unstarted flow to the UI. Full mode collects it with an
                // empty collector only to run the body, which posts allPacks itself.
                if (!fullList)
                    mutableListFlow.postValue(flowOfItems)
                else
                    flowOfItems.collect { }
            }
        }
    }

    /**
     * Appends one difficulty's unpurchased packs either to allPacks or, in streaming mode, emits
     * them through the outer flow's collector so they keep their place after earlier sections.
     */
    internal suspend fun addPacksByDifficulty(
            realm: Realm,
            difficulty: LanguageLevel,
            allPacks: MutableList<WordpackStoreItem>,
            fullList: Boolean,
            collector: FlowCollector<WordpackStoreItem>,
            isPro: Boolean,
            gemCount: Int,
            isAutoPlay: Boolean
    ) {
        val flow = mapPacksToStoreItems(
                groupRepo.getNotPurchasedPacksByDifficultyFlow(realm, difficulty.level),
                isPro,
                gemCount,
                isAutoPlay
        )

        if (fullList)
            flow.collect { allPacks.add(it) }
        else
            collector.emitAll(flow)
    }

    /**
     * In listen mode the pack's idiom ids and the audio download status are read on the IO
     * dispatcher. The result is Player if the download is complete and DownloadNotComplete if not.
     * In store mode the pack is posted directly.
     */
    fun onPackClicked(pack: WordPack) {
        if (isListen) {
            viewModelScope.launch(Dispatchers.IO) {
                val groupIdiomIds = groupRepo.getGroupIdiomIds(pack.id)
                val isAudioDownloadComplete = audioRepo.isAudioDownloadComplete()
                val groupName = pack.name

                if (isAudioDownloadComplete)
                    mutableState.postValue(WordpackListState.Player(groupName, groupIdiomIds))
                else
                    mutableState.postValue(WordpackListState.DownloadNotComplete(groupName, groupIdiomIds))
            }
        } else {
            mutableState.postValue(WordpackListState.Pack(pack))
        }
    }

    internal fun mapPacksToStoreItems(
            source: Flow<WordPack>,
            isPro: Boolean,
            gemCount: Int,
            isAutoPlay: Boolean
    ) =
            source.map {
                // The cases are checked in order. Listen mode always wins, and PRO users or owned
                // packs skip the purchase check. For example, a non-PRO user with 25 gems sees an
                // unowned pack priced 25 as PURCHASABLE_ENOUGH_GEMS and one priced 30 as
                // PURCHASABLE_NOT_ENOUGH_GEMS.
                val state = when {
                    isListen && isAutoPlay -> GroupListItemState.AUTOPLAY
                    isListen -> GroupListItemState.PLAY
                    !isPro && !it.isPurchased -> {
                        when {
                            it.price <= gemCount -> GroupListItemState.PURCHASABLE_ENOUGH_GEMS
                            else -> GroupListItemState.PURCHASABLE_NOT_ENOUGH_GEMS
                        }
                    }
                    // This point is reached only for owned packs or PRO users. A pack with 10 of
                    // 10 idioms learned shows as LEARNED, and any other count shows as OPEN.
                    it.learnedCount == it.idiomCount -> GroupListItemState.LEARNED
                    else -> GroupListItemState.OPEN
                }

                WordpackStoreItem.Pack(
                        GroupListItem(
                                it,
                                state
                        )
                )
            }
}
