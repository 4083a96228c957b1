/*
 * Shows an alert as a side effect of construction and keeps no reference to it. One click listener
 * maps the positive button to onPositive and the negative button to onNegative.
 */
package com.qualevel.wrd.ui.auth.login

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.qualevel.wrd.R

class AccountAlreadyExistsDialogHelper(
    context: Context,
    onPositive: () -> Unit,
    onNegative: () -> Unit
) {

    init {
        val onClick = DialogInterface.OnClickListener { _, i ->
            when (i) {
                DialogInterface.BUTTON_POSITIVE -> {
                    onPositive()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    onNegative()
                }
            }
        }
        // Not cancelable, so back presses and outside taps cannot dismiss it without a button
        // press.
        val dialog = AlertDialog.Builder(context).setTitle(R.string.authorization_already_existing_progress_title)
            .setMessage(R.string.authorization_already_existing_progress_subtitle)
            .setNegativeButton(R.string.cancel, onClick)
            .setPositiveButton(R.string.authorization_link_button_title_continue, onClick)
            .setCancelable(false)
            .show()
        // Styled only after show(), because AlertDialog.getButton returns null until the dialog
        // has been created.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextAppearance(R.style.AlertDialogNegative)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextAppearance(R.style.AlertDialogPositive)
    }
}
