/*
 * Realm model for a group of idiom ids that builds display objects (WordPack, CustomPack, Hashtag)
 * by querying related IntWord, IntIdiom, PackPurchase and IntCustomPack records. Idiom counts per
 * base/target language pair are cached in GroupIdiomCount: lookForIdiomCount reads the cache and
 * calculates and saves on a miss. Learned progress lives in GroupLearned and memorizing sessions
 * in GroupMemSession, both keyed by group id and target language. Because the converters may write
 * a count, and the companion helpers change managed objects without opening a transaction of their
 * own except in lookForIdiomCount, they need a writable Realm.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.createObject
import io.realm.kotlin.where

open class IntWordGroup : RealmObject() {
    @PrimaryKey
    var id: String = ""
    /**
     * Member idiom ids; the `in` queries below read it and addLearnedIdiom finds groups by whether
     * it contains an id.
     */
    val idiomsIds: RealmList<Int> = RealmList()
    var price = 0
    var isExamPack = false

    var featuredIndex: Int = -1
    var accentColor: Int = 0
    var bgColorDay: Int = 0x000000
    var bgColorNight: Int = 0x000000
    var type: Int = -1

    /**
     * Returns null unless a base-language WORD_PACK word exists whose idiomId equals this id
     * parsed as an Int; a non-numeric id is queried as -1.
     */
    fun toWordPack(realm: Realm, baseLanguageCode: String, targetLanguageCode: String): WordPack? {
        val word = realm.where<IntWord>().beginGroup()
            .equalTo("idiomId", this.id.toIntOrNull() ?: -1)
            .equalTo("language", baseLanguageCode)
            .equalTo("typeCode", IdiomType.WORD_PACK.code)
            .endGroup().findFirst()

        word?.let {
            val pack = WordPack()
            // The purchase getter queries through this object's own realm, so it is read once and
            // used for both isPurchased and purchaseDate.
            val purchase = this.purchase

            pack.id = this.id
            pack.isPurchased = purchase != null
            pack.name = word.spelling
            pack.price = this.price
            pack.purchaseDate = purchase?.purchaseDate ?: -1
            // May calculate and save the count on a cache miss, opening a write transaction if
            // none is active.
            pack.idiomCount = this.lookForIdiomCount(realm, baseLanguageCode, targetLanguageCode)
            // A missing GroupLearned record for the target language counts as zero learned.
            pack.learnedCount = this.getLearned(realm, targetLanguageCode)?.learnedCount ?: 0

            // Icon and colors are set only when an IntIdiom with this numeric id exists; otherwise
            // they keep WordPack's values.
            val idiom = this.groupIdiom
            idiom?.let {
                pack.icon = idiom.icon
                pack.accentColorDay = idiom.accentColorDay
                pack.accentColorNight = idiom.accentColorNight
                pack.bgColorDay = idiom.bgColorDay
                pack.bgColorNight = idiom.bgColorNight
                pack.frequency = it.frequency
                pack.difficulty = it.difficulty
            }

            return pack
        }
        return null
    }

    /**
     * Always returns a pack; name, icon and the id map are filled only when an IntCustomPack has a
     * uuid equal to this id.
     */
    fun toCustomPack(realm: Realm, baseLanguageCode: String, targetLanguageCode: String, addIdMap: Boolean = false): CustomPack {
        val pack = CustomPack()
        pack.id = this.id
        pack.idiomCount = this.lookForIdiomCount(realm, baseLanguageCode, targetLanguageCode)
        pack.learnedCount = this.getLearned(realm, targetLanguageCode)?.learnedCount ?: 0
        // Float division, e.g. 3 learned of 12 gives 0.25; an idiomCount of 0 yields NaN or
        // Infinity rather than an exception.
        pack.progress = (pack.learnedCount.toFloat() / pack.idiomCount.toFloat())
        pack.bgColorDay = this.bgColorDay
        pack.bgColorNight = this.bgColorNight

        val customPack = realm.where<IntCustomPack>().equalTo("uuid", this.id).findFirst()
        customPack?.let {
            pack.icon = realm.where<IntIdiom>().equalTo("id", customPack.iconIdiomId).findFirst()?.icon ?: ""
            pack.name = customPack.name
            if (addIdMap) {
                // Appends (idiom id, position) pairs from the custom pack's idiomsPositions to the
                // map.
                pack.idiomMap += (it.idiomsPositions.map { pair -> Pair(pair.id, pair.position) })
            }
        }
        return pack
    }

    /**
     * Languages come from stored preferences; with count false, idiomCount, learnedCount and
     * progress are left unset, so no count is calculated or cached.
     */
    fun toHashtag(realm: Realm, count: Boolean = true): Hashtag? {
        val baseCode = getBaseLanguage(getPreferences()).code
        val targetCode = getTargetLanguage(getPreferences()).code

        val tag = realm.where<IntWord>()
            .equalTo("idiomId", this.id.toIntOrNull() ?: -1)
            .equalTo("language", baseCode)
            .equalTo("typeCode", IdiomType.HASH_TAG.code)
            .findFirst()

        tag?.let {
            val hashtag = Hashtag()
            hashtag.id = this.id
            hashtag.icon = realm.where<IntIdiom>().equalTo("id", this.id.toIntOrNull() ?: -1).findFirst()?.icon ?: ""
            hashtag.name = tag.spelling
            hashtag.featuredIndex = this.featuredIndex
            hashtag.bgColorDay = this.bgColorDay
            hashtag.bgColorNight = this.bgColorNight

            if (count) {
                hashtag.idiomCount = this.lookForIdiomCount(realm, baseCode, targetCode)
                hashtag.learnedCount = this.getLearned(realm, targetCode)?.learnedCount ?: 0
                hashtag.progress = (hashtag.learnedCount.toFloat() / hashtag.idiomCount.toFloat())
            }

            return hashtag
        }
        return null
    }

    /**
     * Unlike the other converters, this takes targetCode before baseCode and an already found
     * word, so it never returns null.
     */
    fun toHashtag(word: IntWord, realm: Realm, targetCode: String, baseCode: String): Hashtag {
        val hashtag = Hashtag()
        hashtag.id = this.id
        hashtag.icon = realm.where<IntIdiom>().equalTo("id", this.id.toIntOrNull() ?: -1).findFirst()?.icon ?: ""
        hashtag.name = word.spelling
        hashtag.featuredIndex = this.featuredIndex
        hashtag.bgColorDay = this.bgColorDay
        hashtag.bgColorNight = this.bgColorNight

        hashtag.idiomCount = this.lookForIdiomCount(realm, baseCode, targetCode)
        hashtag.learnedCount = this.getLearned(realm, targetCode)?.learnedCount ?: 0
        hashtag.progress = (hashtag.learnedCount.toFloat() / hashtag.idiomCount.toFloat())

        return hashtag
    }

    val purchase: PackPurchase? get() {
        return this.realm.where<PackPurchase>().equalTo("id", this.id).findFirst()
    }

    val groupIdiom: IntIdiom? get() {
        return this.realm.where<IntIdiom>().equalTo("id", this.id.toIntOrNull() ?: -1).findFirst()
    }

    fun getLearned(realm: Realm, langCode: String): GroupLearned? {
        return getLearned(realm, this.id, langCode)
    }

    fun getMemSession(languageCode: String?): IntMemorizingSession? {
        return getMemSession(this.realm, this.id, languageCode)
    }

    /**
     * Counts WORD-type idioms in the group that getMemIdiom finds no record for in langCode.
     */
    fun getNotUsedFromGroup(realm: Realm, langCode: String): Int {
        return realm.where<IntIdiom>()
            .`in`("id", this.idiomsIds.toTypedArray())
            .equalTo("typeCode", IdiomType.WORD.code)
            .findAll().count { it.getMemIdiom(realm, langCode) == null }
    }

    // Returns the stored count, or calculates and stores it when missing or replaced
    fun lookForIdiomCount(realm: Realm, baseCode: String, targetCode: String, replace: Boolean = false): Int {
        // The cache key is the group id plus both language codes.
        var model = realm.where<GroupIdiomCount>()
            .equalTo("id", this.id)
            .equalTo("targetLanguage", targetCode)
            .equalTo("baseLanguage", baseCode)
            .findFirst()

        // Deleting here happens before the transaction check below, so with replace set and a
        // cached record present the caller must already be in a write transaction.
        if (replace) {
            model?.deleteFromRealm()
            model = null
        }

        model?.let {
            return model.count
        }

        val c = calculateCount(realm, baseCode, targetCode)

        // Wrapped in a lambda so the same write can run inside the caller's transaction or in a
        // new one, since Realm transactions cannot be nested.
        val transaction = {
            saveCount(realm, baseCode, targetCode, c)
        }

        if (realm.isInTransaction) {
            transaction.invoke()
        } else {
            realm.executeTransaction {
                transaction.invoke()
            }
        }

        return c
    }

    private fun saveCount(realm: Realm, baseCode: String, targetCode: String, c: Int) {
        // Must run inside a write transaction; lookForIdiomCount ensures one and
        // countAllGroupsIdioms relies on its caller.
        val count = realm.createObject<GroupIdiomCount>()
        count.targetLanguage = targetCode
        count.baseLanguage = baseCode
        count.id = this.id
        count.count = c
        realm.insert(count)
    }

    /**
     * Two steps: keep the group idioms that have a base-language WORD entry, then count
     * target-language words for those idioms. For ids [1,2,3] with base words for 1 and 3 and
     * target words only for 3, the result is 1.
     */
    private fun calculateCount(realm: Realm, baseCode: String, targetCode: String): Int {
        val wordIds = realm.where<IntWord>()
            .`in`("idiomId", this.idiomsIds.toTypedArray())
            .equalTo("language", baseCode)
            .equalTo("typeCode", IdiomType.WORD.code)
            .findAll().map { it.idiomId }

        // Counts word rows, not distinct idioms, so an idiom with two target-language words adds
        // 2.
        return realm.where<IntWord>()
            .`in`("idiomId", wordIds.toTypedArray())
            .equalTo("language", targetCode).count().toInt()
    }

    companion object {

        /**
         * Updates every group whose idiomsIds contains the idiom; the caller must hold a write
         * transaction.
         */
        fun addLearnedIdiom(realm: Realm, idiom: IntIdiom, targetCode: String) {
            realm.where<IntWordGroup>().equalTo("idiomsIds", idiom.id).findAll().forEach {
                addLearnedIdiom(realm, it.id, idiom.id, targetCode)
            }
        }

        private fun addLearnedIdiom(realm: Realm, groupId: String, idiomId: Int, langCode: String) {
            val model = getLearned(realm, groupId, langCode)
            model?.let {
                // A duplicate id is ignored, so learnedCount stays equal to the list size.
                if (model.learnedIdioms.find { it == idiomId } == null) {
                    model.learnedIdioms.add(idiomId)
                    model.learnedCount = model.learnedIdioms.size
                }
            } ?: GroupLearned.createWithRealm(realm, groupId, langCode, listOf(idiomId))
        }

        /**
         * Merges the ids into an existing record, skipping ones already present, and recomputes
         * learnedCount once after the loop; without a record it creates one from the full list.
         */
        fun addLearnedIdioms(realm: Realm, groupId: String, idiomIds: List<Int>, langCode: String) {
            val model = getLearned(realm, groupId, langCode)
            model?.let {
                idiomIds.forEach { id ->
                    if (!model.learnedIdioms.contains(id)) {
                        model.learnedIdioms.add(id)
                    }
                }
                model.learnedCount = model.learnedIdioms.size
            } ?: GroupLearned.createWithRealm(realm, groupId, langCode, idiomIds)
        }

        /**
         * Filters by the linked session's targetLanguageCode and returns the first match's
         * session, or null.
         */
        fun getMemSession(realm: Realm, packId: String, langCode: String?): IntMemorizingSession? {
            return realm.where<GroupMemSession>().equalTo("groupId", packId)
                .equalTo("session.targetLanguageCode", langCode)
                .findFirst()?.session
        }

        fun getLearned(realm: Realm, groupId: String, langCode: String): GroupLearned? {
            return realm.where<GroupLearned>().equalTo("groupId", groupId)
                .equalTo("targetLanguage", langCode)
                .findFirst()
        }

        /**
         * Removes only the first matching session; the caller must be in a write transaction.
         */
        fun deleteMemSession(realm: Realm, packId: String, langCode: String?) {
            realm.where<GroupMemSession>().equalTo("groupId", packId)
                .equalTo("session.targetLanguageCode", langCode)
                .findFirst()?.deleteFromRealm()
        }

        /**
         * Rebuilds the cache for every group: all existing records for the language pair are
         * deleted first, so duplicates are cleared, then one fresh count is saved. No transaction
         * is opened here.
         */
        fun countAllGroupsIdioms(realm: Realm, baseCode: String, targetCode: String) {
            realm.where<IntWordGroup>().findAll().forEach {
                realm.where<GroupIdiomCount>()
                    .equalTo("id", it.id)
                    .equalTo("targetLanguage", targetCode)
                    .equalTo("baseLanguage", baseCode)
                    .findAll().deleteAllFromRealm()
                val c = it.calculateCount(realm, baseCode, targetCode)
                it.saveCount(realm, baseCode, targetCode, c)
            }
        }
    }
}
