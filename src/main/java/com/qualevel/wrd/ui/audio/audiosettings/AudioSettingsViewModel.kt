/*
 * Backs an audio settings screen whose values live in ListenRepo. On creation it reads
 * ListenSettings on the IO dispatcher, keeps that read as a snapshot and copies each value into
 * observable fields. Click handlers flip a flag from the repo's stored value, update the matching
 * observable and persist the new value. Switch and count handlers only persist. onClose re-reads
 * the repo and posts, through close, the compared settings that differ from the snapshot; each
 * handler runs in its own coroutine in viewModelScope.
 */
package com.qualevel.wrd.ui.audio.audiosettings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.model.ListenSettings
import com.qualevel.wrd.repo.ListenRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class AudioSettingsViewModel : BaseViewModel() {
    private val listenRepo: ListenRepo by MyApp.kodein.instance()
    /**
     * Snapshot taken by the init coroutine and compared against in onClose; while it is still
     * null, every compared setting is reported as changed.
     */
    private var initialSettings: ListenSettings? = null

    val shuffle = ObservableBoolean()
    val longPause = ObservableBoolean()
    val startFromTranslation = ObservableBoolean()
    val autoplay = ObservableBoolean()
    val wordCount = ObservableInt()
    val translationCount = ObservableInt()

    /**
     * postValue is used on this from IO threads, which is why onClose does not call setValue.
     */
    private val mutableClose by lazy { MutableLiveData<Array<SettingsChanges>>() }
    /**
     * Read-only view of mutableClose.
     */
    val close: LiveData<Array<SettingsChanges>> by lazy { mutableClose }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val listenSettings = listenRepo.listenSettings
            initialSettings = listenSettings
            autoplay.set(listenSettings.autoplay)
            shuffle.set(listenSettings.shuffle)
            longPause.set(listenSettings.longPause)
            startFromTranslation.set(listenSettings.translationFirst)
            wordCount.set(listenSettings.wordCount)
            translationCount.set(listenSettings.translationCount)
        }
    }

    // Posts every setting that differs from the one loaded when the screen opened
    fun onClose() {
        viewModelScope.launch(Dispatchers.IO) {
            val listenSettings = listenRepo.listenSettings
            val array = arrayListOf<SettingsChanges>()

            // Example: shuffle false at open and true now adds Shuffle(true); equal values add
            // nothing.
            if (initialSettings == null || listenSettings.shuffle != initialSettings?.shuffle)
                array.add(SettingsChanges.Shuffle(listenSettings.shuffle))

            if (initialSettings == null || listenSettings.longPause != initialSettings?.longPause)
                array.add(SettingsChanges.LongPause(listenSettings.longPause))

            if (initialSettings == null || listenSettings.translationFirst != initialSettings?.translationFirst)
                array.add(SettingsChanges.StartFromTranslation(listenSettings.translationFirst))

            if (initialSettings == null || listenSettings.wordCount != initialSettings?.wordCount)
                array.add(SettingsChanges.WordCount(listenSettings.wordCount))

            if (initialSettings == null || listenSettings.translationCount != initialSettings?.translationCount)
                array.add(SettingsChanges.TranslationCount(listenSettings.translationCount))

            // If nothing differs, an empty array is still posted.
            mutableClose.postValue(array.toTypedArray())
        }
    }

    fun onShuffleClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            // The toggle is computed from the stored setting rather than the shuffle observable,
            // so the next click negates whatever setShuffle last wrote.
            val value = !listenRepo.listenSettings.shuffle
            shuffle.set(value)
            listenRepo.setShuffle(value)
        }
    }

    /**
     * Unlike onShuffleClicked, this only persists isChecked; the shuffle observable keeps its
     * current value.
     */
    fun onShuffleSwitched(isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            listenRepo.setShuffle(isChecked)
        }
    }

    fun onLongPauseClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            // Same read, negate, set observable, persist order as onShuffleClicked.
            val value = !listenRepo.listenSettings.longPause
            longPause.set(value)
            listenRepo.setLongPause(value)
        }
    }

    fun onLongPauseSwitched(isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            listenRepo.setLongPause(isChecked)
        }
    }

    fun onStartFromTranslationClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads translationFirst, the repo field that startFromTranslation mirrors.
            val value = !listenRepo.listenSettings.translationFirst
            startFromTranslation.set(value)
            listenRepo.setTranslationFirst(value)
        }
    }

    fun onStartFromTranslationSwitched(isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            listenRepo.setTranslationFirst(isChecked)
        }
    }

    fun onAutoplayClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            // Autoplay is persisted here but onClose does not compare it, so it never appears in
            // the close array.
            val value = !listenRepo.listenSettings.autoplay
            autoplay.set(value)
            listenRepo.setAutoplay(value)
        }
    }

    fun onAutoplaySwitched(isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            listenRepo.setAutoplay(isChecked)
        }
    }

    /**
     * Persists the count directly; translationCount keeps the value loaded at init.
     */
    fun onRepeatTranslationCountChanged(count: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            listenRepo.setTranslationCount(count)
        }
    }

    /**
     * Persists the count directly; wordCount keeps the value loaded at init.
     */
    fun onRepeatWordCountChanged(count: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            listenRepo.setWordCount(count)
        }
    }
}
