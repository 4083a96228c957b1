/*
 * Backs a screen that either creates a custom pack or edits an existing one. onCreate loads the
 * pack and seeds both the initial and current word maps. Adding, replacing or removing words
 * updates the current map and reloads the idiom list exposed through selectedIdioms. close
 * compares the current state with the loaded one, and save creates or edits depending on whether a
 * pack id was given. Results reach the UI only as events on event.
 */
package com.qualevel.wrd.ui.createcustompack.create

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.UserExceptions
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.extensions.accumulateEmit
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import org.kodein.di.instance

class CreateCustomPackViewModel : BaseViewModel() {
    private val wordsManager: WordsManager by MyApp.kodein.instance()
    private val groupRepo: GroupRepo by MyApp.kodein.instance()

    internal val listMutex = Mutex()

    // Input
    val packName = ObservableField("")
    /**
     * Keys are idiom ids and values are order positions, which are renumbered from 0 after a
     * removal.
     */
    private var initialWordsMap: Map<Int, Int> = mapOf()
    private var currentWordsMap: Map<Int, Int> = mapOf()

    /**
     * Blank means a new pack, and save uses this to choose between creating and editing.
     */
    private var packId: String = ""
    private var originalName: String = ""

    // Output
    internal val _selectedIdioms = MutableStateFlow(emptyList<Pair<Idiom, Boolean>>())
    val selectedIdioms = _selectedIdioms.asStateFlow()

    /**
     * One buffer slot lets emit return without waiting for a slow collector, and events are not
     * replayed to later collectors.
     */
    private val mutableEvent = MutableSharedFlow<CreatePackEvent>(extraBufferCapacity = 1)
    val event: SharedFlow<CreatePackEvent> = mutableEvent

    fun onCreate(packId: String) {
        this.packId = packId
        viewModelScope.launch(Dispatchers.IO) {
            // If the repo returns null, the name and both maps keep their defaults.
            val customPack = groupRepo.getCustomPack(packId) ?: return@launch
            packName.set(customPack.name)
            originalName = customPack.name
            setInitialWords(customPack.idiomMap)
        }
    }

    private fun setInitialWords(initialMap: Map<Int, Int>) {
        initialWordsMap = initialMap
        currentWordsMap = initialMap
        loadSelectedIdioms(initialMap)
    }

    fun close() {
        viewModelScope.launch {
            // Maps compare by contents, so a pack renamed from "A" to "B" with the same words
            // still asks for confirmation.
            if (currentWordsMap != initialWordsMap || originalName != packName.get()) {
                mutableEvent.emit(CreatePackEvent.ConfirmCancel)
            } else {
                mutableEvent.emit(CreatePackEvent.Cancel)
            }
        }
    }

    fun save() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableEvent.emit(CreatePackEvent.StartLoading)
            // A null field becomes an empty name, and the trimmed text is what gets stored.
            val name = packName.get()?.trim() ?: ""
            try {
                if (packId.isBlank()) createNewPack(name) else editPack(name)
            } catch (e: Exception) {
                Logger.e(e)
                mutableEvent.emit(CreatePackEvent.StopLoading)
            }
        }
    }

    @Throws(UserExceptions.SomeErrorException::class)
    private suspend fun createNewPack(name: String) {
        val packId = groupRepo.createCustomPack(name, currentWordsMap)
        if (packId == null) {
            mutableEvent.emit(CreatePackEvent.StopLoading)
            return
        }
        // The repo is queried only when the pack has words, so an empty pack is never reported
        // finished.
        val isFinished = currentWordsMap.isNotEmpty() && groupRepo.isPackFinished(packId)
        mutableEvent.emit(CreatePackEvent.Created(packId, name, currentWordsMap.size, isFinished))
    }

    @Throws(UserExceptions.SomeErrorException::class)
    private suspend fun editPack(name: String) {
        groupRepo.editCustomPack(packId, name, currentWordsMap)
        mutableEvent.emit(CreatePackEvent.Edited)
    }

    fun addWords() {
        viewModelScope.launch {
            mutableEvent.emit(CreatePackEvent.AddWords(currentWordsMap))
        }
    }

    /**
     * Replaces the current map entirely rather than merging it, then reloads the list.
     */
    fun onWordsChanged(newMap: Map<Int, Int>) {
        currentWordsMap = newMap
        loadSelectedIdioms(newMap)
    }

    fun onRemoveWordClicked(idiomId: Int) {
        currentWordsMap = currentWordsMap.toMutableMap().apply {
            remove(idiomId)
        }.entries.sortedBy { it.value }.mapIndexed { index, entry -> entry.key to index }.toMap()
        loadSelectedIdioms(currentWordsMap)
    }

    private fun loadSelectedIdioms(idMap: Map<Int, Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty map clears the list without querying, and each loaded idiom is paired with
            // false.
            if (idMap.isEmpty()) _selectedIdioms.value = emptyList()
            else wordsManager.getIdiomsByIdMap(idMap, preferences.getTargetLanguage().code)
                .accumulateEmit(listMutex, mutableListOf())
                .flowOn(Dispatchers.IO)
                .map { list -> list.map { it to false } }
                .collect { _selectedIdioms.value = it }
        }
    }
}
