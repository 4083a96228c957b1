/*
 * Keeps two persistent queues of pending requests in Realm, one of idiom requests and one of user
 * requests, both stored as lists on the first IntUser record. Each add method converts requests to
 * their Realm form, numbers them upward from the largest requestId already in that list, and
 * appends them. Each get method returns the request with the lowest requestId, converted back to
 * its plain form. Each remove method deletes a request by that id, so a consumer can read the next
 * request and later delete it using the same id.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.net.request.IdiomRequest
import com.qualevel.wrd.net.request.IntIdiomRequest
import com.qualevel.wrd.net.request.IntUserRequest
import com.qualevel.wrd.net.request.UserRequest
import com.qualevel.wrd.utils.extensions.execute
import io.realm.Realm
import kotlin.io.use

class RequestQueueManager {

    /**
     * The numbering and appending run in the block passed to the execute extension, and onSave is
     * passed to it as onSuccess.
     */
    fun addMemRequestToQueue(requests: List<IdiomRequest>, onSave: () -> Unit) {
        val myRealm = Realm.getDefaultInstance()
        myRealm.execute(
                onSuccess = {
                    onSave()
                },
                block = { realm ->

                    val requestsQueue = realm
                            .where(IntUser::class.java)
                            .findFirst()
                            ?.memRequestsQueue
                    var lastId = requestsQueue?.maxByOrNull { it.requestId }?.requestId ?: 0

                    requests
                            .map(IdiomRequest::toIntIdiomRequest)
                            .forEach {
                                // Ids continue from the current maximum: if the queue holds ids 3
                                // and 7, two new requests get 8 and 9. An empty or missing queue
                                // starts at 1.
                                lastId++
                                it.requestId = lastId
                                // If no IntUser exists, the queue is null, so the requests are
                                // numbered but never stored.
                                requestsQueue?.add(it)
                            }
                })
    }

    fun addMemRequestToQueueSync(requests: List<IdiomRequest>) {

        val realm = Realm.getDefaultInstance()

        val requestsQueue = realm
                .where(IntUser::class.java)
                .findFirst()
                ?.memRequestsQueue
        var lastId = requestsQueue?.maxByOrNull { it.requestId }?.requestId ?: 0

        val addToQueue = requests
                .map(IdiomRequest::toIntIdiomRequest)

        // Only the appends run inside the write transaction. The conversion above happens outside
        // it.
        realm.executeTransaction {
            addToQueue.forEach {
                lastId++
                it.requestId = lastId
                requestsQueue?.add(it)
            }
        }
        realm.close()
    }

    /**
     * The caller owns realm and keeps it open. Passing false means the caller must already be
     * inside a write transaction, because Realm only allows changes to a managed list during one.
     */
    fun addMemRequestToQueueSync(realm: Realm, transaction: Boolean, requests: List<IdiomRequest>) {

        val block = {
            val requestsQueue = realm
                    .where(IntUser::class.java)
                    .findFirst()
                    ?.memRequestsQueue

            var lastId = requestsQueue?.maxByOrNull { it.requestId }?.requestId ?: 0

            requests
                    .map(IdiomRequest::toIntIdiomRequest)
                    .forEach {
                        lastId++
                        it.requestId = lastId
                        requestsQueue?.add(it)
                    }
        }

        if (transaction) {
            realm.executeTransaction {
                block()
            }
        } else {
            block()
        }

    }

    fun getNextMemRequest(): IdiomRequest? {
        val realm = Realm.getDefaultInstance()
        // Refreshing lets this instance see writes committed from other threads before the query
        // runs.
        realm.refresh()
        // This queries every stored IntIdiomRequest, not only those in the user's list. The object
        // is converted before close, because a managed object cannot be read after its Realm is
        // closed.
        val nextRequest = realm?.where(IntIdiomRequest::class.java)
                ?.findAll()
                ?.minByOrNull { it.requestId }
                ?.toIdiomRequest()

        realm?.close()
        return nextRequest
    }

    fun removeMemRequestFromQueue(id: Int) {
        val myRealm = Realm.getDefaultInstance()
        myRealm.executeTransaction { realm ->
            val request = myRealm?.where(IntIdiomRequest::class.java)
                    ?.equalTo("requestId", id)
                    ?.findFirst()

            // If no request has this id, nothing is deleted. If several share it, only the first
            // match is deleted.
            request?.deleteFromRealm()

        }
        myRealm.close()
    }

    fun addUserRequestToQueue(requests: List<UserRequest>, onSave: () -> Unit) {
        val myRealm = Realm.getDefaultInstance()
        myRealm.execute(
                onSuccess = {
                    onSave()
                },
                block = { realm ->

                    val requestsQueue = realm
                            .where(IntUser::class.java)
                            .findFirst()
                            ?.userRequestsQueue
                    var lastId = requestsQueue?.maxByOrNull { it.requestId }?.requestId ?: 0

                    requests
                            .map(UserRequest::toIntUserRequest)
                            .forEach {
                                lastId++
                                it.requestId = lastId
                                requestsQueue?.add(it)
                            }
                })
    }

    fun addUserRequestToQueue(request: UserRequest) {
        // The use call closes the instance when the block ends, including when it throws.
        Realm.getDefaultInstance().use {
            val requestsQueue = it
                    .where(IntUser::class.java)
                    .findFirst()
                    ?.userRequestsQueue
            // The maximum is read before the transaction begins. The single new request gets that
            // value plus one.
            var lastId = requestsQueue?.maxByOrNull { it.requestId }?.requestId ?: 0

            it.executeTransaction {
                request
                        .toIntUserRequest()
                        .let {
                            lastId++
                            it.requestId = lastId
                            requestsQueue?.add(it)
                        }
            }
        }
    }

    fun getNextUserRequest(): UserRequest? {
        val realm = Realm.getDefaultInstance()
        // Unlike getNextMemRequest, this runs without a refresh first.
        val nextRequest = realm?.where(IntUserRequest::class.java)
                ?.findAll()
                ?.minByOrNull { it.requestId }
                ?.toUserRequest()
        realm?.close()
        return nextRequest
    }

    fun removeUserRequestFromQueue(id: Int) {
        val myRealm = Realm.getDefaultInstance()
        myRealm.executeTransaction { realm ->
            val request = myRealm?.where(IntUserRequest::class.java)
                    ?.equalTo("requestId", id)
                    ?.findFirst()
            // If no request has this id, nothing is deleted.
            request?.deleteFromRealm()
        }
        myRealm.close()
    }

}
