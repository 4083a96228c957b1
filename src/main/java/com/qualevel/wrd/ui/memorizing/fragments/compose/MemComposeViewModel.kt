/*
 * Runs a spell-the-word exercise. On creation, a background coroutine pre-types the target's
 * article, posts an empty placeholder and builds a keyboard of letter groups. Key presses,
 * deletions and finish checks all rewrite or read the single typedWord string. Each change posts a
 * WordUpdate that pairs the typed text with underscores for the letters still missing. Callers
 * pass the same MemorizingIdiom on every call, because the target word is re-read each time, and
 * the icon loads separately as either a bitmap or a noIcon signal.
 */
package com.qualevel.wrd.ui.memorizing.fragments.compose

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemViewModel
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import java.io.FileNotFoundException
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemComposeViewModel : BaseMemViewModel() {

    private val mutableIcon: MutableLiveData<Bitmap> by lazy { MutableLiveData<Bitmap>() }
    val icon: LiveData<Bitmap> get() = mutableIcon
    private val mutableKeyboardGroups: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    val keyboardGroups: LiveData<List<String>> get() = mutableKeyboardGroups
    private val mutableWordUpdate: MutableLiveData<WordUpdate> by lazy { MutableLiveData<WordUpdate>() }
    val wordUpdate: LiveData<WordUpdate> get() = mutableWordUpdate
    private val mutableNoIcon: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val noIcon: LiveData<Any> get() = mutableNoIcon
    private val mutableWordFinished: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val wordFinished: LiveData<Boolean> get() = mutableWordFinished

    override val totalCount: Int = 1

    /**
     * Shared by every input method and written both from the IO coroutine in onCreate and from the
     * caller's thread; it is compared against fullSpelling.
     */
    private var typedWord = ""
    override val autoplayAudioOnStart = true

    override fun onCreate(memIdiom: MemorizingIdiom?, packId: String) {
        super.onCreate(memIdiom, packId)
        memIdiom?.idiom?.let { idiom ->
            viewModelScope.launch(Dispatchers.IO) {
                setInitialWord(idiom)
                val word =
                    idiom.targetWord?.spelling ?: ""
                // Keyboard groups are built from spelling, whereas typed text is checked against
                // fullSpelling.
                initKeyboardGroups(word)
            }
        }
    }

    private fun setInitialWord(idiom: Idiom) {
        val targetWord = idiom.targetWord?.fullSpelling ?: ""
        // For example, an article "la" pre-types "la ", while a null or blank article starts
        // typing from an empty string.
        typedWord = idiom.targetWord?.article?.let { if (it.isNotBlank()) "$it " else "" } ?: ""
        mutableWordUpdate.postValue(
            WordUpdate(
                typedWord,
                getPlaceholder(targetWord, typedWord)
            )
        )
    }

    fun loadIcon(iconSize: Int, iconPath: String, context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            // Any failure, a missing file or anything else, posts 1 to noIcon instead of a bitmap.
            try {
                val bitmapPdf = iconPath.getBitmapPdf(context, iconSize, iconSize)
                mutableIcon.postValue(bitmapPdf)
            } catch (e: FileNotFoundException) {
                mutableNoIcon.postValue(1)
            } catch (e: Exception) {
                mutableNoIcon.postValue(1)
            }
        }
    }

    fun onWordFinished(idiom: MemorizingIdiom?) {
        val targetWord = idiom?.idiom?.targetWord?.fullSpelling ?: ""
        // Case is ignored, so "Casa" typed for "casa" counts as finished.
        mutableWordFinished.postValue(typedWord.equals(targetWord, ignoreCase = true))
    }

    fun onKeyPressed(keyPressed: String, idiom: MemorizingIdiom?) {
        val targetWord = idiom?.idiom?.targetWord?.fullSpelling ?: ""
        // The part of the target not yet typed; the next letters are compared against its start.
        val placeholder = targetWord.drop(typedWord.length)
        val rightLetters = placeholder.take(keyPressed.length)
        // A key matching those letters ignoring case appends the target's own casing, and a wrong
        // key is appended as pressed. For example, with "Ne" typed toward "New York", pressing "w"
        // gives "New", and the next line adds the space, giving "New ".
        typedWord += if (rightLetters.lowercase() == keyPressed) rightLetters else keyPressed
        if (targetWord.drop(typedWord.length).firstOrNull() == ' ') typedWord += " "

        mutableWordUpdate.postValue(
            WordUpdate(
                typedWord,
                getPlaceholder(targetWord, typedWord)
            )
        )
    }

    fun onDelete(count: Int, idiom: MemorizingIdiom?) {
        val targetWord = idiom?.idiom?.targetWord?.fullSpelling ?: ""
        // A trailing auto-inserted space is removed together with the letters, so "New " with
        // count 1 becomes "Ne".
        val nextLength = if (typedWord.lastOrNull() == ' ') count + 1 else count
        typedWord = typedWord.dropLast(nextLength)
        mutableWordUpdate.postValue(
            WordUpdate(
                typedWord,
                getPlaceholder(targetWord, typedWord)
            )
        )
    }

    /**
     * Returns true when the typed text plus text is a case-insensitive prefix of the target;
     * typedWord is left unchanged.
     */
    fun checkIsNext(text: String, idiom: MemorizingIdiom?): Boolean {
        val targetWord = idiom?.idiom?.targetWord?.fullSpelling ?: ""
        val lowercaseTargetWord = targetWord.lowercase()
        val nextWord = (typedWord + text).lowercase()

        return lowercaseTargetWord.take(nextWord.length) == nextWord
    }

    /**
     * One underscore for each target character past the typed length, and none once the typed text
     * is as long or longer.
     */
    private fun getPlaceholder(word: String, key: String) =
        (word.length - key.length).coerceAtLeast(0).let { length ->
            var placeholder = ""
            repeat(length) { placeholder += "_" }
            placeholder
        }

    private fun initKeyboardGroups(word: String) {
        val keys = arrayListOf<String>()
        // Each space-separated part is grouped on its own, so no group spans a space.
        word.lowercase().split(' ')
            .forEach { wholeWord ->
                keys.addAll(getLettersGroups(wholeWord))
            }

        // Shuffle when the groups still spell the word in order
        if (keys.joinToString("") == word.trim().replace(" ", "").lowercase()) {
            Collections.shuffle(keys)
        }

        mutableKeyboardGroups.postValue(keys)
    }

    private fun getLettersGroups(wholeWord: String): MutableList<String> {
        val groups = arrayListOf<String>()

        // The loop stops at 4 or fewer characters, leaving 2 to 4. A 4-character tail splits 2+2,
        // so every group here has 2 or 3 letters, and "casa" becomes "ca", "sa".
        if (wholeWord.length > 3) {
            var remainingWord = wholeWord
            while (remainingWord.length > 4) {
                val cut = (2..3).random()
                groups.add(remainingWord.take(cut))
                remainingWord = remainingWord.drop(cut)
            }
            if (remainingWord.length == 4) {
                groups.add(remainingWord.take(2))
                groups.add(remainingWord.takeLast(2))
            } else groups.add(remainingWord)
        } else {
            // Short words split after 1 or 2 letters: "sol" gives "s","ol" or "so","l". A
            // one-letter word stays whole, and an empty word adds an empty group.
            val cut = (1..2).random()
            groups.add(wholeWord.take(cut))
            if (cut < wholeWord.length) {
                groups.add(wholeWord.takeLast(wholeWord.length - cut))
            }
        }
        return groups
    }
}
