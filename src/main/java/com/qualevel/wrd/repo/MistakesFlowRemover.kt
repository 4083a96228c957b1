/*
 * Does the same forwarding as InitMistakeRemover, passing realm, flag and ids to
 * sendRemoveMistakeRequest.
 */
package com.qualevel.wrd.repo

import io.realm.Realm

class MistakesFlowRemover(private val receiver: IdiomRepo) : (Realm, Boolean, List<Int>) -> Unit {
  override fun invoke(realm: Realm, flag: Boolean, mistakeIds: List<Int>) {
    receiver.sendRemoveMistakeRequest(realm, flag, mistakeIds)
  }
}
