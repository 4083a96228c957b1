package com.qualevel.wrd.local

import com.qualevel.wrd.model.GroupRefreshMem
import com.qualevel.wrd.model.IntMemorizingIdiom
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.LearnedRefreshMem
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingIdiomType
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.utils.log.Logger
import io.realm.Realm

// Queues memorizing idioms, moves error idioms back into the queue, reads group and pack
// memorization state, and gets or sets the learning, vocabulary and review markers of the current user.
class DataManager {
    private var user: IntUser? = null

    fun addMemsToQueue(sourceId: SourceId, packId: String, mems: List<MemorizingIdiom?>, langCode: String) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val memSession = when (sourceId) {
                        SourceId.DAILY -> realm.where(IntUser::class.java).findFirst()?.currentMemSession
                        else -> IntWordGroup.getMemSession(realm, packId, langCode)
                    }
                    if(memSession !=null) {
                        for (mem in mems) {
                            // Next index is one past the current maximum, so the first item in an
                            // empty queue gets 0, and a queue holding 0, 1 and 4 gets 5. It is
                            // recomputed every pass, so items added in this loop get consecutive
                            // indices.
                            val index = 1 + (memSession.memorizingQueue.map { it.index }.maxOrNull() ?: -1)
                            if (mem != null) {
                                val queued = IntMemorizingIdiom()
                                queued.index = index
                                queued.idiomId = mem.idiom.id
                                queued.mechanicId = mem.mechanic.id
                                queued.typeId = mem.type.id
                                // Gives the caller's idiom the id of its queued copy, so the two
                                // can be matched later.
                                mem.id = queued.id
                                memSession.memorizingQueue.add(queued)
                            }

                            //удаляем повторные мемы, которые мы проработали в мемках
                            if (mem?.type == MemorizingIdiomType.REVIEW || mem == null)
                                // For a null mem, this matches entries whose idiom and mechanic
                                // ids are both null.
                                memSession.memsForReview.removeAll { idiom ->
                                    idiom?.idiomId == mem?.idiom?.id && idiom?.mechanicId == mem?.mechanic?.id
                                }
                        }
                        Logger.i("added: ${mems.filterNotNull().size}")
                    }
                }
            })
        } catch (e: Exception){
            // Any failure inside the transaction is only logged and not passed to the caller.
            Logger.e(e)
        } finally
        {
            realm.close()
        }
    }

    fun moveErrorMemsToQueue(sourceId: SourceId, packId: String, langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { realm ->
            val memSession = when (sourceId) {
                SourceId.DAILY -> realm?.where(IntUser::class.java)?.findFirst()?.currentMemSession
                SourceId.MISTAKES -> realm?.where(IntUser::class.java)?.findFirst()?.mistakesMemSession
                SourceId.WORDPACK -> IntWordGroup.getMemSession(realm, packId, langCode)
                SourceId.TAG -> IntWordGroup.getMemSession(realm, packId, langCode)
                SourceId.REFRESH_TAG -> GroupRefreshMem.findRefresh(realm, langCode, packId)?.session
                SourceId.REFRESH_PACK -> GroupRefreshMem.findRefresh(realm, langCode, packId)?.session
                SourceId.REFRESH_CUSTOM_PACK -> GroupRefreshMem.findRefresh(realm, langCode, packId)?.session
                SourceId.CUSTOM_PACK -> IntWordGroup.getMemSession(realm, packId, langCode)
                SourceId.REFRESH_LEARNED ->  LearnedRefreshMem.findRefresh(realm, langCode)?.session
            }
            if(memSession !=null) {
                // Walks a sorted copy, so removing from errorsQueue does not disturb the loop.
                // Errors keep their order and go after everything already queued.
                for (mem in memSession.errorsQueue.sortedBy { it.index }) {
                    val index = 1 + (memSession.memorizingQueue.map { it.index }.maxOrNull() ?: -1)
                    if (mem != null)
                        memSession.memorizingQueue.add(mem.apply { this.index = index })
                    // Null entries are dropped from the error queue as well.
                    memSession.errorsQueue.remove(mem)
                }
                // Logs the whole queue size, not the number of idioms moved.
                Logger.i("added: ${memSession.memorizingQueue.size}")
            }
        }
        realm.close()
    }

    fun getMaxForGroupMem(groupId: String, langCode: String): Int {
        val realm = Realm.getDefaultInstance()
        val group = realm.where(IntWordGroup::class.java).equalTo("id", groupId).findFirst()
        val mem = group?.getMemSession(langCode)?.learningIdioms?.size ?: 0
        val unlearned = group?.getNotUsedFromGroup(realm, langCode) ?: 0

        realm.close()
        // A missing group or session counts as 0, so the result is 0 when the group is not found.
        return mem + unlearned
    }


    /**
     * Проверяем не начат ли уже мемкан или еще есть что учить в пачке (не мем)
     */
    fun isGroupMemAvailable(groupId: String, langCode: String): Pair<Int, Boolean> {
        val realm = Realm.getDefaultInstance()
        val group = realm.where(IntWordGroup::class.java).equalTo("id", groupId).findFirst()
        val unlearned = group?.getNotUsedFromGroup(realm, langCode) ?: 0
        var mem = group?.getMemSession(langCode)
        // Deletes the session only when nothing in the group is unused, it has no learning idioms
        // and it never started. With no session, the size check is false and nothing is deleted.
        if (unlearned ==0 && mem?.learningIdioms?.size == 0 && (mem.startDate <= 0L)){
         realm.executeTransaction {
             IntWordGroup.deleteMemSession(realm, groupId, langCode)
             mem = null
         }
        }
        // Read before close, because the session cannot be used after the realm is closed.
        val result = mem?.learningIdioms?.size ?: 0
        realm.close()
        // First is the unused count in the group, second is whether the session still has learning
        // idioms.
        return unlearned to (result > 0)
    }

    fun isPackMemStarted(packId: String, langCode: String, today: Long): Boolean {
        Realm.getDefaultInstance().use {realm->
            val session = IntWordGroup.getMemSession(realm, packId, langCode)
            // With no session the date counts as 0, so this is false for any positive today.
            return (session?.startDate ?: 0L) >= today
        }
    }


    fun setVocabularyMarker(marker: Boolean){
        val realm = Realm.getDefaultInstance()
        val value = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.vocabularyMarker
        // Opens a write transaction only when the value changes. With no user or learning language
        // the value is null, and the transaction then does nothing.
        if (value!= marker) {
            realm.executeTransaction {
                it?.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.vocabularyMarker = marker
            }
        }
        realm.close()
    }

    fun getVocabularyMarker():Boolean{
        val realm = Realm.getDefaultInstance()
        val result = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.vocabularyMarker
        realm.close()
        // Gives false when there is no user, language or markers.
        return result?: false
    }

    fun setLearningMarker(marker: Boolean){
        val realm = Realm.getDefaultInstance()
        val value = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.learningMarker
        if (value!= marker) {
            realm.executeTransaction {
                it?.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.learningMarker = marker
            }
        }
        realm.close()
    }

    fun getLearningMarker():Boolean{
        val realm = Realm.getDefaultInstance()
        val result = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.learningMarker
        realm.close()
        return result?: false
    }

    fun setReviewMarker(marker: Boolean){
        val realm = Realm.getDefaultInstance()
        val value = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.reviewMarker
        if (value!= marker) {
            realm.executeTransaction {
                it?.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.reviewMarker = marker
            }
        }
        realm.close()
    }

    fun getReviewMarker():Boolean{
        val realm = Realm.getDefaultInstance()
        val result = realm.where(IntUser::class.java)?.findFirst()?.getLearningLanguage()?.markers?.reviewMarker
        realm.close()
        return result?: false
    }

}
