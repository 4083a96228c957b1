/*
 * Turns the buttons pressed on a screen into one-shot actions that the UI observes through a
 * LiveData. Both handlers branch on the screen type. On the level-change screen the big button
 * runs a repository call on the IO dispatcher: it posts a loading action first, then a success,
 * no-internet or error action.
 */
package com.qualevel.wrd.ui.memorizing.skippedtoomuch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.qualevel.wrd.MyApp
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.instance

class SkippedTooMuchViewModel : BaseViewModel() {
    private val userRepo: UserRepo by MyApp.kodein.instance()

    /**
     * postValue is used because actions are published both from the main thread and from the IO
     * coroutine. LiveData keeps only the latest value, so posts made in quick succession may reach
     * observers as just the last one.
     */
    private val mutableAction by lazy { MutableLiveData<SkippedTooMuchAction>() }

    /**
     * Exposes the same instance as read-only, so only this class can emit actions.
     */
    val action: LiveData<SkippedTooMuchAction> by lazy { mutableAction }

    fun onNoThanks(screenType: SkippedTooMuchScreenType) {
        when (screenType) {
            // On the level-change screen, declining is reported separately from simply closing,
            // unlike on the other screen type.
            SkippedTooMuchScreenType.CHANGE_LEVEL -> mutableAction.postValue(SkippedTooMuchAction.DeclineIncrease())
            SkippedTooMuchScreenType.NOT_ENOUGH -> mutableAction.postValue(SkippedTooMuchAction.Close())
            else -> TODO()
        }
    }

    fun onBigButtonPressed(screenType: SkippedTooMuchScreenType) {
        when (screenType) {
            SkippedTooMuchScreenType.CHANGE_LEVEL -> increaseLevel()
            SkippedTooMuchScreenType.NOT_ENOUGH -> mutableAction.postValue(SkippedTooMuchAction.Close())
            else -> TODO()
        }
    }

    private fun increaseLevel() {
        // Posted before the coroutine starts, so the UI can show progress while the request runs.
        mutableAction.postValue(SkippedTooMuchAction.StartLoading())

        viewModelScope.launch {
            // The repository call blocks, so it runs off the main thread; postValue lets the
            // results be sent from here.
            withContext(Dispatchers.IO) {
                try {
                    userRepo.increaseLanguageLevel(false)
                    mutableAction.postValue(SkippedTooMuchAction.IncreasedResult())
                } catch (e: IOException) {
                    // IOException is caught before the general Exception branch; if the order were
                    // swapped, connection failures would be reported as a generic error.
                    mutableAction.postValue(SkippedTooMuchAction.NoInternet())
                } catch (exc: Exception) {
                    mutableAction.postValue(SkippedTooMuchAction.Error())
                }
            }
        }
    }

}
