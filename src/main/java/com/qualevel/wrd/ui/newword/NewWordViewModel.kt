/*
 * Drives the daily new-word screen. It fetches idioms from the idiom repository on the IO
 * dispatcher, shows the first fifteen through the idioms LiveData, and reports one-shot outcomes
 * through the action LiveData. The later, I-know and learn handlers each close the isButtonsActive
 * gate first, so a second tap is ignored while the repository call runs. The gate reopens when
 * replaceIdiom ends, on a NotEnough result, or when increaseLevel is called. Audio calls pass
 * through checkAudio, which raises the no-sound notice at most once per view model.
 */
package com.qualevel.wrd.ui.newword

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

class NewWordViewModel : BaseViewModel() {

    companion object {
        /**
         * Up to MAX_NUMBER_OF_IDIOMS are requested but only the first NUMBER_OF_IDIOMS are shown;
         * with 25 returned, the screen gets 15.
         */
        const val MAX_NUMBER_OF_IDIOMS = 25
        const val NUMBER_OF_IDIOMS = 15
    }

    private val idiomRepo: IdiomRepo by MyApp.kodein.instance()
    private val audioRepo: AudioRepo by MyApp.kodein.instance()

    /**
     * Set the first time the no-sound notice is posted, so it is never posted again; it is also
     * carried by the ToTheMem action.
     */
    private var dontShowNoSound = false
    /**
     * The idioms currently shown, in screen order; replaceIdiom edits it in place, and both
     * fetches pass it to the repository.
     */
    private var visibleIdioms = mutableListOf<Idiom>()
    /**
     * Tap gate shared by the three choice handlers and playSound; each handler clears it and only
     * the paths noted below set it again.
     */
    private var isButtonsActive = true

    private val mutableIdioms: MutableLiveData<List<Idiom>> by lazy {
        MutableLiveData<List<Idiom>>()
    }
    val idioms: LiveData<List<Idiom>> by lazy {
        mutableIdioms
    }

    private val mutableAction: MutableLiveData<NewWordAction> by lazy {
        MutableLiveData<NewWordAction>()
    }
    val action: LiveData<NewWordAction> by lazy {
        mutableAction
    }

    /**
     * The first fetch starts at construction, while visibleIdioms is still empty.
     */
    init {
        loadIdioms()
    }

    /**
     * Only a paid memorizing session does anything here: it is started in the repository and then
     * its start is logged.
     */
    fun onCreate(paidMem: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (paidMem) {
                idiomRepo.startPaidMem()

                AnalyticsRepo.onMemorizingStart(SourceId.DAILY, true)
            }
        }
    }

    private fun loadIdioms() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val idioms = idiomRepo.getIdiomsToLearn(MAX_NUMBER_OF_IDIOMS, visibleIdioms)

                // The list is replaced rather than appended to, so a reload shows at most 15
                // idioms; a failed fetch is only logged and leaves the previous list on screen.
                visibleIdioms = idioms.take(NUMBER_OF_IDIOMS).toMutableList()

                mutableIdioms.postValue(visibleIdioms)
            } catch (ex: Exception) {
                Logger.e(ex)
            }
        }
    }

    fun onLaterClicked(idiom: Idiom) {
        if (isButtonsActive) {
            isButtonsActive = false

            viewModelScope.launch(Dispatchers.IO) {
                // A false result posts NotEnough and reopens the buttons; a true result logs the
                // skip and reopens them through replaceIdiom.
                val isOk = idiomRepo.onLaterSelected(idiom.id, SourceId.DAILY, "")
                if (isOk) {
                    AnalyticsRepo.onIdiomSkipped(
                        isIKnow = false,
                        idiomId = idiom.id,
                        idiomName = idiom.name,
                        langLevel = dataManager.getLanguageLevel().level,
                        source = SourceId.DAILY
                    )

                    replaceIdiom(idiom)
                } else {
                    mutableAction.postValue(NewWordAction.NotEnough())

                    isButtonsActive = true
                }
            }
        }
    }

    fun onIKnowClicked(idiom: Idiom) {
        if (isButtonsActive) {
            isButtonsActive = false

            viewModelScope.launch(Dispatchers.IO) {
                // The repository answers in three ways: true swaps the idiom out, false asks the
                // screen to offer a level increase and leaves the buttons closed, and null posts
                // NotEnough and reopens them on the main thread.
                when (idiomRepo.onIKnowSelected(idiom.id, SourceId.DAILY)) {
                    true -> {
                        AnalyticsRepo.onIdiomSkipped(
                            isIKnow = true,
                            idiomId = idiom.id,
                            idiomName = idiom.name,
                            langLevel = dataManager.getLanguageLevel().level,
                            source = SourceId.DAILY
                        )

                        replaceIdiom(idiom)
                    }
                    false -> {
                        mutableAction.postValue(NewWordAction.IncreaseLevel())
                    }
                    null -> {
                        withContext(Dispatchers.Main) {
                            mutableAction.postValue(NewWordAction.NotEnough())

                            isButtonsActive = true
                        }
                    }
                }
            }
        }
    }

    fun onLearnClicked(idiom: Idiom, paidMem: Boolean) {
        if (isButtonsActive) {
            // No path in this handler sets isButtonsActive back to true; the ToTheMem action
            // carries the current no-sound flag.
            isButtonsActive = false

            viewModelScope.launch(Dispatchers.IO) {
                AnalyticsRepo.onAddedMemorizingIdiom(
                    idiom.id,
                    idiom.name,
                    dataManager.getLanguageLevel().level,
                    SourceId.DAILY
                )

                idiomRepo.saveLearningIdiom(idiom, SourceId.DAILY, "", !paidMem)

                mutableAction.postValue(NewWordAction.ToTheMem(dontShowNoSound))
            }
        }
    }

    /**
     * Pairs with the false branch of onIKnowClicked, which leaves the buttons closed; the whole
     * visible list is fetched again.
     */
    fun increaseLevel() {
        isButtonsActive = true

        loadIdioms()
    }

    fun showDeclineIncreaseLevel() {
        mutableAction.postValue(NewWordAction.ShowDeclineIncrease())
    }

    /**
     * Records the declined increase, logs it as an I-know skip, then swaps the idiom out, which
     * also reopens the buttons.
     */
    fun declineIncreaseLevel(idiom: Idiom) {
        viewModelScope.launch(Dispatchers.IO) {
            idiomRepo.declineIncreaseLevel(idiom.id, SourceId.DAILY)

            AnalyticsRepo.onIdiomSkipped(
                true,
                idiom.id,
                idiom.name,
                dataManager.getLanguageLevel().level,
                SourceId.DAILY
            )

            replaceIdiom(idiom)
        }
    }

    /**
     * Swaps a handled idiom for a fresh one in the same slot. For example, with visible [a, b, c]
     * and b replaced, the new idiom lands at index 1. The buttons are re-enabled once the swap
     * ends, whether or not it succeeds.
     */
    private suspend fun replaceIdiom(idiom: Idiom) {
        try {
            val idioms = idiomRepo.getIdiomsToLearn(MAX_NUMBER_OF_IDIOMS, visibleIdioms)
            // If the idiom is no longer in the list, for example after a reload, the replacement
            // goes to slot 0.
            var position = visibleIdioms.indexOf(idiom)
            if (position < 0 || position >= visibleIdioms.size) {
                position = 0
            }

            // From here the list is one shorter; if no fetched idiom qualifies, the return below
            // keeps it that way, posts nothing, and the finally block still reopens the buttons.
            visibleIdioms.remove(idiom)

            // First fetched idiom that is not already shown
            val newIdiom = idioms.firstOrNull { i -> visibleIdioms.none { it.id == i.id } }
                ?: return

            mutableAction.postValue(NewWordAction.ReplaceIdiom(newIdiom))

            visibleIdioms.add(
                position,
                newIdiom
            )

            // The stored order is updated on the main thread with the same slot index, so it lines
            // up with visibleIdioms.
            withContext(Dispatchers.Main) {
                dataManager.moveIdiomToLearn(newIdiom, position, getTargetLanguage(preferences).code)
            }

            isButtonsActive = true
        } catch (ex: Exception) {
            Logger.e(ex)
        } finally {
            isButtonsActive = true
        }
    }

    /**
     * Autoplay is not held back by the button gate, unlike playSound.
     */
    fun autoplayAudio(context: Context, fileName: String, idiomId: Int) {
        if (checkAudio(context, true)) {
            audioRepo.autoplay(context, fileName, idiomId)
        }
    }

    fun playSound(context: Context, fileName: String, idiomId: Int) {
        if (isButtonsActive) {
            if (checkAudio(context, false)) {
                audioRepo.play(context, fileName, idiomId)
            }
        }
    }

    private fun checkAudio(context: Context, autoPlay: Boolean): Boolean {
        // Whether the call is an autoplay is passed on to the audio repository, which decides
        // whether sound is unavailable.
        if (audioRepo.shouldShowNoSound(context, autoPlay)) {
            if (!dontShowNoSound) {
                dontShowNoSound = true

                mutableAction.postValue(NewWordAction.NoSound())
            }

            return true
        }

        return true
    }
}
