package com.qualevel.wrd.ui.auth.onboarding

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

private const val AUTO_SCROLL_TIMER = 6000L

fun ViewPager2.setCurrentItem(
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
                             ) {
  // Total pixels for the whole jump, e.g. width 1080 moving from page 0 to page 2 gives 2160.
  val pxToDrag: Int = width * (item - currentItem)
  var previousValue = 0

  ValueAnimator.ofInt(0, pxToDrag).apply {

    addUpdateListener { valueAnimator ->
      val currentValue = valueAnimator.animatedValue as Int
      val currentPxToDrag: Float = (currentValue - previousValue).toFloat()
      // Drags only this frame's change, negated because dragging content left moves to later
      // pages.
      fakeDragBy(-currentPxToDrag)
      previousValue = currentValue
    }

    addListener(object : Animator.AnimatorListener {
      override fun onAnimationEnd(animation: Animator) {
        endFakeDrag()
      }

      override fun onAnimationStart(animation: Animator) {

      }

      override fun onAnimationCancel(animation: Animator) {

      }

      override fun onAnimationRepeat(animation: Animator) {

      }

    })
    this.interpolator = interpolator
    this.duration = duration
    // The fake drag must begin before start(), since the first update already calls fakeDragBy.
    beginFakeDrag()
    start()
  }
}
