/*
 * Loads a list of idioms with Double values on a background dispatcher and publishes it with the
 * position the screen scrolls to. The full-list source uses the target and base languages from
 * preferences and supplies its own position. The queue source uses only the target language and
 * fixes the position at 0.
 */
package com.qualevel.wrd.ui.debug.osort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class OSortViewModel : BaseViewModel() {
    private val memorizingManager: MemorizingManager by MyApp.kodein.instance()

    //=== List ===
    private val mutableList = MutableLiveData<Pair<List<Pair<Idiom, Double>>, Int>>()
    /**
     * The first element holds the idioms with their values; the second holds the list position to
     * scroll to.
     */
    val list: LiveData<Pair<List<Pair<Idiom, Double>>, Int>> = mutableList

    fun onCreate(isQueue: Boolean) {
        // The manager calls run on Dispatchers.Default, off the main thread, which is why both
        // loaders publish with postValue instead of setting the value directly.
        viewModelScope.launch(Dispatchers.Default) {
            if (isQueue) {
                loadQueue()
            } else {
                loadIdioms()
            }
        }
    }

    private fun loadIdioms() {
        // getAllWordsWithO already returns the full pair, including the scroll position.
        mutableList.postValue(
            memorizingManager.getAllWordsWithO(
                getTargetLanguage(preferences).code,
                getBaseLanguage(preferences).code
            )
        )
    }

    // The queue view always starts scrolled to the top
    private fun loadQueue() {
        mutableList.postValue(
            memorizingManager.getMemQueueWithO(getTargetLanguage(preferences).code) to 0
        )
    }

}
