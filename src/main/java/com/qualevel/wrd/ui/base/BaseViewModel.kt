/*
 * Base view model that gets preferences and the data manager from the app's Kodein container. It
 * exposes the gem count twice: as a string ObservableField for data binding and as an Int
 * LiveData. The count is loaded once on the IO dispatcher at construction. Live updates start only
 * after a subclass calls initGemsListener, and that subscription is disposed in onCleared.
 */
package com.qualevel.wrd.ui.base

import android.content.SharedPreferences
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.utils.log.Logger
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

abstract class BaseViewModel : ViewModel() {

    val preferences: SharedPreferences by MyApp.kodein.instance()
    val dataManager: DataManager by MyApp.kodein.instance()

    protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    val gemCount = ObservableField("0")
    protected val mutableGemsCount: MutableLiveData<Int> by lazy { MutableLiveData() }
    val gemsCount: LiveData<Int> by lazy { mutableGemsCount }

    /**
     * If loading fails, the error is only logged, so the field keeps its initial "0".
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                gemCount.set(dataManager.getGemsCount().toString())
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /**
     * postValue is used because no observer thread is set on the stream. Each call adds another
     * subscription.
     */
    protected fun initGemsListener() {
        compositeDisposable.add(dataManager.gemsObservable.subscribe {
            mutableGemsCount.postValue(it)
            gemCount.set(it.toString())
            onGemCountChanged(it)
        })

    }

    open fun onGemCountChanged(gems: Int) {}

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
