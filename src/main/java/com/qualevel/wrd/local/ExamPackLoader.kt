/*
 * Fetches a word pack by id and language pair through the manager, opening a default Realm only
 * for that lookup.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.WordPack

import io.realm.Realm

internal suspend fun loadExamPack(manager: WordsManager, id: String, baseCode: String, targetCode: String): WordPack? {
    val realm = Realm.getDefaultInstance()
    val pack = manager.getPackByIdSync(realm, id, baseCode, targetCode)
    realm.close()
    return pack
}
