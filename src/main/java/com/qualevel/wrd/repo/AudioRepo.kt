package com.qualevel.wrd.repo

import com.qualevel.wrd.net.services.ApiRest
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.MediaPlayer
import com.qualevel.wrd.local.AudioFileManager
import com.qualevel.wrd.local.autoplay
import com.qualevel.wrd.local.dontShowNoSound
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getLongAudioLoading
import com.qualevel.wrd.local.getRedownloadAudio
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.ignoreSilentMode
import com.qualevel.wrd.local.sound
import com.qualevel.wrd.model.AudioDownload
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.net.services.AudioService
import com.qualevel.wrd.utils.log.Logger
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipInputStream
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException

/** Pause per percent of a download when the debug "long audio loading" switch is on. */
private const val LONG_LOADING_STEP = 100L

/**
 * The word audio of each language and the UI sounds.
 *
 * English audio ships in the app assets (audio/EN). Every other language is a zip archive on the
 * server, <base>/audio/<netCode>.zip, unzipped into filesDir/audio/<netCode>. Its HEAD (size and
 * Last-Modified) is compared with what AudioFileManager stored, so an archive is fetched again
 * only when it changed. downloadProgress holds the state of every language handled since start,
 * keyed by Language.code; totalDownloadProgress sums up the current base and target languages.
 */
class AudioRepo(
    private val api: AudioService,
    private val audioFileManager: AudioFileManager,
    private val preferences: SharedPreferences
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var appContext: Context? = null
    private val downloads = mutableMapOf<String, Job>()
    /** Stops the word that is playing, if any. */
    private var stopWord: (() -> Unit)? = null

    private val mutableDownloadProgress = MutableStateFlow<Map<String, AudioDownload>>(emptyMap())
    val downloadProgress: StateFlow<Map<String, AudioDownload>> = mutableDownloadProgress

    val totalDownloadProgress: Flow<AudioDownload> =
        downloadProgress.map { total(it) }.distinctUntilChanged()

    @JvmName("totalDownloadProgressOf")
    fun getTotalDownloadProgress(): Flow<AudioDownload> = totalDownloadProgress

    /**
     * Keeps the application context for later downloads and checks the current languages.
     */
    fun init(context: Context) {
        appContext = context.applicationContext
        checkCurrentLanguagesSounds()
    }

    /**
     * Starts the check (and, when needed, the download) of the base and target languages.
     */
    fun checkCurrentLanguagesSounds() {
        currentLanguages().forEach { check(it) }
    }

    fun onTargetLangChanged() {
        checkCurrentLanguagesSounds()
    }

    /**
     * Checks the language again, unless its download is still running.
     */
    fun retryDownload(language: Language) {
        check(language)
    }

    /**
     * Languages whose audio was downloaded (not shipped with the app).
     */
    fun getDownloadedSounds(): List<Language> = audioFileManager.getDownloadedSounds()

    fun removeLanguage(context: Context, code: String) {
        synchronized(downloads) { downloads.remove(code)?.cancel() }
        mutableDownloadProgress.update { it - code }
        Language.getByCode(code)?.let { languageDir(context, it).deleteRecursively() }
        audioFileManager.deleteLang(code)
    }

    fun isTargetLangDownloadComplete(): Boolean = isComplete(getTargetLanguage(preferences))

    /**
     * True when the audio of both the base and the target language can be played.
     */
    fun isAudioDownloadComplete(): Boolean = currentLanguages().all { isComplete(it) }

    /**
     * Whether the user would not hear a word now: the media volume is off, or the phone is silent
     * and the app respects it. Never when the user chose not to be told, nor for an autoplay that
     * the settings turn off.
     */
    fun shouldShowNoSound(context: Context, autoplay: Boolean = false): Boolean {
        if (preferences.dontShowNoSound) return false
        if (autoplay && !preferences.autoplay) return false
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 || !canPlay(context)
    }

    /**
     * Plays the target word of the idiom.
     */
    fun play(context: Context, idiomId: Int) = play(context, "", idiomId)

    /**
     * Plays a target-language word file; a blank or missing file is looked up by the idiom.
     */
    fun play(context: Context, fileName: String, idiomId: Int) {
        scope.launch { playWord(context, fileName, idiomId) }
    }

    /**
     * Like play, when the autoplay setting is on.
     */
    fun autoplay(context: Context?, fileName: String, idiomId: Int) {
        val ctx = context ?: appContext ?: return
        if (preferences.autoplay) play(ctx, fileName, idiomId)
    }

    /**
     * Like autoplay, returning when the word has been played.
     */
    suspend fun autoplaySuspend(context: Context, fileName: String, idiomId: Int) {
        if (preferences.autoplay) playWord(context, fileName, idiomId)
    }

    fun playUISound(context: Context, sound: UISounds) {
        scope.launch { playUISoundSuspend(context, sound) }
    }

    /**
     * Plays a sound from assets when the sounds setting is on, returning when it has been played.
     */
    suspend fun playUISoundSuspend(context: Context, sound: UISounds) {
        if (!preferences.sound || !canPlay(context)) return
        playSuspend { player ->
            context.assets.openFd(sound.fileName).use {
                player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
        }
    }

    private suspend fun playWord(context: Context, fileName: String, idiomId: Int) {
        if (!canPlay(context)) return
        val language = getTargetLanguage(preferences)
        val names = listOfNotNull(fileName.ifBlank { null }, audioFileManager.getAudioName(idiomId, language.code))
        if (isIncluded(language)) {
            val name = names.firstOrNull { n -> runCatching { context.assets.openFd("audio/EN/$n").close() }.isSuccess } ?: return
            playSuspend(isWord = true) { player ->
                context.assets.openFd("audio/EN/$name").use {
                    player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            }
        } else {
            val file = names.map { File(languageDir(context, language), it) }.firstOrNull { it.isFile } ?: return
            playSuspend(isWord = true) { it.setDataSource(file.path) }
        }
    }

    /**
     * Prepares and starts a player and suspends until it completes or fails. A new word stops the
     * word still playing; UI sounds play over it.
     */
    private suspend fun playSuspend(isWord: Boolean = false, setSource: (MediaPlayer) -> Unit) =
        suspendCancellableCoroutine { continuation ->
            val player = MediaPlayer()
            val released = AtomicBoolean(false)
            val finish: () -> Unit = {
                if (released.compareAndSet(false, true)) {
                    player.release()
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
            try {
                setSource(player)
                player.setOnCompletionListener { finish() }
                player.setOnErrorListener { _, _, _ -> finish(); true }
                player.prepare()
                if (isWord) {
                    val previous = synchronized(this) { stopWord.also { stopWord = finish } }
                    previous?.invoke()
                }
                player.start()
            } catch (e: Exception) {
                Logger.e(e)
                finish()
            }
        }

    /**
     * In silent or vibrate mode nothing is played unless the user chose to ignore silent mode.
     */
    private fun canPlay(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return true
        return preferences.ignoreSilentMode || audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
    }

    private fun currentLanguages() =
        listOf(getBaseLanguage(preferences), getTargetLanguage(preferences)).distinct()

    /**
     * English is the language whose audio ships with the app.
     */
    private fun isIncluded(language: Language) = language.netCode == Language.ENGLISH.netCode

    private fun isComplete(language: Language): Boolean =
        when (val state = downloadProgress.value[language.code]) {
            null -> isIncluded(language) || audioFileManager.getIsUnzipped(language.code)
            else -> state is AudioDownload.Success
        }

    private fun total(progress: Map<String, AudioDownload>): AudioDownload {
        val states = currentLanguages().mapNotNull { progress[it.code] }
        return when {
            states.all { it is AudioDownload.Success } -> AudioDownload.Success()
            states.any { it is AudioDownload.Error } ->
                AudioDownload.Error(states.first { it is AudioDownload.Error }.progress)
            states.any { it.progress == -1 } -> AudioDownload.Init()
            states.any { it is AudioDownload.Unzip } -> AudioDownload.Unzip()
            else -> AudioDownload.Progress(states.sumOf { it.progress } / states.size)
        }
    }

    private fun setProgress(code: String, state: AudioDownload) {
        mutableDownloadProgress.update { it + (code to state) }
    }

    private fun languageDir(context: Context, language: Language) =
        File(context.filesDir, "audio/${language.netCode}")

    private fun archiveUrl(language: Language) =
        ApiRest.baseUrl + "audio/${language.netCode}.zip"

    private fun check(language: Language) {
        val context = appContext ?: return
        synchronized(downloads) {
            if (downloads[language.code]?.isActive == true) return
            downloads[language.code] = scope.launch { checkLanguage(context, language) }
        }
    }

    private suspend fun checkLanguage(context: Context, language: Language) {
        val code = language.code
        if (isIncluded(language)) {
            audioFileManager.setIncludedLang(code, true)
            setProgress(code, AudioDownload.Success())
            return
        }
        audioFileManager.setIncludedLang(code, false)
        setProgress(code, AudioDownload.Init())
        val dir = languageDir(context, language)
        try {
            val url = archiveUrl(language)
            val head = api.getArchiveHead(url)
            if (!head.isSuccessful) throw HttpException(head)
            val lastModified = head.headers().getDate("Last-Modified")?.time ?: 0L
            val size = head.headers()["Content-Length"]?.toLongOrNull() ?: 0L
            val upToDate = !getRedownloadAudio(preferences) &&
                    audioFileManager.getIsUnzipped(code) && dir.isDirectory &&
                    audioFileManager.getLastArchiveModified(code) == lastModified &&
                    audioFileManager.getArchiveSize(code) == size
            if (!upToDate) {
                downloadArchive(context, language, url, size, dir)
                audioFileManager.saveArchiveSize(code, size)
                audioFileManager.saveLastArchiveLastModified(code, lastModified)
            }
            setProgress(code, AudioDownload.Success())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e(e)
            // Audio unzipped earlier still plays, for example while offline.
            if (audioFileManager.getIsUnzipped(code) && dir.isDirectory) {
                setProgress(code, AudioDownload.Success())
            } else {
                audioFileManager.saveDownloadError(code)
                setProgress(code, AudioDownload.Error(downloadProgress.value[code]?.progress ?: -1))
            }
        }
    }

    private suspend fun downloadArchive(context: Context, language: Language, url: String, size: Long, dir: File) {
        val code = language.code
        val response = api.downloadAudioZip(url)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        val total = if (size > 0) size else body.contentLength()
        val zip = File(context.cacheDir, "audio_${language.netCode}.zip")
        body.use {
            it.byteStream().use { input ->
                zip.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var done = 0L
                    var percent = -1
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0 && (done * 100 / total).toInt() != percent) {
                            percent = (done * 100 / total).toInt().coerceAtMost(100)
                            setProgress(code, AudioDownload.Progress(percent))
                            if (getLongAudioLoading(preferences)) delay(LONG_LOADING_STEP)
                        }
                        coroutineContext.ensureActive()
                    }
                }
            }
        }
        setProgress(code, AudioDownload.Unzip())
        audioFileManager.saveIsUnzipped(code, false)
        unzip(zip, dir)
        zip.delete()
        audioFileManager.saveIsUnzipped(code, true)
    }

    /**
     * Replaces the folder with the archive's files.
     */
    private fun unzip(zip: File, dir: File) {
        dir.deleteRecursively()
        dir.mkdirs()
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val file = File(dir, entry.name)
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { input.copyTo(it) }
                }
                entry = input.nextEntry
            }
        }
    }
}
