/*
 * Publishes the current learning language's learned count; nothing is emitted when no user or
 * learning language exists.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntUser

import io.realm.Realm

internal suspend fun DataManager.notifyLearnedCount() {
    val realm = Realm.getDefaultInstance()
    val user = realm.where(IntUser::class.java).findFirst()
    user?.getLearningLanguage()?.toLearningLanguage(realm)?.let { learnedCountSubject.onNext(it) }
    realm.close()
}
