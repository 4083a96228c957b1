/*
 * Holds one idiom to present and lets callers swap it: replaceIdiom writes the new idiom into
 * mutableIdioms, then emits it on replace for collectors.
 */
package com.qualevel.wrd.ui.memorizing.fragments.present

import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PresentWordViewModel : BaseMemViewModel() {
    override val totalCount = 1

    private val mutableReplace by lazy {
        MutableSharedFlow<Idiom>()
    }

    val replace: SharedFlow<Idiom> get() = mutableReplace

    override val autoplayAudioOnStart: Boolean = true

    fun replaceIdiom(idiom: Idiom) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableIdioms.value = listOf(idiom)
            // With no replay or buffer, emit suspends until current collectors take the idiom, and
            // a collector that subscribes later never sees it.
            mutableReplace.emit(idiom)
        }
    }
}
