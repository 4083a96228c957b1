/*
 * Shows a bottom sheet offering one word pack for purchase and reports the user's choice to the
 * launching screen. getIntent packs the launch extras, which the sheet reads lazily to fill its
 * title and subtitle, while the pack icon is decoded on a background coroutine. Unlock returns the
 * pack id and price under RESULT_PURCHASE; cancel closes without setting a result.
 */
package com.qualevel.wrd.ui.vocabulary.worpacks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityWordpackPurchaseMenuBinding
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.log.Logger
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordpackPurchaseMenuActivity : BaseBottomSheetActivity() {

    companion object {
        private const val ICON = "ICON"
        private const val NAME = "NAME"
        const val PRICE = "PRICE"
        private const val WORD_COUNT = "WORD_COUNT"
        const val PACK_ID = "PACK_ID"
        /**
         * Custom result code the caller checks; PACK_ID and PRICE stay public so the caller can
         * read the matching result extras.
         */
        const val RESULT_PURCHASE = 21312

        /**
         * The keys used here must match the lazy readers below, since every value the sheet shows
         * arrives as an intent extra.
         */
        fun getIntent(context: Context, icon: String, name: String, price: Int, wordCount: Int, packId: String): Intent {
            val intent = Intent(context, WordpackPurchaseMenuActivity::class.java)
            intent.putExtra(ICON, icon)
            intent.putExtra(NAME, name)
            intent.putExtra(PRICE, price)
            intent.putExtra(WORD_COUNT, wordCount)
            intent.putExtra(PACK_ID, packId)
            return intent
        }
    }

    private val icon: String? by lazy { intent.getStringExtra(ICON) }
    private val name: String? by lazy { intent.getStringExtra(NAME) }
    /**
     * Missing extras fall back to 0 for word count and price and to an empty string for the pack
     * id.
     */
    private val wordCount: Int by lazy { intent.getIntExtra(WORD_COUNT, 0) }
    private val price: Int by lazy { intent.getIntExtra(PRICE, 0) }
    private val packId: String by lazy { intent.getStringExtra(PACK_ID) ?: "" }

    /**
     * Kept so finish can cancel an icon decode that is still running when the sheet closes.
     */
    private var iconJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initOnClickListener(binding)
        initIcon(binding)
        initTextFields(binding)
    }

    private fun initBinding(): ActivityWordpackPurchaseMenuBinding {
        return DataBindingUtil.setContentView<ActivityWordpackPurchaseMenuBinding>(
            this,
            R.layout.activity_wordpack_purchase_menu
        )
    }

    private fun initOnClickListener(binding: ActivityWordpackPurchaseMenuBinding) {
        // Cancel sets no result, so the caller never receives RESULT_PURCHASE from this path.
        binding.vBtnCancel.setOnClickListener { animateClose() }
        binding.vBtnUnlock.setOnClickListener {
            val intent = Intent()
            intent.putExtra(PACK_ID, packId)
            intent.putExtra(PRICE, price)
            setResult(RESULT_PURCHASE, intent)
            animateClose()
        }
    }

    private fun initIcon(binding: ActivityWordpackPurchaseMenuBinding) {
        // Decoding runs on Dispatchers.Default, off the main thread; only setImageBitmap switches
        // back to Main, because views must be touched there.
        iconJob = lifecycleScope.launch(Dispatchers.Default) {
            try {
                val icon = icon?.let { getBitmapPdf(it, binding.vIvPackIcon) }
                withContext(Dispatchers.Main) {
                    binding.vIvPackIcon.setImageBitmap(icon)
                }
            } catch (e: FileNotFoundException) {
                Logger.e(e)
            }
        }
    }


    override fun finish() {
        iconJob?.cancel()
        super.finish()
    }

    private fun initTextFields(binding: ActivityWordpackPurchaseMenuBinding) {
        binding.vTvTitle.text = name
        binding.vTvSubtitle.text = getString(R.string.purchase_pack_description, wordCount)
    }

}
