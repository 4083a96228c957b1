/*
 * Deletes a language pair through UserRepo on the IO dispatcher and reports progress, failure and
 * completion through three LiveData streams that DeleteLanguageActivity observes. Loading turns on
 * before the work starts. On failure loading turns off and a string resource id is posted, while
 * success posts only an exit signal.
 */
package com.qualevel.wrd.ui.deletelanguage

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class DeleteLanguageViewModel : BaseViewModel() {

    private val userRepo: UserRepo by MyApp.kodein.instance()

    /**
     * Holds string resource ids, not message text, so the activity resolves them itself.
     */
    private val errorMutableLiveData = MutableLiveData<Int>()
    val errorLiveData: LiveData<Int> = errorMutableLiveData

    private val loadingMutableLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingMutableLiveData

    private val exitMutableLiveData = MutableLiveData<Any>()
    val exitLiveData: LiveData<Any> = exitMutableLiveData

    /**
     * Loading is posted before the coroutine starts. The later updates run on an IO thread, so
     * they must use postValue rather than setValue.
     */
    fun deleteLanguage(context: Context, targetLanguage: Language, baseLanguage: Language) {
        loadingMutableLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                userRepo.deleteLanguagePair(context, targetLanguage, baseLanguage)
                // The value itself is arbitrary; the activity's observer reacts only to the
                // emission.
                exitMutableLiveData.postValue(0)
            } catch (e: Exception) {
                Logger.e(e)
                // An IOException maps to the no-internet message; any other exception maps to the
                // common error message.
                if (e is IOException) {
                    loadingMutableLiveData.postValue(false)
                    errorMutableLiveData.postValue(R.string.error_network_noInternet)
                } else {
                    loadingMutableLiveData.postValue(false)
                    errorMutableLiveData.postValue(R.string.error_app_common)
                }
            }
        }
    }
}
