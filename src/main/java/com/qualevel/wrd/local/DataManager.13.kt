package com.qualevel.wrd.local

import android.app.Application
import android.content.SharedPreferences
import com.qualevel.wrd.model.GroupIdiomCount
import com.qualevel.wrd.model.GroupLearned
import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntCustomPack
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntMemorizingSession
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningQueueIdiom
import com.qualevel.wrd.net.request.IntIdiomRequest
import com.qualevel.wrd.net.responses.BookmarkIdiom
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.net.responses.UserMistakeIdiom
import com.qualevel.wrd.utils.extensions.execute
import io.realm.Realm

// Realm-backed queries and transactions for mistakes markers, support info, language deletion,
// memorizing sessions, learned idioms and paid memorizing start.
class DataManager constructor(context: Application) {
    private var user: IntUser? = null
    private lateinit var preferences: SharedPreferences

    fun setMistakesMarker(marker: Boolean) {
        val realm = Realm.getDefaultInstance()
        // Reading first means no write transaction is opened when the stored marker already equals
        // the new value.
        if (realm.where(IntUser::class.java).findFirst()?.getLearningLanguage()?.markers?.mistakesMarker != marker) {
            realm.executeTransaction {
                it.where(IntUser::class.java).findFirst()?.getLearningLanguage()?.markers?.mistakesMarker = marker
            }
        }
        realm.close()
    }

    fun getMistakesMarker(): Boolean {
        val realm = Realm.getDefaultInstance()
        // Falls back to false when there is no user, no learning language or no markers.
        val result = realm.where(IntUser::class.java).findFirst()?.getLearningLanguage()?.markers?.mistakesMarker ?: false
        realm.close()
        return result
    }

    /**
     * The callback gets the values set inside the transaction; each stays 0 when there is no user
     * or no language matches the selected target.
     */
    fun getSupportEmailInfo(onResult: (userId: Int, langLevel: Int) -> Unit) {
        var userId = 0
        var level = 0
        val realm = Realm.getDefaultInstance()
        realm.execute(onSuccess = {
            onResult.invoke(userId, level)
        }, transaction = { transactionRealm ->
            val user = transactionRealm.where(IntUser::class.java).findFirst()

            userId = user?.id ?: 0

            level = user?.languages?.find {
                // preferences is lateinit, so this throws if it was never assigned before the
                // call.
                it.targetLanguage == getTargetLanguage(preferences).code
            }?.languageLevel ?: 0
        })
    }

    /**
     * All removals run in one transaction, so the language's data is either removed entirely or
     * left untouched.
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

            it.where(GroupMemSession::class.java)
                .equalTo("session.targetLanguageCode", langCode)
                .findAll().deleteAllFromRealm()

            it.where(GroupLearned::class.java)
                .equalTo("targetLanguage", langCode)
                .findAll().deleteAllFromRealm()

            it.where(GroupIdiomCount::class.java)
                .equalTo("targetLanguage", langCode)
                .findAll().deleteAllFromRealm()

            // Every custom pack is removed whatever its language, along with the word group whose
            // id equals the pack's uuid.
            it.where(IntCustomPack::class.java).findAll().forEach { pack ->
                realm.where(IntWordGroup::class.java).equalTo("id", pack.uuid).findFirst()?.deleteFromRealm()
                pack.deleteFromRealm()
            }

            it.where(IntUser::class.java)
                .findFirst()
                ?.languages?.find {
                    it.targetLanguage == langCode
                }?.let {
                    //Delete stats
                    it.statistics.deleteAllFromRealm()
                    //Delete Word Puzzles
                    it.puzzles?.forEach {
                        // A puzzle's letters and words are deleted while the puzzle still exists;
                        // once the puzzle list is deleted these objects can no longer be reached.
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
                    // Sessions are removed before the language object itself, since its fields
                    // cannot be read after it is deleted.
                    removeMemSession(it.mistakesMemSession)
                    //Delete User learning language
                    it.deleteFromRealm()
                }
        }
        realm.close()
    }

    /**
     * Must run inside a write transaction. The child lists go first, then the session; a null
     * session does nothing.
     */
    private fun removeMemSession(memSession: IntMemorizingSession?) {
        memSession?.memorizingQueue?.deleteAllFromRealm()
        memSession?.memsForReview?.deleteAllFromRealm()
        memSession?.errorsQueue?.deleteAllFromRealm()
        memSession?.deleteFromRealm()
    }

    /**
     * Returns "en" when no other language is stored, and ENGLISH when the code is not known to
     * Language.
     */
    fun getAnotherLearningLanguage(excludedLang: String): Language {
        val realm = Realm.getDefaultInstance()
        val language = realm
                .where(IntLearningLanguage::class.java)
                .notEqualTo("targetLanguage", excludedLang)
                .findFirst()
                ?.targetLanguage ?: "en"

        // The result is read before close, because Realm objects become unusable after that.
        val result = Language.getTargetByCode(language) ?: Language.ENGLISH
        realm.close()
        return result
    }

    /**
     * Reports 0 when there is no user.
     */
    fun getLearningLanguageCount(onResult: (Int) -> Unit) {
        var size = 0
        val realm = Realm.getDefaultInstance()
        realm.execute(
            onSuccess = {
                onResult.invoke(size)
            },
            transaction = { transactionRealm ->
                size = transactionRealm.where(IntUser::class.java).findFirst()?.languages?.size ?: 0
            }
        )
    }

    /**
     * Removes every non-word idiom id from each learned group and keeps learnedCount in step with
     * it.
     */
    fun checkGroupLearnedIdioms() {
        val realm = Realm.getDefaultInstance()
        val idIdioms = realm.where(IntIdiom::class.java)
            .notEqualTo("typeCode", IdiomType.WORD.code)
            .findAll()
            .map { idiom ->
                idiom.id
            }

        // No transaction is opened when there is nothing to remove.
        if (idIdioms.isNotEmpty()) {
            val groupLearnedList = realm.where(GroupLearned::class.java)
                .findAll()

            realm.executeTransaction {
                groupLearnedList.forEach { groupLearned ->
                    idIdioms.forEach { idIdiom ->
                        if (groupLearned.learnedIdioms.remove(idIdiom.toInt())){
                            // Decremented only when an id was actually removed, so ids that are
                            // not in the list leave the count unchanged.
                            groupLearned.learnedCount = groupLearned.learnedCount - 1
                        }
                    }
                }
            }
        }
        realm.close()
    }

    /**
     * Reuses the current session if one exists and only adds the start date to it; nothing happens
     * when there is no user.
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
