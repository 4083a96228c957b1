/*
 * Two popup kinds for the audio player; each getter wraps a fresh instance in a new Event on every
 * access.
 */
package com.qualevel.wrd.ui.audio.audioplayer

import com.qualevel.wrd.model.Event

sealed class ListenPopUp {
    class NoSound : ListenPopUp()

    class Subscribe : ListenPopUp()

    companion object {
        val noSound
            get() = Event(NoSound())

        val subscribe
            get() = Event(Subscribe())
    }
}
