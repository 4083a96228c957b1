/*
 * Builds, upgrades and queries the local Realm word catalog. checkDb may set the default
 * configuration. With no bundled asset, the catalog is imported from the JSON files under worddb
 * in one transaction and then copied to the cache directory. With a bundled asset, that asset
 * seeds the database, and a newer asset later replaces the catalog classes while other classes are
 * kept. The query methods each open a default Realm instance, turn managed rows into plain Idiom,
 * Hashtag or WordPack models while it is open, and close it before returning or emitting.
 */
package com.qualevel.wrd.local

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.graphics.Color
import android.util.JsonReader
import com.qualevel.wrd.REALM_SCHEMA_VERSION
import com.qualevel.wrd.model.GroupIdiomCount
import com.qualevel.wrd.model.Hashtag
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntAnalytics
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.PackPurchase
import com.qualevel.wrd.model.TagColors
import com.qualevel.wrd.model.WordGroupType
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.net.responses.BookmarkIdiom
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.log.Logger
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.Sort
import io.realm.exceptions.RealmMigrationNeededException
import java.io.File
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The only state held is the preferences used to record when the catalog was last imported or
 * replaced, so every method works against whatever default Realm configuration is current.
 */
class WordsManager(private val preferences: SharedPreferences) {

    /**
     * Reports whether at least one learning language is stored; only a Boolean leaves the method,
     * so the instance can be closed first.
     */
    fun hasAnyLanguages(): Boolean {
        val realm = Realm.getDefaultInstance()
        val result = realm.where(IntLearningLanguage::class.java).findFirst() != null
        realm.close()
        return result
    }

    private fun hasAnyIdioms(): Boolean {
        // Opening the default instance is where a schema mismatch surfaces as
        // RealmMigrationNeededException, which checkDb catches to choose the migration path.
        val realm = Realm.getDefaultInstance()
        val result = realm.where(IntIdiom::class.java).findFirst() != null
        realm.close()
        return result
    }

    /**
     * Imports all catalog JSON assets in a single write transaction, so a failure in any file
     * rolls back the whole import. Idioms go first because saveWords, saveHashtags and
     * saveWordPacks query IntIdiom rows inserted earlier in the same transaction. Stored
     * IntAnalytics rows are cleared in the same transaction.
     */
    private fun parseDb(assets: AssetManager) {
        Logger.i("started db parse")
        val parseStartTime = System.currentTimeMillis()
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            saveIdioms(realm, assets)
            saveWords(realm, assets)
            saveHashtags(realm, assets)
            saveWordPacks(realm, assets)
            realm.where(IntAnalytics::class.java).findAll().deleteAllFromRealm()
        }
        realm.close()
        Logger.i("parse time: ${System.currentTimeMillis() - parseStartTime}")
    }

    /**
     * Streams worddb/words.json, an array of objects, into IntWord rows; unknown keys are skipped
     * with skipValue so extra fields don't break the import.
     */
    private fun saveWords(realm: Realm, assets: AssetManager) {
        val words = assets.open("worddb/words.json")
        val reader = JsonReader(InputStreamReader(words, "UTF8"))
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            val word = IntWord()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "spelling" -> {
                        val spelling = reader.nextString()
                        word.spelling = spelling
                        // The lowercase copy is what the list queries sort on and take first
                        // letters from.
                        word.spellingLowerCase = spelling.lowercase()
                    }
                    "language" -> word.language = reader.nextString()
                    "article" -> word.article = reader.nextString()
                    "transcription" -> word.transcription = reader.nextString()
                    "frequency" -> word.frequency = reader.nextInt()
                    "idiom_id" -> {
                        word.idiomId = reader.nextInt()
                        // typeCode is copied only when that idiom is already stored; otherwise the
                        // word keeps its default typeCode, which decides whether the word-only
                        // queries filtering on IdiomType.WORD.code include it.
                        val idiom = realm.where(IntIdiom::class.java)
                            .equalTo("id", word.idiomId)
                            .findFirst()
                        idiom?.let { word.typeCode = idiom.typeCode }
                    }
                    "o" -> word.order = reader.nextDouble()
                    "s" -> word.proficiency = reader.nextDouble()
                    "id" -> word.id = reader.nextInt()
                    "sound" -> word.sound = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            // The word is written only after all its keys are read, so key order inside the object
            // does not matter.
            realm.insertOrUpdate(word)
            reader.endObject()
        }
        reader.endArray()
        reader.close()
    }

    /**
     * Reads worddb/idioms.json into IntIdiom rows. Each colour field is a hex string turned into
     * an Int by Color.parseColor. A blank string falls back to the fixed default beside it, while
     * a non-blank string that parseColor can't read throws and aborts parseDb's transaction.
     */
    private fun saveIdioms(realm: Realm, assets: AssetManager) {
        val idioms = assets.open("worddb/idioms.json")
        val reader = JsonReader(InputStreamReader(idioms, "UTF8"))
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            val idiom = IntIdiom()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "colorLiteAccent" -> idiom.accentColorDay = Color.parseColor(reader.nextString().ifBlank { "#FFD389" })
                    "speech" -> idiom.speechCode = reader.nextInt()
                    "colorDarkAccent" -> idiom.accentColorNight =
                        Color.parseColor(reader.nextString().ifBlank { "#38475F" })
                    "frequency" -> idiom.frequency = reader.nextInt()
                    "id" -> idiom.id = reader.nextInt()
                    "icon" -> idiom.icon = reader.nextString()
                    "name" -> idiom.name = reader.nextString()
                    "type" -> idiom.typeCode = reader.nextInt()
                    "hashtags" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Tag and pack references arrive as numbers but are stored as strings,
                            // the same form IntWordGroup ids take in saveHashtags and
                            // saveWordPacks, which is what getIdiomTags matches on.
                            idiom.hashtags.add(reader.nextInt().toString())
                        }
                        reader.endArray()
                    }
                    "colorDarkBg" -> idiom.bgColorNight = Color.parseColor(reader.nextString().ifBlank { "#2A313B" })
                    "colorLiteBg" -> idiom.bgColorDay = Color.parseColor(reader.nextString().ifBlank { "#FFEDCF" })
                    "wordpacks" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            idiom.wordPacks.add(reader.nextInt().toString())
                        }
                        reader.endArray()
                    }
                    "difficulty" -> idiom.difficulty = reader.nextInt()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            realm.insertOrUpdate(idiom)
        }
        reader.endArray()
        reader.close()
    }

    /**
     * Reads worddb/hashtags.json into IntWordGroup rows of type TAG, then gives every TAG group a
     * colour set.
     */
    private fun saveHashtags(realm: Realm, assets: AssetManager) {
        val hashtags = assets.open("worddb/hashtags.json")
        val reader = JsonReader(InputStreamReader(hashtags, "UTF8"))
        // Tag id to its featured position
        val tags = mapOf(
            "2658" to 8,
            "1513" to 1,
            "2058" to 2,
            "1452" to 3,
            "2457" to 4,
            "1447" to 5,
            "180" to 6,
            "1466" to 7,
            "1461" to 8,
            "1500" to 9,
        )
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            val hashtag = IntWordGroup()
            hashtag.type = WordGroupType.TAG.code
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "idioms" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            hashtag.idiomsIds.add(reader.nextInt())
                        }
                        reader.endArray()
                    }
                    "id" -> {
                        hashtag.id = reader.nextInt().toString()
                        // Ids missing from the map get -1, which getFeaturedTags filters out;
                        // listed ids get their position, which getFeaturedTags sorts by.
                        hashtag.featuredIndex = tags.getOrDefault(hashtag.id, -1)
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            realm.insertOrUpdate(hashtag)
        }
        reader.endArray()
        reader.close()
        realm.where(IntWordGroup::class.java).equalTo("id", "").findAll().deleteAllFromRealm()

        // Each tag is paired with the IntIdiom whose id equals the tag id (a non-numeric id looks
        // up -1). The pairs are sorted by that idiom's name, with null names first, so colours
        // follow name order rather than file order.
        val tagIdioms = realm.where(IntWordGroup::class.java)
            .equalTo("type", WordGroupType.TAG.code)
            .findAll().map {
                val idiom = realm.where(IntIdiom::class.java)
                    .equalTo("id", it.id.toIntOrNull() ?: -1)
                    .findFirst()
                idiom to it
            }.sortedBy { it.first?.name }
        tagIdioms.forEachIndexed { index, pair ->
            val color = TagColors.entries[index % TagColors.entries.size]
            // These setters change managed objects, which is allowed here only because the method
            // runs inside parseDb's transaction.
            pair.second.accentColor = color.accentColor
            pair.second.bgColorDay = color.bgColorDay
            pair.second.bgColorNight = color.bgColorNight
        }
    }

    /**
     * Reads worddb/wordpacks.json into IntWordGroup rows of type WORDPACK. Ids in examPacksIds are
     * flagged as exam packs, and each pack is priced from its idioms.
     */
    private fun saveWordPacks(realm: Realm, assets: AssetManager) {
        val packs = assets.open("worddb/wordpacks.json")
        val reader = JsonReader(InputStreamReader(packs, "UTF8"))
        val examPacksIds = listOf("2646", "2660", "2658", "2659", "2648", "2649", "2650", "2651", "2647", "2654", "2655", "2656", "2644")
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            val wordPack = IntWordGroup()
            wordPack.type = WordGroupType.WORDPACK.code
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "idioms" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            wordPack.idiomsIds.add(reader.nextInt())
                        }
                        reader.endArray()
                    }
                    "id" -> {
                        wordPack.id = reader.nextInt().toString()
                        wordPack.isExamPack = wordPack.id in examPacksIds
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Price adds a value per idiom id chosen by its frequency, counting only idioms stored
            // with the WORD type code. Missing or non-word idioms and frequencies outside 1 to 6
            // add 0. For example, idioms of frequency 1, 3 and 7 give 25 + 17 + 0 = 42.
            wordPack.price = wordPack.idiomsIds.sumOf {
                val idiom = realm.where(IntIdiom::class.java).equalTo("id", it).equalTo("typeCode", IdiomType.WORD.code).findFirst()
                when (idiom?.frequency ?: 0) {
                    1 -> 25
                    2 -> 20
                    3 -> 17
                    4 -> 15
                    5 -> 12
                    6 -> 10
                    else -> 0
                }
            }

            realm.insertOrUpdate(wordPack)
        }
        reader.endArray()
        reader.close()
        realm.where(IntWordGroup::class.java).equalTo("id", "").findAll().deleteAllFromRealm()
    }

    /**
     * Matches the exact spelling field, so the match is case-sensitive unlike the
     * spellingLowerCase queries, and it keeps only WORD-type rows in the given language.
     */
    fun getOtherMeanings(word: String, langCode: String): List<Idiom> {
        val realm = Realm.getDefaultInstance()
        val words = realm.where(IntWord::class.java)
            .equalTo("language", langCode)
            .equalTo("spelling", word)
            .equalTo("typeCode", IdiomType.WORD.code)
            .findAll()
        val idioms = words.mapNotNull { it.toIdiom() }
        realm.close()
        return idioms
    }

    /**
     * Emits words in two passes: the first ten rows, then the rest by querying with no limit and
     * dropping those ten. The letter returned by the first pass seeds the second, so a letter that
     * straddles the boundary doesn't get a second header.
     */
    fun getAllIdiomsFlow(sortOrder: SortOrder, targetCode: String, addAlphabet: Boolean): Flow<Idiom> = flow {
        val firstLimit = 10L
        val secondLimit = Long.MAX_VALUE
        val lastNewLetter = getAllIdiomsLimited(this, targetCode, sortOrder, addAlphabet, null, firstLimit, 0)
        getAllIdiomsLimited(this, targetCode, sortOrder, addAlphabet, lastNewLetter, secondLimit, 10)
    }.flowOn(Dispatchers.IO)

    /**
     * Queries matching word ids in spellingLowerCase order, keeps rows from skip up to limit, and
     * closes that instance before anything is emitted. Each id is then reloaded and converted in
     * its own short-lived instance, and ids whose row is gone are skipped. Returns the last letter
     * seen so a following call can continue header tracking.
     */
    private suspend fun getAllIdiomsLimited(
        collector: FlowCollector<Idiom>,
        langCode: String,
        sortOrder: SortOrder,
        byLetters: Boolean,
        startLetter: Char?,
        limit: Long,
        skip: Int
    ): Char? {
        var lastNewLetter = startLetter
        // Only ids leave this block, since managed objects can't be used after use closes the
        // instance.
        val words = Realm.getDefaultInstance().use { realm ->
            realm.where(IntWord::class.java)
                .equalTo("language", langCode)
                .equalTo("typeCode", IdiomType.WORD.code)
                .sort("spellingLowerCase", if (sortOrder == SortOrder.A_TO_Z) Sort.ASCENDING else Sort.DESCENDING)
                .limit(limit)
                .findAll()
                .asSequence()
                .drop(skip)
                .map { it.id }
                .toList()
        }

        for (wordId in words) {
            val idiom = Realm.getDefaultInstance().use { realm ->
                realm.where(IntWord::class.java).equalTo("id", wordId).findFirst()?.toIdiomFromMemIdiom()
            } ?: continue

            if (byLetters) {
                val firstLetter = idiom.targetWord?.spellingLowerCase?.firstOrNull()?.lowercaseChar()
                // A header is emitted on each change of first letter except the first, so the list
                // starts with a word: apple, ant, bee gives apple, ant, header b, bee.
                if (firstLetter != null && firstLetter != lastNewLetter) {
                    // No header before the very first letter
                    if (lastNewLetter != null) {
                        val header = Idiom()
                        // Negating the character code gives ids such as -98 for b, which can't
                        // collide with any non-negative id.
                        header.id = -firstLetter.code
                        header.type = IdiomType.HEADER
                        header.name = firstLetter.toString()
                        collector.emit(header)
                    }
                    lastNewLetter = firstLetter
                }
            }
            collector.emit(idiom)
        }
        return lastNewLetter
    }

    /**
     * Returns only letter headers, one per distinct first character in sort order, and no word
     * items. Without a search every matching word counts; with a non-blank query only words kept
     * by Idiom.filterSearchIdioms do. For apple, ant, bee sorted A to Z the result is headers a
     * and b.
     */
    fun getAllIdiomsAlphabet(sortOrder: SortOrder, searchQuery: String, langCode: String): List<Idiom> {
        val realm = Realm.getDefaultInstance()
        val words = realm.where(IntWord::class.java)
            .equalTo("language", langCode)
            .equalTo("typeCode", IdiomType.WORD.code)
            .sort("spellingLowerCase", if (sortOrder == SortOrder.A_TO_Z) Sort.ASCENDING else Sort.DESCENDING)
            .findAll()
        val idioms = if (searchQuery.isNotBlank()) {
            val allIdioms = words.mapNotNull { word -> word.toIdiom() }
            val searchedIdioms = Idiom.filterSearchIdioms(allIdioms, searchQuery)
            searchedIdioms
                .asSequence()
                .distinctBy { it.targetWord?.spellingLowerCase?.firstOrNull() }
                .mapNotNull { idiom ->
                    idiom.targetWord?.spellingLowerCase?.firstOrNull()?.toString()?.let { letter ->
                        Idiom().apply {
                            type = IdiomType.HEADER
                            name = letter
                        }
                    }
                }
                .toList()
        } else {
            words
                .asSequence()
                .distinctBy { word -> word.spellingLowerCase.firstOrNull() }
                .mapNotNull { word ->
                    word.spellingLowerCase.firstOrNull()?.toString()?.let { letter ->
                        Idiom().apply {
                            type = IdiomType.HEADER
                            name = letter
                        }
                    }
                }
                .toList()
        }
        realm.close()
        return idioms
    }

    /**
     * Featured tags are those whose featuredIndex isn't -1, ordered by the index that saveHashtags
     * set.
     */
    fun getFeaturedTags(): List<Hashtag> {
        val realm = Realm.getDefaultInstance()
        val tags = realm.where(IntWordGroup::class.java)
            .notEqualTo("featuredIndex", -1)
            .sort("featuredIndex")
            .findAll()
        val hashtags = tags.mapNotNull { it.toHashtag(realm) }
        realm.close()
        return hashtags
    }

    /**
     * Builds up to nine packs. Purchased packs come first, newest purchase first; with isLearn
     * set, fully learned purchased packs are held back in additionalPacks. Unpurchased, non-exam
     * word packs, cheapest first, then fill the list by difficulty in an order set by the user's
     * level. Leftovers fill any remaining slots, with held-back purchases first.
     */
    fun getFeaturedPacks(baseCode: String, targetCode: String, isLearn: Boolean = false): List<WordPack> {
        val realm = Realm.getDefaultInstance()
        // refresh moves this instance to the latest committed data, so purchases written elsewhere
        // are seen.
        realm.refresh()
        val wordPacks = mutableListOf<WordPack>()
        val additionalPacks = mutableListOf<IntWordGroup>()
        wordPacks.addAll(realm.where(PackPurchase::class.java)
            .sort("purchaseDate", Sort.DESCENDING)
            .findAll()
            .mapNotNull { realm.where(IntWordGroup::class.java).equalTo("id", it.id).findFirst() }
            .mapNotNull {
                val learningPack = it.getLearned(realm, targetCode)
                // A pack is unfinished when its learned count is below its idiom count; without
                // isLearn every purchased pack is kept.
                if ((learningPack?.learnedCount ?: 0) < it.idiomsIds.size || !isLearn) {
                    it.toWordPack(realm, baseCode, targetCode)
                } else {
                    additionalPacks.add(it)
                    null
                }
            })

        val difficultyLevel = realm.where(IntUser::class.java).findFirst()?.getLearningLanguage()?.languageLevel
        // Level 2 tries difficulty 2, then 3, then 1; level 3 tries 3, 2, 1; any other or missing
        // level tries 1, 2, 3.
        val difficulty = when (difficultyLevel) {
            2 -> listOf(2, 3, 1)
            3 -> listOf(3, 2, 1)
            else -> listOf(1, 2, 3)
        }
        val realmPacks = realm.where(IntWordGroup::class.java)
            .equalTo("isExamPack", false)
            .equalTo("type", WordGroupType.WORDPACK.code)
            .sort("price")
            .findAll()

        val allAvailablePacks = realmPacks.filter { it.purchase == null }.toMutableList()
        for (i in difficulty) {
            val iterator = allAvailablePacks.iterator()
            // Each difficulty pass walks the remaining list from the cheapest pack and stops once
            // nine packs are collected.
            while (wordPacks.size < 9 && iterator.hasNext()) {
                val pack = iterator.next()
                val learningPack = pack.getLearned(realm, targetCode)
                // Packs that don't match the current difficulty, or are fully learned while
                // isLearn is set, stay in the list for later difficulties and then move to
                // additionalPacks. A matching pack is removed from the list.
                if (pack.groupIdiom?.difficulty == i &&
                    ((learningPack?.learnedCount ?: 0) < pack.idiomsIds.size || !isLearn)
                ) {
                    pack.toWordPack(realm, baseCode, targetCode)?.let { wordPacks.add(it) }
                    iterator.remove()
                }
            }
            if (wordPacks.size >= 9) break
        }
        // Unmatched packs are appended after the held-back purchases, so those purchases get
        // remaining slots first.
        additionalPacks.addAll(allAvailablePacks)
        if (wordPacks.size < 9) {
            for (item in additionalPacks) {
                if (wordPacks.size >= 9) continue
                item.toWordPack(realm, baseCode, targetCode)?.let { wordPacks.add(it) }
            }
        }
        realm.close()
        // take(9) also caps the case where purchased packs alone exceed nine.
        return wordPacks.take(9)
    }

    /**
     * Exam pack ids come from the LanguageLevel of the target language's stored level, or level 1
     * if none is stored. English uses examPacksEn, any other language examPacks. Ids with no
     * stored pack are skipped, and order follows the level's list.
     */
    fun getExamPacks(baseCode: String, targetCode: String): List<WordPack> {
        val realm = Realm.getDefaultInstance()
        realm.refresh()

        val packs = mutableListOf<WordPack>()
        val langLevel = getLangLevelSync(realm, targetCode)
        val allPacks = if (targetCode == Language.ENGLISH.code) langLevel.examPacksEn else langLevel.examPacks
        allPacks.forEach { id ->
            getPackByIdSync(realm, id, baseCode, targetCode)?.let { packs.add(it) }
        }
        realm.close()
        return packs
    }

    /**
     * Selects the same packs as getExamPacks, but loads them concurrently on Dispatchers.IO. Each
     * load uses its own Realm instance, because an instance can't be shared across threads.
     * Results are awaited in list order, so emission order matches the ids, and the unbounded
     * buffer lets loading run ahead of a slow collector.
     */
    fun getExamPacksFlow(baseCode: String, targetCode: String): Flow<WordPack> = flow {
        val realm = Realm.getDefaultInstance()
        val langLevelSync = getLangLevelSync(realm, targetCode)
        val allPacks = if (targetCode == Language.ENGLISH.code) {
            langLevelSync.examPacksEn
        } else {
            langLevelSync.examPacks
        }

        // Only the id list is needed from here on, so this instance is closed before the
        // concurrent loads.
        realm.close()

        CoroutineScope(Dispatchers.IO).let { scope ->
            allPacks.map { id ->
                scope.async {
                    Realm.getDefaultInstance().use { packRealm ->
                        getPackByIdSync(packRealm, id, baseCode, targetCode)
                    }
                }
            }.forEach {
                it.await()?.let { pack ->
                    emit(pack)
                }
            }
        }
    }.buffer(Int.MAX_VALUE).flowOn(Dispatchers.IO)

    /**
     * Falls back to level 1 when the target language has no learning record.
     */
    private fun getLangLevelSync(realm: Realm, targetLangCode: String): LanguageLevel {
        val learningLanguage = realm.where(IntLearningLanguage::class.java)
            .equalTo("targetLanguage", targetLangCode)
            .findFirst()
        return LanguageLevel.getByLevel(learningLanguage?.languageLevel ?: 1)
    }

    /**
     * Returns null when no group has this id or when toWordPack yields null.
     */
    internal fun getPackByIdSync(realm: Realm, id: String, baseLangCode: String, targetLangCode: String): WordPack? {
        return realm.where(IntWordGroup::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.toWordPack(realm, baseLangCode, targetLangCode)
    }

    fun getIdiomById(idiomId: Int): Idiom? {
        val realm = Realm.getDefaultInstance()
        val memorizingIdiom = realm.where(IntIdiom::class.java)
            .equalTo("id", idiomId)
            .findFirst()
            ?.fromMemorizingIdiom()
        realm.close()
        return memorizingIdiom
    }

    /**
     * Only the map's keys are used, in the map's iteration order; values are ignored. Each key
     * opens a short-lived instance and takes the first word in the target language linked to that
     * idiom. Idioms with no such word are skipped.
     */
    fun getIdiomsByIdMap(idMap: Map<Int, Int>, targetCode: String): Flow<Idiom> = flow {
        idMap.forEach { (idiomId, _) ->
            val idiom = Realm.getDefaultInstance().use { realm ->
                realm.where(IntWord::class.java)
                    .equalTo("language", targetCode)
                    .equalTo("idiomId", idiomId)
                    .findFirst()
                    ?.toIdiom()
            }
            idiom?.let { emit(it) }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Converts with toHashtag's second argument set to false, as getIdiomTags does, while
     * getFeaturedTags uses the default.
     */
    fun getTagById(tagId: String): Hashtag? {
        val realm = Realm.getDefaultInstance()
        val hashtag = realm.where(IntWordGroup::class.java)
            .equalTo("id", tagId)
            .findFirst()
            ?.toHashtag(realm, false)
        realm.close()
        return hashtag
    }

    /**
     * Joins each review entry for the language to its word in that language and sorts by lowercase
     * spelling: Z_TO_A sorts descending, any other or null order ascending. The list is then cut
     * to itemCount, converted and searched. Because the cut comes before entries without a word or
     * review idiom are dropped and before the search, the result can hold fewer than itemCount
     * items.
     */
    private fun getReviewIdiomsSync(
        realm: Realm,
        targetLangCode: String,
        itemCount: Int? = null,
        sortOrder: SortOrder? = null,
        search: String? = null
    ): List<Idiom> {
        val reviewIdioms = realm.where(IdiomForReview::class.java)
            .equalTo("targetLanguage", targetLangCode)
            .findAll()
        val idiomWords = reviewIdioms
            .map { realm.where(IntWord::class.java).equalTo("language", targetLangCode).equalTo("idiomId", it.idiomId).findFirst() }
            .let { words ->
                when (sortOrder) {
                    SortOrder.Z_TO_A -> words.sortedByDescending { it?.spellingLowerCase }
                    else -> words.sortedBy { it?.spellingLowerCase }
                }
            }.let {
                if (itemCount != null) {
                    it.take(itemCount)
                } else {
                    it
                }
            }
        val idioms = idiomWords.mapNotNull { word ->
            word?.toIdiom()?.let { idiom ->
                IntIdiom.getReviewIdiom(word.idiomId, realm, targetLangCode)?.toIdiom(idiom, true)
            }
        }
        return search?.let { Idiom.filterSearchIdioms(idioms, search) } ?: idioms
    }

    suspend fun getReviewIdiomsFlow(sortOrder: SortOrder?, searchQuery: String?, limit: Int, langCode: String): Flow<List<Idiom>> {
        // The flow is cold: refresh, query and close run on every collection, on the collector's
        // dispatcher since no flowOn is applied, and a single list is emitted.
        return flow {
            val realm = Realm.getDefaultInstance()
            realm.refresh()
            val list = getReviewIdiomsSync(realm, langCode, limit, sortOrder, searchQuery)
            realm.close()
            emit(list)
        }
    }


    fun getIdiomTags(idiomId: Int): List<Hashtag> {
        val realm = Realm.getDefaultInstance()
        // An unknown idiom gives an empty id array, so no tags are matched by id.
        val tagIds = realm.where(IntIdiom::class.java)
            .equalTo("id", idiomId)
            .findFirst()?.hashtags?.toTypedArray() ?: emptyArray()
        val tags = realm.where(IntWordGroup::class.java)
            .`in`("id", tagIds)
            .findAll()
        val hashtags = tags.mapNotNull { it.toHashtag(realm, false) }
        realm.close()
        return hashtags
    }


    /**
     * Returns idiom ids of bookmarks for the language, leaving out bookmarks with no idiom id.
     */
    fun getFavoritesIdsSync(langCode: String): List<Int> {
        val realm = Realm.getDefaultInstance()
        val ids = realm.where(BookmarkIdiom::class.java)
            .equalTo("targetLanguage", langCode)
            .findAll()
            ?.mapNotNull { it.idiomId } ?: emptyList<Int>()
        realm.close()
        return ids
    }

    /**
     * Prepares the database at startup. The bundled asset's timestamp comes from its name, in the
     * form saveDbToFile writes: for bundled-12345.realm, dropping the 8-character prefix and
     * 6-character suffix leaves 12345. With no such asset the timestamp is 0. An empty or
     * schema-mismatched database is rebuilt through checkDbFile. If a database file exists and the
     * timestamp is newer than the stored last-update value, the catalog is then replaced from the
     * asset.
     */
    fun checkDb(context: Context) {
        val dbFile = File(context.filesDir, "default.realm")
        val newDbFileName = context.assets.list("")?.firstOrNull { it.startsWith("bundled") } ?: ""
        val newDbFileDate = newDbFileName.drop(8).dropLast(6).toLongOrNull() ?: 0
        try {
            if (!hasAnyIdioms()) {
                Logger.i("any idioms in db: false")
                checkDbFile(context, newDbFileName, false)
            } else {
                Logger.i("any idioms in db: true")
            }
        } catch (e: RealmMigrationNeededException) {
            // The migration flag makes checkDbFile install a configuration that deletes or
            // migrates the old file before the database is used again.
            checkDbFile(context, newDbFileName, true)
        }
        if (shouldUpdateDb(dbFile, newDbFileDate, context)) {
            Logger.i("update db")
            updateDb(context.filesDir, newDbFileName)
            setDbLastUpdate(preferences, newDbFileDate)
        } else {
            Logger.i("don't update db")
        }
    }

    /**
     * With no bundled asset, the catalog is parsed from JSON, first switching to a
     * delete-if-migration-needed configuration when the schema changed. With an asset, the default
     * configuration points at it and migrates through DBMigrationHelper.
     */
    private fun checkDbFile(context: Context, newBundledDb: String, shouldMigrateDb: Boolean) {
        if (newBundledDb.isBlank()) {
            if (shouldMigrateDb) {
                initDbNoBundled()
            }
            parseDb(context)
        } else {
            initDbWithBundled(newBundledDb, shouldMigrateDb)
        }
    }

    private fun initDbNoBundled() {
        Logger.e("initDbNoBundled")
        // deleteRealmIfMigrationNeeded discards an outdated file, so the following parse starts
        // from an empty database; compactOnLaunch lets Realm shrink the file when it is opened.
        val cfg = RealmConfiguration.Builder()
            .schemaVersion(REALM_SCHEMA_VERSION)
            .name("default.realm")
            .deleteRealmIfMigrationNeeded()
            .compactOnLaunch()
            .build()
        Realm.setDefaultConfiguration(cfg)
    }

    private fun initDbWithBundled(newBundledDb: String, shouldMigrateDb: Boolean) {
        Logger.i("initDbWithBundled: $shouldMigrateDb")
        val configurationBuilder = RealmConfiguration.Builder()
            .schemaVersion(REALM_SCHEMA_VERSION)
            .name("default.realm")
        configurationBuilder.migration(DBMigrationHelper())
        val cfg = configurationBuilder
            .assetFile(newBundledDb)
            .compactOnLaunch()
            .build()
        Realm.setDefaultConfiguration(cfg)
    }

    private fun shouldUpdateDb(dbFile: File, newDbFileDate: Long, context: Context): Boolean {
        // Requiring the file to exist means that, when default.realm isn't there, checkDb never
        // takes the replace path.
        return dbFile.exists() && newDbFileDate > PreferencesUtils.getSharedPreferences(context).getDbLastUpdate()
    }

    private fun parseDb(context: Context) {
        // The stored last-update value stays 0 until both the import and the snapshot finish, and
        // then becomes the current time, so later bundled assets are compared against the import
        // time.
        setDbLastUpdate(preferences, 0)
        parseDb(context.assets)
        saveDbToFile(context)
        setDbLastUpdate(preferences, System.currentTimeMillis())
    }

    private fun saveDbToFile(context: Context) {
        // The snapshot name follows the bundled-<millis>.realm pattern that checkDb parses.
        // Deleting first clears the path, because writeCopyTo needs the destination file not to
        // exist.
        val bundledFile = File(context.cacheDir, "bundled-${System.currentTimeMillis()}.realm")
        bundledFile.delete()
        Realm.getDefaultInstance().use { realm ->
            realm.writeCopyTo(bundledFile)
        }
    }

    /**
     * Opens the bundled asset as a separate database in filesDir and, inside one transaction on
     * the current database, replaces the catalog from it. Illegal-argument and migration errors
     * are logged and the update is skipped. In those cases and on success, the temporary file is
     * deleted afterwards.
     */
    private fun updateDb(filesDir: File, newBundledDb: String) {
        val newRealmFile = File(filesDir, "new_realm.realm")
        val newConfig = RealmConfiguration.Builder()
            .name(newRealmFile.name)
            .schemaVersion(REALM_SCHEMA_VERSION)
            .assetFile(newBundledDb)
            .build()
        val dbRestoringStartTime = System.currentTimeMillis()
        try {
            // Open the current database
            Realm.getDefaultInstance().use { oldRealm ->
                // Open the new database
                Realm.getInstance(newConfig).use { newRealm ->
                    // Create data transfer
                    oldRealm.executeTransaction {
                        updateDbContents(oldRealm, newRealm)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            Logger.e(e)
        } catch (e: RealmMigrationNeededException) {
            Logger.e(e)
        }
        Logger.i("transfer time: ${System.currentTimeMillis() - dbRestoringStartTime}")
        newRealmFile.delete()
    }

    /**
     * Only idioms, word groups, words and group counts are cleared; other classes, such as
     * learning languages, are left in place. GroupIdiomCount is cleared but not copied; instead,
     * countTotalIdioms and countAllGroupsIdioms run for each learning language against the new
     * data.
     */
    private fun updateDbContents(oldRealm: Realm, newRealm: Realm) {
        oldRealm.where(IntIdiom::class.java).findAll().deleteAllFromRealm()
        oldRealm.where(IntWordGroup::class.java).findAll().deleteAllFromRealm()
        oldRealm.where(IntWord::class.java).findAll().deleteAllFromRealm()
        oldRealm.where(GroupIdiomCount::class.java).findAll().deleteAllFromRealm()
        transferDataToOldDb(oldRealm, newRealm, IntIdiom::class.java)
        transferDataToOldDb(oldRealm, newRealm, IntWordGroup::class.java)
        transferDataToOldDb(oldRealm, newRealm, IntWord::class.java)

        oldRealm.where(IntLearningLanguage::class.java).findAll().forEach {
            it.countTotalIdioms(oldRealm)
            IntWordGroup.countAllGroupsIdioms(oldRealm, it.baseLanguage, it.targetLanguage)
        }
    }

    /**
     * copyFromRealm detaches every row from the new database so it can be written into the old
     * one. Plain insert is used, relying on updateDbContents having cleared the class beforehand.
     */
    private fun transferDataToOldDb(oldRealm: Realm, newRealm: Realm, clazz: Class<out RealmModel>) {
        val allNewData = newRealm.where(clazz).findAll()
        val copiedData = newRealm.copyFromRealm(allNewData)
        Logger.i("new data: class: ${clazz.simpleName}, count: ${allNewData.size}")
        oldRealm.insert(copiedData)
    }
}
