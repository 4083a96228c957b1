package com.qualevel.wrd.local

import com.qualevel.wrd.R
import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.WordGroupType
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataManager {

    /**
     * Collects the words currently being learned in word-pack sessions for langCode and emits them
     * under the word-packs header. Only Int ids leave the Realm block, because Realm objects
     * cannot be used after the instance is closed.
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
                    // A session that is null contributes no ids. The sort does not order the final
                    // list. It only decides which word is taken when several words of the same
                    // idiom match. The list keeps the order of the sessions and of learningIdioms.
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
        // Emits nothing, not even the header, when no word matched.
        emitLearningNowWordList(wordList, R.string.word_packs_title, langCode)
    }

    /**
     * Same as emitPackLearning, but for TAG groups and the tags header.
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
     * Same as emitPackLearning, but for CUSTOM_PACK groups and the user-packs header.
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
     * Emits a header, then one Idiom per id that still resolves. An empty list emits nothing. Ids
     * with no IntWord are skipped.
     */
    private suspend fun FlowCollector<Idiom>.emitLearningNowWordList(
        wordList: List<Int>, headerNameId: Int,
        langCode: String, isQueue: Boolean = false
    ) {
        if (wordList.isEmpty())
            return

        Idiom()
            .apply {
                type = IdiomType.HEADER
                nameId = headerNameId
            }
            .apply {
                // The header id reuses the string resource id, so each section header gets its own
                // id.
                id = nameId
            }
            .let {
                emit(it)
            }

        for (userWordId in wordList) {
            // Each word uses its own short-lived Realm, which is closed before emit suspends.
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

    fun getMistakesFlow(sortOrder: SortOrder, langCode: String): Flow<Idiom> = run {
        val idioms = Realm.getDefaultInstance().use { realm ->
            realm.where<IntLearningLanguage>()
                .equalTo("targetLanguage", langCode)
                .findFirst()
                ?.mistakes
                ?.map { it.idiomId }
                ?.toTypedArray()
        }
        // idioms is null, not empty, when no IntLearningLanguage matches langCode or it has no
        // mistakes list.
        getUserIdiomsFlow(idioms, sortOrder, langCode)
    }
}
