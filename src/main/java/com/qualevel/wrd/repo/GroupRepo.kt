/*
 * Keeps word packs in step between the local store in wordGroupManager and the remote PackService.
 * Most local reads and writes pass the current base and target language codes read from
 * preferences. Local changes happen first and the server call follows. Purchases send their
 * requests in detached IO coroutines, while custom-pack create and edit suspend on the server
 * response and throw on failure. The two load methods fetch server lists in pages of 20 and save
 * them locally.
 */
package com.qualevel.wrd.repo

import android.content.SharedPreferences
import com.qualevel.wrd.local.WordGroupManager
import com.qualevel.wrd.local.getAppLanguage
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.UserExceptions
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.net.services.PackService
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.extensions.loadPagedList
import com.qualevel.wrd.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupRepo(
        val api: PackService,
        private val compositeDisposable: CompositeDisposable,
        private val schedulers: SchedulerProvider,
        private val wordGroupManager: WordGroupManager,
        private val preferences: SharedPreferences
) {

    /**
     * Unlocks the pack locally and records analytics from the pair the manager returns. The server
     * request runs in a new IO scope that is not awaited, so this returns before the request
     * finishes. The timestamp is whole seconds since the epoch, narrowed to Int.
     */
    fun purchasePack(id: String, price:Int) {
        val time = (System.currentTimeMillis() / 1000).toInt()
        val packDetails = wordGroupManager.purchaseWordpack(id)
        AnalyticsRepo.onPackUnlocked(packDetails.first, packDetails.second)
        CoroutineScope(Dispatchers.IO).launch {
            api.purchasePack(id, price, time)

        }

    }

    /**
     * ids maps pack id to price. Analytics uses the map returned by the local purchase. One
     * coroutine per entry then posts its own price, and every request shares one timestamp.
     */
    fun purchasePacks(ids: Map<String, Int>) {
        val time = (System.currentTimeMillis() / 1000).toInt()
        val packDetails = wordGroupManager.purchaseWordpacksSync(ids.keys)
        packDetails.forEach {
            AnalyticsRepo.onPackUnlocked(it.key, it.value)
        }
        ids.forEach {
            CoroutineScope(Dispatchers.IO).launch {
                api.purchasePack(it.key, it.value, time)
            }

        }
    }

    fun getPack(packId: String): WordPack? = wordGroupManager
            .getWordPack(packId, preferences.getBaseLanguage().code, preferences.getTargetLanguage().code)

    fun getCustomPack(packId: String) = wordGroupManager
            .getCustomPack(packId, preferences.getBaseLanguage().code, preferences.getTargetLanguage().code)

    suspend fun loadPurchasedPacksUpdates() {
        // Each page request receives the offset and limit chosen by loadPagedList, with a page
        // size of 20.
        val packs = loadPagedList(20) { offset, limit -> api.indexPurchasedPacks(offset, limit) }
        wordGroupManager.savePurchasedPacks(packs)
    }

    suspend fun loadCustomPacks() {
        // the remaining filter parameters of indexCustomPacks keep their defaults
        val customPacks = loadPagedList(20) { offset, limit -> api.indexCustomPacks(offset, limit) }
        wordGroupManager.saveCustomPacks(customPacks)
    }

    fun getPurchasedPacksCount(realm: Realm) = wordGroupManager
            .getPurchasedPacksCount(realm)

    fun getPurchasedPacksFlow(realm: Realm) = wordGroupManager
            .getPurchasedPacksFlow(realm, preferences.getBaseLanguage().code, preferences.getTargetLanguage().code)

    fun getNotPurchasedPacksByDifficultyFlow(realm: Realm, difficulty: Int) = wordGroupManager
            .getNotPurchasedPacksByDifficultyFlow(realm, difficulty, preferences.getBaseLanguage().code, preferences.getTargetLanguage().code)


    fun getAllTagsFlow(sortOrder: SortOrder) = wordGroupManager
            .getAllTagsFlow(sortOrder, preferences.getBaseLanguage().code, preferences.getTargetLanguage().code)

    fun getCustomPacksFlow(
            sortOrder: SortOrder,
            limit: Int = Int.MAX_VALUE,
            filterEmpty: Boolean = false
    ) = wordGroupManager.getCustomPacksFlow(
            sortOrder,
            preferences.getBaseLanguage().code,
            preferences.getTargetLanguage().code,
            limit,
            filterEmpty
    )

    fun getNotPurchasedPacksCount(realm: Realm) = wordGroupManager.getNotPurchasedPacksCount(realm)

    fun getGroupIdiomIds(groupId:String) = wordGroupManager.getGroupIdiomIds(groupId)

    /**
     * Uses the app language when one is set, otherwise the base language.
     */
    fun getGroupName(groupId: String) = wordGroupManager.getGroupName(groupId, preferences.getAppLanguage()?.code?:preferences.getBaseLanguage().code)

    /**
     * idioms maps idiom id to position. The pack is created locally first, and the local id is
     * returned whether or not the server assigns its own.
     */
    suspend fun createCustomPack(name: String, idioms: Map<Int, Int>): String {

        val now = LocalDataUtils.secondsNow()

        var id = wordGroupManager
                .createCustomPack(name, idioms,
                        preferences.getBaseLanguage().code,
                        preferences.getTargetLanguage().code, now)

        // Sorting by position orders the ids, so {7 to 2, 3 to 1} becomes "3,7".
        val idiomIdsString = idioms.toList()
                .sortedBy { (_, value) -> value }
                .joinToString(",") { it.first.toString() }

        // The server gets netCode values, while the local store uses code.
        val response = api.createCustomPack(id, preferences.getBaseLanguage().netCode,
                preferences.getTargetLanguage().netCode, name, idiomIdsString, now)

        if (response.isSuccessful) {
            AnalyticsRepo.onCustomPackCreated(name, preferences.getTargetLanguage().code, idioms.size)
            // The server's id is linked to the local one only when the body carries it. A failed
            // response throws after the local pack already exists.
            response.body()?.id?.let {
                wordGroupManager.setCustomPackId(id, it)
            }
        } else {
            throw UserExceptions.SomeErrorException()
        }
        return id
    }


    suspend fun editCustomPack(packId: String, name: String, idioms: Map<Int, Int>) {

        // A null from the local edit ends the method with no server request. Otherwise the result
        // is the id used to address the server copy.
        var serverId = wordGroupManager
                .editCustomPack(packId, name, idioms,
                        preferences.getBaseLanguage().code,
                        preferences.getTargetLanguage().code) ?: return

        val idiomIdsString = idioms.toList()
                .sortedBy { (_, value) -> value }
                .joinToString(",") { it.first.toString() }


        val response = api.updateCustomPack(serverId, packId, preferences.getBaseLanguage().netCode,
                preferences.getTargetLanguage().netCode, name, idiomIdsString)
        if (response.isSuccessful) {
            AnalyticsRepo.onCustomPackEdited(name, preferences.getTargetLanguage().code, idioms.size)
        } else {
            throw UserExceptions.SomeErrorException()
        }
    }

    /**
     * Only the target language code is passed here.
     */
    fun isPackFinished(packId: String) = wordGroupManager
            .isPackFinished(packId, preferences.getTargetLanguage().code)

    suspend fun deleteCustomPack(name: String, idiomCount: Int, packId: String) {
          // Whatever the local delete returns is sent to the server as a string.
          wordGroupManager.deleteCustomPack(packId).let {
            api.deleteCustomPacks(it.toString())
          }
        // Analytics runs after the server call and uses the name and count the caller passed, not
        // values read from the store.
        AnalyticsRepo.onCustomPackDeleted(name, preferences.getTargetLanguage().code, idiomCount)
    }


}
