/*
 * Builds one concatenated source for each media item, and it plays a fixed sequence. First comes a
 * 250 ms silent lead-in, then the item once or twice, then a pause. After that comes the clip
 * named by the "second" extra, once or twice, and then an end pause. When the "long pause" extra
 * is set, the pauses are 3000 ms between clips and 2750 ms at the end; otherwise they are 1500 ms
 * and 1250 ms. Every child is loaded through ProgressiveMediaSource with ListenDataSource, so
 * asset silences and local files share one path, and every child carries the item's metadata.
 */
package com.qualevel.wrd.service

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory

@OptIn(UnstableApi::class)
class ListenMediaSourceFactory(private val context: Context) : MediaSource.Factory {
    /**
     * Built once, on first use, and shared by every source this factory creates.
     */
    private val factory by lazy {
        ProgressiveMediaSource.Factory(
            ListenDataSource.Factory(context),
            DefaultExtractorsFactory()
        )
    }

    override fun getSupportedTypes(): IntArray {
        return intArrayOf(C.CONTENT_TYPE_OTHER)
    }

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val mediaSourceBuilder = ConcatenatingMediaSource2.Builder()
            .setMediaSourceFactory(factory)
        // setMediaItem makes the concatenated source report the caller's item rather than one of
        // its children.
        mediaSourceBuilder.setMediaItem(mediaItem)

        val metaExtras =  mediaItem.mediaMetadata.extras
        // If the extras are missing or the key is absent, the flag is false and the short pauses
        // are used.
        val isLongerPlay = metaExtras?.getBoolean("long pause") ?: false

        // The second argument of add is a placeholder duration in milliseconds, used until the
        // child reports its real length.
        mediaSourceBuilder.add(
            MediaItem.Builder()
                .setUri("asset:///sounds/empty/250_empty.mp3")
                .setMediaMetadata(mediaItem.mediaMetadata).
                build(),
            250
        )

        // Children play in the order they are added, so these calls must stay in this sequence.
        addFirstItem(mediaItem, mediaSourceBuilder, isLongerPlay)

        addSecondItem(mediaItem, mediaSourceBuilder, isLongerPlay)

        addEndPause(isLongerPlay, mediaSourceBuilder, mediaItem.mediaMetadata)

        return mediaSourceBuilder.build()
    }

    private fun addFirstItem(
        mediaItem: MediaItem,
        mediaSourceBuilder: ConcatenatingMediaSource2.Builder,
        isLongerPlay: Boolean
    ) {
        val metaExtras =  mediaItem.mediaMetadata.extras

        // Only a count of exactly 2 repeats the clip. A count of 0, 1 or 3, or absent extras,
        // plays it once.
        val firstIdiomCount = metaExtras?.getInt("first count", 1) ?: 1

        mediaSourceBuilder.add(
            mediaItem,
            DEFAULT_DURATION
        )
        if(firstIdiomCount == 2){
            addMiddlePause(isLongerPlay, mediaSourceBuilder, mediaItem.mediaMetadata)
            mediaSourceBuilder.add(mediaItem,
                DEFAULT_DURATION)
        }

        // A pause always follows the first clip block, which separates it from the second clip.
        addMiddlePause(isLongerPlay, mediaSourceBuilder, mediaItem.mediaMetadata)

    }

    private fun addSecondItem(
        mediaItem: MediaItem,
        mediaSourceBuilder: ConcatenatingMediaSource2.Builder,
        isLongerPlay: Boolean
    ) {
        val item = MediaItem
            .Builder()
            .setUri(
                mediaItem.mediaMetadata.extras?.getString("second")  ?: ""
            )
            .setMediaMetadata(mediaItem.mediaMetadata)
            .build()

        val metaExtras =  mediaItem.mediaMetadata.extras

        val secondIdiomCount = metaExtras?.getInt("second count", 1) ?: 1

        mediaSourceBuilder.add(
            item,
            DEFAULT_DURATION
        )

        // As with the first clip, only a count of exactly 2 adds a pause and a repeat. No trailing
        // pause is added here because addEndPause follows.
        if(secondIdiomCount == 2){
            addMiddlePause(isLongerPlay, mediaSourceBuilder, mediaItem.mediaMetadata)
            mediaSourceBuilder.add(item, DEFAULT_DURATION
            )
        }
    }

    private fun addMiddlePause(
        isLongerPlay: Boolean,
        mediaSourceBuilder: ConcatenatingMediaSource2.Builder,
        mediaMetadata: MediaMetadata
    ) {
        // For example, with long pause set and both counts at 2, the placeholders run 250, 1000,
        // 3000, 1000, 3000, 1000, 3000, 1000, 2750.
        if (isLongerPlay) {
            mediaSourceBuilder.add(
                MediaItem.Builder()
                    .setUri("asset:///sounds/empty/3000_empty.mp3")
                    .setMediaMetadata(mediaMetadata).
                    build(),
                THREE_SECONDS
            )
        } else {
            mediaSourceBuilder.add(
                MediaItem.Builder().setUri("asset:///sounds/empty/1500_empty.mp3")
                    .setMediaMetadata(mediaMetadata).build(),
                1500
            )
        }
    }

    private fun addEndPause(
        isLongerPlay: Boolean,
        mediaSourceBuilder: ConcatenatingMediaSource2.Builder,
        mediaMetadata: MediaMetadata
    ) {
        if (isLongerPlay) {
            mediaSourceBuilder.add(
                MediaItem.Builder().setUri("asset:///sounds/empty/2750_empty.mp3")
                    .setMediaMetadata(mediaMetadata).build(),
                2750
            )
        } else {
            mediaSourceBuilder.add(
                MediaItem.Builder()
                    .setUri("asset:///sounds/empty/1250_empty.mp3")
                    .setMediaMetadata(mediaMetadata).build(),
                1250
            )
        }
    }

    /**
     * Both setters ignore their argument and return this, so the inner ProgressiveMediaSource
     * factory keeps its own DRM and error-handling defaults.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): ListenMediaSourceFactory {
        return this
    }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): ListenMediaSourceFactory {
        return this
    }

    companion object {
        /**
         * Placeholder duration for the spoken clips until their real length is known.
         */
        private const val DEFAULT_DURATION = 1000L
        private const val THREE_SECONDS = 3000L
    }
}
