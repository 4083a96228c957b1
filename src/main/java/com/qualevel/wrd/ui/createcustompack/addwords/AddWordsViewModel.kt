/*
 * Builds the selectable idiom list for adding words to a custom pack and tracks which idioms are
 * picked and in what order. The init block streams every idiom, A to Z, for the target language
 * into baseListFlow. filteredListFlow re-filters that list on each search change, and uiListFlow
 * pairs each result with its selected flag. The selection map is what done hands back; close only
 * signals cancel.
 */
package com.qualevel.wrd.ui.createcustompack.addwords

import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.extensions.accumulateEmit
import com.qualevel.wrd.utils.extensions.searchIdiom
import com.qualevel.wrd.utils.extensions.suppressConsecutiveHeaders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.kodein.di.instance

class AddWordsViewModel : BaseViewModel() {

    private val wordsManager: WordsManager by MyApp.kodein.instance()
    private val listMutex = Mutex()
    private val searchQuery = MutableStateFlow("")

    private val baseListFlow = MutableStateFlow<List<Idiom>>(emptyList())
    /**
     * Maps idiom id to its position in selection order, kept contiguous from 0.
     */
    private val selectedMap = MutableStateFlow<Map<Int, Int>>(emptyMap())
    private val _cancelEvent = MutableSharedFlow<Unit>()
    val cancelEvent: SharedFlow<Unit> = _cancelEvent
    private val _doneEvent = MutableSharedFlow<Map<Int, Int>>()
    val doneEvent: SharedFlow<Map<Int, Int>> = _doneEvent

    init {
        // Load A-Z by default
        viewModelScope.launch {
            val list = mutableListOf<Idiom>()
            // Each emission replaces baseListFlow, and the list starts empty before the first
            // batch arrives.
            fetchIdioms()
                .suppressConsecutiveHeaders()
                .accumulateEmit(listMutex, list)
                .onStart { emit(emptyList()) }
                .flowOn(Dispatchers.IO)
                .collect { idioms -> baseListFlow.value = idioms }
        }
    }

    private val filteredListFlow: Flow<List<Idiom>> = combine(
        baseListFlow,
        searchQuery
    ) { baseList, query ->
        baseList to query
    }.flatMapLatest { (baseList, query) ->
        flow {
            val result = mutableListOf<Idiom>()
            baseList.asFlow()
                .searchIdiom(query)
                .suppressConsecutiveHeaders()
                .collect { result.add(it) }

            emit(result)
        }
    }

    /**
     * Starts on its first subscriber and shows an empty list until then.
     */
    val uiListFlow: StateFlow<List<Pair<Idiom, Boolean>>> =
        combine(
            filteredListFlow,
            selectedMap
        ) { baseList, resultMap ->
            baseList.map {
                it to resultMap.containsKey(it.id)
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private fun fetchIdioms() = wordsManager.getAllIdiomsFlow(
        SortOrder.A_TO_Z,
        getTargetLanguage(preferences).code,
        getTargetLanguage(preferences).hasAlphabet
    )

    fun onCreate(initialList: Map<Int, Int>) {
        // An empty initial map leaves any current selection untouched.
        if (initialList.isNotEmpty()) selectedMap.value = initialList
    }

    fun onIdiomClicked(idiomId: Int) {
        val selectedMapTemp = selectedMap.value.toMutableMap()
        if (selectedMapTemp.contains(idiomId)) {
            selectedMapTemp.remove(idiomId)

            // Removing an entry renumbers the rest by their old order; for example, {5:0, 8:1,
            // 3:2} with 8 clicked becomes {5:0, 3:1}.
            val sortedMap = selectedMapTemp.entries.sortedBy {
                it.value
            }.mapIndexed { index, entry ->
                entry.key to index
            }.toMap()

            selectedMap.value = sortedMap

        } else {
            // Appends at the end, so with two idioms selected the new one gets index 2.
            val newIndex = selectedMap.value.count()
            selectedMapTemp[idiomId] = newIndex
            selectedMap.value = selectedMapTemp
        }
    }

    fun close() {
        // emit suspends, hence the launch; with no replay, an event sent while nothing collects is
        // lost.
        viewModelScope.launch { _cancelEvent.emit(Unit) }
    }

    fun done() {
        viewModelScope.launch { _doneEvent.emit(selectedMap.value) }
    }

    fun onSearchChanged(newSearchQuery: String) {
        // Trimming and lowercasing makes " Cat" and "cat" the same query, so filtering does not
        // restart.
        val query = newSearchQuery.trim().lowercase()
        if (query != searchQuery.value)
            searchQuery.value = query
    }
}
