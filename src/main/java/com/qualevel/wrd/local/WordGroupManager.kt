/*
 * Stores and reads word groups in Realm: hashtag tags, purchasable word packs with their purchase
 * records, and user-made custom packs. The flows first copy matching ids into a plain list with a
 * short-lived default instance, then open a fresh instance per id to map it into a UI model,
 * emitting only non-null results. Methods that take a Realm parameter use the caller's instance
 * and leave closing to the caller; the others open and close their own. A custom pack is kept as
 * an IntCustomPack and an IntWordGroup sharing one id, so creation, sync, edits and deletion touch
 * both.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.CustomPack
import com.qualevel.wrd.model.GroupIdiomCount
import com.qualevel.wrd.model.GroupLearned
import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.GroupRefreshMem
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntCustomPack
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.OrderedIdiom
import com.qualevel.wrd.model.PackPurchase
import com.qualevel.wrd.model.TagColors
import com.qualevel.wrd.model.WordGroupType
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.net.responses.CustomPackResponse
import com.qualevel.wrd.net.responses.PackResponse
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.LocalDataUtils

import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

import kotlinx.coroutines.flow.flow

import org.bson.types.ObjectId

/**
 * Holds no fields; every method works directly on Realm, so instances are interchangeable.
 */
class WordGroupManager {

    /**
     * Only A_TO_Z sorts ascending; DEFAULT and Z_TO_A both fall to the descending branch.
     */
    fun getAllTagsFlow(sortOrder: SortOrder, baseCode: String, targetCode: String) = flow {
        // Ids are copied to a plain list here because managed results cannot be read once this
        // instance is closed.
        val ids = Realm.getDefaultInstance().use { realm ->
            realm.where(IntWord::class.java)
                .equalTo(IntWord::language.name, baseCode)
                .equalTo(IntWord::typeCode.name, IdiomType.HASH_TAG.code)
                .sort(
                    IntWord::spellingLowerCase.name,
                    if (sortOrder == SortOrder.A_TO_Z) {
                        Sort.ASCENDING
                    } else {
                        Sort.DESCENDING
                    }
                ).findAll()
                .mapNotNull { it?.id }
        }

        // Each tag is resolved in its own instance; its group is the IntWordGroup whose string id
        // equals the word's idiomId.
        for (id in ids) {
            val tag = Realm.getDefaultInstance().use { realm ->
                val word = realm.where(IntWord::class.java)
                    .equalTo(IntWord::id.name, id)
                    .findFirst()

                // A word removed between the two queries yields null, and that tag is simply not
                // emitted.
                if (word != null) {
                    realm.where(IntWordGroup::class.java)
                        .equalTo(IntWordGroup::id.name, word.idiomId.toString())
                        .findFirst()?.toHashtag(word, realm, targetCode, baseCode)
                } else {
                    null
                }
            }

            if (tag != null) {
                emit(tag)
            }
        }
    }

    /**
     * Emits custom packs for one language pair, at most limit of them, mapped through their paired
     * IntWordGroup.
     */
    fun getCustomPacksFlow(
        sortOrder: SortOrder,
        baseCode: String,
        targetCode: String,
        limit: Int,
        filterEmpty: Boolean,
    ) = flow {
        // The limit is applied in memory after findAll: a limit above the result count returns
        // everything, and a negative limit makes take throw.
        val uuids = Realm.getDefaultInstance().use { realm ->
            realm.where(IntCustomPack::class.java)
                .equalTo(IntCustomPack::baseLanguage.name, baseCode)
                .equalTo(IntCustomPack::targetLanguage.name, targetCode)
                .apply {
                    // RealmQuery.sort changes the query in place, which is why it works inside
                    // apply; any other SortOrder keeps Realm's natural order.
                    when (sortOrder) {
                        SortOrder.DEFAULT -> {
                            sort(
                                IntCustomPack::createdAt.name,
                                Sort.ASCENDING
                            )
                        }

                        SortOrder.A_TO_Z -> {
                            sort(
                                IntCustomPack::name.name,
                                Sort.ASCENDING
                            )
                        }

                        SortOrder.Z_TO_A -> {
                            sort(
                                IntCustomPack::name.name,
                                Sort.DESCENDING
                            )
                        }

                        else -> {}
                    }

                    // With filterEmpty, packs whose idiomsPositions list is empty are excluded in
                    // the query.
                    if (filterEmpty) {
                        isNotEmpty(IntCustomPack::idiomsPositions.name)
                    }
                }
                .findAll()
                .take(limit)
                .mapNotNull { it?.uuid }
        }

        // The uuid doubles as the IntWordGroup id; a pack without its group is skipped.
        for (uuid in uuids) {
            val pack = Realm.getDefaultInstance().use { realm ->
                realm.where(IntWordGroup::class.java)
                    .equalTo(IntWordGroup::id.name, uuid)
                    .findFirst()
                    ?.toCustomPack(realm, baseCode, targetCode)
            }
            if (pack != null) {
                emit(pack)
            }
        }
    }

    /**
     * Returns the group's idiom name and the total number of stored purchases; an unknown packId
     * returns an empty name and 0. Example: with 2 purchases stored and a new pack, a record is
     * added and the size is 3.
     */
    fun purchaseWordpack(packId: String): Pair<String, Int> {
        val realm = Realm.getDefaultInstance()
        val wordGroup = realm.where(IntWordGroup::class.java)
            .equalTo(IntWordGroup::id.name, packId)
            .findFirst()

        var name = ""
        var size = 0
        var purchased = false

        wordGroup?.also { group ->
            val user = realm.where(IntUser::class.java).findFirst()
            // A purchase is recorded only when a user exists and the group has no purchase link
            // yet.
            purchased = group.purchase != null
            // Record the purchase locally if it isn't stored yet
            if (user != null && !purchased) {
                realm.executeTransaction { transactionRealm ->
                    PackPurchase.createWithRealm(transactionRealm, packId, LocalDataUtils.secondsNow())
                }
            }
            // Counted after the transaction so the new record is included.
            size = realm.where(PackPurchase::class.java).count().toInt()
            name = group.groupIdiom?.name ?: ""
        }
        realm.close()
        return Pair(name, size)
    }

    /**
     * Uses the caller's instance, so the caller must keep it open.
     */
    fun getPurchasedPacksCount(realm: Realm): Int {
        return realm.where(PackPurchase::class.java).count().toInt()
    }

    /**
     * Non-exam word packs sorted by ascending price; difficulty and purchase state sit on linked
     * objects, so they are checked in the loop rather than in the query. The flow reads the
     * caller's Realm, so it must be collected on the thread that owns that instance.
     */
    fun getNotPurchasedPacksByDifficultyFlow(
        realm: Realm,
        difficulty: Int,
        baseCode: String,
        targetCode: String,
    ) = flow {
        var pack: WordPack?

        val wordPacks = realm.where(IntWordGroup::class.java)
            .equalTo(IntWordGroup::isExamPack.name, false)
            .equalTo(IntWordGroup::type.name, WordGroupType.WORDPACK.code)
            .sort(IntWordGroup::price.name)
            .findAll()

        for (wordPack in wordPacks) {
            if (wordPack.groupIdiom?.difficulty == difficulty
                && wordPack.purchase == null
            ) {
                // toWordPack may return null, and such packs are skipped.
                pack = wordPack.toWordPack(realm, baseCode, targetCode)
                if (pack != null) {
                    emit(pack)
                }
            }
        }
    }

    /**
     * Loads every non-exam word pack and counts those without a purchase link in memory.
     */
    fun getNotPurchasedPacksCount(realm: Realm): Int {
        return realm
            .where(IntWordGroup::class.java)
            .equalTo(IntWordGroup::type.name, WordGroupType.WORDPACK.code)
            .equalTo(IntWordGroup::isExamPack.name, false)
            .findAll()
            .filter { wordPack -> wordPack.purchase == null }
            .count()
    }

    /**
     * Newest purchase first; a purchase whose group no longer exists is skipped.
     */
    fun getPurchasedPacksFlow(realm: Realm, baseCode: String, targetCode: String) = flow {
        var pack: WordPack?

        val purchases = realm.where(PackPurchase::class.java)
            .sort(PackPurchase::purchaseDate.name, Sort.DESCENDING)
            .findAll()
        for (purchase in purchases) {
            val wordPack = realm.where(IntWordGroup::class.java)
                .equalTo(IntWordGroup::id.name, purchase.id)
                .findFirst()
            if (wordPack != null) {
                pack = wordPack.toWordPack(realm, baseCode, targetCode)
                if (pack != null) {
                    emit(pack)
                }
            }
        }
    }

    /**
     * Records all new purchases in one transaction and returns, per pack name, the running
     * purchase count at the moment that pack was added. Example: with 4 stored and two new packs A
     * and B in set order, the map is A→5, B→6. Packs with the same name overwrite earlier entries.
     */
    fun purchaseWordpacksSync(packIds: Set<String>): MutableMap<String, Int> {
        val map = mutableMapOf<String, Int>()
        val realm = Realm.getDefaultInstance()
        val timeStampSec = LocalDataUtils.secondsNow()

        realm.executeTransaction { transactionRealm ->
            var packsCount = transactionRealm.where(PackPurchase::class.java).count().toInt()

            packIds.forEach { packId ->
                val pack = transactionRealm.where(IntWordGroup::class.java)
                    .equalTo(IntWordGroup::id.name, packId)
                    .findFirst()
                val user = transactionRealm.where(IntUser::class.java).findFirst()
                // packIds is a Set, so one pack is never recorded twice in a single call.
                val purchased = pack?.purchase != null

                if (pack != null && user != null && !purchased) {
                    // Table record
                    PackPurchase.createWithRealm(transactionRealm, packId, timeStampSec)
                    packsCount++

                    // Notification message
                    pack.groupIdiom
                        ?.also {
                            map[it.name] = packsCount
                        }
                }
            }
        }
        realm.close()

        return map
    }

    /**
     * Returns null when the id is unknown or the mapping yields nothing; the instance is closed
     * once mapping is done.
     */
    fun getWordPack(packId: String, baseCode: String, targetCode: String): WordPack? {
        val realm = Realm.getDefaultInstance()

        val wordPack = realm.where(IntWordGroup::class.java)
            .equalTo(IntWordGroup::id.name, packId)
            .findFirst()
            ?.toWordPack(realm, baseCode, targetCode)

        realm.close()
        return wordPack
    }


    /**
     * Merges server custom packs into Realm in one transaction. Network language codes are
     * rewritten in place to local codes, and an unknown code becomes an empty string.
     */
    fun saveCustomPacks(packs: List<CustomPackResponse>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                packs.forEach { customPackResponse ->
                    customPackResponse.targetLanguage =
                        Language.getTargetByNetCode(customPackResponse.targetLanguage)?.code ?: ""
                    customPackResponse.baseLanguage =
                        Language.getBaseByNetCode(customPackResponse.baseLanguage)?.code ?: ""

                    val localPack = transactionRealm.where(IntCustomPack::class.java)
                        .equalTo(
                            IntCustomPack::uuid.name,
                            customPackResponse.uuid
                        )
                        .findFirst()

                    if (localPack != null) {
                        replacePackTextFields(localPack, customPackResponse)

                        val idiomsPositions = localPack.idiomsPositions.map { it.id to it.position }
                        // The comma list becomes idiom id → index. Example: "12, 7,30" gives
                        // {12→0, 7→1, 30→2}; a repeated id keeps its last index, so "5,5" gives
                        // {5→1}. A non-numeric entry makes toInt throw, which aborts the whole
                        // transaction.
                        val responseMap = if (!customPackResponse.idiomIds.isNullOrBlank()) {
                            (customPackResponse.idiomIds ?: "").split(",")
                                .mapIndexed { index, s -> s.trim().toInt() to index }.toMap()
                        } else {
                            mapOf()
                        }

                        if (idiomsPositions != responseMap) {
                            // Icon and ordered positions are rebuilt from the response before the
                            // group's counts and ids are refreshed.
                            replacePackIcon(responseMap, localPack)
                            addOrderedIdioms(transactionRealm, responseMap, localPack)

                            // Old learned records for this group are dropped so that
                            // addLearnedToGroup below recreates them from current progress.
                            transactionRealm.where(GroupLearned::class.java)
                                .equalTo(
                                    GroupLearned::groupId.name,
                                    customPackResponse.uuid
                                )
                                .findAll()?.deleteAllFromRealm()

                            transactionRealm.where(IntWordGroup::class.java)
                                .equalTo(
                                    IntWordGroup::id.name,
                                    customPackResponse.uuid
                                )
                                .findFirst()
                                ?.apply {
                                    // Uses the pack's stored language codes, which
                                    // replacePackTextFields has just set from the response.
                                    lookForIdiomCount(
                                        transactionRealm,
                                        localPack.baseLanguage,
                                        localPack.targetLanguage,
                                        true
                                    )
                                    // The ids are replaced, not merged; keys keep response order
                                    // because toMap keeps insertion order.
                                    idiomsIds.clear()
                                    idiomsIds.addAll(responseMap.keys)
                                }
                            addLearnedToGroup(
                                transactionRealm,
                                responseMap,
                                localPack.uuid,
                                localPack.targetLanguage
                            )
                        }
                    } else {
                        // The uuid is the primary key; creating is safe here only because the
                        // lookup above found no pack with it.
                        val newLocalPack =
                            transactionRealm.createObject(IntCustomPack::class.java, customPackResponse.uuid)
                        if (newLocalPack != null) {
                            replacePackTextFields(newLocalPack, customPackResponse)

                            val responseMap = if (!customPackResponse.idiomIds.isNullOrBlank()) {
                                (customPackResponse.idiomIds ?: "").split(",")
                                    .mapIndexed { index, s -> s.trim().toInt() to index }.toMap()
                            } else {
                                mapOf()
                            }

                            replacePackIcon(responseMap, newLocalPack)
                            addOrderedIdioms(transactionRealm, responseMap, newLocalPack)

                            transactionRealm.createObject(
                                IntWordGroup::class.java,
                                customPackResponse.uuid
                            )
                                ?.apply {
                                    // Each new pack gets a random palette from the TagColors
                                    // entries.
                                    val tagColors = TagColors.entries.random()
                                    bgColorDay = tagColors.bgColorDay
                                    bgColorNight = tagColors.bgColorNight
                                    accentColor = tagColors.accentColor

                                    // getGroupName relies on this type to look the name up in
                                    // IntCustomPack.
                                    type = WordGroupType.CUSTOM_PACK.code
                                    idiomsIds.addAll(responseMap.keys)
                                    lookForIdiomCount(
                                        transactionRealm,
                                        newLocalPack.baseLanguage,
                                        newLocalPack.targetLanguage,
                                        true
                                    )
                                }
                            addLearnedToGroup(
                                transactionRealm,
                                responseMap,
                                newLocalPack.uuid,
                                newLocalPack.targetLanguage
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Null response fields leave the stored values, except packId, which becomes -1 when the
     * response has no id. Language fields are non-null after conversion, so an unknown code stores
     * an empty string.
     */
    private fun replacePackTextFields(
        pack: IntCustomPack,
        response: CustomPackResponse,
    ) {
        pack.apply {
            packId = response.id ?: -1
            response.name?.let { pack.name = it }
            response.targetLanguage?.let { pack.targetLanguage = it }
            response.baseLanguage?.let { pack.baseLanguage = it }
            response.createdAt?.let { pack.createdAt = it }
        }
    }

    private fun replacePackIcon(
        responseMap: Map<Int, Int>,
        pack: IntCustomPack,
    ) {
        // The icon is the idiom with the lowest position: {12→0, 7→1} gives 12. An empty map
        // leaves the current icon.
        responseMap.minByOrNull { it.value }?.let { pack.iconIdiomId = it.key }
    }

    /**
     * New OrderedIdiom objects are created first, then the old ones are deleted from Realm rather
     * than only unlinked, so they don't stay behind as orphans.
     */
    private fun addOrderedIdioms(
        realm: Realm,
        responseMap: Map<Int, Int>,
        pack: IntCustomPack,
    ) {
        val realmPositions = RealmList<OrderedIdiom>()
        responseMap.forEach {
            realm.createObject(OrderedIdiom::class.java).apply {
                id = it.key
                position = it.value
                realmPositions.add(this)
            }
        }
        pack.idiomsPositions.deleteAllFromRealm()
        pack.idiomsPositions = realmPositions
    }


    /**
     * An idiom counts as learned when its mem progress is at least 100; a missing mem record
     * counts as 0. Only the learned ids reach addLearnedToGroup.
     */
    private fun addLearnedToGroup(
        realm: Realm,
        responseMap: Map<Int, Int>,
        uuid: String,
        targetCode: String,
    ) {
        val learned = mutableMapOf<Int, Int>()
        responseMap.forEach {
            val learnedIdiom = IntIdiom.getMemIdiom(it.key, realm, targetCode)
            val progress = learnedIdiom?.progress ?: 0
            if (progress >= 100) {
                learned[it.key] = it.value
            }
        }
        IntWordGroup.addLearnedIdioms(
            realm,
            uuid,
            learned.keys.toList(),
            targetCode
        )
    }

    /**
     * Adds purchases known to the server but missing locally; reads happen outside the transaction
     * and all writes happen in a single one.
     */
    fun savePurchasedPacks(packs: List<PackResponse>) {
        val realm = Realm.getDefaultInstance()

        val missedPackIds = mutableListOf<Pair<String, Int>>()

        packs.forEach { packResponse ->
            val localPurchase = realm.where(PackPurchase::class.java)
                .equalTo(PackPurchase::id.name, packResponse.packId)
                .findFirst()
            if (localPurchase == null) {
                // A response without a packId is ignored; a missing purchase date falls back to
                // the current time in seconds.
                packResponse.packId?.also {
                    missedPackIds.add(
                        Pair(
                            it,
                            packResponse.datePurchased ?: LocalDataUtils.secondsNow()
                        )
                    )
                }
            }
        }

        realm.executeTransaction { transactionRealm ->
            missedPackIds.forEach { pair ->
                PackPurchase.createWithRealm(transactionRealm, pair.first, pair.second)
            }
        }

        realm.close()
    }

    /**
     * Copied to a plain list before the instance closes; an unknown group gives an empty list.
     */
    fun getGroupIdiomIds(groupId: String): List<Int> {
        return Realm.getDefaultInstance().use { realm ->
            val group = realm.where(IntWordGroup::class.java)
                .equalTo(IntWordGroup::id.name, groupId)
                .findFirst()

            group?.idiomsIds?.toList() ?: listOf()
        }
    }

    /**
     * Custom packs take their name from IntCustomPack; other groups take the spelling of the tag
     * word whose idiomId equals the numeric group id in the target language. A non-numeric id is
     * looked up as idiomId 0.
     */
    fun getGroupName(packId: String, targetLang: String): String? {
        return Realm.getDefaultInstance().use { realm ->
            val wordGroup = realm.where(IntWordGroup::class.java)
                .equalTo(IntWordGroup::id.name, packId)
                .findFirst()
                ?: return@use null

            if (wordGroup.type == WordGroupType.CUSTOM_PACK.code) {
                realm.where(IntCustomPack::class.java)
                    .equalTo(IntCustomPack::uuid.name, packId)
                    .findFirst()?.name
            } else {
                val tag = realm.where(IntWord::class.java)
                    .equalTo(IntWord::idiomId.name, packId.toIntOrNull() ?: 0)
                    .equalTo(IntWord::language.name, targetLang)
                    .findFirst()
                tag?.spelling
            }
        }
    }

    /**
     * idioms maps idiom id → position. The new ObjectId hex string is the primary key of both the
     * IntCustomPack and its IntWordGroup and is returned to the caller.
     */
    fun createCustomPack(
        name: String,
        idioms: Map<Int, Int>,
        baseCode: String,
        targetCode: String,
        createdAt: Int,
    ) : String {
        val customPackId = ObjectId().toHexString()

        Realm.getDefaultInstance().use { localRealm ->
            localRealm.executeTransaction { realm ->
                realm.createObject(IntCustomPack::class.java, customPackId)?.apply {
                    this.name = name
                    // The icon is the idiom with the lowest position, or 0 when the pack is empty.
                    iconIdiomId = idioms.minByOrNull { it.value }?.key ?: 0
                    baseLanguage = baseCode
                    targetLanguage = targetCode
                    this.createdAt = createdAt

                    idiomsPositions = RealmList<OrderedIdiom>().apply {
                        idioms.forEach { (idiomId, position) ->
                            realm.createObject(OrderedIdiom::class.java).apply {
                                id = idiomId
                                this.position = position
                            }.also { add(it) }
                        }
                    }
                }

                realm.createObject(IntWordGroup::class.java, customPackId)?.apply {
                    val gradientColors = TagColors.entries.random()
                    bgColorDay = gradientColors.bgColorDay
                    bgColorNight = gradientColors.bgColorNight
                    accentColor = gradientColors.accentColor

                    type = WordGroupType.CUSTOM_PACK.code
                    idiomsIds.addAll(idioms.keys)

                    // Learned state is seeded from current mem progress, with 100 or more counting
                    // as learned.
                    val learnedIds = idioms.keys.filter { idiomId ->
                        val idiom = IntIdiom.getMemIdiom(idiomId, realm, targetCode)
                        (idiom?.progress ?: 0) >= 100
                    }
                    IntWordGroup.addLearnedIdioms(realm, customPackId, learnedIds, targetCode)
                }
            }
        }

        return customPackId
    }

    /**
     * Rewrites a custom pack's name, icon, positions, idiom ids, counts and learned record in one
     * transaction. It returns the stored packId, or null when no IntCustomPack has this uuid.
     */
    fun editCustomPack(
        packId: String,
        name: String,
        idioms: Map<Int, Int>,
        baseCode: String,
        targetCode: String,
    ): Int? {
        var newPackId : Int? = null

        // The cached GroupIdiomCount is removed first so that lookForIdiomCount below recalculates
        // it for the new idiom set.
        Realm.getDefaultInstance().use { localRealm ->
            localRealm.executeTransaction { realm ->
                realm.where(GroupIdiomCount::class.java)
                    .equalTo(GroupIdiomCount::id.name, packId)
                    .findAll()
                    ?.deleteAllFromRealm()

                realm.where(IntCustomPack::class.java)
                    .equalTo(IntCustomPack::uuid.name, packId)
                    .findFirst()
                    ?.apply {
                        newPackId = this.packId
                        this.name = name
                        iconIdiomId = idioms.minByOrNull { it.value }?.key ?: 0

                        val newPositions = RealmList<OrderedIdiom>().apply {
                            idioms.forEach { (idiomId, position) ->
                                realm.createObject(OrderedIdiom::class.java).apply {
                                    id = idiomId
                                    this.position = position
                                }.also { add(it) }
                            }
                        }

                        // Old positions are deleted from Realm before the new list is assigned, so
                        // no stale OrderedIdiom objects remain.
                        idiomsPositions.deleteAllFromRealm()
                        idiomsPositions = newPositions
                    }

                realm.where(IntWordGroup::class.java)
                    .equalTo(IntWordGroup::id.name, packId)
                    .findFirst()?.apply {
                        idiomsIds.clear()
                        idiomsIds.addAll(idioms.keys)
                        // Uses the passed language codes rather than the ones stored on the pack.
                        lookForIdiomCount(realm, baseCode, targetCode)
                    }

                val newLearned = idioms.keys.filter { idiomId ->
                    val idiom = IntIdiom.getMemIdiom(idiomId, realm, targetCode)
                    (idiom?.progress ?: 0) >= 100
                }

                // The learned record is replaced, not updated, so idioms dropped from the pack
                // stop counting.
                IntWordGroup.getLearned(realm, packId, targetCode)?.deleteFromRealm()
                IntWordGroup.addLearnedIdioms(realm, packId, newLearned, targetCode)
            }
        }
        return newPackId
    }

    /**
     * Stores the numeric id for a custom pack; an unknown uuid changes nothing.
     */
    fun setCustomPackId(uuid: String, id: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                transactionRealm.where(IntCustomPack::class.java)
                    .equalTo(IntCustomPack::uuid.name, uuid)
                    .findFirst()
                    ?.apply {
                        packId = id
                    }
            }
        }
    }

    /**
     * True when the learned count reaches the idiom count. Example: 10 learned of 10 is true. A
     * missing group or an empty pack gives 0 >= 0, which is also true.
     */
    fun isPackFinished(packId: String, targetCode: String): Boolean {
        return Realm.getDefaultInstance().use { localRealm ->
            val group = localRealm.where(IntWordGroup::class.java)
                .equalTo(IntWordGroup::id.name, packId)
                .findFirst()
            val learned = group?.getLearned(localRealm, targetCode)?.learnedCount ?: 0
            val size = group?.idiomsIds?.size ?: 0
            learned >= size
        }
    }

    /**
     * Removes a custom pack and every record keyed by its id in one transaction. It returns the
     * pack's numeric id, or -1 when no IntCustomPack had this uuid.
     */
    fun deleteCustomPack(packId: String):Int {
        var packIntId = -1

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                transactionRealm.where(IntCustomPack::class.java)
                    .equalTo(IntCustomPack::uuid.name, packId)
                    .findFirst()
                    ?.also {
                        // The id is read in also, before deleteFromRealm makes the object invalid.
                        packIntId = it.packId
                    }
                    ?.deleteFromRealm()

                transactionRealm.where(IntWordGroup::class.java)
                    .equalTo(IntWordGroup::id.name, packId)
                    .findFirst()
                    ?.deleteFromRealm()

                // For each session, the UserMemIdiom records for its learning idioms in its
                // language are deleted before the session itself.
                transactionRealm.where(GroupMemSession::class.java)
                    .equalTo(GroupMemSession::groupId.name, packId)
                    .findAll()
                    .forEach { session ->
                        val allIdiomIds = session.session?.learningIdioms ?: listOf()
                        // Mem idioms are matched by the ids listed in this pack's session, in the
                        // session's language.
                        transactionRealm.where(UserMemIdiom::class.java)
                            .`in`(UserMemIdiom::idiomId.name, allIdiomIds.toTypedArray())
                            .equalTo(UserMemIdiom::targetLanguage.name, session.session?.targetLanguageCode)
                            .findAll()
                            .deleteAllFromRealm()

                        session.deleteFromRealm()
                    }

                transactionRealm.where(GroupRefreshMem::class.java)
                    .equalTo(GroupRefreshMem::groupId.name, packId)
                    .findAll()
                    ?.deleteAllFromRealm()

                transactionRealm.where(GroupLearned::class.java)
                    .equalTo(GroupLearned::groupId.name, packId)
                    .findAll()
                    ?.deleteAllFromRealm()

                transactionRealm.where(GroupIdiomCount::class.java)
                    .equalTo(GroupIdiomCount::id.name, packId)
                    .findAll()
                    ?.deleteAllFromRealm()
            }
        }
        return packIntId
    }

    /**
     * Returns null when no group has this id; note the parameter order differs from the call,
     * which passes baseCode before targetCode.
     */
    fun getCustomPack(packId: String, targetCode: String, baseCode: String): CustomPack? {
        return Realm.getDefaultInstance().use { realm ->
            realm.where(IntWordGroup::class.java)
                .equalTo(IntWordGroup::id.name, packId)
                .findFirst()
                ?.toCustomPack(realm, baseCode, targetCode, true)
        }
    }
}
