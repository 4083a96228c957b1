/*
 * Emits custom-pack idioms for one language in ascending order of each pair's second value,
 * looking up the word by the pair's first value as idiom id and converting it with
 * toIdiomFromMemIdiom. Ids with no matching word are skipped, and each lookup closes its Realm
 * before emitting.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntWord

import io.realm.Realm

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Idiom>.collectCustomPacksIdioms(
    ids: List<Pair<Int, Int>>,
    langCode: String,
    markCompleted: Boolean
) {

    ids.sortedBy { it.second }.forEach { idiomPosition ->
        val emitIdiom = Realm.getDefaultInstance().use { realm->
            realm.where(IntWord::class.java)
                .equalTo("language", langCode)
                .equalTo("typeCode", IdiomType.WORD.code)
                .equalTo("idiomId", idiomPosition.first)
                .findFirst()?.toIdiomFromMemIdiom(markCompleted)
        }
        if(emitIdiom!=null) emit(emitIdiom)
    }

}
