package com.qualevel.wrd.local

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntCustomPack
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntMistakeIdiom
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.LearningQueueIdiom
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.ProgressUserIdiom
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.extensions.execute
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime
import org.joda.time.Days

class DataManager {

    private var user: IntUser? = null

    fun getGroupIdiomsByIdFlow(groupId: String, sortOrder: SortOrder,
                               langCode: String, isCustomPack: Boolean): Flow<Idiom> {
        // Custom packs in default order follow the pack's own stored list; every other case uses
        // the queue sort.
        if(isCustomPack && sortOrder == SortOrder.DEFAULT) {
            val ids: List<Pair<Int, Int>>? = Realm.getDefaultInstance().use {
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

    private fun getCustomPacksIdiomsDefaultFlow(
        ids: List<Pair<Int, Int>>,
        langCode: String,
        markCompleted: Boolean = false
    ) =
            kotlinx.coroutines.flow.flow {
                // The realm opens when the flow is collected and closes after the last idiom is
                // emitted.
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
                                // Any stored memorizing record must be a ProgressUserIdiom,
                                // otherwise this cast throws.
                                emit((memIdiom as ProgressUserIdiom).toIdiom(idiom))
                            }
                        }
                    }
                }
            }

    fun checkAndRemoveMistakes(onRemove: (Realm, Boolean, List<Int>) -> Unit) {
        val realm = Realm.getDefaultInstance()
        // Refresh so this instance sees writes committed on other threads before the mistakes are
        // read.
        realm.refresh()
        val ids = checkAndRemoveMistakes(realm)
        // The callback gets the still-open realm, which is closed as soon as it returns, so it
        // must not keep managed objects from it.
        onRemove(realm, true, ids)
        realm.close()
    }

    // Deletes mistakes last updated more than 7 days ago and returns their idiom ids
    private fun checkAndRemoveMistakes(realm: Realm): List<Int> {
        val user = realm.where(IntUser::class.java).findFirst()
        return if (user != null) {
            val today = LocalDataUtils.getToday()
            val mistakes: MutableList<Pair<Int, Long>> = mutableListOf()
            for (it in user.mistakes) {
                val last = DateTime(it.updatedAt)
                val days: Int = Days.daysBetween(last, today).days
                // Strictly more than 7 whole days: an entry updated 7 days before today is kept,
                // one updated 8 days before is removed.
                if (days > 7) {
                    mistakes.add(Pair(it.idiomId, it.updatedAt))
                }
            }
            // Realm throws if executeTransaction is called inside an open write transaction, so
            // when the caller already holds one the deletes run directly in it.
            if(!realm.isInTransaction) {
                realm.executeTransaction {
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
            mistakes.map { it.first }
        } else emptyList()
    }

    fun getLearnedIdiomsFlow(sortOrder: SortOrder, targetCode: String): Flow<Idiom> {
        val realm = Realm.getDefaultInstance()
        val idiomsIds = realm.where(UserMemIdiom::class.java)
            .equalTo("targetLanguage", targetCode)
            .greaterThanOrEqualTo("progress", 100)
            .findAll().mapNotNull { it.idiomId }.toTypedArray()
        // Ids are copied into a plain array before closing, because managed results cannot be read
        // after close.
        realm.close()
        return getUserIdiomsFlow(idiomsIds, sortOrder, targetCode, true)
    }

    fun moveIdiomToLearn(idiom: Idiom, index: Int, langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.execute {
            val user = it.where(IntUser::class.java).findFirst()
            user?.getLearningLanguage(langCode)?.idiomsToLearn?.let { idiomIds ->
                val idiomToMove = it.where(LearningQueueIdiom::class.java)
                    .equalTo("idiomId", idiom.id)
                    .equalTo("languageCode", langCode)
                    .findFirst()

                // -1 when the idiom has no queue entry for this language.
                val initialIndex = idiomToMove?.index ?: -1
                // Shift the queue items between the new and the old position one step down
                for (idiomId in idiomIds) {
                    val idiomItem = it.where(LearningQueueIdiom::class.java)
                            .equalTo("idiomId", idiomId)
                            .equalTo("languageCode", langCode)
                            .findFirst()
                        // A missing queue item counts as index 0 and is shifted only if index is
                        // 0.
                        val currentIndex = idiomItem?.index ?: 0
                    // Range is index inclusive to initialIndex exclusive. Moving from 5 to 2 turns
                    // indexes 2, 3, 4 into 3, 4, 5, then the moved item takes 2. If the idiom is
                    // not queued, initialIndex is -1, the range is empty and only the moved item
                    // would change.
                    if (currentIndex in index until initialIndex) {
                        idiomItem?.index = currentIndex.inc()
                    }
                }
                idiomToMove?.index = index
            }
        }
    }

    fun getIdiomsForMemorizing(baseIdiom: Idiom, totalCount: Int,
            withIcons: Boolean, includeBaseIdiom: Boolean, packId: String
    ): List<Idiom> {
        val realm = Realm.getDefaultInstance()
        val result = mutableListOf<Idiom>()

        var packIdioms: MutableList<IntIdiom> = getPackIdioms(realm, packId, withIcons)
        // When the pack has fewer idioms than needed, every word idiom is added as extra
        // candidates; an empty pack is replaced by them.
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
        // The base idiom is added at most once; the check below rejects it as a random candidate.
        if(includeBaseIdiom) {
            result.add(baseIdiom)
        }
        // Candidates are drawn at random until totalCount distinct idioms are collected; rejected
        // or null draws add nothing and are retried.
        while (result.size < totalCount) {
            val sourceIdiom = packIdioms.randomOrNull()
            val idiom = sourceIdiom?.toIdiom()
            if(idiom != null && isDifferentIdiomAndSpelling(result, idiom, baseIdiom)) {
                result.add(idiom)
            }
        }
        // Closed only after all idioms have been converted, since conversion reads managed
        // objects.
        realm.close()
        // Shuffled so the base idiom does not always come first.
        return result.shuffled()
    }

    private fun getPackIdioms(realm: Realm, packId: String, shouldHaveIcon: Boolean): MutableList<IntIdiom> {
        var packIdioms = mutableListOf<IntIdiom>()
        // A blank packId yields an empty list, which makes the caller fall back to all word
        // idioms.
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

    private fun isDifferentIdiomAndSpelling(
        list: MutableList<Idiom>,
        idiom: Idiom,
        baseIdiom: Idiom
    ): Boolean {
        list.forEach {
            // A listed idiom only counts as a duplicate when both id and spellings match; the same
            // id with other spellings is allowed.
            val sameIdiomAndSpelling = (it.id == idiom.id && hasSameSpellings(it, idiom))
            if(sameIdiomAndSpelling) {
                return false
            }
        }
        val sameSpellingAsBaseIdiom =  hasSameSpellings(idiom, baseIdiom)
        // Against the base idiom, a match on either spellings or id rejects the candidate.
        return !sameSpellingAsBaseIdiom && idiom.id != baseIdiom.id
    }

    private fun hasSameSpellings(idiom1: Idiom, idiom2: Idiom): Boolean {
        // A missing word on both sides counts as the same spelling.
        return idiom1.baseWord?.spelling == idiom2.baseWord?.spelling &&
                idiom1.targetWord?.spelling == idiom2.targetWord?.spelling
    }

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
                    (memIdiom as? ProgressUserIdiom)?.toIdiom(baseIdiom)
                } else null
            } ?: emptyList()

    private fun mapIdsToIdioms(realm: Realm, idiomsIds: List<Int>?, langCode: String) =
            idiomsIds?.mapNotNull {
                realm.where(IntWord::class.java)
                        .equalTo("idiomId", it)
                        .equalTo("language", langCode)
                        .equalTo("typeCode", IdiomType.WORD.code)
                        .findFirst()?.toIdiom()
            } ?: emptyList()

    fun getReviewIdiomsFlow(sortOrder: SortOrder, langCode: String): Flow<Idiom> {
        val idiomsIds = Realm.getDefaultInstance().use {
            it.where(IdiomForReview::class.java)
                    .equalTo("targetLanguage", langCode)
                    .findAll().mapNotNull { item -> item.idiomId }.toTypedArray()
        }
        return getUserIdiomsFlow(idiomsIds, sortOrder, langCode, true)
    }

    private fun getUserIdiomsFlow(idiomsIds: Array<Int>?, sortOrder: SortOrder,
                               langCode: String, markCompleted: Boolean = false) =
        kotlinx.coroutines.flow.flow {
            Realm.getDefaultInstance().use { realm ->
                val all = realm.where(LearningQueueIdiom::class.java)
                    .beginGroup()
                    .`in`("idiomId", idiomsIds)
                    .equalTo("languageCode", langCode)
                    .endGroup()
                    .sort(
                        "$sortOrder".lowercase(),
                        if (sortOrder == SortOrder.ASC) Sort.DESCENDING else Sort.ASCENDING
                    )
                    .findAll()

                all.forEach { item ->
                    val query = realm.where(IntWord::class.java)
                        .equalTo("language", langCode)
                        .equalTo("typeCode", IdiomType.WORD.code)
                        .equalTo("idiomId", item.idiomId)
                    val languageIdiom = query.findFirst()
                    languageIdiom?.toIdiom()?.let { idiom ->
                        val memIdiom = IntIdiom.getMemIdiom(idiom.id, realm, langCode)
                        if (memIdiom == null) {
                            emit(idiom)
                        } else {
                            emit((memIdiom as ProgressUserIdiom).toIdiom(idiom))
                        }
                    }
                }
            }
        }
}
