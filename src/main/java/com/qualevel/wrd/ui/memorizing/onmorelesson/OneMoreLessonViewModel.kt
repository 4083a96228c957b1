/*
 * Loads the gem price of one more lesson for display and handles the sheet's two buttons. Learning
 * compares the gem balance with the price: it either requests a refill or buys the lesson and
 * requests memorizing. Results are posted as one-shot events that the activity observes.
 */
package com.qualevel.wrd.ui.memorizing.onmorelesson

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.model.Event
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class OneMoreLessonViewModel : BaseViewModel() {

    private val userRepo: UserRepo by MyApp.kodein.instance()

    /**
     * Only this class posts; the activity sees the read-only action.
     */
    private val mutableAction: MutableLiveData<Event<OneMoreLessonAction>> by lazy { MutableLiveData<Event<OneMoreLessonAction>>() }
    val action: LiveData<Event<OneMoreLessonAction>> by lazy { mutableAction }

    /**
     * Initial text shown until loadLessonPrice replaces it.
     */
    val lessonPrice = ObservableField("100")

    init {
        loadLessonPrice()
    }

    private fun loadLessonPrice() {
        viewModelScope.launch(Dispatchers.IO) {
            // ObservableField is set directly from the IO thread.
            lessonPrice.set(userRepo.getLessonPrise().toString())
        }
    }

    fun learnClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            // The price is fetched again rather than read from lessonPrice. With 80 gems and a
            // price of 100 this posts REFILL; at exactly 100 gems the purchase goes ahead.
            if (userRepo.getGemCount() < userRepo.getLessonPrise()) {
                mutableAction.postValue(Event(OneMoreLessonAction.REFILL))
                return@launch
            }
            // The purchase finishes before MEM is posted, so memorizing opens only after paying.
            userRepo.purchaseMem()
            mutableAction.postValue(Event(OneMoreLessonAction.MEM))
        }
    }

    fun subscribeClicked() {
        // postValue delivers asynchronously even when called on the main thread.
        mutableAction.postValue(Event(OneMoreLessonAction.SUBSCRIBE))
    }

}
