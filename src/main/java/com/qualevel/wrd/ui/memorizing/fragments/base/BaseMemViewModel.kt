/*
 * Shared view model for memorizing screens, where subclasses decide how many idioms to load and
 * whether audio autoplays on start. onCreate stores the current idiom, loads a related idiom list
 * on the IO dispatcher into a state flow, and may raise an autoplay signal. playAudio raises a
 * manual play signal. Both audio LiveData carry only a placeholder value that observers treat as a
 * trigger.
 */
package com.qualevel.wrd.ui.memorizing.fragments.base

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.ui.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseMemViewModel : BaseViewModel() {

    abstract val totalCount: Int
    open val shouldHaveIcons: Boolean = false
    open val includeBaseIdiom: Boolean = true
    abstract val autoplayAudioOnStart: Boolean

    private val mutableAutoplayAudio: MutableLiveData<Any> by lazy { MutableLiveData() }
    val autoplayAudio: LiveData<Any> get() = mutableAutoplayAudio

    private val mutablePlayAudio: MutableLiveData<Any> by lazy { MutableLiveData() }
    val playAudio: LiveData<Any> get() = mutablePlayAudio

    protected val mutableIdioms: MutableStateFlow<List<Idiom>> by lazy { MutableStateFlow(emptyList()) }
    val idioms: StateFlow<List<Idiom>> get() = mutableIdioms
    val idiom = ObservableField<Idiom>()

    /**
     * Does nothing when memIdiom or its idiom is null; packId and the subclass flags go straight
     * to the data manager.
     */
    open fun onCreate(memIdiom: MemorizingIdiom?, packId: String) {
        memIdiom?.idiom?.let {
            this.idiom.set(it)
            viewModelScope.launch(Dispatchers.IO) {
                // Collectors see the empty initial list until this IO load finishes.
                mutableIdioms.emit(dataManager.getIdiomsForMemorizing(it, totalCount, shouldHaveIcons, includeBaseIdiom, packId))
            }
            // The autoplay trigger is posted asynchronously and is not ordered against the idiom
            // list load.
            if (autoplayAudioOnStart) mutableAutoplayAudio.postValue(0)
        }
    }

    fun playAudio() = mutablePlayAudio.postValue(0)
}
