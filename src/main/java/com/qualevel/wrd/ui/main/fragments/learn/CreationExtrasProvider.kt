/*
 * Supplies CreationExtras for view model creation, preferring an explicit producer's result and
 * otherwise the owner's default extras.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer and a null result both fall back, and an owner without a default factory
        // yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: run {
            return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
