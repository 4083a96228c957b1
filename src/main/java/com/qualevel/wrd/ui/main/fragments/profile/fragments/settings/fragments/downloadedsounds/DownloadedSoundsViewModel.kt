/*
 * Reads the languages with downloaded sounds from AudioRepo on the IO dispatcher and publishes
 * them as LiveData. Download progress and retry requests are passed straight through to the repo.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.downloadedsounds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.model.AudioDownload
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class DownloadedSoundsViewModel : BaseViewModel() {

    private val audioRepo by MyApp.kodein.instance<AudioRepo>()

    /**
     * This is the repo's own StateFlow, not a copy.
     */
    val downloadProgress: StateFlow<Map<String, AudioDownload>> = audioRepo.downloadProgress

    private val downloadedSoundsMutableData = MutableLiveData<List<Language>>()
    val downloadedSoundsLiveData: LiveData<List<Language>> = downloadedSoundsMutableData

    fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread, where setValue would throw.
            // If two resumes post before delivery, only the last list is delivered.
            downloadedSoundsMutableData.postValue(audioRepo.getDownloadedSounds())
        }
    }

    fun retryDownload(language: Language) {
        audioRepo.retryDownload(language)
    }
}
