package au.com.zenroto.android.feature.locations.ui

import android.animation.Animator
import android.view.View
import au.com.zenroto.android.feature.base.ui.animation.AnimatorListener

class LocationPointSelectAnimatorListener(val activity:LocationAndHoursActivity):AnimatorListener {

  /**
   * Uses exact float equality, so the switch is hidden only if it stopped precisely at bottomBar's
   * height.
   */
  override fun onAnimationEnd(animation:Animator) {
    if (activity.binding.displayModeSwitch.y == activity.binding.bottomBar.height.toFloat()) {
      activity.binding.displayModeSwitch.visibility = View.INVISIBLE
    }
  }
}
