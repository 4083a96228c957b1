/*
 * Packs sync values into a Realm.Transaction whose execute passes all of them, plus the Realm that
 * the transaction runs on, to executeTransaction.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntUser

import io.realm.Realm

internal class DataManagerTransaction(
    private val localMemsToDeleteWords: Set<*>,
    private val updatedLearningLanguage: IntLearningLanguage,
    private val wordsToDeleteFromUserWordsCount: List<*>,
    private val realm: Realm,
    private val handledMemsCountsByLanguages: Map<*, *>,
    private val dataManager: DataManager,
    private val newMemorizingIdiomsCountsByLanguages: Map<*, *>,
    private val user: IntUser
) : Realm.Transaction {

    /**
     * Both the Realm given at construction and the one passed to execute are forwarded, with the
     * latter as the last argument.
     */
    override fun execute(realm: Realm) {
        executeTransaction(
            localMemsToDeleteWords,
            updatedLearningLanguage,
            wordsToDeleteFromUserWordsCount,
            this.realm,
            handledMemsCountsByLanguages,
            dataManager,
            newMemorizingIdiomsCountsByLanguages,
            user,
            realm
        )
    }

}
