/*
 * Horizontal bar with four tab buttons, one per page, with LEARN selected at start. A click emits
 * the button's page on selectedPageObservable and deselects the other buttons.
 * setSelected(position) changes the highlight in code without emitting. markButton toggles the
 * marker of the button for a page.
 */
package com.qualevel.wrd.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.qualevel.wrd.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * PublishSubject only delivers to current subscribers, so the initial LEARN selection is never
     * emitted.
     */
    private val selectedPageSubject = PublishSubject.create<MainScreenPages>()
    val selectedPageObservable: Observable<MainScreenPages> = selectedPageSubject

    private val buttons: List<BottomNavigationButton>

    init {
        buttons = listOf(
            BottomNavigationButton(
                R.drawable.ic_learn_selected,
                R.drawable.ic_learn_deselected,
                R.string.tabBar_learn,
                MainScreenPages.LEARN,
                context
            ).apply {
                isSelected = true
            },
            BottomNavigationButton(
                R.drawable.ic_listen_selected,
                R.drawable.ic_listen_deselected,
                R.string.tabBar_listen,
                MainScreenPages.LISTEN,
                context
            ),
            BottomNavigationButton(
                R.drawable.ic_vocabulary_selected,
                R.drawable.ic_vocabulary_deselected,
                R.string.tabBar_vocabulary,
                MainScreenPages.VOCABULARY,
                context
            ),
            BottomNavigationButton(
                R.drawable.ic_profile_selected,
                R.drawable.ic_profile_deselected,
                R.string.tabBar_profile,
                MainScreenPages.PROFILE,
                context
            )
        )
        buttons.forEach {
            addView(it)
            setButtonClickListener(it)
        }
    }

    private fun setButtonClickListener(
        button: BottomNavigationButton
    ) = button.setOnClickListener { view ->
        selectedPageSubject.onNext((view as BottomNavigationButton).page)
        // The clicked button then selects itself inside its own click wrapper after this listener
        // returns.
        buttons.filter { it != view }.forEach { it.isSelected = false }
    }

    /**
     * Indices follow list order: for example, 2 selects VOCABULARY. An out-of-range index
     * deselects all buttons, and nothing is emitted.
     */
    fun setSelected(position: Int) {
        buttons.forEachIndexed { index, button ->
            button.isSelected = index == position
        }
    }

    fun markButton(page: MainScreenPages, isMarked: Boolean) {
        // If no button has this page, the safe call does nothing.
        buttons.firstOrNull { it.page == page }?.isMarked = isMarked
    }
}
