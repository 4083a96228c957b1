package com.qualevel.wrd.utils.extended

import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getCarouselSpeed
import org.kodein.di.instance

/**
 * LinearLayoutManager whose smooth scrolls take the carousel speed from the preferences, in
 * milliseconds per inch (the debug screen can change it; RecyclerView's own default is 25).
 */
class SpeedyLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val preferences: SharedPreferences by MyApp.kodein.instance()

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                getCarouselSpeed(preferences) / displayMetrics.densityDpi
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
