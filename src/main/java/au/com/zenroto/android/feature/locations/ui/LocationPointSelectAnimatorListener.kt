package au.com.zenroto.android.feature.locations.ui

import android.animation.Animator
import android.view.View
import au.com.zenroto.android.feature.base.ui.animation.AnimatorListener

class LocationPointSelectAnimatorListener(val activity:LocationAndHoursActivity):AnimatorListener {

  /**
   * Uses exact float equality, so the list switch is hidden only if it stopped precisely at the
   * content's height.
   */
  override fun onAnimationEnd(animation:Animator) {
    if (activity.binding.listContainer.y == activity.binding.contentLayout.height.toFloat()) {
      activity.binding.listContainer.visibility = View.INVISIBLE
    }
  }
}
