package com.qualevel.wrd.utils.menu

import android.content.Context
import android.view.Menu
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import com.qualevel.wrd.R
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder

/**
 * The pop-up of a list's sort button.
 */
object SortMenu {

    /**
     * The alphabetical orders, offered for every list; a user's own list also has its own order
     * (DEFAULT), which it opens with.
     */
    private val sortOrders = listOf(SortOrder.A_TO_Z, SortOrder.Z_TO_A)

    /**
     * @param isCustomPack whether the list's own actions (edit and delete, for a user's list) are shown
     * @param onListAction gets the id of a chosen list action (R.id.menu_edit_list or
     * R.id.menu_delete_list)
     * @param onSortSelected gets the chosen order; the current one is checked
     * @param hasAlphabet whether the list shows an alphabet index; the orders offered do not depend
     * on it (the sort button shows only for languages with an alphabet and for a user's lists)
     */
    fun showSortMenu(
        context: Context,
        anchorView: View,
        sortOrder: SortOrder,
        isCustomPack: Boolean,
        onListAction: (Int) -> Unit,
        onSortSelected: (SortOrder) -> Unit,
        hasAlphabet: Boolean = true
    ) {
        val ctx = ContextThemeWrapper(context, R.style.Theme_WRD_PopupMenu)
        PopupMenu(ctx, anchorView).apply {
            setForceShowIcon(true)

            if (isCustomPack) {
                menu.add(Menu.NONE, R.id.menu_edit_list, Menu.NONE, R.string.menuAction_editList)
                menu.add(Menu.NONE, R.id.menu_delete_list, Menu.NONE, R.string.menuAction_deleteList)
            }

            val orders = if (isCustomPack) listOf(SortOrder.DEFAULT) + sortOrders else sortOrders
            // Sort items are told apart from the list actions by their ids: the order's index.
            orders.forEachIndexed { index, order ->
                menu.add(Menu.NONE, index, Menu.NONE, order.nameId).apply {
                    setIcon(order.iconId)
                    isCheckable = true
                    isChecked = order == sortOrder
                }
            }

            setOnMenuItemClickListener { item ->
                val order = orders.getOrNull(item.itemId)
                if (order != null) onSortSelected(order) else onListAction(item.itemId)
                true
            }
            show()
        }
    }
}
