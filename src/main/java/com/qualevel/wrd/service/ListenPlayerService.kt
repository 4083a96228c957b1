/*
 * Hosts the listening player as a Media3 session service. onCreate builds an ExoPlayer whose
 * sources come from ListenMediaSourceFactory and wraps it in the single MediaSession that is
 * returned to every controller. A listener rewinds the current item whenever playback is paused or
 * stopped. onDestroy tears down what onCreate built.
 */
package com.qualevel.wrd.service

import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

@OptIn(UnstableApi::class)
class ListenPlayerService : MediaSessionService(), MediaSession.Callback {

    private var mediaSession: MediaSession? = null

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    override fun onCreate() {
        super.onCreate()

        val player =
            ExoPlayer.Builder(this, ListenMediaSourceFactory(this))
                .setUseLazyPreparation(true)
                .build()
        // The whole playlist loops, so the first item plays again after the last one.
        player.repeatMode = Player.REPEAT_MODE_ALL

        mediaSession = MediaSession.Builder(this, player).build()

        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Whenever playback is paused or stopped (not merely buffering or suppressed), the
                // position returns to the start of the current item, so resuming replays it from its
                // lead-in.
                if (!isPlaying && (!player.playWhenReady || player.playbackState == Player.STATE_IDLE)) {
                    player.seekTo(0)
                }
            }
        })
    }

    override fun onDestroy() {
        // The player is released before the session that wraps it. Clearing the field makes
        // onGetSession return null afterwards.
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
        }
        super.onDestroy()
    }
}
