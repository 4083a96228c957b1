/*
 * Stores and reads the app's local learning data in the default Realm: the user, read as the first
 * IntUser, together with its learning languages, memorizing sessions, mistakes, reviews, bookmarks
 * and daily statistics. Public methods mostly open their own Realm instance, read or write inside
 * a transaction and close it, while private helpers take the caller's Realm and expect a
 * transaction already open when they write. Gem and learned-count changes are published through
 * two BehaviorSubjects that the save and sync methods feed. Server results come in through the
 * save methods, which turn network language codes into local codes before storing. Memorizing
 * screens read a session through getMemorizingSession and report each finished or failed mechanic
 * back through saveFinishedCorrectMem and saveWrongMem, which advance the same stored queue.
 */
package com.qualevel.wrd.local

import android.content.SharedPreferences
import com.qualevel.wrd.model.GroupIdiomCount
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.net.responses.UserResponse
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.utils.extensions.execute
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.kotlin.where
import com.qualevel.wrd.R
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.LearningQueueIdiom
import com.qualevel.wrd.model.User
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.log.Logger
import io.realm.Sort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.WordGroupType
import com.qualevel.wrd.model.IntCustomPack
import com.qualevel.wrd.model.IntMistakeIdiom
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.ProgressUserIdiom
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.utils.LocalDataUtils
import org.joda.time.DateTime
import org.joda.time.Days
import com.qualevel.wrd.model.GroupRefreshMem
import com.qualevel.wrd.model.IntMemorizingIdiom
import com.qualevel.wrd.model.IntMemorizingSession
import com.qualevel.wrd.model.LearnedRefreshMem
import com.qualevel.wrd.model.MemorizingIdiomType
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.net.responses.BookmarkIdiom
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserMistakeIdiom
import com.qualevel.wrd.model.IntStatistics
import com.qualevel.wrd.model.PackPurchase
import com.qualevel.wrd.model.SessionCount
import io.realm.RealmList
import com.qualevel.wrd.model.GroupLearned
import com.qualevel.wrd.model.IntPuzzle
import com.qualevel.wrd.model.IntPuzzleLetter
import com.qualevel.wrd.model.IntPuzzleLettersList
import com.qualevel.wrd.model.IntPuzzleWord
import com.qualevel.wrd.model.IntUserAward
import com.qualevel.wrd.model.IntUserMarkers
import com.qualevel.wrd.model.OrderedIdiom
import com.qualevel.wrd.model.SubscriptionPrice
import com.qualevel.wrd.model.UserAnalytics
import com.qualevel.wrd.net.request.IntIdiomRequest
import com.qualevel.wrd.net.request.IntUserRequest
import com.qualevel.wrd.net.responses.MistakeResponse
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingSession
import com.qualevel.wrd.model.RefreshMem
import com.qualevel.wrd.net.responses.MemorizingProgress
import kotlin.math.min


/**
 * Per-idiom cap on review mechanics in a session: with 5 idioms per session the review queue holds
 * at most 5 * 5 = 25 entries, both in getMemsForReview and in getTotalMemCount.
 */
private const val MAX_REVIEW_MEMS_BY_IDIOM: Int = 5

// Reads the current user, the languages and the learning state from the local Realm store,
// and streams the learning idioms to collectors.
/**
 * Helpers that build or restore memorizing sessions from Realm data; every method works inside the
 * caller's Realm instance.
 */
// Queues memorizing idioms, moves error idioms back into the queue, reads group and pack
// memorization state, and gets or sets the learning, vocabulary and review markers of the current user.
// Realm-backed queries and transactions for mistakes markers, support info, language deletion,
// memorizing sessions, learned idioms and paid memorizing start.
class DataManager(private val preferences: SharedPreferences, private val statisticsManager: StatisticsManager) {
    /**
     * A BehaviorSubject replays the last gem count to each new subscriber; saveUser,
     * updateUserData, noInternetInit and the user change listener feed it.
     */
    private val gemsSubject = BehaviorSubject.create<Int>()
    internal val gemsObservable: Observable<Int> = gemsSubject
    /**
     * Public so the notifyLearnedCount extension can push into it; each value is the
     * LearningLanguage built from the user's current learning language.
     */
    val learnedCountSubject: BehaviorSubject<LearningLanguage> = BehaviorSubject.create()
    internal val learnedCountObservable: Observable<LearningLanguage> = learnedCountSubject

    /**
     * Stores the user and rebuilds every group idiom count in one transaction, then publishes gems
     * and the learned count and re-registers the user change listener.
     */
    suspend fun saveUser(user: IntUser) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            it.insertOrUpdate(user)
            
            // All GroupIdiomCount rows are wiped before the recount, so counts of languages no
            // longer in user.languages do not survive.
            realm.where(GroupIdiomCount::class.java).findAll().deleteAllFromRealm()
            
            user.languages.forEach { language ->
                IntWordGroup.countAllGroupsIdioms(it, language.baseLanguage, language.targetLanguage)
            }
        }

        // Published after the transaction has committed, so the emitted values match the stored
        // user.
        gemsSubject.onNext(user.gems)
        // Nothing is emitted when the user has no learning language or the conversion yields null.
        user.getLearningLanguage()?.toLearningLanguage(realm)?.let { learnedCountSubject.onNext(it) }
        realm.close()
        // Runs after this Realm is closed; the listener keeps its own long-lived instance on the
        // main thread.
        initUserChangeListener()
    }

    /**
     * Re-reads the current learning language and pushes its learned count; does nothing when no
     * user is stored.
     */
    fun onUserIdiomsUpdated() {
        val realm = Realm.getDefaultInstance()
        realm.where<IntUser>().findFirst()?.getLearningLanguage()?.toLearningLanguage(realm)?.let {
            learnedCountSubject.onNext(it)
        }
        realm.close()
    }

    fun getGemsObservable(): Observable<Int> = gemsObservable
    fun getLearnedCountObservable(): Observable<LearningLanguage> = learnedCountObservable

    /**
     * Syncs the server's selected language pair into preferences first, then updates profile
     * fields and languages in one transaction; when no user is stored only the Realm is closed and
     * the listener re-registered.
     */
    suspend fun updateUserData(response: UserResponse) {
        val realm = Realm.getDefaultInstance()
        realm.where<IntUser>().findFirst()?.also { user ->
            if (getBaseLanguage(preferences).netCode != response.selectedPair?.baseLanguage) {
                Language.getBaseByNetCode(response.selectedPair?.baseLanguage)?.let {
                    setBaseLanguage(preferences, it)
                }
            }
            if (getTargetLanguage(preferences).netCode != response.selectedPair?.targetLanguage) {
                Language.getTargetByNetCode(response.selectedPair?.targetLanguage)?.let {
                    setTargetLanguage(preferences, it)
                }
            }
            
            // Null server fields are stored as 0 or an empty string; updateLanguages must run
            // inside this transaction because it edits the managed user.languages list.
            realm.executeTransaction {
                user.gems = response.gems ?: 0
                user.email = response.email ?: ""
                user.lastName = response.lastName ?: ""
                user.firstName = response.firstName ?: ""
                updateLanguages(user, response)

                user.getLearningLanguage()?.toLearningLanguage(realm)?.let {
                    learnedCountSubject.onNext(it)
                }
            }

            // The stored token is overwritten only when the response carries one.
            response.accessToken?.let { setAccessToken(preferences, it) }
            gemsSubject.onNext(response.gems ?: 0)
        }
        realm.close()
        initUserChangeListener()
    }

    /**
     * Offline start: registers the listener, then replays the stored gem count and learned count
     * without any server response; no user means nothing is emitted.
     */
    suspend fun noInternetInit() {
        initUserChangeListener()

        val realm = Realm.getDefaultInstance()
        realm.where<IntUser>().findFirst()?.also { user ->
            user.getLearningLanguage()?.toLearningLanguage(realm)?.let {
                learnedCountSubject.onNext(it)
            }

            gemsSubject.onNext(user.gems)
        }

        realm.close()
    }

    /**
     * 0 when no user is stored.
     */
    fun getGemsCount(): Int {
        Realm.getDefaultInstance().use { realm ->
            val currentUser = realm.where<IntUser>().findFirst()
            return currentUser?.gems ?: 0
        }
    }

    /**
     * Merges the server's language pairs into the managed user languages: updates existing ones,
     * adds new ones, removes the ones the server no longer lists and moves the selected target
     * preference if it was removed.
     */
    private fun updateLanguages(user: IntUser, response: UserResponse) {
        // Pairs whose target net code maps to no local language are dropped before merging, and
        // each kept pair is paired with the local target code.
        val pairs = response.languagePairs
            ?.filter { Language.getTargetByNetCode(it.targetLanguage) != null }
            ?.map { it to Language.getTargetByNetCode(it.targetLanguage)!!.code }
        pairs?.forEach { (pair, targetLanguage) ->
            val language = user.languages.find { targetLanguage == it.targetLanguage }
            if (language != null) {
                // A changed level resets that language's progress; a null level from the server
                // leaves both level and progress untouched.
                if (pair.languageLevel != language.languageLevel) {
                    pair.languageLevel?.also {
                        language.languageLevel = it
                        language.resetProgress()
                    }
                }
                // A null base language from the server never clears the local one.
                if (pair.baseLanguage != language.baseLanguage && pair.baseLanguage != null) {
                    language.baseLanguage = pair.baseLanguage!!
                }
            } else {
                // New languages get the server level when present and their total idiom count from
                // the user's Realm, which needs the surrounding transaction.
                user.languages.add(
                    IntLearningLanguage().apply {
                        this.targetLanguage = targetLanguage
                        pair.languageLevel?.let { this.languageLevel = it }
                    }.also {
                        it.countTotalIdioms(user.realm)
                    }
                )
            }
        }

        // Languages no longer listed by the server are removed from the user
        val langsToRemove = user.languages.filter { lang ->
            response.languagePairs?.any { pair ->
                val targetLanguage = Language.getTargetByNetCode(pair.targetLanguage)
                targetLanguage?.code == lang.targetLanguage
            } == false
        }
        // When languagePairs is null, any returns null, which is not false, so nothing is removed;
        // an empty list removes every language.
        user.languages.removeAll(langsToRemove)

        // If the selected target language was among the removed ones, the preference moves to the
        // first remaining language, but only when that code maps to a known language.
        if (langsToRemove.isNotEmpty() && langsToRemove.any { it.targetLanguage == getTargetLanguage(preferences).code }) {
            Language.getTargetByCode(user.languages.firstOrNull()?.targetLanguage)?.let {
                setTargetLanguage(preferences, it)
            }
        }
    }

    /**
     * Writes through the project's execute extension with onSave as its callback; nothing changes
     * when no user is stored.
     */
    fun changeFirstName(firstName: String, onSave: () -> Unit) {
        val realm = Realm.getDefaultInstance()
        realm.execute(onSave) {
            it.where<IntUser>().findFirst()?.firstName = firstName
        }
    }

    fun changeLastName(lastName: String, onSave: () -> Unit) {
        val realm = Realm.getDefaultInstance()
        realm.execute(onSave) {
            it.where<IntUser>().findFirst()?.lastName = lastName
        }
    }

    /**
     * Creates a learning language, counts its total and group idioms, appends it to the user and
     * returns its converted snapshot, or null when conversion gives null.
     */
    fun addLangPair(targetLanguage: Language, baseLanguage: Language, level: LanguageLevel): LearningLanguage? {
        var langData: LearningLanguage? = null
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val newLang = IntLearningLanguage().apply {
                this.targetLanguage = targetLanguage.code
                this.baseLanguage = baseLanguage.code
                this.languageLevel = level.level
            }.also {
                it.countTotalIdioms(realm)
            }

            IntWordGroup.countAllGroupsIdioms(it, baseLanguage.code, targetLanguage.code)

            // When no user is stored, languages is null, so the new language is not attached and
            // analytics is not called.
            val languages = realm.where<IntUser>().findFirst()?.languages
            languages?.add(newLang)

            // Analytics receives the count after the add, so a user's second language reports 2.
            languages?.let { AnalyticsRepo.onLangCountChanged(it.size) }

            langData = newLang.toLearningLanguage(it)
        }
        realm.close()
        return langData
    }

    /**
     * refresh brings in writes committed on other threads; the query reads every
     * IntLearningLanguage row, not only those linked to the user.
     */
    fun getLearningLanguages(): List<LearningLanguage> {
        val realm = Realm.getDefaultInstance()
        realm.refresh()
        val data = realm.where<IntLearningLanguage>().findAll()?.mapNotNull {
            it.toLearningLanguage(realm)
        }.orEmpty()
        realm.close()
        return data
    }

    /**
     * Target codes that map to no Language are dropped; no user gives an empty list.
     */
    fun getLearningLanguagesSync(): List<Language> {
        val realm = Realm.getDefaultInstance()
        realm.refresh()
        val data = realm.where<IntUser>().findFirst()?.languages
            ?.map { Language.getTargetByCode(it.targetLanguage) }?.filterNotNull().orEmpty()
        realm.close()
        return data
    }

    /**
     * user and userRealm are owned by initUserChangeListener: the Realm stays open so the listener
     * on user keeps firing, and both are replaced on each init and cleared in deleteUser.
     */
    private var user: IntUser? = null
    private var userRealm: Realm? = null


    /**
     * Falls back to level 1 when no user exists or the language is not among the user's languages;
     * the default argument is the preference target language.
     */
    fun getLanguageLevel(language: Language = getTargetLanguage(preferences)): LanguageLevel {
        val realm = Realm.getDefaultInstance()
        realm.refresh()
        val userLangLvl = realm.where<IntUser>().findFirst()?.languages?.firstOrNull {
            it.targetLanguage == language.code
        }?.languageLevel ?: 1
        realm.close()
        return LanguageLevel.getByLevel(userLangLvl)
    }

    /**
     * null when no user exists or the language is not one of the user's.
     */
    fun getLearningLanguage(language: Language): LearningLanguage? {
        val realm = Realm.getDefaultInstance()
        val user = realm.where<IntUser>().findFirst()
        val currentLearningLanguage =
            user?.languages?.firstOrNull { it.targetLanguage == language.code }
                ?.toLearningLanguage(realm)
        realm.close()
        return currentLearningLanguage
    }

    // Marks the advanced level as completed; returns true only if it had already been completed.
    fun completeAdvancedLevel(langCode: String): Boolean {
        val realm = Realm.getDefaultInstance()
        val user = realm.where<IntUser>().findFirst()

        // Stays false when no user or no matching language exists, and the flag is written only
        // when it was not yet set.
        var wasCompleted = false

        user?.let {
            it.getLearningLanguage(langCode)?.let { learningLanguage ->
                if (learningLanguage.advancedCompleted.not()) {
                    realm.executeTransaction {
                        learningLanguage.advancedCompleted = true
                    }
                } else {
                    wasCompleted = true
                }
            }

        }

        realm.close()
        return wasCompleted
    }

    /**
     * Reports true when no user is stored.
     */
    fun checkWasLevelUserChanged() : Boolean {
        val realm = Realm.getDefaultInstance()
        val user = realm.where<IntUser>().findFirst()
        val wasLevelUserChanged = user?.wasLevelUserChanged ?: true
        realm.close()
        return wasLevelUserChanged
    }

    /**
     * Runs on the main dispatcher because Realm change listeners need a looper thread; the old
     * listener is removed and the old Realm closed first so only one listener is live.
     */
    suspend fun initUserChangeListener() = withContext(Dispatchers.Main) {
        user?.removeAllChangeListeners()
        userRealm?.close()
        val realm = Realm.getDefaultInstance()
        userRealm = realm
        user = realm.where<IntUser>().findFirst()
        // Fires on any user field change; gems are re-emitted unless the change is the user's
        // deletion.
        user?.addChangeListener<IntUser> { emitter, changeSet ->
            if (changeSet != null && !changeSet.isDeleted) {
                gemsSubject.onNext(emitter.gems)
                CoroutineScope(Dispatchers.IO).launch {
                }
            }
        }
    }

    /**
     * The user is copied into a plain User inside the block and delivered to onResult through
     * onSuccess; onResult receives null when no user is stored.
     */
    fun getCurrentUser(onResult: (User?) -> Unit) {
        var user: User? = null

        val realm = Realm.getDefaultInstance()
        realm.execute(
            onSuccess = {
                onResult(user)
            }
        ) { backgroundRealm ->

            backgroundRealm.where<IntUser>().findFirst()?.let {
                user = User(
                    it.id,
                    it.gems,
                    it.email,
                    it.firstName,
                    it.lastName,
                    it.avatar,
                    AuthMethod.getByCode(it.authMethodCode),
                    it.lastSignInPoUpDate
                )
            }
        }
    }

    /**
     * Each read opens and refreshes a new Realm and returns a plain User copy, so callers never
     * hold a managed object; null when no user exists.
     */
    val currentUser: User? get() = Realm.getDefaultInstance().use { realm ->
        realm.refresh()
        val user = realm.where<IntUser>().findFirst()
        user?.let {
            User(
                it.id,
                it.gems,
                it.email,
                it.firstName,
                it.lastName,
                it.avatar,
                AuthMethod.getByCode(it.authMethodCode),
                it.lastSignInPoUpDate
            )
        }
    }

    /**
     * Also logs the stored user id, null when absent.
     */
    fun isUserExists(): Boolean {
        val realm = Realm.getDefaultInstance()
        val user = realm.where<IntUser>().findFirst()
        val exists = user != null

        Logger.i("id: ${user?.id}")
        realm.close()
        return exists
    }

    fun getCurrentAuthMethod(): AuthMethod? {
        val realm = Realm.getDefaultInstance()
        val user = realm.where<IntUser>().findFirst()

        val method = user?.let {
            AuthMethod.getByCode(it.authMethodCode)
        }
        realm.close()
        return method
    }

    /**
     * Adds gemsToAdd (negative values subtract) and returns the new total, for example 10 and -3
     * give 7; returns 0 when no user is stored.
     */
    fun modifyGemsCount(gemsToAdd: Int): Int {
        var newGems = 0

        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val user = it.where<IntUser>().findFirst()
            user?.let { intUser ->
                intUser.gems += gemsToAdd
                newGems = intUser.gems
            }
        }

        realm.close()
        return newGems
    }

    /**
     * Cold flow: nothing is read until collection, and the sections come in a fixed order of
     * today's session, user queue, word packs, tags and custom packs, each as a header idiom
     * followed by its words.
     */
    fun getLearningIdiomsFlow(sortOrder: SortOrder, langCode: String): Flow<Idiom> = flow {
        emitLearningNow(this, langCode, sortOrder)
        emitLearningQueue(this, langCode, sortOrder)
        emitPackLearning(langCode, sortOrder)
        emitTagLearning(langCode, sortOrder)
        emitCustomPackLearning(langCode, sortOrder)
    }

    /**
     * Takes the idiom ids of the language's current memorizing session and turns them into IntWord
     * row ids sorted by lowercase spelling in the chosen direction.
     */
    private suspend fun emitLearningNow(
        collector: FlowCollector<Idiom>,
        langCode: String,
        sortOrder: SortOrder
    ) {
        // IntWord.id values, not idiom ids, are passed on, because emitLearningNowWordList looks
        // each word up by id.
        val wordsIds = Realm.getDefaultInstance().use { realm ->
            val learningIdiomIds = realm.where<IntLearningLanguage>().equalTo("targetLanguage", langCode).findFirst()
                ?.currentMemSession?.learningIdioms?.toList() ?: listOf()

            realm.where<IntWord>()
                .`in`(IntWord::idiomId.name, learningIdiomIds.toTypedArray())
                .equalTo(IntWord::language.name, langCode)
                .equalTo(IntWord::typeCode.name, IdiomType.WORD.code)
                .sort(
                    IntWord::spellingLowerCase.name,
                    if (sortOrder == SortOrder.A_TO_Z) Sort.ASCENDING else Sort.DESCENDING
                )
                .findAll()
                .map { it.id }
        }

        collector.emitLearningNowWordList(
            wordsIds,
            R.string.vocabulary_learningNow_today_title,
            langCode
        )
    }

    /**
     * Only user-added queue items count; their queue index picks the ids, but the emitted order
     * comes from the spelling sort.
     */
    private suspend fun emitLearningQueue(
        collector: FlowCollector<Idiom>,
        langCode: String,
        sortOrder: SortOrder
    ) {
        val wordsIds = Realm.getDefaultInstance().use {
            // isQueue = true at the call below lets these words through even without a
            // memorization record.
            val queueItemIds = it.where<LearningQueueIdiom>()
                .equalTo(LearningQueueIdiom::languageCode.name, langCode)
                .equalTo(LearningQueueIdiom::userAdded.name, true)
                .sort(LearningQueueIdiom::index.name)
                .findAll()
                .map { queueItem -> queueItem.idiomId }

            it.where<IntWord>()
                .`in`(IntWord::idiomId.name, queueItemIds.toTypedArray())
                .equalTo(IntWord::language.name, langCode)
                .equalTo(IntWord::typeCode.name, IdiomType.WORD.code)
                .sort(IntWord::spellingLowerCase.name,
                    if (sortOrder == SortOrder.A_TO_Z) Sort.ASCENDING else Sort.DESCENDING)
                .findAll()
                .map { word -> word.id }
        }

        collector.emitLearningNowWordList(
            wordsIds,
            R.string.vocabulary_learningNow_queue_title,
            langCode,
            isQueue = true
        )
    }

    /**
     * Collects word-pack groups, their memorizing sessions for this language, and then each
     * session's learning idioms as word row ids, in session order.
     */
    private suspend fun FlowCollector<Idiom>.emitPackLearning(langCode: String, sortOrder: SortOrder) {
        val wordList = Realm.getDefaultInstance().use { realm ->
            realm.where<IntWordGroup>()
                .equalTo("type", WordGroupType.WORDPACK.code)
                .findAll()
                .mapNotNull {
                    it.id
                }
                .toTypedArray()
                .let {
                    realm.where<GroupMemSession>()
                        .`in`("groupId", it)
                        .equalTo("session.targetLanguageCode", langCode)
                        .findAll()
                }
                .flatMap {
                    it?.session?.learningIdioms.orEmpty()
                        .mapNotNull { idiomId ->
                            realm.where<IntWord>()
                                .equalTo("idiomId", idiomId)
                                .equalTo("language", langCode)
                                .equalTo("typeCode", IdiomType.WORD.code)
                                .sort(
                                    "spellingLowerCase",
                                    if (sortOrder == SortOrder.A_TO_Z) Sort.ASCENDING else Sort.DESCENDING
                                )
                                .findFirst()
                                ?.id
                        }
                }
        }
        emitLearningNowWordList(wordList, R.string.word_packs_title, langCode)
    }

    /**
     * Same walk as emitPackLearning, but over TAG groups and under the tags header.
     */
    private suspend fun FlowCollector<Idiom>.emitTagLearning(langCode: String, sortOrder: SortOrder) {
        val wordList = Realm.getDefaultInstance().use { realm ->
            realm.where<IntWordGroup>()
                .equalTo("type", WordGroupType.TAG.code)
                .findAll()
                .mapNotNull {
                    it.id
                }
                .toTypedArray()
                .let {
                    realm.where<GroupMemSession>()
                        .`in`("groupId", it)
                        .equalTo("session.targetLanguageCode", langCode)
                        .findAll()
                }
                .flatMap {
                    it?.session?.learningIdioms.orEmpty()
                        .mapNotNull { idiomId ->
                            realm.where<IntWord>()
                                .equalTo("idiomId", idiomId)
                                .equalTo("language", langCode)
                                .equalTo("typeCode", IdiomType.WORD.code)
                                .sort(
                                    "spellingLowerCase",
                                    if (sortOrder == SortOrder.A_TO_Z) Sort.ASCENDING else Sort.DESCENDING
                                )
                                .findFirst()
                                ?.id
                        }
                }
        }
        emitLearningNowWordList(wordList, R.string.vocabulary_tags, langCode)
    }

    /**
     * Same walk as emitPackLearning, but over CUSTOM_PACK groups and under the user packs header.
     */
    private suspend fun FlowCollector<Idiom>.emitCustomPackLearning(langCode: String, sortOrder: SortOrder) {
        val wordList = Realm.getDefaultInstance().use { realm ->
            realm.where<IntWordGroup>()
                .equalTo("type", WordGroupType.CUSTOM_PACK.code)
                .findAll()
                .mapNotNull {
                    it.id
                }
                .toTypedArray()
                .let {
                    realm.where<GroupMemSession>()
                        .`in`("groupId", it)
                        .equalTo("session.targetLanguageCode", langCode)
                        .findAll()
                }
                .flatMap {
                    it?.session?.learningIdioms.orEmpty()
                        .mapNotNull { idiomId ->
                            realm.where<IntWord>()
                                .equalTo("idiomId", idiomId)
                                .equalTo("language", langCode)
                                .equalTo("typeCode", IdiomType.WORD.code)
                                .sort(
                                    "spellingLowerCase",
                                    if (sortOrder == SortOrder.A_TO_Z) Sort.ASCENDING else Sort.DESCENDING
                                )
                                .findFirst()
                                ?.id
                        }
                }
        }
        emitLearningNowWordList(wordList, R.string.vocabulary_userPacks, langCode)
    }

    /**
     * Emits one header idiom for the section, then each listed word; the header carries the string
     * resource id both as nameId and as id.
     */
    private suspend fun FlowCollector<Idiom>.emitLearningNowWordList(
        wordList: List<Int>, headerNameId: Int,
        langCode: String, isQueue: Boolean = false
    ) {
        // An empty list emits not even the header, so sections without words do not appear.
        if (wordList.isEmpty())
            return

        Idiom()
            .apply {
                type = IdiomType.HEADER
                nameId = headerNameId
            }
            .apply {
                id = nameId
            }
            .let {
                emit(it)
            }

        for (userWordId in wordList) {
            // Each word opens its own Realm, which use closes before emit suspends, so no instance
            // is held while the collector runs; missing words are skipped by continue.
            val word = Realm.getDefaultInstance().use { realm ->
                realm.where<IntWord>()
                    .equalTo("id", userWordId)
                    .findFirst()
                    ?.toIdiom()
                    ?.let {
                        // Outside the queue only words with memorization progress are emitted
                        if (!isQueue) {
                            IntIdiom.getMemIdiom(it.id, realm, langCode)
                                ?.toIdiom(it)
                        } else {
                            it
                        }
                    }
            } ?: continue

            emit(word)
        }
    }

    /**
     * A missing language makes idioms null, which getUserIdiomsFlow treats as an empty array.
     */
    fun getMistakesFlow(sortOrder: SortOrder, langCode: String): Flow<Idiom> = run {
        val idioms = Realm.getDefaultInstance().use { realm ->
            realm.where<IntLearningLanguage>()
                .equalTo("targetLanguage", langCode)
                .findFirst()
                ?.mistakes
                ?.map { it.idiomId }
                ?.toTypedArray()
        }
        getUserIdiomsFlow(idioms, sortOrder, langCode)
    }

    /**
     * Custom packs with DEFAULT order keep their stored positions; every other case goes through
     * collectUserIdioms, which leaves DEFAULT unsorted and sorts the rest by spelling.
     */
    fun getGroupIdiomsByIdFlow(groupId: String, sortOrder: SortOrder,
                               langCode: String, isCustomPack: Boolean): Flow<Idiom> {
        if(isCustomPack && sortOrder == SortOrder.DEFAULT) {
            val ids: List<Pair<Int, Int>>? = Realm.getDefaultInstance().use {
                // Each pair is (idiom id, stored position); a missing pack gives an empty list.
                it.where(IntCustomPack::class.java).equalTo("uuid", groupId).findFirst()
                    ?.idiomsPositions?.map { position -> position.id to position.position }
            }
            return getCustomPacksIdiomsDefaultFlow(ids ?: emptyList(), langCode)
        }
        val idiomsIds = Realm.getDefaultInstance().use {
            it.where(IntWordGroup::class.java).equalTo("id", groupId)
                    .findFirst()?.idiomsIds?.toTypedArray()
        }
        return getUserIdiomsFlow(idiomsIds, sortOrder, langCode)
    }

    /**
     * Emits in the order of the ids list, each word with its getMemIdiom state when one exists and
     * plain otherwise; one Realm stays open across every emit.
     */
    private fun getCustomPacksIdiomsDefaultFlow(
        ids: List<Pair<Int, Int>>,
        langCode: String,
        markCompleted: Boolean = false
    ) =
            kotlinx.coroutines.flow.flow {
                Realm.getDefaultInstance().use {
                    ids.forEach { pair ->
                        val languageIdiom = it.where(IntWord::class.java)
                            .equalTo("language", langCode)
                            .equalTo("idiomId", pair.first).findFirst()
                        languageIdiom?.toIdiom()?.let { idiom ->
                            val memIdiom = IntIdiom.getMemIdiom(idiom.id, it, langCode)
                            if (memIdiom == null) {
                                emit(idiom)
                            } else {
                                emit(memIdiom.toIdiom(idiom))
                            }
                        }
                    }
                }
            }

    /**
     * onRemove runs while this Realm is still open and receives it, true and the removed ids; the
     * Realm is closed right after, so the callback must not keep it.
     */
    fun checkAndRemoveMistakes(onRemove: (Realm, Boolean, List<Int>) -> Unit) {
        val realm = Realm.getDefaultInstance()
        realm.refresh()
        val ids = checkAndRemoveMistakes(realm)
        onRemove(realm, true, ids)
        realm.close()
    }

    // Deletes mistakes last updated more than 7 days ago and returns their idiom ids
    private fun checkAndRemoveMistakes(realm: Realm): List<Int> {
        // No user gives an empty list and no deletion.
        val user = realm.where(IntUser::class.java).findFirst()
        return if (user != null) {
            val today = LocalDataUtils.getToday()
            val mistakes: MutableList<Pair<Int, Long>> = mutableListOf()
            for (it in user.mistakes) {
                val last = DateTime(it.updatedAt)
                // daysBetween counts whole days and updatedAt is read as milliseconds, so a
                // mistake updated 8 full days ago is removed while one updated exactly 7 days ago
                // stays.
                val days: Int = Days.daysBetween(last, today).days
                if (days > 7) {
                    mistakes.add(Pair(it.idiomId, it.updatedAt))
                }
            }
            // executeTransaction throws if a transaction is already open, so when called from
            // inside one the rows are deleted directly in the caller's transaction.
            if(!realm.isInTransaction) {
                realm.executeTransaction {
                    // Rows are matched by both idiom id and timestamp, so a mistake re-added later
                    // with a newer updatedAt is kept.
                    mistakes.forEach { pair ->
                        val idiomToRemove = it.where(IntMistakeIdiom::class.java)
                                .beginGroup()
                                .equalTo("idiomId", pair.first)
                                .equalTo("updatedAt", pair.second)
                                .endGroup()
                                .findFirst()
                        idiomToRemove?.deleteFromRealm()
                    }
                }
            } else {
                mistakes.forEach { pair ->
                    val idiomToRemove = realm.where(IntMistakeIdiom::class.java)
                        .beginGroup()
                        .equalTo("idiomId", pair.first)
                        .equalTo("updatedAt", pair.second)
                        .endGroup()
                        .findFirst()
                    idiomToRemove?.deleteFromRealm()
                }
            }
            // Returns the idiom ids of every stale mistake found, whether or not its row was found
            // again for deletion.
            mistakes.map { it.first }
        } else emptyList()
    }

    /**
     * Learned means a UserMemIdiom at progress 100 or more for this target; the flow marks them
     * completed.
     */
    fun getLearnedIdiomsFlow(sortOrder: SortOrder, targetCode: String): Flow<Idiom> {
        val realm = Realm.getDefaultInstance()
        val idiomsIds = realm.where(UserMemIdiom::class.java)
            .equalTo("targetLanguage", targetCode)
            .greaterThanOrEqualTo("progress", 100)
            .findAll().mapNotNull { it.idiomId }.toTypedArray()
        realm.close()
        return getUserIdiomsFlow(idiomsIds, sortOrder, targetCode, true)
    }

    /**
     * Moves a queue item to index and pushes every item in [index, old index) one place later; an
     * item that is not in the queue has old index -1, so the range is empty and nothing shifts.
     */
    fun moveIdiomToLearn(idiom: Idiom, index: Int, langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.execute {
            val user = it.where(IntUser::class.java).findFirst()
            user?.getLearningLanguage(langCode)?.idiomsToLearn?.let { idiomIds ->
                val idiomToMove = it.where(LearningQueueIdiom::class.java)
                    .equalTo("idiomId", idiom.id)
                    .equalTo("languageCode", langCode)
                    .findFirst()

                // Example: items at 0..4 and the item at 3 moved to 1 give old items 1 and 2 new
                // indices 2 and 3, and the moved item takes 1.
                val initialIndex = idiomToMove?.index ?: -1
                // Shift the queue items between the new and the old position one step down
                for (idiomId in idiomIds) {
                    val idiomItem = it.where(LearningQueueIdiom::class.java)
                            .equalTo("idiomId", idiomId)
                            .equalTo("languageCode", langCode)
                            .findFirst()
                        val currentIndex = idiomItem?.index ?: 0
                    if (currentIndex in index until initialIndex) {
                        idiomItem?.index = currentIndex.inc()
                    }
                }
                idiomToMove?.index = index
            }
        }
    }

    /**
     * Builds a shuffled set of up to totalCount idioms for a memorizing task: pack idioms first,
     * all word idioms when the pack is too small, and the base idiom when requested.
     */
    fun getIdiomsForMemorizing(baseIdiom: Idiom, totalCount: Int,
            withIcons: Boolean, includeBaseIdiom: Boolean, packId: String
    ): List<Idiom> {
        val realm = Realm.getDefaultInstance()
        val result = mutableListOf<Idiom>()

        var packIdioms: MutableList<IntIdiom> = getPackIdioms(realm, packId, withIcons)
        // When the pack has fewer idioms than needed, every word idiom, with an icon if required,
        // is appended; pack idioms can then occur twice, and the uniqueness check below handles
        // that.
        if(packIdioms.size < totalCount) {
            var query = realm.where(IntIdiom::class.java)
                .equalTo("typeCode", IdiomType.WORD.code)
            if(withIcons) query = query.notEqualTo("icon", "")
            val defaultIdiom = query.findAll()
            if(packIdioms.isNotEmpty()) {
                packIdioms.addAll(defaultIdiom)
            } else {
                packIdioms = defaultIdiom
            }
        }
        // The base idiom counts toward totalCount, so totalCount 4 with includeBaseIdiom adds at
        // most 3 more.
        if(includeBaseIdiom) {
            result.add(baseIdiom)
        }
        // Candidates are drawn in random order until totalCount distinct idioms are collected or
        // the pool runs out; rejected or null draws add nothing.
        val candidates = packIdioms.shuffled().iterator()
        while (result.size < totalCount && candidates.hasNext()) {
            val sourceIdiom = candidates.next()
            val idiom = sourceIdiom?.toIdiom()
            if(idiom != null && isDifferentIdiomAndSpelling(result, idiom, baseIdiom)) {
                result.add(idiom)
            }
        }
        realm.close()
        // The final shuffle puts the base idiom at a random position.
        return result.shuffled()
    }

    /**
     * A blank packId gives an empty list, which makes getIdiomsForMemorizing use all word idioms.
     */
    private fun getPackIdioms(realm: Realm, packId: String, shouldHaveIcon: Boolean): MutableList<IntIdiom> {
        var packIdioms = mutableListOf<IntIdiom>()
        if (packId.isNotBlank()) {
            val group = realm.where(IntWordGroup::class.java).equalTo("id", packId).findFirst()
            val idioms = group?.idiomsIds?.toTypedArray() ?: emptyArray()
            var query = realm.where(IntIdiom::class.java)
                .beginGroup()
                .`in`("id", idioms)
            if (shouldHaveIcon) query = query.notEqualTo("icon", "")
            packIdioms = query.endGroup()
                .findAll().toMutableList()
        }
        return packIdioms
    }

    /**
     * Rejects a candidate that matches an already chosen idiom by id and both spellings, or the
     * base idiom by id or by both spellings; an idiom with a new id but the base idiom's spellings
     * is rejected.
     */
    private fun isDifferentIdiomAndSpelling(
        list: MutableList<Idiom>,
        idiom: Idiom,
        baseIdiom: Idiom
    ): Boolean {
        list.forEach {
            val sameIdiomAndSpelling = (it.id == idiom.id && hasSameSpellings(it, idiom))
            if(sameIdiomAndSpelling) {
                return false
            }
        }
        val sameSpellingAsBaseIdiom =  hasSameSpellings(idiom, baseIdiom)
        return !sameSpellingAsBaseIdiom && idiom.id != baseIdiom.id
    }

    /**
     * Two missing words compare equal, so idioms with both words null match each other.
     */
    private fun hasSameSpellings(idiom1: Idiom, idiom2: Idiom): Boolean {
        return idiom1.baseWord?.spelling == idiom2.baseWord?.spelling &&
                idiom1.targetWord?.spelling == idiom2.targetWord?.spelling
    }

    /**
     * Keeps only idioms that have both a word row in langCode and a getMemIdiom record, returned
     * with that record's state; a null list gives an empty list.
     */
    private fun mapMemorizingIdiomsToIdioms(
            realm: Realm, idioms: List<Int>?, langCode: String) =
            idioms?.mapNotNull {
                val defaultIdiomWord = realm.where(IntWord::class.java)
                        .equalTo("idiomId", it)
                        .equalTo("language", langCode)
                        .equalTo("typeCode", IdiomType.WORD.code)
                        .findFirst()
                val baseIdiom = defaultIdiomWord?.toIdiom()
                if(baseIdiom != null) {
                    val memIdiom = IntIdiom.getMemIdiom(it, realm, langCode)
                    memIdiom?.toIdiom(baseIdiom)
                } else null
            } ?: emptyList()

    /**
     * Plain word idioms without memorization state; ids with no word row in langCode are dropped.
     */
    private fun mapIdsToIdioms(realm: Realm, idiomsIds: List<Int>?, langCode: String) =
            idiomsIds?.mapNotNull {
                realm.where(IntWord::class.java)
                        .equalTo("idiomId", it)
                        .equalTo("language", langCode)
                        .equalTo("typeCode", IdiomType.WORD.code)
                        .findFirst()?.toIdiom()
            } ?: emptyList()

    /**
     * Review idioms are marked completed in the flow.
     */
    fun getReviewIdiomsFlow(sortOrder: SortOrder, langCode: String): Flow<Idiom> {
        val idiomsIds = Realm.getDefaultInstance().use {
            it.where(IdiomForReview::class.java)
                    .equalTo("targetLanguage", langCode)
                    .findAll().mapNotNull { item -> item.idiomId }.toTypedArray()
        }
        return getUserIdiomsFlow(idiomsIds, sortOrder, langCode, true)
    }

    /**
     * A null id array becomes empty, and markCompleted is passed through to toIdiomFromMemIdiom.
     */
    private fun getUserIdiomsFlow(idiomsIds: Array<Int>?, sortOrder: SortOrder,
                               langCode: String, markCompleted: Boolean = false) =
        kotlinx.coroutines.flow.flow {
            collectUserIdioms(langCode, idiomsIds ?: emptyArray(), sortOrder, markCompleted)
        }

    fun getBookmarksFlow(sortOrder: SortOrder, langCode: String): Flow<Idiom> {
        val ids = Realm.getDefaultInstance().use {
            it.where(BookmarkIdiom::class.java).equalTo("targetLanguage", langCode)
                .findAll().mapNotNull { it.idiomId }.toTypedArray()
        }
        return getUserIdiomsFlow(ids, sortOrder, langCode)
    }


    /**
     * In one transaction, credits the finished mechanic to the idiom record that matches type,
     * then advances the session picked by sourceId; returns updateProgress's result for current
     * idioms, 1 or 0 for reviews, and null otherwise or when no user exists.
     */
    fun saveFinishedCorrectMem(
        idiomId: Int,
        memId: Int,
        langCode: String,
        sourceId: SourceId,
        packId: String,
        type: MemorizingIdiomType
    ): Int? {
        var shouldLevelUp: Int? = null
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // Without a user the transaction ends with no change and null is returned.
            val intUser = realm.where(IntUser::class.java).findFirst() ?: return@executeTransaction
            when (type) {
                MemorizingIdiomType.CURRENT, MemorizingIdiomType.CURRENT_ERROR -> IntIdiom.getMemIdiom(
                    idiomId,
                    realm,
                    langCode
                )
                    ?.oneMoreFinishedMem(type, memId)?.updateProgress(realm)?.let {
                        shouldLevelUp = it
                    }
                MemorizingIdiomType.REVIEW, MemorizingIdiomType.REVIEW_ERROR ->
                    IntIdiom.getReviewIdiom(idiomId, realm, langCode)?.oneMoreFinishedMem(type, memId)
                        ?.saveFinishedCorrectMem()?.let {
                            shouldLevelUp = it
                        }
                MemorizingIdiomType.MISTAKE, MemorizingIdiomType.MISTAKE_ERROR ->
                    IntIdiom.getMistakeUserIdiom(idiomId, realm, langCode)?.oneMoreFinishedMem(type, memId)
                        ?.saveFinishedCorrectMem(realm)
                // Refresh mechanics change no idiom record; only the session below advances.
                MemorizingIdiomType.REFRESH, MemorizingIdiomType.REFRESH_ERROR -> {}
            }
            // The session is chosen by where the memorizing started; a source whose session is
            // missing only leaves the idiom update.
            val memQueue = when (sourceId) {
                SourceId.DAILY -> intUser.currentMemSession
                SourceId.MISTAKES -> intUser.mistakesMemSession
                SourceId.WORDPACK, SourceId.CUSTOM_PACK, SourceId.TAG -> IntWordGroup.getMemSession(
                    realm,
                    packId,
                    langCode
                )
                SourceId.REFRESH_PACK, SourceId.REFRESH_CUSTOM_PACK, SourceId.REFRESH_TAG -> GroupRefreshMem.findRefresh(
                    realm,
                    langCode,
                    packId
                )?.session
                SourceId.REFRESH_LEARNED -> LearnedRefreshMem.findRefresh(realm, langCode)?.session
            }
            // The lowest-index item is removed whichever mechanic was finished, so callers must
            // report mechanics in queue order.
            memQueue?.let {
                it.finishedMechanics += 1
                removeFirstFromMemQueue(it)
            }
        }
        realm.close()
        return shouldLevelUp

    }

    /**
     * An error-type mechanic (a retry) lowers errorsCount by one, for example 2 to 1; any other
     * type records memId as finished.
     */
    private fun <T : ProgressUserIdiom> T.oneMoreFinishedMem(type: MemorizingIdiomType, memId: Int): T {
        if (type.isErrorType)
            errorsCount--
        else finishedMechanics.add(memId)
        return this
    }

    // 1 once both mechanics of the review idiom are finished
    private fun IdiomForReview.saveFinishedCorrectMem(): Int {
        return if (finishedMechanics.size == 2) 1 else 0
    }

    /**
     * Recomputes the mistake's progress and returns it unchanged; its result is not used as a
     * level-up value.
     */
    private fun UserMistakeIdiom.saveFinishedCorrectMem(realm: Realm): UserMistakeIdiom {
        updateProgress(realm)

        return this
    }

    // Removes the queued item with the lowest index
    private fun removeFirstFromMemQueue(session: IntMemorizingSession?) {
        // An empty or null queue removes nothing.
        session?.memorizingQueue?.minByOrNull { it.index }?.let {
            session.memorizingQueue.remove(it)
            // Removing from the RealmList only unlinks the item; deleteFromRealm also drops the
            // row.
            it.deleteFromRealm()
        }
    }

    /**
     * In one transaction and in this order: raises the error count for first attempts, resets the
     * review schedule, drops the queue head and appends a retry mechanic to the error queue;
     * nothing happens without a user or a session.
     */
    fun saveWrongMem(
        memId: Int,
        idiomId: Int,
        difficulty: Int,
        sourceId: SourceId,
        packId: String,
        targetLangCode: String,
        memIdiomType: MemorizingIdiomType
    ) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val intUser = it.where(IntUser::class.java).findFirst() ?: return@executeTransaction
            val queue = when (sourceId) {
                SourceId.WORDPACK, SourceId.CUSTOM_PACK, SourceId.TAG -> IntWordGroup.getMemSession(
                    it,
                    packId,
                    targetLangCode
                )
                // Refresh sessions also append the idiom id to their mistakes list on every wrong
                // answer, so an idiom failed twice appears twice.
                SourceId.REFRESH_PACK, SourceId.REFRESH_CUSTOM_PACK, SourceId.REFRESH_TAG -> GroupRefreshMem.findRefresh(
                    it,
                    targetLangCode,
                    packId
                )?.also { groupRefreshMem ->
                    groupRefreshMem.mistakes?.add(idiomId)
                }?.session
                SourceId.REFRESH_LEARNED -> LearnedRefreshMem.findRefresh(it, targetLangCode)?.also { learnedRefreshMem ->
                    learnedRefreshMem.mistakes?.add(idiomId)
                }?.session
                SourceId.DAILY -> intUser.currentMemSession
                SourceId.MISTAKES -> it.where(IntUser::class.java).findFirst()?.mistakesMemSession
            }
            queue?.let { memSession ->
                if (!memIdiomType.isErrorType)
                    // Retries (error types) do not raise the count again.
                    increaseErrorCount(it, idiomId, memId, targetLangCode, memIdiomType)
                // Runs for every wrong answer, so a failed review starts its schedule again.
                it.setMistakeReviewCount(idiomId, targetLangCode)
                removeFirstFromMemQueue(memSession)
                // errorType gives the error variant of the mechanic's type, which
                // filterErrorIdioms and moveErrorMemsToQueue rely on.
                it.addErrorMem(memSession, idiomId, difficulty, memIdiomType.errorType, targetLangCode)
            }
        }
        realm.close()
    }

    /**
     * Resets reviewCount to 0 and sets nextDate from getNextReviewDate(-1); idioms without a
     * review record are left alone.
     */
    private fun Realm.setMistakeReviewCount(idiomId: Int, targetCode: String) {
        val idiom = IntIdiom.getReviewIdiom(idiomId, this, targetCode)
        if (idiom != null) {
            idiom.reviewCount = 0
            idiom.nextDate = LocalDataUtils.getNextReviewDate(-1)
        }
    }

    /**
     * The record is picked by type: mistake and review records for their types, none for REFRESH,
     * and the getMemIdiom record for every other type; memId is also added to finishedMechanics.
     */
    private fun increaseErrorCount(
        realm: Realm,
        id: Int,
        memId: Int,
        targetLangCode: String,
        type: MemorizingIdiomType
    ) {
        val idiom = when (type) {
            MemorizingIdiomType.MISTAKE -> IntIdiom.getMistakeUserIdiom(id, realm, targetLangCode)
            MemorizingIdiomType.REVIEW -> IntIdiom.getReviewIdiom(id, realm, targetLangCode)
            MemorizingIdiomType.REFRESH -> null
            else -> IntIdiom.getMemIdiom(id, realm, targetLangCode)
        }
        idiom?.apply {
            errorsCount++
            finishedMechanics.add(memId)
        }
    }

    /**
     * Appends a retry of a randomly chosen mechanic to the session's error queue, excluding
     * mechanics already queued as errors for this idiom in either queue; no word row or a null
     * getRandId adds nothing.
     */
    private fun Realm.addErrorMem(
        session: IntMemorizingSession?,
        idiomId: Int,
        difficulty: Int,
        type: MemorizingIdiomType,
        targetLangCode: String
    ) {
        where(IntWord::class.java).equalTo("idiomId", idiomId)
            .equalTo("language", targetLangCode).findFirst()?.toIdiom()?.let { idiom ->
                val existingErrors =
                    session?.errorsQueue?.filterErrorIdioms(idiomId) ?: emptyList<Int>()
                // Example: mechanic 2 already in errorsQueue and 5 in memorizingQueue for this
                // idiom exclude [2, 5] from the draw.
                val alreadyInMemQueue =
                    session?.memorizingQueue?.filterErrorIdioms(idiomId) ?: emptyList()
                // The new item gets no index here; moveErrorMemsToQueue assigns one when it moves
                // the item into the main queue.
                MemorizingMechanic.getRandId(
                    idiom,
                    difficulty,
                    existingErrors + alreadyInMemQueue
                )
                    ?.let { mechanicId ->
                        session?.errorsQueue?.add(IntMemorizingIdiom().apply {
                            this.idiomId = idiomId
                            this.mechanicId = mechanicId
                            this.typeId = type.id
                        })
                    }
            }
    }

    /**
     * now is in seconds and is stored as milliseconds; an idiom already in the user's mistakes is
     * not added twice.
     */
    fun addMistake(idiomId: Int, now: Int) {
        val realm = Realm.getDefaultInstance()
        // Without a user the chain stops at null, and the Realm is closed at the end.
        realm.where(IntUser::class.java).findFirst()?.mistakes?.any {
            it.idiomId == idiomId
        }?.let { alreadyAdded ->
            if (alreadyAdded) {
                realm.close()
                return
            } else realm.executeTransaction {
                it.where(IntUser::class.java).findFirst()?.mistakes?.add(IntMistakeIdiom().apply {
                    this.idiomId = idiomId
                    this.updatedAt = now * 1000L
                })
            }
        }
        realm.close()
    }

    /**
     * Only REVIEW_ERROR and CURRENT_ERROR entries of the idiom count, and their mechanic ids are
     * returned.
     */
    private fun List<IntMemorizingIdiom>?.filterErrorIdioms(idiomId: Int) =
        (this?.filter {
            it.idiomId == idiomId && (it.typeId == MemorizingIdiomType.REVIEW_ERROR.id || it.typeId == MemorizingIdiomType.CURRENT_ERROR.id)
        })?.map { it.mechanicId } ?: emptyList()


     /**
      * Sets the learned date, adds the idiom to its groups' learned lists and returns the price of
      * each word pack the idiom belongs to that is now fully learned and not purchased, keyed by
      * pack id.
      */
     fun onIdiomLearned(idiomId: Int, dateLearned: Int, langCode: String): Map<String, Int> {
         val packPriceMap = mutableMapOf<String, Int>()
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val intUser = realm.where(IntUser::class.java).findFirst() ?: return@executeTransaction
            IntIdiom.getMemIdiom(idiomId, realm, langCode)?.dateLearned = dateLearned
            val idiom = realm.where(IntIdiom::class.java).equalTo("id", idiomId).findFirst()
            if (idiom != null) {
                IntWordGroup.addLearnedIdiom(realm, idiom, langCode)
                idiom.wordPacks.forEach { packId ->
                    val pack = realm.where(IntWordGroup::class.java).equalTo("id", packId)
                        .equalTo("type", WordGroupType.WORDPACK.code).findFirst() ?: return@forEach
                    // Example: a 20-idiom pack with learnedCount 20 and no purchase is reported
                    // with its price; learnedCount 19 is not.
                    val learnedCount = pack.getLearned(realm, langCode)?.learnedCount ?: 0
                    // Fully learned packs that are not purchased yet are reported with their price
                    if (pack.purchase == null && learnedCount >= pack.idiomsIds.size) {
                        packPriceMap[pack.id] = pack.price
                    }
                }
            }
            // The learned count is published from inside the transaction.
            intUser.getLearningLanguage()?.toLearningLanguage(realm)?.apply {
                learnedCountSubject.onNext(this)
            }
        }
        realm.close()
         return packPriceMap
    }

    /**
     * Must run inside a transaction, because a missing day stat is created with createObject
     * before the idioms are merged into it.
     */
    fun addMemorizingIdiomsToStats(
        realm: Realm,
        day: Long,
        statistics: RealmList<IntStatistics>,
        idioms: List<Int>, targetLangCode: String, fromBackendSync: Boolean
    ) {
        // Each day has one stat row; it is created only when no row with that dayMills exists.
        if (statistics.none { it.dayMills == day }) {
            statistics.add(realm.createObject(IntStatistics::class.java).apply { dayMills = day })
        }
        statistics.firstOrNull { it.dayMills == day }?.let { stat ->
            val newIds = idioms.toMutableList()
            // Duplicates are skipped: stored [1, 2] and incoming [2, 3] leave [1, 2, 3].
            newIds.removeAll { stat.idiomsFromMemorizing.contains(it) }

            stat.idiomsFromMemorizing.addAll(newIds)
            // Session counts are recomputed only for backend sync; the challenge check always
            // runs, falling back to English for an unknown code.
            if (fromBackendSync) {
                updateSessionCount(realm, stat.idiomsFromMemorizing, stat, targetLangCode)
            }
            stat.checkDailyChallenge(
                realm,
                statistics,
                Language.getTargetByCode(targetLangCode) ?: Language.ENGLISH,
                fromBackendSync
            )
        }
    }

    /**
     * Counts the day's idioms at progress 100 or more that were not already learned, split by
     * source; custom-pack sources are not counted.
     */
    private fun updateSessionCount(
        realm: Realm,
        idiomsFromMemorizing: List<Int>,
        stat: IntStatistics,
        targetLangCode: String
    ) {
        var dailyProgress100Count = 0
        var packProgress100Count = 0
        var tagProgress100Count = 0
        idiomsFromMemorizing.forEach { id ->
            IntIdiom.getMemIdiom(id, realm, targetLangCode)?.let {
                // Idioms flagged as already learned do not count toward sessions.
                if (it.isAlreadyLearned == 1) return@let
                val progress = it.progress ?: 0
                if (progress >= 100) {
                    when (it.sourceId) {
                        SourceId.DAILY.id -> {
                            dailyProgress100Count++
                        }
                        SourceId.WORDPACK.id -> {
                            packProgress100Count++
                        }
                        SourceId.TAG.id -> {
                            tagProgress100Count++
                        }
                    }
                }
            }
        }
        // One counter per language is created on first use.
        if (stat.sessionCount.none { it.langCode == targetLangCode }) {
            stat.sessionCount.add(SessionCount().apply { langCode = targetLangCode })
        }

        // Every 5 fully learned idioms count as one finished session
        val counter = stat.sessionCount.firstOrNull { it.langCode == targetLangCode }
        counter?.let{
            // Example: 12 daily idioms give 2 sessions; 7 pack and 4 tag idioms give 1 + 0 = 1,
            // since each source is divided separately.
            it.dailySessionCount = dailyProgress100Count / 5
            it.packSessionCount = packProgress100Count / 5 + tagProgress100Count / 5
        }

    }

    /**
     * Splits the synced learning idioms by source: daily ones go to language sessions, any other
     * known source to group sessions, and unknown source ids are dropped; nothing happens without
     * a user.
     */
    fun saveLearningIdioms(idioms: List<UserMemIdiom>) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val owner = realm.where(IntUser::class.java).findFirst() ?: return@executeTransaction
            // Only WORDPACK is matched against word packs; every other group source is matched
            // against TAG groups.
            idioms.groupBy { it.sourceId }.forEach {
                if (it.key == SourceId.DAILY.id)
                    saveCurrentLearningIdioms(it.value, owner.languages, realm)
                else
                    SourceId.getById(it.key)?.let { source -> saveGroupsLearningIdioms(realm, it.value, source) }
            }
        }
        realm.close()
    }

    /**
     * For each language, adds the idioms not yet in its daily session, stores their records,
     * creates the session if needed, moves its start date and records the idioms in day
     * statistics.
     */
    private fun saveCurrentLearningIdioms(
        idioms: List<UserMemIdiom>,
        languages: List<IntLearningLanguage>,
        realm: Realm
    ) {
        // Idioms whose target code is unknown land under a null key and match no language.
        val idiomsByTargetLang = idioms.groupBy { Language.getTargetByNetCode(it.targetLanguage)?.code }
        idiomsByTargetLang.forEach { (lang, idms) ->
            languages.firstOrNull { it.targetLanguage == lang }?.let { language ->
                val newIdioms = filterNewLearningIdioms(idms, language.currentMemSession)
                // The already-tracked idioms were filtered out just before, so this copies only
                // new records into Realm, and it must run inside a transaction.
                val ids = mapUserIdiomsToIntMemIdioms(newIdioms, realm)
                checkLanguageMemSessionForExistence(language, realm)
                language.currentMemSession?.let { session ->
                    // Earliest added idiom, in milliseconds; 0 when unknown
                    val date = newIdioms.minByOrNull { it.dateAdded ?: 0 }
                        ?.dateAdded?.takeIf { it != 0 }?.let { it * 1000L } ?: 0L
                    // The start date is replaced when unset or when the new date is later: 1000
                    // with 5000 gives 5000, while a date of 0 keeps it.
                    if (session.startDate == 0L || (date != 0L && session.startDate < date)) {
                        session.startDate = date
                    }
                    session.learningIdioms.addAll(ids)
                }
                // Statistics use the day of each record's dateAdded, or today when it is missing.
                groupMemIdiomsByDate(realm, language.targetLanguage, ids)
                    .forEach {
                        addMemorizingIdiomsToStats(
                            realm,
                            it.first,
                            language.statistics,
                            it.second, language.targetLanguage, true
                        )
                    }
            }
        }
    }

    /**
     * Places synced group idioms into groups in batches of up to 5 per session, so the order of
     * groups decides which group receives an idiom.
     */
    private fun saveGroupsLearningIdioms(realm: Realm, idioms: List<UserMemIdiom>, sourceId: SourceId) {
        // Word packs are ordered by price, with purchased packs added in front.
        val groups = if (sourceId == SourceId.WORDPACK) {
            val groupsById = realm.where(IntWordGroup::class.java)
                .equalTo("type", WordGroupType.WORDPACK.code)
                .findAll()
                .sortedBy { it.price }
            // Purchased packs come before the other word packs
            val purchasedGroups = realm.where(PackPurchase::class.java)
                .findAll()
                .mapNotNull { realm.where(IntWordGroup::class.java).equalTo("id", it.id).findFirst() }
                .sortedBy { it.price }
            // Purchased packs appear twice in the combined list; both passes below stop at the
            // first fit, so the first occurrence is used.
            purchasedGroups + groupsById
        } else {
            realm.where(IntWordGroup::class.java)
                .equalTo("type", WordGroupType.TAG.code)
                .findAll()
                .sortedBy { it.price }
        }

        // Language codes are converted in place before grouping; an unknown target code becomes
        // null and then the "" key.
        replaceIdiomsLangCodes(idioms)
        val user = realm.where(IntUser::class.java).findFirst() ?: return
        // Nothing is placed when no user is stored.
        val idiomsByLangCode = idioms.groupBy { it.targetLanguage ?: "" }
        idiomsByLangCode.forEach {
            val mutableList = it.value.toMutableList()
            // First place whole batches of 5 (or all remaining idioms) into a single group
            groups.forEach { group ->
                if (mutableList.isNotEmpty()) {
                    val memIdioms = mutableList.filter { idiom -> group.idiomsIds.contains(idiom.idiomId) }
                    // Example with 7 idioms for a language: a group holding 5 of them takes those
                    // 5, a group holding the other 2 then matches the remaining size and takes
                    // them, and a group holding 3 of the 7 is skipped in this pass.
                    if (memIdioms.size == 5 || memIdioms.size == mutableList.size) {
                        addLearningToGroupMem(realm, group.id, it.key, memIdioms, user)
                        mutableList.removeAll(memIdioms)
                    }
                }
            }

            // Then put each leftover idiom into the first group whose session still has room
            mutableList.forEach { newIdiom ->
                var appropriateGroup: IntWordGroup? = null
                for (group in groups) {
                    if (group.idiomsIds.contains(newIdiom.idiomId)) {
                        // A group without a session for this language counts as having room.
                        val memSession = group.getMemSession(it.key)
                        if (memSession == null || (memSession.learningIdioms.size < 5 && !memSession.learningIdioms.contains(
                                newIdiom.idiomId
                            ))
                        ) {
                            appropriateGroup = group
                            break
                        }
                    }
                }
                // An idiom with no group that has room is not stored.
                appropriateGroup?.let { g ->
                    addLearningToGroupMem(realm, g.id, it.key, listOf(newIdiom), user)
                }
            }
        }
    }

    /**
     * Edits the unmanaged response objects in place.
     */
    private fun replaceIdiomsLangCodes(idioms: List<UserMemIdiom>) = idioms.forEach {
        it.baseLanguage = Language.getBaseByNetCode(it.baseLanguage)?.code
        it.targetLanguage = Language.getTargetByNetCode(it.targetLanguage)?.code
    }

    /**
     * Stores the records, gets or creates the group's session, moves its start date by the same
     * rule as daily sessions and appends idioms not already in it, recording each in day
     * statistics.
     */
    private fun addLearningToGroupMem(
        realm: Realm,
        groupId: String,
        targetCode: String,
        idioms: List<UserMemIdiom>,
        user: IntUser
    ) {
        // insertOrUpdate needs the caller's open transaction.
        realm.insertOrUpdate(idioms)
        val memSession = IntWordGroup.getMemSession(realm, groupId, targetCode)
                ?: GroupMemSession.createWithRealm(realm, groupId, targetCode)

        // One idiom without a date blocks the date: dateAdded values [0, 5000] give minimum 0,
        // which takeIf drops, so the date stays 0.
        val date = idioms.minByOrNull { it.dateAdded ?: 0 }?.dateAdded?.takeIf { it != 0 }?.let { it * 1000L } ?: 0L
        if (memSession.startDate == 0L || (date != 0L && memSession.startDate < date)) {
            memSession.startDate = date
        }
        idioms.forEach { idiom ->
            if (!memSession.learningIdioms.contains(idiom.idiomId)) {
                memSession.learningIdioms.add(idiom.idiomId)
                // dateAdded is in seconds; the day key is its local start of day in milliseconds,
                // or today when it is missing.
                val day = idiom.dateAdded?.let { DateTime(it * 1000L).withTimeAtStartOfDay().millis }
                        ?: LocalDataUtils.getToday().millis
                user.getLearningLanguage(idiom.targetLanguage)?.let { language ->
                    addMemorizingIdiomsToStats(
                        realm, day, language.statistics, listOf(idiom.idiomId
                            ?: 0), language.targetLanguage, true
                    )
                }
            }
        }

    }

    /**
     * Groups idiom ids by the local start-of-day millis of their getMemIdiom record's dateAdded
     * (seconds); ids without a record or date fall under today.
     */
    private fun groupMemIdiomsByDate(
        realm: Realm,
        languageCode: String,
        idioms: List<Int>
    ): List<Pair<Long, List<Int>>> =
        idioms.groupBy {
            val memIdiom = IntIdiom.getMemIdiom(it, realm, languageCode)
            memIdiom?.dateAdded?.times(1000L)?.let { dateAdded ->
                DateTime(dateAdded).withTimeAtStartOfDay().millis
            } ?: LocalDataUtils.today.millis
        }.toList()

    /**
     * Creates the daily session only when the language has none.
     */
    private fun checkLanguageMemSessionForExistence(
        language: IntLearningLanguage,
        realm: Realm,
    ) {
        when {
            language.currentMemSession == null -> {
                language.currentMemSession = IntMemorizingSession.createWithRealm(
                    realm,
                    language.targetLanguage
                )
            }
        }
    }

    /**
     * A missing session treats every idiom as new.
     */
    private fun filterNewLearningIdioms(
        idioms: List<UserMemIdiom>, currentMemSession: IntMemorizingSession?
    ): List<UserMemIdiom> {
        return currentMemSession?.learningIdioms?.let { learning ->
            idioms.filter { memIdiom ->
                learning.none { memIdiom.idiomId == it }
            }
        } ?: idioms
    }

    /**
     * Converts the codes and copies every record into Realm, returning their idiom ids; a record
     * with a null idiomId is still copied but not returned.
     */
    private fun mapUserIdiomsToIntMemIdioms(
        idioms: List<UserMemIdiom>,
        realm: Realm
    ) = idioms.mapNotNull {
        it.apply {
            targetLanguage = Language.getTargetByNetCode(targetLanguage)?.code
            baseLanguage = Language.getBaseByNetCode(baseLanguage)?.code
            realm.copyToRealm(this)
        }
        it.idiomId
    }

    /**
     * Review idioms without a getMemIdiom record are converted inside one transaction and then
     * marked learned by saveLearnedIdioms after it, since that call opens its own transactions,
     * which cannot nest.
     */
    fun saveReviewLearnedIdioms(idioms: List<IdiomForReview>) {
        val realm = Realm.getDefaultInstance()
        val newIdioms = mutableListOf<UserMemIdiom>()
        realm.executeTransaction { transactionRealm ->
            idioms.forEach {
                if (IntIdiom.getMemIdiom(it.idiomId, transactionRealm, it.targetLanguage) == null) {
                    newIdioms.add(it.toUserMemIdiom(transactionRealm))
                }
            }
        }

        // An empty result skips the learned save entirely.
        if (newIdioms.isNotEmpty()) {
            saveLearnedIdioms(realm, newIdioms)
        }

        realm.close()
    }

    /**
     * The mirror of saveReviewLearnedIdioms: learned idioms without a review record become
     * IdiomForReview and are saved by saveIdiomsForReview after this transaction, which opens its
     * own Realm.
     */
    fun saveLearnedReviewIdioms(idioms: List<UserMemIdiom>) {
        val realm = Realm.getDefaultInstance()

        val newIdioms = mutableListOf<IdiomForReview>()
        realm.executeTransaction { transactionRealm ->
            idioms.forEach {
                if (IntIdiom.getReviewIdiom(
                        it.idiomId,
                        transactionRealm,
                        it.targetLanguage
                    ) == null
                ) {
                    newIdioms.add(it.toReviewIdiom(transactionRealm))
                }
            }
        }

        if (newIdioms.isNotEmpty()) {
            saveIdiomsForReview(newIdioms)
        }

        realm.close()
    }

    //set is learned and put in mem packs and statistics
    fun saveUserMemLearnedIdioms(idioms: List<UserMemIdiom>): Set<String> {
        var languages = emptySet<String>()
        // An empty list opens no Realm and returns an empty set.
        if (idioms.isNotEmpty()) {
            val realm = Realm.getDefaultInstance()
            languages = saveLearnedIdioms(realm, idioms)
            realm.close()
        }

        return languages
    }

    /**
     * Returns the local codes of languages that got at least one newly learned idiom; the caller
     * closes the given Realm.
     */
    private fun saveLearnedIdioms(realm: Realm, idioms: List<UserMemIdiom>): Set<String> {
        // Maps a day's start in millis to the idiom ids learned that day; it is cleared after each
        // language so one language's days are not added to another's stats.
        val idsByDay = mutableMapOf<Long, MutableList<Int>>()
        // Maps a pack or hashtag id to language code to learned idiom ids, and is flushed once
        // after all languages by saveLearnedGroupIdioms.
        val groupsMap = mutableMapOf<String, MutableMap<String, MutableList<Int>>>()
        val languages = mutableSetOf<String>()

        val user = realm.where(IntUser::class.java).findFirst()

        user?.let { intUser ->
            realm.executeTransaction {
                // Stamped in seconds even when no new idiom ends up saved.
                intUser.latestLearnedUpdate = LocalDataUtils.secondsNow()
            }

            idioms.groupBy { Language.getTargetByNetCode(it.targetLanguage)?.code }
                .forEach { (userMemLang, idioms) ->

                    intUser.languages.find { it.targetLanguage == userMemLang }?.let { dbLang ->
                        val progress100Ids = realm.where(UserMemIdiom::class.java)
                            .equalTo("targetLanguage", userMemLang)
                            .greaterThanOrEqualTo(
                                "progress",
                                100
                            ).findAll().mapNotNull { it.idiomId }

                        // Idioms already at progress 100 for this language are skipped, so a
                        // resent batch adds nothing twice.
                        val filteredLatestIdioms = if (progress100Ids.isNotEmpty()) {
                            idioms.filter { memIdiom ->
                                progress100Ids.none { memIdiom.idiomId == it }
                            }
                        } else {
                            idioms
                        }

                        if (filteredLatestIdioms.isNotEmpty()) {
                            realm.executeTransaction { realmInstance ->
                                languages.add(dbLang.targetLanguage)

                                // Each saved record is forced to progress 100, gets its dateAdded
                                // as dateLearned and is removed from idiomsToLearn.
                                filteredLatestIdioms.forEach { userMemIdiom ->
                                    userMemIdiom.apply {
                                        baseLanguage = Language.getBaseByNetCode(
                                            baseLanguage
                                        )?.code
                                        targetLanguage = Language.getTargetByNetCode(
                                            targetLanguage
                                        )?.code
                                        progress = 100
                                    }

                                    val idiom = realm.where(IntIdiom::class.java)
                                        .equalTo("id", userMemIdiom.idiomId)
                                        .findFirst()

                                    // Records without an IntIdiom row are still inserted below but
                                    // get no stats, group or queue changes.
                                    idiom?.let { intIdiom ->

                                        addIdiomToPackMap(
                                            intIdiom.wordPacks + intIdiom.hashtags,
                                            groupsMap,
                                            dbLang.targetLanguage,
                                            intIdiom.id
                                        )

                                        userMemIdiom.dateAdded?.let { dateLearned ->
                                            userMemIdiom.dateLearned = dateLearned
                                        }

                                        dateAddedToMills(userMemIdiom.dateAdded).let { mills ->
                                            if (idsByDay[mills] != null) {
                                                idsByDay[mills]?.add(intIdiom.id)
                                            } else {
                                                idsByDay[mills] =
                                                    mutableListOf(intIdiom.id)
                                            }
                                        }

                                        // The idiom leaves the language's to-learn list once
                                        // learned.
                                        dbLang.idiomsToLearn.remove(intIdiom.id)
                                    }

                                }

                                // insert writes the records without returning managed copies.
                                realmInstance.insert(filteredLatestIdioms)

                                idsByDay.forEach { (day, idiomList) ->
                                    addMemorizingIdiomsToStats(
                                        realm,
                                        day,
                                        dbLang.statistics,
                                        idiomList,
                                        dbLang.targetLanguage,
                                        true
                                    )
                                }

                                idsByDay.clear()
                            }
                        }
                    }
                }
        }

        // Group learned lists are written after all languages, in their own transaction.
        saveLearnedGroupIdioms(groupsMap, realm)

        return languages
    }

    /**
     * dateAdded is in seconds; the result is the local start of that day in millis, for example
     * 86400 becomes the start of the day holding 86400000 ms, and null or 0 give today.
     */
    private fun dateAddedToMills(dateAdded: Int?): Long = dateAdded?.let { dAdded ->
        if (dAdded != 0) {
            DateTime().withMillis(dAdded * 1000L).withTimeAtStartOfDay().millis
        } else {
            LocalDataUtils.today.millis
        }
    } ?: LocalDataUtils.today.millis

    /**
     * Example: packs ["a", "b"], language "en" and id 7 yield {"a": {"en": [7]}, "b": {"en":
     * [7]}}, and later ids are appended to the same lists.
     */
    private fun addIdiomToPackMap(
        pack: List<String>,
        packIdioms: MutableMap<String, MutableMap<String, MutableList<Int>>>,
        targetLang: String,
        idiomId: Int
    ) {
        pack.forEach {
            if (packIdioms[it] != null) {
                packIdioms[it]?.let {
                    if (it[targetLang] != null) {
                        it[targetLang]?.add(idiomId)
                    } else {
                        it[targetLang] = mutableListOf(idiomId)
                    }
                }
            } else {
                packIdioms[it] = mutableMapOf(targetLang to mutableListOf(idiomId))
            }
        }
    }

    /**
     * One transaction covers all groups and languages; an empty map opens none.
     */
    private fun saveLearnedGroupIdioms(
        groupIdioms: Map<String, Map<String, List<Int>>>,
        realm: Realm
    ) {
        if (groupIdioms.isNotEmpty()) {
            realm.executeTransaction {
                groupIdioms.forEach { (packName, langIdioms) ->
                    langIdioms.forEach { (langCode, idioms) ->
                        IntWordGroup.addLearnedIdioms(
                            realm,
                            packName,
                            idioms,
                            langCode
                        )
                    }
                }
            }
        }
    }

    //saves idiom for review and update daily challenges
    fun saveIdiomsForReview(idioms: List<IdiomForReview>) {
        // Without a stored user nothing is written.
        val realm = Realm.getDefaultInstance()
        realm.where(IntUser::class.java).findFirst()?.let { user ->
            realm.executeTransaction { transactionRealm ->
                user.latestReviewUpdate = LocalDataUtils.secondsNow()

                // The grouping only decides which user languages are touched; each matched
                // language walks only its own idioms.
                idioms.groupBy {
                    Language.getTargetByNetCode(it.targetLanguage)?.code
                }.forEach { (userMemLang, langIdioms) ->
                    user.languages.find { it.targetLanguage == userMemLang }?.let { dbLang ->

                        val newIdioms = mutableListOf<IdiomForReview>()

                        langIdioms.forEach {
                            // The target code is converted before the lookup; the base code is
                            // converted only for rows that get stored.
                            it.targetLanguage =
                                Language.getTargetByNetCode(it.targetLanguage)?.code

                            // Existing review rows are left untouched, so a repeated sync keeps
                            // their schedule.
                            if (IntIdiom.getReviewIdiom(
                                    it.idiomId,
                                    realm,
                                    it.targetLanguage
                                ) == null
                            ) {
                                it.baseLanguage =
                                    Language.getBaseByNetCode(it.baseLanguage)?.code
                                realm.copyToRealm(it)
                                newIdioms.add(it)
                            }
                        }

                        // The non-zero updatedAt seconds of the new rows become day starts in
                        // millis, and those days are re-checked for daily challenges.
                        newIdioms.mapNotNull { it.updatedAt }.distinct()
                            .filter { it != 0 }
                            .map {
                                DateTime(it * 1000L)
                                    .withTimeAtStartOfDay().millis
                            }.run {
                                statisticsManager.checkStatsForDailyChallenges(
                                    this,
                                    realm,
                                    dbLang.statistics,
                                    dbLang.targetLanguage
                                )
                            }
                    }
                }
            }
        }

        realm.close()
    }

    /**
     * For each target language in the batch, the stored bookmarks are replaced by the new ones;
     * languages absent from the batch keep theirs, and an empty batch changes nothing.
     */
    fun saveBookmarks(idioms: List<BookmarkIdiom>) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // Group by target language code; each group replaces the stored bookmarks of that language
            val idiomMap = mutableMapOf<String?, MutableList<BookmarkIdiom>>()
            for (bookmark in idioms) {
                val key = Language.getTargetByNetCode(bookmark.targetLanguage)?.code
                idiomMap.getOrPut(key) { mutableListOf() }.add(bookmark)
            }
            for (entry in idiomMap) {
                // Bookmarks with an unknown net code share the null key, which matches stored rows
                // whose targetLanguage is null.
                realm.where(BookmarkIdiom::class.java).equalTo("targetLanguage", entry.key).findAll().deleteAllFromRealm()
                for (im in entry.value) {
                    im.baseLanguage = Language.getBaseByNetCode(im.baseLanguage)?.code
                    im.targetLanguage = Language.getTargetByNetCode(im.targetLanguage)?.code
                    realm.copyToRealm(im)
                }
            }
        }
        realm.close()
    }

    /**
     * These three getters return the seconds stamps written by saveMistakes, saveLearnedIdioms and
     * saveIdiomsForReview, or 0 when no user is stored.
     */
    fun getLatestMistakeUpdate(): Int {
        Realm.getDefaultInstance().use { realm ->
            val user = realm.where(IntUser::class.java).findFirst()
            return user?.latestMistakesUpdate ?: 0
        }
    }

    fun getLatestLearnedUpdate(): Int {
        Realm.getDefaultInstance().use { realm ->
            val user = realm.where(IntUser::class.java).findFirst()
            return user?.latestLearnedUpdate ?: 0
        }
    }

    fun getLatestReviewUpdate(): Int {
        Realm.getDefaultInstance().use { realm ->
            val user = realm.where(IntUser::class.java).findFirst()
            return user?.latestReviewUpdate ?: 0
        }
    }

    /**
     * Stamps the sync time, then for each user language stores or refreshes unreviewed mistakes
     * and deletes reviewed ones; languages the user does not have are skipped.
     */
    fun saveMistakes(idioms: List<MistakeResponse>) {
        val realm = Realm.getDefaultInstance()
        val user = realm.where(IntUser::class.java).findFirst()
        if (user != null) {
            realm.executeTransaction {
                user.latestMistakesUpdate = LocalDataUtils.secondsNow()

                val idiomMap = mutableMapOf<String?, MutableList<MistakeResponse>>()
                for (mistake in idioms) {
                    val key = Language.getTargetByNetCode(mistake.targetLanguage)?.code
                    idiomMap.getOrPut(key) { mutableListOf() }.add(mistake)
                }
                for (entry in idiomMap) {
                    val language = user.languages.find { l -> l.targetLanguage == entry.key }
                    if (language == null) { continue }
                    for (mResponse in entry.value) {
                        mResponse.baseLanguage = Language.getBaseByNetCode(mResponse.baseLanguage)?.code
                        mResponse.targetLanguage = Language.getTargetByNetCode(mResponse.targetLanguage)?.code

                        val idiom = language.mistakes.find { l -> l.idiomId == mResponse.idiomId }
                        // isReviewed null or anything but 1 keeps the mistake, refreshing
                        // updatedAt from seconds to millis; isReviewed 1 deletes a stored one.
                        if (mResponse.isReviewed == null || mResponse.isReviewed != 1) {
                            if (idiom == null) {
                                language.mistakes.add(mResponse.toIntMistakeIdiom())
                            } else {
                                idiom.updatedAt = (mResponse.updatedAt ?: 0) * 1000L
                            }
                        } else if (idiom != null) { idiom.deleteFromRealm() }
                    }
                }
            }
        }
        realm.close()
    }

    /**
     * Removes the listener on the main thread that registered it, then wipes every user-scoped
     * table in one transaction and returns the deleted user's id, or -1 when none was stored.
     */
    suspend fun deleteUser(): Int {
        withContext(Dispatchers.Main) {
            user?.removeAllChangeListeners()
            user = null
        }
        var userId = -1
        val realm = Realm.getDefaultInstance()
        // Shared content such as IntIdiom and IntWord rows is not in this list; IntWordGroup rows
        // are deleted only when they belong to a custom pack.
        realm.executeTransaction {
            realm.where(PackPurchase::class.java).findAll().deleteAllFromRealm()
            realm.where(IdiomForReview::class.java).findAll().deleteAllFromRealm()
            realm.where(BookmarkIdiom::class.java).findAll().deleteAllFromRealm()
            realm.where(UserMemIdiom::class.java).findAll().deleteAllFromRealm()
            realm.where(UserMistakeIdiom::class.java).findAll().deleteAllFromRealm()
            realm.where(LearningQueueIdiom::class.java).findAll().deleteAllFromRealm()
            realm.where(IntUserAward::class.java).findAll().deleteAllFromRealm()
            realm.where(IntStatistics::class.java).findAll().deleteAllFromRealm()
            realm.where(IntPuzzleWord::class.java).findAll().deleteAllFromRealm()
            realm.where(IntPuzzleLetter::class.java).findAll().deleteAllFromRealm()
            realm.where(IntPuzzleLettersList::class.java).findAll().deleteAllFromRealm()
            realm.where(IntPuzzle::class.java).findAll().deleteAllFromRealm()
            realm.where(IntMistakeIdiom::class.java).findAll().deleteAllFromRealm()
            realm.where(IntMemorizingSession::class.java).findAll().deleteAllFromRealm()
            realm.where(IntMemorizingIdiom::class.java).findAll().deleteAllFromRealm()
            realm.where(SubscriptionPrice::class.java).findAll().deleteAllFromRealm()
            realm.where(IntLearningLanguage::class.java).findAll().deleteAllFromRealm()
            realm.where(IntIdiomRequest::class.java).findAll().deleteAllFromRealm()
            realm.where(IntUserMarkers::class.java).findAll().deleteAllFromRealm()
            realm.where(IntUserRequest::class.java).findAll().deleteAllFromRealm()
            realm.where(UserAnalytics::class.java).findAll().deleteAllFromRealm()
            realm.where(SessionCount::class.java).findAll().deleteAllFromRealm()
            realm.where(GroupMemSession::class.java).findAll().deleteAllFromRealm()
            realm.where(GroupLearned::class.java).findAll().deleteAllFromRealm()
            realm.where(OrderedIdiom::class.java).findAll().deleteAllFromRealm()

            // Custom packs also remove their word group, which shares the pack's uuid
            val customPacks = realm.where(IntCustomPack::class.java).findAll()
            for (p in customPacks) {
                realm.where(IntWordGroup::class.java).equalTo("id", p.uuid).findFirst()?.deleteFromRealm()
                p.deleteFromRealm()
            }

            val user = realm.where(IntUser::class.java).findFirst()
            if (user != null) {
                userId = user.id
                user.deleteFromRealm()
            }
        }
        realm.close()
        return userId
    }

    /**
     * Adds time to the user's stored total inside its own transaction.
     */
    fun addMemorizingTime(time: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val user = realm.where(IntUser::class.java).findFirst()
                user?.totalMemorizingTime = user?.totalMemorizingTime!! + time
            }
        }
    }

    /**
     * Runs in one transaction because getting a session may create sessions, mistake records and
     * queue items; the source family picks the builder.
     */
    fun getMemorizingSession(
        sourceId: SourceId,
        packId: String,
        maxIdioms: Int,
        firstCall: Boolean,
        targetLangCode: String,
        paidMem: Boolean
    ): MemorizingSession? {
        val realm = Realm.getDefaultInstance()
        var memSession: MemorizingSession? = null
        realm.executeTransaction { realm ->
            memSession = when (sourceId) {
                SourceId.DAILY,
                SourceId.CUSTOM_PACK,
                SourceId.TAG,
                SourceId.WORDPACK -> {
                    getNormalMemSession(
                        realm,
                        sourceId,
                        packId,
                        firstCall,
                        targetLangCode,
                        paidMem,
                        maxIdioms
                    )
                }
                SourceId.MISTAKES -> checkMistakesMemSession(realm, firstCall, targetLangCode)
                SourceId.REFRESH_LEARNED,
                SourceId.REFRESH_CUSTOM_PACK,
                SourceId.REFRESH_TAG,
                SourceId.REFRESH_PACK -> getRefreshMem(
                    realm,
                    targetLangCode,
                    firstCall,
                    sourceId,
                    packId
                )
            }
        }
        realm.close()
        return memSession
    }

    /**
     * Finds or creates the refresh record, resumes its session if it has already started, or
     * otherwise builds a new session from up to 20 due reviews.
     */
    private fun getRefreshMem(
        realm: Realm,
        targetCode: String,
        firstCall: Boolean,
        sourceId: SourceId,
        groupId: String
    ): MemorizingSession? {
        // Learned refreshes are per language; group refreshes are per language and group id.
        val refreshMem =
            if (sourceId == SourceId.REFRESH_LEARNED) LearnedRefreshMem.findRefresh(realm,
                targetCode) ?: LearnedRefreshMem.createRefresh(realm, targetCode)
            else GroupRefreshMem.findRefresh(realm, targetCode, groupId)
                ?: GroupRefreshMem.createRefresh(realm, targetCode, groupId)

        // Resume the existing refresh session once it has idioms and some progress
        if (
            refreshMem.session != null &&
            refreshMem.session?.learningIdioms?.isEmpty() != true &&
            refreshMem.session?.finishedMechanics != 0
        ) {
            // Resuming needs a session with learning idioms and at least one finished mechanic, so
            // a session with 10 idioms but 0 finished is rebuilt from scratch.
            if (firstCall) AnalyticsRepo.onMemorizingResume(sourceId)
            return refreshMem.session?.let {
                return MemorizingSession(
                    learningIdioms = mapIdsToIdioms(realm, it.learningIdioms, targetCode),
                    memorizingQueue = mapMemorizingQueue(realm, it.memorizingQueue, targetCode),
                    memsForReview = emptyList(),
                    errorsQueue = mapMemorizingQueue(realm, it.errorsQueue, targetCode),
                    totalMechanicsCount = it.totalMechanicsCount,
                    finishedMechanics = it.finishedMechanics
                )
            }
        }

        // Used only for analytics: a custom pack's name by uuid, otherwise groupId read as an
        // idiom id to get a word spelling, where a non-numeric id becomes -1 and gives null.
        val refreshName =
            if (sourceId == SourceId.REFRESH_CUSTOM_PACK) realm.where<IntCustomPack>()
                .equalTo(IntCustomPack::uuid.name, groupId).findFirst()?.name
            else realm.where<IntWord>()
                .equalTo(IntWord::idiomId.name, groupId.toIntOrNull() ?: -1)
                .equalTo(IntWord::language.name, targetCode)
                .findFirst()?.spelling


        AnalyticsRepo.onRefreshStart(refreshName, sourceId)


        // The previous session is replaced by a new empty one before filling.
        refreshMem.session?.delete()
        val refreshSession = IntMemorizingSession.createWithRealm(realm, targetCode)
        refreshMem.session = refreshSession

        // Reviews due soonest come first, restricted to the group's idioms for group refreshes and
        // excluding the record's usedIds.
        val reviews = realm.where<IdiomForReview>()
            .equalTo(IdiomForReview::targetLanguage.name, targetCode)
            .sort(IdiomForReview::nextDate.name, Sort.ASCENDING)
            .let {
                if (listOf(
                        SourceId.REFRESH_PACK,
                        SourceId.REFRESH_TAG,
                        SourceId.REFRESH_CUSTOM_PACK
                    ).contains(sourceId)
                ) {
                    val group = realm.where<IntWordGroup>()
                        .equalTo(IntWordGroup::id.name, groupId).findFirst()
                    val idiomIds = (group?.idiomsIds ?: emptyList<Int>())
                    it.`in`(IdiomForReview::idiomId.name, idiomIds.toTypedArray<Int>())
                } else it
            }
            .not()
            .`in`(IdiomForReview::idiomId.name, refreshMem.usedIds.toTypedArray())
            .findAll()

        val refreshIdioms = mutableListOf<Idiom>()
        val refreshMechanics = mutableListOf<MemorizingIdiom>()
        // At most 20 idioms are taken; reviews without a word row are skipped and do not count
        // toward the 20.
        reviews.forEach { review ->
            if (refreshIdioms.size < 20) {
                val idiom = realm.where<IntWord>()
                    .equalTo(IntWord::language.name, targetCode)
                    .equalTo(IntWord::typeCode.name, IdiomType.WORD.code)
                    .equalTo(IntWord::idiomId.name, review.idiomId).findFirst()?.let { idiom ->
                        idiom.toIdiom()
                    }
                idiom?.let {
                    refreshIdioms.add(it)
                    refreshSession.learningIdioms.add(review.idiomId)

                    refreshMechanics.addAll(
                        MemorizingMechanic.getForRefresh(
                            idiom,
                            review.reviewCount ?: 0
                        )
                    )
                }
            }
        }

        // The queue is shuffled once and then indexed 0.. by addMemsToQueue, so the stored order
        // matches the returned order.
        val memorizingQueue = refreshMechanics.shuffled()

        addMemsToQueue(refreshSession, memorizingQueue)

        refreshSession.totalMechanicsCount = refreshMechanics.size

        // A fresh session starts with no review or error mechanics and 0 finished.
        return MemorizingSession(
            refreshIdioms, memorizingQueue, emptyList(), emptyList(),
            refreshSession.totalMechanicsCount, 0
        )
    }

    /**
     * Returns null only when no session is found, which happens for DAILY when no user or daily
     * session exists; group sessions are created on demand.
     */
    private fun getNormalMemSession(
        realm: Realm,
        sourceId: SourceId,
        packId: String,
        firstCall: Boolean,
        targetLangCode: String,
        paidMem: Boolean,
        maxIdioms: Int,
    ): MemorizingSession? {
        var memSession: MemorizingSession? = null
        // The pack's idiom ids are read first so review candidates can be limited to the pack.
        val packIdiomIds = realm.where<IntWordGroup>()
            .equalTo(IntWordGroup::id.name, packId)
            .findFirst()?.idiomsIds
        val intMemSession =
            findMemSession(realm, sourceId, packId, firstCall, targetLangCode, paidMem)
        if (intMemSession != null) {
            // Paid starts record today's start date on the session.
            if (paidMem) intMemSession.addStartDate(LocalDataUtils.today.millis)
            // Hidden idioms are removed before counting so the total does not include them.
            removeHiddenIdiomsFromMemSession(realm, intMemSession)
            // The total is recomputed on every call from the current review ids.
            intMemSession.totalMechanicsCount = getTotalMemCount(
                realm, sourceId, intMemSession.reviewIdiomsIds,
                maxIdioms, targetLangCode
            )
            memSession = intMemSessionToMemSession(
                realm, intMemSession, targetLangCode, packId,
                packIdiomIds, maxIdioms
            )
        }
        return memSession
    }

    /**
     * DAILY returns the user's daily session without creating one; any other source goes to
     * checkGroupMemSession, which creates a missing session.
     */
    private fun findMemSession(
        realm: Realm,
        sourceId: SourceId,
        packId: String,
        firstCall: Boolean,
        targetLangCode: String,
        paidMem: Boolean
    ): IntMemorizingSession? {
        return when (sourceId) {
            SourceId.DAILY -> {
                realm.where<IntUser>().findFirst()?.currentMemSession
            }
            else -> checkGroupMemSession(
                packId, realm, firstCall, targetLangCode,
                paidMem, sourceId
            )
        }
    }

    /**
     * Converts the stored session into the screen model; getMemsForReview may also write a new
     * review queue into intSession, so this runs inside the transaction.
     */
    private fun intMemSessionToMemSession(
        realm: Realm,
        intSession: IntMemorizingSession,
        targetLangCode: String,
        packId: String,
        packIdiomIds: List<Int>?,
        maxIdioms: Int
    ): MemorizingSession {
        // Only pack sessions restrict reviews; a blank packId, as for daily sessions, reviews the
        // whole language.
        val allPackIdioms = if (packId.isNotBlank())
            mapIdsToIdioms(realm, packIdiomIds) else emptyList()
        val learning = mapMemorizingIdiomsToIdioms(
            realm, intSession.learningIdioms,
            targetLangCode
        )

        val memorizingQueue = mapMemorizingQueue(realm, intSession.memorizingQueue, targetLangCode)

        val memsForReview = getMemsForReview(
            realm, allPackIdioms, intSession.memsForReview,
            intSession.memsNotForReview, maxIdioms, intSession, targetLangCode
        )
        val errors = mapMemorizingQueue(realm, intSession.errorsQueue, targetLangCode)
        val totalIdiomsProgress = intSession.totalMechanicsCount
        val doneIdiomsProgress = intSession.finishedMechanics
        return MemorizingSession(
            learning,
            memorizingQueue,
            memsForReview,
            errors,
            totalIdiomsProgress,
            doneIdiomsProgress,
        )
    }

    /**
     * Returns managed word-type IntIdiom rows by id; ids with no such row are dropped.
     */
    private fun mapIdsToIdioms(realm: Realm, ids: List<Int>?): List<IntIdiom> {
        return ids?.mapNotNull { id ->
            realm.where<IntIdiom>()
                .equalTo("id", id)
                .equalTo("typeCode", IdiomType.WORD.code)
                .findFirst()
        } ?: emptyList()
    }

    /**
     * Groups the synced progress by local target code, converts the codes in place and applies
     * each group to the matching user language; unknown codes match no language.
     */
    fun saveMemorizingProgress(list: List<MemorizingProgress>) {
        val realm = Realm.getDefaultInstance()
        realm.where<IntUser>().findFirst()?.let { user ->
            realm.executeTransaction { realm ->
                val resultByLang = list.groupBy { data ->
                    Language.getTargetByNetCode(data.targetLanguage)?.code
                }
                resultByLang.forEach { (langCode, progressList) ->
                    progressList.forEach { data ->
                        data.baseLanguage =
                            Language.getBaseByNetCode(data.baseLanguage)?.code
                        data.targetLanguage = Language.getTargetByNetCode(data.targetLanguage)?.code
                    }
                    user.languages.find { lang -> lang.targetLanguage == langCode }?.let { learningLanguage ->
                        saveMemProgressToLang(realm, learningLanguage, progressList)
                    }
                }
            }
        }
        realm.close()
    }

    /**
     * For each progress item, finds the session of its source and credits the mechanic to the
     * idiom, then re-checks daily challenges for each distinct dateAdded of non-mistake idioms.
     */
    private fun saveMemProgressToLang(
        realm: Realm,
        learningLanguage: IntLearningLanguage,
        progressList: List<MemorizingProgress>
    ) {
        val memDates = mutableSetOf<Int>()
        progressList.forEach { progress ->
            val session = when (SourceId.entries.find { it.id == progress.sourceId }) {
                SourceId.DAILY -> {
                    learningLanguage.currentMemSession
                }
                SourceId.MISTAKES -> {
                    learningLanguage.mistakesMemSession
                }
                SourceId.CUSTOM_PACK,
                SourceId.TAG,
                SourceId.WORDPACK -> {
                    // Group sources use the first group session for this language whose learning
                    // idioms contain the idiom.
                    realm.where<GroupMemSession>()
                        .equalTo(
                            "${GroupMemSession::session.name}.${IntMemorizingSession::targetLanguageCode.name}",
                            learningLanguage.targetLanguage
                        )
                        .equalTo(
                            "${GroupMemSession::session.name}.${IntMemorizingSession::learningIdioms.name}",
                            progress.idiomId
                        )
                        .findFirst()?.session
                }
                // Refresh sources and unknown source ids give no session, so their progress is
                // ignored.
                SourceId.REFRESH_LEARNED,
                SourceId.REFRESH_CUSTOM_PACK,
                SourceId.REFRESH_TAG,
                SourceId.REFRESH_PACK,
                null -> null
                else -> TODO()
            }
            session?.let {
                // Mistake sessions credit the mistake record; all others credit the getMemIdiom
                // record.
                val idiom = if (SourceId.entries.find { it.id == progress.sourceId } == SourceId.MISTAKES) {
                    IntIdiom.getMistakeUserIdiom(
                        progress.idiomId, realm, learningLanguage.targetLanguage)
                } else {
                    IntIdiom.getMemIdiom(
                        progress.idiomId,
                        realm,
                        learningLanguage.targetLanguage
                    )
                }
                idiom?.let {
                    addFinishedMemToIdiom(realm, idiom, progress.memorizingTypeId, session)
                    val idiomDate = idiom.dateAdded
                    if (SourceId.entries.find { it.id == progress.sourceId } != SourceId.MISTAKES
                        && idiomDate != null
                    ) {
                        memDates.add(idiomDate)
                    }
                }
            }
        }
        // dateAdded is in seconds and each distinct value is checked once.
        memDates.forEach { date ->
            saveMemorizingProgressToStats(
                realm,
                convertIdiomDateAdded(date),
                learningLanguage.statistics,
                learningLanguage.targetLanguage
            )
        }
    }

    /**
     * Credits a mechanic once: if memTypeId is already finished or is null nothing changes, so
     * replayed progress is not counted twice.
     */
    private fun addFinishedMemToIdiom(
        realm: Realm,
        idiom: ProgressUserIdiom,
        memTypeId: Int?,
        memSession: IntMemorizingSession
    ) {
        if (idiom.finishedMechanics.none { mechanicId -> mechanicId == memTypeId }) {
            memTypeId?.let {
                idiom.finishedMechanics.add(memTypeId)
                idiom.updateProgress(realm)
                memSession.finishedMechanics += 1
                // Every queued copy of this idiom and mechanic is removed from both queues, not
                // only the first.
                memSession.memorizingQueue
                    .removeAll { mechanic ->
                        mechanic.idiomId == idiom.idiomId &&
                                mechanic.mechanicId == memTypeId
                    }
                memSession.errorsQueue
                    .removeAll { mechanic ->
                        mechanic.idiomId == idiom.idiomId &&
                                mechanic.mechanicId == memTypeId
                    }
            }
        }
    }

    /**
     * Seconds to local start-of-day millis, with null giving today; unlike dateAddedToMills, 0 is
     * converted as a real timestamp.
     */
    private fun convertIdiomDateAdded(dateAdded: Int?): Long {
        return if (dateAdded != null)
            DateTime(dateAdded * 1000L).withTimeAtStartOfDay().millis
        else LocalDataUtils.today.millis
    }

    /**
     * Only re-checks the challenge of a day stat that already exists and never creates one; a null
     * code does nothing.
     */
    private fun saveMemorizingProgressToStats(
        realm: Realm,
        day: Long,
        statistics: RealmList<IntStatistics>,
        targetLanguageCode: String?
    ) {
        if (targetLanguageCode != null) {
            val targetLanguage = Language.getTargetByCode(targetLanguageCode) ?: Language.ENGLISH
            statistics.firstOrNull { stat -> stat.dayMills == day }?.let { dayStats ->
                dayStats.checkDailyChallenge(realm, statistics, targetLanguage, true)
            }
        }
    }

    /**
     * An existing session reports a resume on the first call only; a missing one reports a start
     * with the custom pack name (null for other groups) and is created.
     */
    private fun checkGroupMemSession(groupId: String, realm: Realm, firstCall: Boolean,
                                     langCode: String, paidPremium: Boolean,
                                     premiumSource: SourceId): IntMemorizingSession? {
        var state: IntMemorizingSession? = IntWordGroup.getMemSession(realm, groupId, langCode)
        if (state != null) {
            if (firstCall) AnalyticsRepo.onMemorizingResume(premiumSource)
        } else {
            val groupName = realm.where<IntCustomPack>()
                .equalTo("uuid", groupId).findFirst()?.name
            AnalyticsRepo.onMemorizingStart(premiumSource, paidPremium, groupName)
            state = GroupMemSession.createWithRealm(realm, groupId, langCode)
        }
        return state
    }

    /**
     * On the first run, builds the mistakes session from all of the user's mistakes; on later
     * runs, resumes the stored one with its queues and counts.
     */
    private fun checkMistakesMemSession(realm: Realm, firstCall: Boolean, targetLangCode: String): MemorizingSession? {
        var state: MemorizingSession? = null
        val user = realm.where<IntUser>().findFirst()
        if (user != null) {
            if (user.mistakesMemSession == null) {
                AnalyticsRepo.onMemorizingStart(SourceId.MISTAKES, false)
                val memSession = IntMemorizingSession.createWithRealm(realm, targetLangCode)
                // Every mistake id is added, even those without a word row in this language.
                memSession.learningIdioms.addAll(user.mistakes.map { it.idiomId })
                // mapMistakeIdioms also creates a UserMistakeIdiom record for each word found.
                val learningIdioms = mapMistakeIdioms(user, realm, targetLangCode)
                val queue = learningIdioms.map {
                    MemorizingMechanic.getForMistakes(it)
                }.flatten().shuffled()

                // Mechanics are shuffled before indexing, so their stored order is random but
                // fixed.
                addMemsToQueue(memSession, queue)
                memSession.totalMechanicsCount = queue.size
                user.mistakesMemSession = memSession
                state = MemorizingSession(
                    learningIdioms,
                    queue,
                    emptyList(),
                    emptyList(),
                    memSession.totalMechanicsCount,
                    0
                )
            } else {
                if (firstCall) AnalyticsRepo.onMemorizingResume(SourceId.MISTAKES)
                val memSession = user.mistakesMemSession
                if (memSession != null) {
                    val learningIdioms = mapIdsToIdioms(realm, memSession.learningIdioms, targetLangCode)
                    val queue = mapMemorizingQueue(realm, memSession.memorizingQueue, targetLangCode)
                    val errors = mapMemorizingQueue(realm, memSession.errorsQueue, targetLangCode)
                    state = MemorizingSession(
                        learningIdioms,
                        queue,
                        emptyList(),
                        errors,
                        memSession.totalMechanicsCount,
                        memSession.finishedMechanics
                    )
                }
            }
        }
        return state
    }

    /**
     * Removes idioms that are no longer words from the learning list, the main queue, the review
     * ids and the review mechanics.
     */
    private fun removeHiddenIdiomsFromMemSession(realm: Realm, memSession: IntMemorizingSession) {
        realm.where<IntIdiom>().`in`("id", memSession.learningIdioms.toTypedArray())
            .notEqualTo("typeCode", IdiomType.WORD.code).findAll()
            .onEach { idiom ->
                memSession.learningIdioms.remove(idiom.id)
                memSession.memorizingQueue.removeAll { it.idiomId == idiom.id }
            }
        realm.where<IntIdiom>().`in`("id", memSession.reviewIdiomsIds.toTypedArray())
            .notEqualTo("typeCode", IdiomType.WORD.code).findAll()
            .onEach { idiom ->
                memSession.reviewIdiomsIds.remove(idiom.id)
                memSession.memsForReview.removeAll { it.idiomId == idiom.id }
            }
    }

    /**
     * Counts up to 5 idioms at the user's level (default 1) that have no getMemIdiom record,
     * scanning in result order, and adds the daily session's current learning idioms.
     */
    private fun getMaxIdiomsForDailyMem(realm: Realm, targetLang: String): Int {
        val learningLang = realm.where<IntLearningLanguage>().equalTo("targetLanguage", targetLang).findFirst()
        val idioms = realm.where<IntIdiom>().equalTo("difficulty", learningLang?.languageLevel ?: 1)
            .equalTo("typeCode", IdiomType.WORD.code).findAll()
        var notMemorizedIdiomsCount = 0
        var testedIdioms = 0
        // Example: scanning stops once 5 unmemorized idioms are found or the list ends; with 5
        // found and 2 already learning the result is 7.
        while (notMemorizedIdiomsCount < 5 && testedIdioms < idioms.size) {
            val idiom = idioms.getOrNull(testedIdioms)
            if (idiom?.getMemIdiom(realm, learningLang?.targetLanguage) == null) {
                notMemorizedIdiomsCount++
            }
            testedIdioms++
        }
        return notMemorizedIdiomsCount + (learningLang?.currentMemSession?.learningIdioms?.size ?: 0)
    }

    private fun getTotalMemCount(realm: Realm, sourceId: SourceId,
                                 reviewIds: List<Int>,
                                 maxIdiomsInSession: Int, targetLang: String): Int {
        try {
            val mechanicCount = MemorizingMechanic.values().size
            // Only positive ids count, so the -1 padding entries are skipped. Example: [3, -1, 7]
            // gives 2 * 2 = 4, capped at maxIdiomsInSession * MAX_REVIEW_MEMS_BY_IDIOM.
            val reviewQueueSize = reviewIds.count { it > 0 } * 2
            // Example: review ids [3, -1, 7] give 2 * 2 = 4, and with 5 idioms per session the cap
            // is 25, so 4 is used.
            val totalReviewCount = min(reviewQueueSize, maxIdiomsInSession * MAX_REVIEW_MEMS_BY_IDIOM)
            when (sourceId) {
                SourceId.DAILY -> {
                    // Example: with N mechanic values, 4 reviews and 6 from
                    // getMaxIdiomsForDailyMem give 4 + min(5, 6) * N = 4 + 5N.
                    return totalReviewCount + min(5, getMaxIdiomsForDailyMem(realm, targetLang)) * mechanicCount
                }
                SourceId.CUSTOM_PACK, SourceId.TAG, SourceId.WORDPACK -> {
                    // Pack sessions count every mechanic for maxIdiomsInSession idioms, so 5
                    // idioms give 4 + 5N.
                    return totalReviewCount + maxIdiomsInSession * mechanicCount
                }
                else -> {}
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        // Other sources, or any exception, give 0.
        return 0
    }

    /**
     * Items with an unknown type id, mechanic id or word row are dropped, and the rest are ordered
     * by their stored index rather than their RealmList position.
     */
    private fun mapMemorizingQueue(realm: Realm, queue: List<IntMemorizingIdiom>, targetLang: String): List<MemorizingIdiom> {
        return queue.mapNotNull { memIdiom ->
            MemorizingIdiomType.getById(memIdiom.typeId)?.let {
                memIdiom.index to convertIntMemIdiom(realm, memIdiom.idiomId, it, memIdiom.mechanicId, targetLang)
            }
        }.sortedBy { it.first }.mapNotNull { it.second }
    }

    /**
     * Padding entries with idiomId -1 are skipped and every other entry is typed REVIEW.
     */
    private fun mapReviewIdioms(realm: Realm, queue: List<IntMemorizingIdiom>, targetLang: String): List<MemorizingIdiom> {
        return queue.mapNotNull {
            if (it.idiomId == -1) null
            else convertIntMemIdiom(realm, it.idiomId, MemorizingIdiomType.REVIEW, it.mechanicId, targetLang)
        }
    }

    /**
     * null when the mechanic id is unknown or no word row exists in targetLang.
     */
    private fun convertIntMemIdiom(realm: Realm, idiomId: Int,
                                   type: MemorizingIdiomType, mechanicId: Int,
                                   targetLang: String): MemorizingIdiom? {
        return MemorizingMechanic.getById(mechanicId)?.let { mechanic ->
            realm.where<IntWord>().equalTo("idiomId", idiomId)
                .equalTo("language", targetLang)
                .equalTo("typeCode", IdiomType.WORD.code)
                .findFirst()?.toIdiom()?.let {
                    MemorizingIdiom(id = "",
                        idiom = it, mechanic = mechanic, type = type)
                }
        }
    }

    /**
     * Reuses the stored review queue while it has entries outside learningIds; otherwise builds a
     * new one from due reviews, stores it padded to the limit and returns the generated mechanics.
     */
    private fun getMemsForReview(realm: Realm, packIdioms: List<IntIdiom>,
                                 reviewQueue: List<IntMemorizingIdiom>,
                                 learningIds: List<Int>,
                                 maxIdiomsInSession: Int,
                                 memSession: IntMemorizingSession,
                                 targetLang: String): List<MemorizingIdiom> {
        // Entries whose idiom is in learningIds are ignored; if none remain the queue is rebuilt.
        val filteredQueue = reviewQueue.filter { !learningIds.contains(it.idiomId) }
        return if (filteredQueue.isEmpty()) {

            val mems = mutableListOf<MemorizingIdiom>()
            val idiomIds = mutableListOf<IntMemorizingIdiom>()
            val wordType = IdiomType.WORD.code

            //размер очереди для повторов: по 5 записей на каждую идиому сессии
            val reviewQueueLimit = maxIdiomsInSession * MAX_REVIEW_MEMS_BY_IDIOM

            // Reviews due soonest come first, limited to pack idioms when a pack is given.
            val reviewQuery = realm.where<IdiomForReview>()
                .equalTo("targetLanguage", targetLang)
                .apply {
                    if (packIdioms.isNotEmpty()) {
                        `in`("idiomId", packIdioms.map { it.id }.toTypedArray())
                    }
                }
                .sort("nextDate", Sort.ASCENDING).findAll()
            // Each review yields the mechanics that getForReview picks for its reviewCount.
            for (idiomForReview in reviewQuery) {
                val idiom = realm.where<IntIdiom>()
                    .equalTo("id", idiomForReview.idiomId)
                    .equalTo("typeCode", wordType).findFirst()
                if (idiom != null) {
                    idiom.toIdiom()?.let { idiom ->
                        MemorizingMechanic.getForReview(idiom, idiomForReview.reviewCount
                            ?: 0).let { m ->
                            mems.addAll(m.map { MemorizingIdiom(id = "", idiom = idiom, mechanic = it, type = MemorizingIdiomType.REVIEW) })
                            m.forEach {
                                idiomIds.add(IntMemorizingIdiom().apply {
                                    idiomId = idiom.id
                                    mechanicId = it.id
                                    typeId = MemorizingIdiomType.REVIEW.id
                                })
                            }
                        }
                    }
                }
            }

            //дополняем очередь повторов пустыми записями (idiomId = -1) до лимита
            idiomIds.also {
                // Example: with limit 25, 18 real entries get 7 padding entries and 30 get none,
                // since repeat with a negative count does nothing.
                repeat(reviewQueueLimit - it.size) {
                    idiomIds.add(IntMemorizingIdiom().apply {
                        idiomId = -1
                    })
                }
            }

            // Only the first 25 stored entries are kept in the 30-entry case, while the returned
            // mems list is not cut.
            memSession.memsForReview.addAll(idiomIds.take(reviewQueueLimit))
            // reviewIdiomsIds gains -1 whenever padding was added; getTotalMemCount counts only
            // ids above 0, which leaves it out.
            memSession.reviewIdiomsIds.addAll(idiomIds.map { it.idiomId }.distinct())
            mems
        } else {
            mapReviewIdioms(realm, filteredQueue, targetLang)
        }
    }

    /**
     * Stores the list as queue items with indices 0..n-1 in list order and writes each new row's
     * id back into its MemorizingIdiom, so screen items and stored rows can be matched.
     */
    private fun addMemsToQueue(memSession: IntMemorizingSession, queue: List<MemorizingIdiom>) {
        memSession.memorizingQueue.addAll(queue.mapIndexed { index, memIdiom ->
            IntMemorizingIdiom().apply {
                this.index = index
                this.idiomId = memIdiom.idiom.id
                this.mechanicId = memIdiom.mechanic.id
                this.typeId = memIdiom.type.id
            }.also {
                memIdiom.id = it.id
            }
        })
    }

    /**
     * Returns the word idioms of the user's mistakes in targetLang and creates a UserMistakeIdiom
     * stamped with the current seconds for each one found.
     */
    private fun mapMistakeIdioms(user: IntUser, realm: Realm, targetLang: String): List<Idiom> {
        LocalDataUtils.secondsNow()
        return user.mistakes.mapNotNull {
            realm.where<IntWord>()
                .equalTo("idiomId", it.idiomId)
                .equalTo("typeCode", IdiomType.WORD.code)
                .equalTo("language", targetLang)
                .findFirst()?.toIdiom()?.also { _ ->
                    UserMistakeIdiom.createWithRealm(realm, it.idiomId, LocalDataUtils.secondsNow(), targetLang)
                }
        }
    }

    /**
     * Appends mechanics to the daily or group session after its current last index; any source
     * other than DAILY is looked up as a group session, exceptions are logged, and the Realm is
     * closed in finally.
     */
    fun addMemsToQueue(sourceId: SourceId, packId: String, mems: List<MemorizingIdiom?>, langCode: String) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val memSession = when (sourceId) {
                        SourceId.DAILY -> realm.where(IntUser::class.java).findFirst()?.currentMemSession
                        else -> IntWordGroup.getMemSession(realm, packId, langCode)
                    }
                    if(memSession !=null) {
                        for (mem in mems) {
                            // Recomputed for each item, so it runs max + 1 onward: indices [0, 3]
                            // give 4 and then 5, and an empty queue starts at 0.
                            val index = 1 + (memSession.memorizingQueue.map { it.index }.maxOrNull() ?: -1)
                            if (mem != null) {
                                val queued = IntMemorizingIdiom()
                                queued.index = index
                                queued.idiomId = mem.idiom.id
                                queued.mechanicId = mem.mechanic.id
                                queued.typeId = mem.type.id
                                // The stored row's id goes back to the caller's object.
                                mem.id = queued.id
                                memSession.memorizingQueue.add(queued)
                            }

                            //удаляем повторные мемы, которые мы проработали в мемках
                            if (mem?.type == MemorizingIdiomType.REVIEW || mem == null)
                                memSession.memsForReview.removeAll { idiom ->
                                    idiom?.idiomId == mem?.idiom?.id && idiom?.mechanicId == mem?.mechanic?.id
                                }
                        }
                        Logger.i("added: ${mems.filterNotNull().size}")
                    }
                }
            })
        } catch (e: Exception){
            Logger.e(e)
        } finally
        {
            realm.close()
        }
    }

    /**
     * Moves every error item into the main queue after its current last index and empties the
     * error queue, for every source type.
     */
    fun moveErrorMemsToQueue(sourceId: SourceId, packId: String, langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { realm ->
            val memSession = when (sourceId) {
                SourceId.DAILY -> realm?.where(IntUser::class.java)?.findFirst()?.currentMemSession
                SourceId.MISTAKES -> realm?.where(IntUser::class.java)?.findFirst()?.mistakesMemSession
                SourceId.WORDPACK -> IntWordGroup.getMemSession(realm, packId, langCode)
                SourceId.TAG -> IntWordGroup.getMemSession(realm, packId, langCode)
                SourceId.REFRESH_TAG -> GroupRefreshMem.findRefresh(realm, langCode, packId)?.session
                SourceId.REFRESH_PACK -> GroupRefreshMem.findRefresh(realm, langCode, packId)?.session
                SourceId.REFRESH_CUSTOM_PACK -> GroupRefreshMem.findRefresh(realm, langCode, packId)?.session
                SourceId.CUSTOM_PACK -> IntWordGroup.getMemSession(realm, packId, langCode)
                SourceId.REFRESH_LEARNED ->  LearnedRefreshMem.findRefresh(realm, langCode)?.session
            }
            if(memSession !=null) {
                // The loop runs over a sorted copy, so removing from errorsQueue inside it does
                // not disturb the iteration; items keep their index order, so with a queue maximum
                // of 9, errors a and b become 10 and 11.
                for (mem in memSession.errorsQueue.sortedBy { it.index }) {
                    val index = 1 + (memSession.memorizingQueue.map { it.index }.maxOrNull() ?: -1)
                    if (mem != null)
                        memSession.memorizingQueue.add(mem.apply { this.index = index })
                    memSession.errorsQueue.remove(mem)
                }
                Logger.i("added: ${memSession.memorizingQueue.size}")
            }
        }
        realm.close()
    }

    /**
     * The number of idioms a group session can hold: the current learning idioms plus the group
     * idioms still unused for this language.
     */
    fun getMaxForGroupMem(groupId: String, langCode: String): Int {
        val realm = Realm.getDefaultInstance()
        val group = realm.where(IntWordGroup::class.java).equalTo("id", groupId).findFirst()
        val mem = group?.getMemSession(langCode)?.learningIdioms?.size ?: 0
        val unlearned = group?.getNotUsedFromGroup(realm, langCode) ?: 0

        realm.close()
        return mem + unlearned
    }


    /**
     * Проверяем не начат ли уже мемкан или еще есть что учить в пачке (не мем)
     */
    fun isGroupMemAvailable(groupId: String, langCode: String): Pair<Int, Boolean> {
        // Returns the unused count and whether the session has learning idioms.
        val realm = Realm.getDefaultInstance()
        val group = realm.where(IntWordGroup::class.java).equalTo("id", groupId).findFirst()
        val unlearned = group?.getNotUsedFromGroup(realm, langCode) ?: 0
        var mem = group?.getMemSession(langCode)
        // An empty, never-started session of a fully used group is deleted: unlearned 0, learning
        // 0 and start date 0 give (0, false); with no session nothing is deleted.
        if (unlearned ==0 && mem?.learningIdioms?.size == 0 && (mem.startDate <= 0L)){
         realm.executeTransaction {
             IntWordGroup.deleteMemSession(realm, groupId, langCode)
             mem = null
         }
        }
        val result = mem?.learningIdioms?.size ?: 0
        realm.close()
        return unlearned to (result > 0)
    }

    /**
     * today is in millis; true when the session started today or later, and false when there is no
     * session, whose start counts as 0.
     */
    fun isPackMemStarted(packId: String, langCode: String, today: Long): Boolean {
        Realm.getDefaultInstance().use {realm->
            val session = IntWordGroup.getMemSession(realm, packId, langCode)
            return (session?.startDate ?: 0L) >= today
        }
    }


    /**
     * The marker setters and getters below act on the current learning language's markers; a write
     * transaction runs only when the stored value differs, and a missing markers object means
     * nothing is stored and the getter returns false.
     */
    fun setVocabularyMarker(marker: Boolean){
        val realm = Realm.getDefaultInstance()
        val value = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.vocabularyMarker
        if (value!= marker) {
            realm.executeTransaction {
                it?.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.vocabularyMarker = marker
            }
        }
        realm.close()
    }

    fun getVocabularyMarker():Boolean{
        val realm = Realm.getDefaultInstance()
        val result = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.vocabularyMarker
        realm.close()
        return result?: false
    }

    /**
     * Same pattern for the learning marker.
     */
    fun setLearningMarker(marker: Boolean){
        val realm = Realm.getDefaultInstance()
        val value = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.learningMarker
        if (value!= marker) {
            realm.executeTransaction {
                it?.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.learningMarker = marker
            }
        }
        realm.close()
    }

    fun getLearningMarker():Boolean{
        val realm = Realm.getDefaultInstance()
        val result = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.learningMarker
        realm.close()
        return result?: false
    }

    /**
     * Same pattern for the review marker.
     */
    fun setReviewMarker(marker: Boolean){
        val realm = Realm.getDefaultInstance()
        val value = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.reviewMarker
        if (value!= marker) {
            realm.executeTransaction {
                it?.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.reviewMarker = marker
            }
        }
        realm.close()
    }

    fun getReviewMarker():Boolean{
        val realm = Realm.getDefaultInstance()
        val result = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.reviewMarker
        realm.close()
        return result?: false
    }

    /**
     * Same pattern for the mistakes marker.
     */
    fun setMistakesMarker(marker: Boolean) {
        val realm = Realm.getDefaultInstance()
        if (realm.where(IntUser::class.java).findFirst()?.getLearningLanguage()?.markers?.mistakesMarker != marker) {
            realm.executeTransaction {
                it.where(IntUser::class.java).findFirst()?.getLearningLanguage()?.markers?.mistakesMarker = marker
            }
        }
        realm.close()
    }

    fun getMistakesMarker(): Boolean {
        val realm = Realm.getDefaultInstance()
        val result = realm.where(IntUser::class.java).findFirst()?.getLearningLanguage()?.markers?.mistakesMarker ?: false
        realm.close()
        return result
    }

    /**
     * Delivers the user id and the level of the preference target language, each 0 when missing,
     * through onSuccess of the execute extension.
     */
    fun getSupportEmailInfo(onResult: (userId: Int, langLevel: Int) -> Unit) {
        var userId = 0
        var level = 0
        val realm = Realm.getDefaultInstance()
        realm.execute(onSuccess = {
            onResult.invoke(userId, level)
        }, block = { transactionRealm ->
            val user = transactionRealm.where(IntUser::class.java).findFirst()

            userId = user?.id ?: 0

            level = user?.languages?.find {
                // preferences is a constructor property, so it is always assigned before the
                // call.
                it.targetLanguage == getTargetLanguage(preferences).code
            }?.languageLevel ?: 0
        })
    }

    /**
     * Deletes every row scoped to langCode in one transaction, then the learning language and its
     * owned objects.
     */
    fun deleteLanguage(langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            it.where(UserMistakeIdiom::class.java)
                .equalTo("targetLanguage", langCode)
                .findAll().deleteAllFromRealm()

            it.where(LearningQueueIdiom::class.java)
                .equalTo("languageCode", langCode)
                .findAll().deleteAllFromRealm()

            it.where(UserMemIdiom::class.java)
                .equalTo("targetLanguage", langCode)
                .findAll().deleteAllFromRealm()

            it.where(IdiomForReview::class.java)
                .equalTo("targetLanguage", langCode)
                .findAll().deleteAllFromRealm()

            it.where(BookmarkIdiom::class.java)
                .equalTo("targetLanguage", langCode)
                .findAll().deleteAllFromRealm()

            it.where(IntIdiomRequest::class.java)
                .equalTo("targetLanguage", langCode)
                .findAll().deleteAllFromRealm()

            // Group sessions are matched through their session's target language.
            it.where(GroupMemSession::class.java)
                .equalTo("session.targetLanguageCode", langCode)
                .findAll().deleteAllFromRealm()

            it.where(GroupLearned::class.java)
                .equalTo("targetLanguage", langCode)
                .findAll().deleteAllFromRealm()

            it.where(GroupIdiomCount::class.java)
                .equalTo("targetLanguage", langCode)
                .findAll().deleteAllFromRealm()

            // Every custom pack and its word group is removed, whatever its language.
            it.where(IntCustomPack::class.java).findAll().forEach { pack ->
                realm.where(IntWordGroup::class.java).equalTo("id", pack.uuid).findFirst()?.deleteFromRealm()
                pack.deleteFromRealm()
            }

            // Child objects are deleted before the language itself, because Realm does not cascade
            // deletes.
            it.where(IntUser::class.java)
                .findFirst()
                ?.languages?.find {
                    it.targetLanguage == langCode
                }?.let {
                    //Delete stats
                    it.statistics.deleteAllFromRealm()
                    //Delete Word Puzzles
                    it.puzzles?.forEach {
                        it.letters.deleteAllFromRealm()
                        it.puzzleWords.deleteAllFromRealm()
                    }
                    it.puzzles?.deleteAllFromRealm()
                    //Delete Mistakes
                    it.mistakes?.deleteAllFromRealm()
                    //Delete Markers
                    it.markers?.deleteFromRealm()
                    //Delete Mem sessions
                    removeMemSession(it.currentMemSession)
                    removeMemSession(it.mistakesMemSession)
                    //Delete User learning language
                    it.deleteFromRealm()
                }
        }
        realm.close()
    }

    /**
     * Deletes the three queues before the session so their items do not remain; null does nothing.
     */
    private fun removeMemSession(memSession: IntMemorizingSession?) {
        memSession?.memorizingQueue?.deleteAllFromRealm()
        memSession?.memsForReview?.deleteAllFromRealm()
        memSession?.errorsQueue?.deleteAllFromRealm()
        memSession?.deleteFromRealm()
    }

    /**
     * Picks the first stored language other than excludedLang, falling back to "en" when none
     * exists and to English when the code is unknown.
     */
    fun getAnotherLearningLanguage(excludedLang: String): Language {
        val realm = Realm.getDefaultInstance()
        val language = realm
                .where(IntLearningLanguage::class.java)
                .notEqualTo("targetLanguage", excludedLang)
                .findFirst()
                ?.targetLanguage ?: "en"

        val result = Language.getTargetByCode(language) ?: Language.ENGLISH
        realm.close()
        return result
    }

    /**
     * 0 when no user is stored.
     */
    fun getLearningLanguageCount(onResult: (Int) -> Unit) {
        var size = 0
        val realm = Realm.getDefaultInstance()
        realm.execute(
            onSuccess = {
                onResult.invoke(size)
            },
            block = { transactionRealm ->
                size = transactionRealm.where(IntUser::class.java).findFirst()?.languages?.size ?: 0
            }
        )
    }

    /**
     * Removes non-word idioms from every GroupLearned list and lowers learnedCount once per
     * removal: a count of 10 with two such ids in the list becomes 8.
     */
    fun checkGroupLearnedIdioms() {
        val realm = Realm.getDefaultInstance()
        val idIdioms = realm.where(IntIdiom::class.java)
            .notEqualTo("typeCode", IdiomType.WORD.code)
            .findAll()
            .map { idiom ->
                idiom.id
            }

        if (idIdioms.isNotEmpty()) {
            val groupLearnedList = realm.where(GroupLearned::class.java)
                .findAll()

            // The count drops only when remove actually found the id.
            realm.executeTransaction {
                groupLearnedList.forEach { groupLearned ->
                    idIdioms.forEach { idIdiom ->
                        if (groupLearned.learnedIdioms.remove(idIdiom)){
                            groupLearned.learnedCount = groupLearned.learnedCount - 1
                        }
                    }
                }
            }
        }
        realm.close()
    }

    /**
     * Creates the daily session for langCode if the user has none, then records today as its
     * start; nothing happens without a user.
     */
    fun startPaidMem(today: Long, langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            realm.where(IntUser::class.java).findFirst()?.apply {
                if (currentMemSession == null) {
                    currentMemSession = IntMemorizingSession.createWithRealm(realm, langCode)
                }
                currentMemSession?.addStartDate(today)
            }
        }
        realm.close()
    }
}
