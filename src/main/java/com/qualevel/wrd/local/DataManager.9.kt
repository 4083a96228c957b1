package com.qualevel.wrd.local

import com.qualevel.wrd.model.GroupLearned
import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.IntCustomPack
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntMemorizingIdiom
import com.qualevel.wrd.model.IntMemorizingSession
import com.qualevel.wrd.model.IntMistakeIdiom
import com.qualevel.wrd.model.IntPuzzle
import com.qualevel.wrd.model.IntPuzzleLetter
import com.qualevel.wrd.model.IntPuzzleLettersList
import com.qualevel.wrd.model.IntPuzzleWord
import com.qualevel.wrd.model.IntStatistics
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntUserAward
import com.qualevel.wrd.model.IntUserMarkers
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningQueueIdiom
import com.qualevel.wrd.model.OrderedIdiom
import com.qualevel.wrd.model.PackPurchase
import com.qualevel.wrd.model.SessionCount
import com.qualevel.wrd.model.SubscriptionPrice
import com.qualevel.wrd.model.UserAnalytics
import com.qualevel.wrd.net.request.IntIdiomRequest
import com.qualevel.wrd.net.request.IntUserRequest
import com.qualevel.wrd.net.responses.BookmarkIdiom
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.MistakeResponse
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.net.responses.UserMistakeIdiom
import com.qualevel.wrd.utils.LocalDataUtils
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataManager {

    private var user: IntUser? = null

    fun saveBookmarks(idioms: List<BookmarkIdiom>) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // Group by target language code; each group replaces the stored bookmarks of that language
            val idiomMap = mutableMapOf<String?, MutableList<BookmarkIdiom>>()
            for (i in idioms) {
                val key = Language.getTargetByNetCode(i.targetLanguage)?.code
                idiomMap.getOrPut(key) { mutableListOf() }.add(i)
            }
            for (entry in idiomMap) {
                // Stored bookmarks hold local codes (converted below), so the delete matches on
                // the mapped key, not the net code. Languages absent from the input keep their
                // bookmarks.
                realm.where(BookmarkIdiom::class.java).equalTo("targetLanguage", entry.key).findAll().deleteAllFromRealm()
                for (im in entry.value) {
                    // Codes are rewritten on the response object before copyToRealm, so the stored
                    // copy carries local codes.
                    im.baseLanguage = Language.getBaseByNetCode(im.baseLanguage)?.code
                    im.targetLanguage = Language.getTargetByNetCode(im.targetLanguage)?.code
                    realm.copyToRealm(im)
                }
            }
        }
        realm.close()
    }

    /**
     * Each of these three returns 0 when no user is stored.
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

    fun saveMistakes(idioms: List<MistakeResponse>) {
        val realm = Realm.getDefaultInstance()
        val user = realm.where(IntUser::class.java).findFirst()
        // Without a stored user nothing is written, not even the update timestamp.
        if (user != null) {
            realm.executeTransaction {
                // The timestamp is set inside the same transaction as the merge, so both are
                // committed together.
                user.latestMistakesUpdate = LocalDataUtils.secondsNow()

                val idiomMap = mutableMapOf<String?, MutableList<MistakeResponse>>()
                for (i in idioms) {
                    val key = Language.getTargetByNetCode(i.targetLanguage)?.code
                    idiomMap.getOrPut(key) { mutableListOf() }.add(i)
                }
                for (entry in idiomMap) {
                    // Mistakes for a target language the user does not learn are dropped.
                    val language = user.languages.find { l -> l.targetLanguage == entry.key }
                    if (language == null) { continue }
                    for (mResponse in entry.value) {
                        // Codes are converted before toIntMistakeIdiom so new mistakes are stored
                        // with local codes.
                        mResponse.baseLanguage = Language.getBaseByNetCode(mResponse.baseLanguage)?.code
                        mResponse.targetLanguage = Language.getTargetByNetCode(mResponse.targetLanguage)?.code

                        val idiom = language.mistakes.find { l -> l.idiomId == mResponse.idiomId }
                        // Anything other than isReviewed == 1 keeps or adds the mistake; a
                        // reviewed one is removed if present and ignored otherwise.
                        if (mResponse.isReviewed == null || mResponse.isReviewed != 1) {
                            if (idiom == null) {
                                language.mistakes.add(mResponse.toIntMistakeIdiom())
                            } else {
                                // The response gives seconds and the stored value is milliseconds,
                                // e.g. 90 becomes 90000; a missing value becomes 0.
                                idiom.updatedAt = (mResponse.updatedAt ?: 0) * 1000L
                            }
                        } else if (idiom != null) { idiom.deleteFromRealm() }
                    }
                }
            }
        }
        realm.close()
    }

    suspend fun deleteUser(): Int {
        // The cached user's listeners are removed on the main thread before the rows are deleted
        // below.
        withContext(Dispatchers.Main) {
            user?.removeAllChangeListeners()
            user = null
        }
        // Stays -1 when no user row exists.
        var userId = -1
        val realm = Realm.getDefaultInstance()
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
            // The word group is deleted before the pack because p.uuid cannot be read once p is
            // deleted.
            for (p in customPacks) {
                realm.where(IntWordGroup::class.java).equalTo("id", p.uuid).findFirst()?.deleteFromRealm()
                p.deleteFromRealm()
            }

            val user = realm.where(IntUser::class.java).findFirst()
            if (user != null) {
                // The id is read before deleteFromRealm, after which the object can no longer be
                // read.
                userId = user.id
                user.deleteFromRealm()
            }
        }
        // The returned id comes from the deleted user row, or is -1 if there was none.
        realm.close()
        return userId
    }

    /**
     * Adds time to the stored running total; the unit is whatever the caller passes.
     */
    fun addMemorizingTime(time: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val user = realm.where(IntUser::class.java).findFirst()
                user?.totalMemorizingTime = user?.totalMemorizingTime!! + time
            }
        }
    }
}
