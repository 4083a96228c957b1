/*
 * Holds a RequestQueueManager in a private property and declares no members.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.local.RequestQueueManager

class RequestQueueRepo(private val requestQueueManager: RequestQueueManager)
