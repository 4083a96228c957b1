/*
 * Emits the words of the given idiom ids in one language as Idiom values: a single query first
 * collects the matching word row ids, then each row is loaded again in its own short-lived Realm
 * and converted by toIdiomFromMemIdiom before emitting. Only A_TO_Z and Z_TO_A sort by lowercase
 * spelling; any other order keeps the query's natural order.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder

import io.realm.Realm
import io.realm.Sort

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Idiom>.collectUserIdioms(
    langCode: String,
    ids: Array<Int>,
    sortOrder: SortOrder,
    markCompleted: Boolean
) {

        val idiomIds = Realm.getDefaultInstance().use { realm ->
            val idiomQuery = realm.where(IntWord::class.java)
                .equalTo("language", langCode)
                .equalTo("typeCode", IdiomType.WORD.code)
                .`in`("idiomId", ids)
            when (sortOrder) {
                SortOrder.A_TO_Z -> idiomQuery.sort("spellingLowerCase", Sort.ASCENDING)
                SortOrder.Z_TO_A -> idiomQuery.sort("spellingLowerCase", Sort.DESCENDING)
                else -> {}
            }
            idiomQuery.findAll().map { it.id }
        }

        idiomIds.forEach { idiomId ->
            val emitIdiom = Realm.getDefaultInstance().use { realm ->
                realm.where(IntWord::class.java)
                    .equalTo("id", idiomId)
                    .findFirst()?.toIdiomFromMemIdiom(markCompleted)
            }
            // Rows that disappeared between the two steps are skipped.
            if (emitIdiom != null) emit(emitIdiom)
        }

}
