/*
 * Transparent overlay that centres a progress spinner and consumes every touch, so views beneath
 * it get none. attachToActivity adds it to the owning activity's content root; the activity getter
 * throws IllegalStateException when the context is not an Activity.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

class ProgressOverlayView(context: Context) : LinearLayout(context) {
  val progressBar = ProgressBar(context)

  private val activity: Activity
    get() {
      check(context is Activity) { "The ProgressOverlayView's Context is not an Activity." }
      return context as Activity
    }

  init {
    setBackgroundColor(Color.TRANSPARENT)
    gravity = Gravity.CENTER
    addView(progressBar, wrapContentParams)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // NO-OP to consume touch events.
    return true
  }

  companion object {
    private val wrapContentParams =
      ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun attachToActivity(s: ProgressOverlayView) {
      s.activity.findViewById<ViewGroup?>(android.R.id.content)?.let {
        // Skipping an overlay already attached here avoids adding the same child twice.
        if (it.indexOfChild(s) == -1) {
          it.addView(s)
        }
      }
    }
  }
}
