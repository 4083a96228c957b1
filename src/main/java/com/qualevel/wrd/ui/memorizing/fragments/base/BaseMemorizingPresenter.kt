/*
 * Shared presenter logic for memorizing exercises. onCreate stores the target idiom and launches
 * an IO coroutine on the caller's scope to load totalCount idioms from DataManager, shaped by
 * shouldHaveIcons, includeBaseIdiom and the pack id. It then switches to Main to push the target
 * and the list to the view. Subclasses choose the count and whether audio autoplays.
 */
package com.qualevel.wrd.ui.memorizing.fragments.base

import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.BaseMvpPresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.instance

abstract class BaseMemorizingPresenter<V : BaseMemorizingView> : BaseMvpPresenter<V>() {

    protected val dataManager: DataManager by MyApp.kodein.instance()
    protected var idioms = listOf<Idiom>()

    abstract val totalCount: Int
    abstract val autoplayAudioOnStart: Boolean
    open val includeBaseIdiom = true


    open val shouldHaveIcons: Boolean = false
    protected var idiom: Idiom? = null
    open fun onCreate(idiom: Idiom,packId:String,scope:CoroutineScope) {
        this.idiom = idiom
        // Load the idioms off the main thread, then hand them to the view
        scope.launch(Dispatchers.IO) {
            idioms = dataManager.getIdiomsForMemorizing(idiom, totalCount, shouldHaveIcons, includeBaseIdiom, packId)
            withContext(Dispatchers.Main) {
                viewState.setTargetIdiom(idiom)
                viewState.setIdioms(idioms)
            }
        }
        // Requested right away rather than after loading, so autoplay can start before setIdioms
        // arrives.
        if (autoplayAudioOnStart) {
            viewState.autoplayAudio(true)
        }
    }

}
