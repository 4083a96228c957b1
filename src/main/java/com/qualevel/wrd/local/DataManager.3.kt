package com.qualevel.wrd.local

import com.qualevel.wrd.R
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.LearningQueueIdiom
import com.qualevel.wrd.model.User
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.extensions.execute
import com.qualevel.wrd.utils.log.Logger
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Reads the current user, the languages and the learning state from the local Realm store,
// and streams the learning idioms to collectors.
class DataManager {

    private var user: IntUser? = null

    private val gemsSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    fun getLanguageLevel(language: Language): LanguageLevel {
        val realm = Realm.getDefaultInstance()
        // Refreshes so changes committed on other threads are seen before reading.
        realm.refresh()
        val userLangLvl = realm.where<IntUser>().findFirst()?.languages?.firstOrNull {
            it.targetLanguage == language.code
        }?.languageLevel ?: 1
        realm.close()
        return LanguageLevel.getByLevel(userLangLvl)
    }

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

        // Stays false when there is no user or no learning language for the code.
        var wasCompleted = false

        user?.let {
            it.getLearningLanguage(langCode)?.let { learningLanguage ->
                if (learningLanguage.advancedCompleted.not()) {
                    // Writes to a managed object must run inside a transaction.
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

    fun checkWasLevelUserChanged() : Boolean {
        val realm = Realm.getDefaultInstance()
        val user = realm.where<IntUser>().findFirst()
        // With no stored user this reports true.
        val wasLevelUserChanged = user?.wasLevelUserChanged ?: true
        realm.close()
        return wasLevelUserChanged
    }

    /**
     * Realm change listeners need a Looper thread, so this runs on Main; the realm is not closed
     * here because the listener only fires while it stays open.
     */
    suspend fun initUserChangeListener() = withContext(Dispatchers.Main) {
        val realm = Realm.getDefaultInstance()
        // Kept in a field so the managed object stays referenced; Realm drops a listener once its
        // object is garbage collected.
        user = realm.where<IntUser>().findFirst()
        user?.addChangeListener { emitter, changeSet ->
            if (changeSet != null && !changeSet.isDeleted) {
                gemsSubject.onNext(emitter.gems)
                CoroutineScope(Dispatchers.IO).launch {
                }
            }
        }
    }

    fun getCurrentUser(onResult: (User?) -> Unit) {
        var user: User? = null

        val realm = Realm.getDefaultInstance()
        execute(
            realm, onResult = {
                onResult(user)
            }
        ) { backgroundRealm ->

            backgroundRealm.where<IntUser>().findFirst()?.let {
                // Copies the fields into a plain User so no managed object leaves the background
                // realm.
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
     * The plain User is built inside use, because the managed object is invalid once the realm
     * closes.
     */
    fun getCurrentUser(): User? = Realm.getDefaultInstance().use { realm ->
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
            val authMethodCode = it.authMethodCode
            AuthMethod.getByCode(authMethodCode)
        }
        realm.close()
        return method
    }

    /**
     * Returns 0 when there is no user; a negative value subtracts with no lower bound, so 10 gems
     * and -3 give 7.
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
     * Sections are emitted in this fixed order; each collection rereads the store.
     */
    fun getLearningIdiomsFlow(sortOrder: SortOrder, langCode: String): Flow<Idiom> = flow {
        emitLearningNow(this, langCode, sortOrder)
        emitLearningQueue(this, langCode, sortOrder)
        emitPackLearning(this, langCode, sortOrder)
        emitTagLearning(this, langCode, sortOrder)
        emitCustomPackLearning(this, langCode, sortOrder)
    }

    private suspend fun emitLearningNow(
        collector: FlowCollector<Idiom>,
        langCode: String,
        sortOrder: SortOrder
    ) {
        // Ids are collected and the realm closed before emitting, so no realm is held across a
        // suspension.
        val wordsIds = Realm.getDefaultInstance().use { realm ->
            val learningIdiomIds = realm.where<IntLearningLanguage>().equalTo("targetLanguage", langCode).findFirst()
                ?.currentMemSession?.learningIdioms?.toList() ?: listOf()

            // Only WORD idioms in this language are listed, sorted by lowercase spelling in the
            // chosen order.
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

        emitLearningNowWordList(
            collector,
            wordsIds,
            R.string.vocabulary_learningNow_today_title,
            langCode
        )
    }

    private suspend fun emitLearningQueue(
        collector: FlowCollector<Idiom>,
        langCode: String,
        sortOrder: SortOrder
    ) {
        val wordsIds = Realm.getDefaultInstance().use {
            // Only items the user added to the queue are shown.
            val queueItemIds = it.where<LearningQueueIdiom>()
                .equalTo(LearningQueueIdiom::languageCode.name, langCode)
                .equalTo(LearningQueueIdiom::userAdded.name, true)
                .sort(LearningQueueIdiom::index.name)
                .findAll()
                .map { queueItem -> queueItem.idiomId }

            // This re-sorts by spelling, so the queue order from the index sort above does not
            // survive.
            it.where<IntWord>()
                .`in`(IntWord::idiomId.name, queueItemIds.toTypedArray())
                .equalTo(IntWord::language.name, langCode)
                .equalTo(IntWord::typeCode.name, IdiomType.WORD.code)
                .sort(IntWord::spellingLowerCase.name,
                    if (sortOrder == SortOrder.A_TO_Z) Sort.ASCENDING else Sort.DESCENDING)
                .findAll()
                .map { word -> word.id }
        }

        emitLearningNowWordList(
            collector,
            wordsIds,
            R.string.vocabulary_learningNow_queue_title,
            langCode,
            isQueue = true
        )
    }
}
