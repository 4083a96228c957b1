/*
 * Shows an overlay menu for one list item. The item's vertical position, the idiom, its bookmark
 * state and an arrow flag arrive as launch extras. The background fades in, and only then a popup
 * menu appears, anchored just below a copy of the item row drawn at the same height. The menu
 * entries and the row's progress and icon widgets are all derived from the idiom's queue, progress
 * and learned state. Picking an entry sets that entry's id as the activity result, with the idiom
 * id as an extra. Back, a tap on the background, a menu choice and a dismissal all go through
 * onExit, which animates the overlay out before finishing.
 */
package com.qualevel.wrd.ui.vocabulary.itemmenu

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Menu
import androidx.activity.addCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityItemMenuBinding
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.extensions.animateMarginHorizontal
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.getBitmapPdf
import com.qualevel.wrd.utils.extensions.invisible
import com.qualevel.wrd.utils.extensions.newCapitalize
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.extensions.vibrateLight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

class ItemMenuActivity : BaseMvvmActivity() {

    private val itemY by lazy { intent.getIntExtra(ITEM_Y, 0).toFloat() }
    private val isBookmarked by lazy { intent.getBooleanExtra(IS_BOOKMARKED, false) }
    private val showArrow by lazy { intent.getBooleanExtra(SHOW_ARROW, false) }
    /**
     * On API 33 and above the typed lookup returns null when the extra is absent or of another
     * type, so later code reads idiom through safe calls; older versions use the deprecated
     * untyped lookup and cast.
     */
    private val idiom by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(IDIOM, Idiom::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(IDIOM) as Idiom
        }
    }
    /**
     * Kept so onDestroy can cancel an icon load that is still running.
     */
    private var iconJob: Job? = null
    /**
     * Assigned in initMenu and shown from initBg's fade end action.
     */
    private lateinit var menu: PopupMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)

        // initBg starts the fade before initMenu runs, but menu.show() only runs when the fade
        // ends, so the lateinit menu is assigned by then.
        initClickListeners(binding)
        initBg(binding)
        initMenu(binding)
        initIdiom(binding)
    }

    private fun initIdiom(binding: ActivityItemMenuBinding) {
        binding.apply {
            // The anchor sits 90dp below the item's top so the popup opens under the row, e.g.
            // itemY 300px at density 2 puts the anchor at 480px.
            vMenuAnchor.y = itemY + dpToPx(90)
            vFlIdiom.y = itemY
            vBgIdiom.y = itemY

            idiom?.let { idiom ->
                checkProgress(binding, idiom.progress.toDouble(), idiom.isInMemQueue)
                initIcon(binding, idiom.icon, idiom.accentColorDay, idiom.targetWord?.spelling)
            }

            // The row appears after 100ms and its side margins then grow to 16dp; onExit shrinks
            // them back to 0.
            Handler(Looper.getMainLooper()).postDelayed({
                visible(vBgIdiom)
                visible(vFlIdiom)
                vFlIdiom.animateMarginHorizontal(dpToPx(16), 100)
            }, 100)
        }
    }

    private fun initMenu(binding: ActivityItemMenuBinding) {
        val ctx = ContextThemeWrapper(this, R.style.Theme_WRD_PopupMenu)
        menu = PopupMenu(ctx, binding.vMenuAnchor, Gravity.CENTER).apply {
            setForceShowIcon(true)

            // Both labels use the same RESULT_FAVORITES id, so the caller gets one code and
            // decides the toggle direction from its own bookmark state.
            if (isBookmarked) {
                menu.add(Menu.NONE, RESULT_FAVORITES, Menu.NONE, R.string.menuAction_removeFromFavs).apply {
                    setIcon(R.drawable.ic_menu_remove_fav)
                }
            } else {
                menu.add(Menu.NONE, RESULT_FAVORITES, Menu.NONE, R.string.menuAction_addToFavs).apply {
                    setIcon(R.drawable.ic_menu_fav)
                }
            }

            // With a null idiom neither branch adds anything; "mark learned" needs the idiom out
            // of the queue and its progress at or below 0.
            if (idiom?.isInMemQueue == true) {
                menu.add(Menu.NONE, RESULT_REMOVE_FROM_PLAN, Menu.NONE, R.string.menuAction_removeFromFeatured).apply {
                    setIcon(R.drawable.ic_menu_remove_learning)
                }
            } else if (idiom?.isInMemQueue == false) {
                // Elvis binds tighter than <=, so this reads (progress ?: 0.0) <= 0.0: progress 0
                // adds the entry, while progress 35 does not.
                if (idiom?.progress?.toDouble() ?: 0.0 <= 0.0) {
                    menu.add(Menu.NONE, RESULT_MARK_LEARNED, Menu.NONE, R.string.menuAction_markLearned).apply {
                        setIcon(R.drawable.ic_menu_learned)
                    }
                }
            }

            // At most one "learn again" entry is added: either progress of at least 100 learned
            // before today's start, or isAlreadyLearned. Progress 100 learned yesterday qualifies,
            // but progress 100 learned today qualifies only through isAlreadyLearned.
            if ((idiom?.progress?.toDouble() ?: 0.0) >= 100.0 && idiom?.dateLearned?.withTimeAtStartOfDay()?.isBefore(LocalDataUtils.today) == true) {
                menu.add(Menu.NONE, RESULT_LEARN_AGAIN, Menu.NONE, R.string.menuAction_learnAgain).apply {
                    setIcon(R.drawable.ic_menu_learn_again)
                }
            } else if (idiom?.isAlreadyLearned == true) {
                menu.add(Menu.NONE, RESULT_LEARN_AGAIN, Menu.NONE, R.string.menuAction_learnAgain).apply {
                    setIcon(R.drawable.ic_menu_learn_again)
                }
            }

            // The result code is the clicked item's id. The extra IDIOM_ID is -1 when idiom is
            // null.
            setOnMenuItemClickListener { item ->
                vibrateLight(this@ItemMenuActivity)
                val intent = Intent().apply { putExtra(IDIOM_ID, idiom?.id ?: -1) }
                item?.let { setResult(it.itemId, intent) }
                onExit(binding)
                return@setOnMenuItemClickListener true
            }

            setOnDismissListener { onExit(binding) }
        }
    }

    private fun initBg(binding: ActivityItemMenuBinding) {
        binding.apply {
            vBackground.alpha = 0f
            // Passes the item's vertical position on to the custom background view.
            vBackground.itemY = itemY
            // The menu is shown only after the 200ms fade-in completes.
            vBackground.animate().alpha(1f).withEndAction { menu.show() }.setDuration(ANIMATION_DURATION)
        }
    }

    private fun initClickListeners(binding: ActivityItemMenuBinding) {
        binding.apply {
            // Back is routed through onExit so the exit animation plays instead of an immediate
            // finish.
            onBackPressedDispatcher.addCallback {
                onExit(binding)
            }

            vBackground.setOnClickListener {
                onExit(binding)
            }
        }
    }

    /**
     * The row collapses over 100ms while the background fades over 200ms. The activity finishes
     * only after the fade, with no window transition, since the overlay has already faded away.
     */
    private fun onExit(binding: ActivityItemMenuBinding) {
        binding.vFlIdiom.animateMarginHorizontal(0, 100)
        binding.vBackground.animate().alpha(0f)
            .withEndAction {
                finish()
                overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
            }
            .setDuration(ANIMATION_DURATION)
    }

    private fun initBinding(): ActivityItemMenuBinding {
        val binding: ActivityItemMenuBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_item_menu)
        binding.item = idiom
        return binding
    }

    /**
     * Exactly one of arrow, progress ring, checkmark and add button stays visible. The cases are
     * checked in this order: arrow flag, queue, done, untouched, partial. For example, progress 45
     * out of the queue shows a green-tracked ring at 45, while a queued idiom with progress 80
     * shows a grey ring at 0.
     */
    private fun checkProgress(binding: ActivityItemMenuBinding, progress: Double, isInMemQueue: Boolean) = binding.apply {
        when {
            showArrow -> {
                visible(vIvArrow)
                gone(vIvCheckmark)
                gone(vProgress)
                gone(vBtnAddToQueue)
            }
            isInMemQueue -> {
                binding.vProgress.trackColor = getColor(R.color.fog_200_800)
                binding.vProgress.progress = 0
                visible(vProgress)
                gone(vIvCheckmark)
                gone(vBtnAddToQueue)
                gone(vIvArrow)
            }
            progress >= 100.0 -> {
                visible(vIvCheckmark)
                gone(vProgress)
                gone(vIvArrow)
                gone(vBtnAddToQueue)
            }
            progress == 0.0 -> {
                visible(vBtnAddToQueue)
                gone(vProgress)
                gone(vIvCheckmark)
                gone(vIvArrow)
            }
            else -> {
                binding.vProgress.trackColor = getColor(R.color.green_light_dark_15)
                binding.vProgress.progress = progress.toInt()
                visible(vProgress)
                gone(vIvCheckmark)
                gone(vBtnAddToQueue)
                gone(vIvArrow)
            }
        }
    }

    /**
     * A non-blank icon is decoded off the main thread into vIvIcon, and a blank one goes straight
     * to the text icon.
     */
    private fun initIcon(binding: ActivityItemMenuBinding, icon: String, accentColor: Int, targetWord: String?) = binding.apply {
        if (!(icon.isBlank())) {
            visible(vIvIcon)
            gone(vTvLetters)

            // A missing or unreadable icon file falls back to the two-letter text icon on the main
            // thread.
            iconJob = lifecycleScope.async(Dispatchers.IO) {
                // CancellationException is rethrown so that cancellation in onDestroy is not
                // treated as a load failure that switches to the text icon.
                try {
                    val bitmap = getBitmapPdf(icon, vIvIcon)
                    withContext(Dispatchers.Main) { vIvIcon.setImageBitmap(bitmap) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { showTextIcon(binding, targetWord, accentColor) }
                }
            }
        } else {
            showTextIcon(binding, targetWord, accentColor)
        }
    }

    /**
     * vIvIcon becomes invisible rather than gone, so it keeps its layout space. The text is the
     * first two characters of the spelling passed through newCapitalize, and it is null when the
     * spelling is null.
     */
    private fun showTextIcon(binding: ActivityItemMenuBinding, targetWord: String?, accentColor: Int) = binding.apply {
        invisible(vIvIcon)
        visible(vTvLetters)
        vTvLetters.text = targetWord?.take(2)?.newCapitalize()
        vTvLetters.setTextColor(accentColor)
    }

    override fun onDestroy() {
        super.onDestroy()
        iconJob?.cancel()
    }

    companion object {
        private const val ITEM_Y = "ITEM_Y"
        private const val IDIOM = "IDIOM"
        private const val IS_BOOKMARKED = "IS_BOOKMARKED"
        private const val SHOW_ARROW = "SHOW_ARROW"
        const val IDIOM_ID = "IDIOM_ID"

        const val RESULT_FAVORITES = 1
        const val RESULT_MARK_LEARNED = 2
        const val RESULT_ISSUE = 3
        const val RESULT_REMOVE_FROM_PLAN = 4
        const val RESULT_LEARN_AGAIN = 5

        /**
         * Builds the launch intent. Idiom travels as a Serializable extra, matching the
         * getSerializableExtra reads above.
         */
        fun getIntent(context: Context, itemY: Int, idiom: Idiom, isBookmarked: Boolean, showArrow: Boolean) =
            Intent(context, ItemMenuActivity::class.java).apply {
                putExtra(ITEM_Y, itemY)
                putExtra(IDIOM, idiom)
                putExtra(IS_BOOKMARKED, isBookmarked)
                putExtra(SHOW_ARROW, showArrow)
            }
    }
}

/**
 * Shared by the background fade-in and fade-out.
 */
private const val ANIMATION_DURATION = 200L
