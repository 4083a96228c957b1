/*
 * Drives a spelling exercise where the learner rebuilds a target word from shuffled single-letter
 * keys. onCreate posts the starting text and the key list from the IO dispatcher. Each key press
 * or delete then rewrites the shared typedWord and posts it with an underscore placeholder for the
 * remaining length. checkIsNext tests a key against the expected prefix, and onWordFinished
 * compares the result case-insensitively with the full spelling.
 */
package com.qualevel.wrd.ui.memorizing.fragments.combine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemCombineViewModel : BaseMemViewModel() {

    override val totalCount = 1

    override val autoplayAudioOnStart: Boolean = true

    private val mutableWordUpdate by lazy { MutableLiveData<WordUpdate>() }

    val wordUpdate: LiveData<WordUpdate>
        get() = mutableWordUpdate

    private val mutableWordFinished by lazy { MutableLiveData<Boolean>() }

    val wordFinished: LiveData<Boolean>
        get() = mutableWordFinished

    private val mutableKeyboardGroups by lazy { MutableLiveData<List<String>>() }

    val keyboardGroups: LiveData<List<String>>
        get() = mutableKeyboardGroups

    //region Variables
    private var typedWord: String = ""
    //endregion

    //region Life cycle
    override fun onCreate(memIdiom: MemorizingIdiom?, packId: String) {
        super.onCreate(memIdiom, packId)
        memIdiom?.idiom?.let { idiom ->
            viewModelScope.launch(Dispatchers.IO) {
                setInitialWord(idiom)
                initKeyboardGroups((idiom.targetWord?.spelling ?: ""))
            }
        }
    }
    //endregion

    //region Methods
    private fun initKeyboardGroups(word: String) {
        // Keys come from spelling, not fullSpelling: lowercased, spaces removed and shuffled, with
        // repeated letters kept as separate keys.
        var keyboardGroups = word.lowercase().toMutableList().filter { it != ' ' }.shuffled()
        val combinedKeyboardGroup = keyboardGroups.joinToString(separator = "")
        // Shuffle once more if the keys already spell the word in order
        if (combinedKeyboardGroup == word.lowercase().replace(" ", "")) {
            keyboardGroups = keyboardGroups.shuffled()
        }
        // postValue is used because this runs on the IO dispatcher.
        mutableKeyboardGroups.postValue(keyboardGroups.map { it.toString() })
    }

    private fun setInitialWord(idiom: Idiom) {
        val fullSpelling = idiom.targetWord?.fullSpelling ?: ""
        val article = idiom.targetWord?.article ?: ""
        // An article is prefilled with a trailing space, e.g. "der ", so only the rest remains to
        // type.
        typedWord = if (article.isNotBlank()) "$article " else ""
        mutableWordUpdate.postValue(WordUpdate(typedWord, getPlaceholder(fullSpelling, typedWord)))
    }

    fun onWordFinished(idiom: MemorizingIdiom?) {
        val fullSpelling = idiom?.idiom?.targetWord?.fullSpelling ?: ""
        // Case is ignored, so "Ice" matches "ice".
        mutableWordFinished.postValue(typedWord.equals(fullSpelling, true))
    }

    fun onKeyPressed(keyPressed: String, idiom: MemorizingIdiom?) {
        val fullSpelling = idiom?.idiom?.targetWord?.fullSpelling ?: ""

        // Keep the original casing when the pressed key matches the expected character
        val nextChar = fullSpelling[typedWord.length]
        // Throws if typedWord is already as long as fullSpelling. A matching key takes the
        // expected casing, e.g. key "h" against 'H' appends 'H'; a wrong key is appended as
        // pressed.
        typedWord += if (nextChar.toString().lowercase() == keyPressed) {
            nextChar
        } else {
            keyPressed
        }

        // Spaces are inserted automatically
        fullSpelling.drop(typedWord.length).firstOrNull()?.let {
            // E.g. for "ice cream", typing the "e" of "ice" leaves typedWord as "ice ".
            if (it == ' ') {
                typedWord += " "
            }
        }

        mutableWordUpdate.postValue(WordUpdate(typedWord, getPlaceholder(fullSpelling, typedWord)))
    }

    fun onDelete(idiom: MemorizingIdiom?) {
        val fullSpelling = idiom?.idiom?.targetWord?.fullSpelling ?: ""

        // A trailing space also removes the letter before it, e.g. "ice " becomes "ic".
        val dropLast = if (typedWord.lastOrNull() == ' ') 2 else 1
        typedWord = typedWord.dropLast(dropLast)

        mutableWordUpdate.postValue(WordUpdate(typedWord, getPlaceholder(fullSpelling, typedWord)))
    }

    fun checkIsNext(text: String, idiom: MemorizingIdiom?): Boolean {
        val fullSpelling = idiom?.idiom?.targetWord?.fullSpelling ?: ""
        val lowercaseSpelling = fullSpelling.lowercase()
        val matchText = "$typedWord$text".lowercase()
        // Prefix test, e.g. typed "ic" plus "E" gives "ice", which matches "ice cream". Input
        // longer than the spelling never matches.
        return lowercaseSpelling.take(matchText.length) == matchText
    }

    private fun getPlaceholder(word: String, key: String): String {
        var placeholder = ""
        // Remaining length is clamped at zero, e.g. "house" with "ho" gives "___", and overlong
        // input gives "".
        val length = (word.length - key.length).takeIf { it > 0 } ?: 0
        for (i in 0 until length) {
            placeholder += "_"
        }
        return placeholder
    }
    //endregion
}
