/*
 * Stores price data in the default Realm and reads it back. Gem pack prices are written as a
 * GemsPrices object. Subscription prices are written as one SubscriptionPrice row per subscription
 * type identifier. The getters convert or copy the results before the instance closes.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.ExtGemsPrices
import com.qualevel.wrd.model.GemsPrices
import com.qualevel.wrd.model.SubscriptionInfo
import com.qualevel.wrd.model.SubscriptionPrice
import com.qualevel.wrd.utils.extensions.execute
import io.realm.Realm

class PurchasesManager {
  /**
   * Runs executeTransaction on the calling thread. A null price leaves that field at the value a
   * new GemsPrices has.
   */
  fun saveGemsPricesSync(smallPackPrice: String?, bigPackPrice: String?) {
    Realm.getDefaultInstance()?.use { realm ->
      realm.executeTransaction {
        val prices = GemsPrices()
        smallPackPrice?.let {
          prices.smallPackPrice = it
        }
        bigPackPrice?.let {
          prices.bigPackPrice = it
        }
        realm.insertOrUpdate(prices)
      }
    }
  }

  fun saveGemsPrices(smallPackPrice: String?, bigPackPrice: String?) {
    Realm.getDefaultInstance().execute { realm ->
      val prices = GemsPrices()
      smallPackPrice?.let {
        prices.smallPackPrice = it
      }
      bigPackPrice?.let {
        prices.bigPackPrice = it
      }
      realm.insertOrUpdate(prices)
    }
  }

  fun saveSubscriptionsPrices(subscriptions: List<SubscriptionInfo>) {
    Realm.getDefaultInstance().use { realm ->
      realm.executeTransaction {
        for (sub in subscriptions) {
          // Looks up the row by type identifier and creates it only if absent, so saving the same
          // type again updates that row instead of adding another.
          val priceObject = it.where(SubscriptionPrice::class.java).equalTo("id", sub.type.identifier).findFirst()
            ?: it.createObject(SubscriptionPrice::class.java, sub.type.identifier)

          priceObject.price = sub.price
          priceObject.hasTrial = sub.hasTrial
        }
      }
    }
  }

  fun getGemPrices(): ExtGemsPrices? =
    Realm.getDefaultInstance().use {
      it.where(GemsPrices::class.java).findFirst()?.toExtGemsPrices()
    }

  fun getSubscriptionsPrices(): List<SubscriptionPrice> {
    return Realm.getDefaultInstance().use {
      // copyFromRealm detaches the results, so the list stays readable after use closes the
      // instance.
      it.copyFromRealm(it.where(SubscriptionPrice::class.java).findAll())
    }
  }
}
