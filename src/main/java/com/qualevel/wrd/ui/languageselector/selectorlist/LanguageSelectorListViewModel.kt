/*
 * Backs a language selection screen by exposing the learning language list, the user status, a
 * screen state and the selected language paired with the status as read-only LiveData over private
 * mutable holders. Creation starts the list load and subscribes to purchase status changes, which
 * keep both status-related streams in step. Each onResume republishes the stored target language
 * and status from preferences, and reloads the list on every resume after the first. A language
 * pick is saved only for PRO users, who then get a Close state; everyone else gets
 * ShowSubscriptions instead.
 */
package com.qualevel.wrd.ui.languageselector.selectorlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

class LanguageSelectorListViewModel : BaseViewModel() {
    private val purchasesRepo: PurchasesRepo by MyApp.kodein.instance()
    private val userRepo: UserRepo by MyApp.kodein.instance()

    private val mutableLangList by lazy {
        MutableLiveData<List<LearningLanguage>>()
    }

    val langList: LiveData<List<LearningLanguage>> by lazy {
        mutableLangList
    }

    private val mutableUserStatusUpdate by lazy {
        MutableLiveData<UserStatus>()
    }

    val userStatusUpdate: LiveData<UserStatus> by lazy {
        mutableUserStatusUpdate
    }

    /**
     * Internal rather than private, so other code in the module can post states to this holder
     * directly.
     */
    internal val mutableState by lazy {
        MutableLiveData<LangSelectorState>()
    }

    val state: LiveData<LangSelectorState> by lazy {
        mutableState
    }

    private val mutableSelectedLangLiveData by lazy {
        MutableLiveData<Pair<Language, UserStatus>>()
    }

    val selectedLangLiveData: LiveData<Pair<Language, UserStatus>> by lazy {
        mutableSelectedLangLiveData
    }

    /**
     * Stays true only until the first onResume, which then skips loading because init already
     * started a load.
     */
    private var firstLoad = true

    init {
        loadLangList()
        initUserStatusObservable()
    }

    fun onResume() {

        if (firstLoad) {
            firstLoad = false
        } else {
            // The list was already loaded on creation; reload it on later resumes
            loadLangList()
        }

        // Read fresh from preferences on each resume, so observers get the pair even when neither
        // value changed.
        mutableSelectedLangLiveData.postValue(
            Pair(preferences.getTargetLanguage(), preferences.getUserStatus())
        )

        mutableUserStatusUpdate.postValue(preferences.getUserStatus())
    }

    fun onLangSelected(selectedLanguage: Language) {

        // The status is read from preferences at tap time, not from the last value held in
        // userStatusUpdate.
        if (preferences.getUserStatus() == UserStatus.PRO) {

            // Close is posted only after setTargetLanguage returns on the IO dispatcher.
            viewModelScope.launch(Dispatchers.IO) {
                userRepo.setTargetLanguage(selectedLanguage)
                withContext(Dispatchers.Main) {
                    mutableState.postValue(LangSelectorState.Close())
                }
            }

        } else {
            mutableState.postValue(LangSelectorState.ShowSubscriptions())
        }

    }

    private fun loadLangList() {
        // postValue is needed here because this runs on an IO thread, where setValue would throw.
        viewModelScope.launch(Dispatchers.IO) {
            mutableLangList.postValue(dataManager.getLearningLanguages())
        }
    }

    private fun initUserStatusObservable() {
        // Added to compositeDisposable so the subscription is held with the view model's other
        // disposables.
        compositeDisposable.add(
            purchasesRepo.userStatusChangedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { userStatus ->
                    mutableUserStatusUpdate.postValue(userStatus)
                    // The status comes from the event, but the language is still taken from
                    // preferences.
                    mutableSelectedLangLiveData.postValue(
                        Pair(preferences.getTargetLanguage(), userStatus)
                    )
                }
        )
    }

}
