/*
 * Forwards to the given owner producer, calling it again on each invoke without caching.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
