/*
 * Sealed set of route messages, each a ConsumableMessage, so a `when` over a PackIdiomsRoutes
 * value can cover every case without an else branch.
 */
package com.qualevel.wrd.ui.vocabulary.packidioms

import com.qualevel.wrd.model.ConsumableMessage
import com.qualevel.wrd.net.responses.SourceId

sealed class PackIdiomsRoutes : ConsumableMessage() {
  class Close(val animate: Boolean) : PackIdiomsRoutes()
  class NotEnoughGems : PackIdiomsRoutes()
  class BouncePurchase : PackIdiomsRoutes()
  class EditPack : PackIdiomsRoutes()
  class ConfirmDelete : PackIdiomsRoutes()
  class OneMoreLesson(val maxIdioms: Int, val sourceId: SourceId) : PackIdiomsRoutes()
  /**
   * Holds the pack's display data for a purchase prompt (icon, name, price in whole units, idiom
   * count) plus its id.
   */
  class ShowPurchasePack(
      val icon: String,
      val name: String,
      val price: Int,
      val idiomCount: Int,
      val id: String

  ) : PackIdiomsRoutes()
}
