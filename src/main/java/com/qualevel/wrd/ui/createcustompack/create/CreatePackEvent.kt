/*
 * One-shot UI commands that CreateCustomPackActivity receives from its view model's event flow;
 * each subtype maps to one branch of the activity's when, and AddWords and Created carry the data
 * their branch needs.
 */
package com.qualevel.wrd.ui.createcustompack.create

sealed class CreatePackEvent {

    class AddWords(val currentIdioms: Map<Int, Int>) : CreatePackEvent()

    object Edited : CreatePackEvent()

    class Created(
        val id: String, val name: String,
        val idiomCount: Int, val isFinished: Boolean
    ) : CreatePackEvent()

    object Cancel : CreatePackEvent()

    object ConfirmCancel : CreatePackEvent()

    object StartLoading : CreatePackEvent()

    object StopLoading : CreatePackEvent()
}
