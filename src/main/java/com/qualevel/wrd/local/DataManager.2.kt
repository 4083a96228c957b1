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

class DataManager(private val preferences: SharedPreferences, private val statisticsManager: StatisticsManager) {
    /**
     * BehaviorSubject replays its latest value to new subscribers. Until the first onNext they
     * receive nothing.
     */
    private val gemsSubject = BehaviorSubject.create<Int>()
    private val gemsObservable: Observable<Int> = gemsSubject
    private val learnedCountSubject = BehaviorSubject.create<LearningLanguage>()
    private val learnedCountObservable: Observable<LearningLanguage> = learnedCountSubject

    suspend fun saveUser(user: IntUser) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            it.insertOrUpdate(user)
            
            // Every GroupIdiomCount row is dropped and then rebuilt for each of the user's
            // language pairs, so counts from pairs the user no longer has do not survive.
            val groupsIdiomCount = realm.where(GroupIdiomCount::class.java)
            groupsIdiomCount.findAll().deleteAllFromRealm()
            
            user.languages.forEach { language ->
                IntWordGroup.countAllGroupsIdioms(it, language.baseLanguage, language.targetLanguage)
            }
        }

        gemsSubject.onNext(user.gems)
        user.getLearningLanguage()?.toLearningLanguage(realm)?.let { learnedCountSubject.onNext(it) }
        realm.close()
        initUserChangeListener()
    }

    fun onUserIdiomsUpdated() {
        val realm = Realm.getDefaultInstance()
        realm.where<IntUser>().findFirst()?.getLearningLanguage()?.toLearningLanguage(realm)?.let {
            learnedCountSubject.onNext(it)
        }
        realm.close()
    }

    fun getGemsObservable(): Observable<Int> = gemsObservable
    fun getLearnedCountObservable(): Observable<LearningLanguage> = learnedCountObservable

    suspend fun updateUserData(response: UserResponse) {
        val realm = Realm.getDefaultInstance()
        // With no stored user nothing is updated or emitted, but the change listener is still
        // initialised.
        var currentUser = realm.where<IntUser>().findFirst()
        
        currentUser?.also { user ->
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
            
            realm.executeTransaction {
                // Missing fields overwrite the stored values with 0 or an empty string rather than
                // keeping the old ones.
                user.gems = response.gems ?: 0
                user.email = response.email ?: ""
                user.lastName = response.lastName ?: ""
                user.firstName = response.firstName ?: ""
                updateLanguages(user, response)

                user.getLearningLanguage()?.toLearningLanguage(realm)?.let {
                    learnedCountSubject.onNext(it)
                }
            }

            response.accessToken?.let { setAccessToken(preferences, it) }
            gemsSubject.onNext(response.gems ?: 0)
        }
        realm.close()
        initUserChangeListener()
    }

    /**
     * Replays the locally stored gems and learned count, so subscribers get values without a
     * server response.
     */
    suspend fun noInternetInit() {
        initUserChangeListener()

        val realm = Realm.getDefaultInstance()
        var currentUser = realm.where<IntUser>().findFirst()

        currentUser?.also { user ->
            user.getLearningLanguage()?.toLearningLanguage(realm)?.let {
                learnedCountSubject.onNext(it)
            }

            gemsSubject.onNext(user.gems)
        }

        realm.close()
    }

    fun getGemsCount(): Int {
        // use closes the realm even on the early return.
        Realm.getDefaultInstance().use { realm ->
            val currentUser = realm.where<IntUser>().findFirst()
            return currentUser?.gems ?: 0
        }
    }

    private fun updateLanguages(user: IntUser, response: UserResponse) {
        val pairs = response.languagePairs
            ?.filter { Language.getTargetByNetCode(it.targetLanguage) != null }
            ?.map { it to Language.getTargetByNetCode(it.targetLanguage)!!.code }
        pairs?.forEach { (pair, targetLanguage) ->
            val language = user.languages.find { targetLanguage == it.targetLanguage }
            if (language != null) {
                // A changed level also resets that language's progress. A null level from the
                // server leaves both the level and the progress unchanged.
                if (pair.languageLevel != language.languageLevel) {
                    pair.languageLevel?.also {
                        language.languageLevel = it
                        language.resetProgress()
                    }
                }
                // The base language is overwritten only when the server sends a non-null value.
                if (pair.baseLanguage != language.baseLanguage && pair.baseLanguage != null) {
                    language.baseLanguage = pair.baseLanguage!!
                }
            } else {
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
        // When languagePairs is null, the ?.any yields null, which is not false, so nothing is
        // removed. An empty list instead removes every language.
        user.languages.removeAll(langsToRemove)

        // If the removed languages include the target stored in preferences, the first remaining
        // language becomes the new target.
        if (langsToRemove.isNotEmpty() && langsToRemove.any { it.targetLanguage == getTargetLanguage(preferences).code }) {
            Language.getTargetByCode(user.languages.firstOrNull()?.targetLanguage)?.let {
                setTargetLanguage(preferences, it)
            }
        }
    }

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

            val languages = realm.where<IntUser>().findFirst()?.languages
            languages?.add(newLang)

            // The reported count includes the language just added.
            languages?.let { AnalyticsRepo.onLangCountChanged(it.size) }

            langData = newLang.toLearningLanguage(it)
        }
        realm.close()
        return langData
    }

    fun getLearningLanguages(): List<LearningLanguage> {
        val realm = Realm.getDefaultInstance()
        // Refresh so this instance sees writes committed on other threads before querying.
        realm.refresh()
        val data = realm.where<IntLearningLanguage>().findAll()?.mapNotNull {
            it.toLearningLanguage(realm)
        }.orEmpty()
        realm.close()
        return data
    }

    fun getLearningLanguagesSync(): List<Language> {
        val realm = Realm.getDefaultInstance()
        realm.refresh()
        val data = realm.where<IntUser>().findFirst()?.languages
            ?.map { Language.getTargetByCode(it.targetLanguage) }?.filterNotNull().orEmpty()
        realm.close()
        return data
    }

}
