/*
 * Emits idioms into a flow, ordered by their mapped values, looking each up in Realm for the
 * target language.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IntWord

import io.realm.Realm

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Idiom>.emitIdiomsById(idMap: MutableMap<Int, Int>, targetCode: String) {
    // Keys are idiom ids and values are ranks: {7→2, 3→1} yields ids 3 then 7.
    val sortedIds: List<Int> = idMap.entries.sortedBy { it.value }.map { it.key }
    for (idiomId in sortedIds) {
        val idiom = Realm.getDefaultInstance().use { realm ->
            realm.where(IntWord::class.java)
                .equalTo("idiomId", idiomId)
                .equalTo("language", targetCode)
                .findFirst()?.toIdiomFromMemIdiom()
        }
        // Ids with no word in the target language are skipped.
        if (idiom != null) {
            emit(idiom)
        }
    }
}
