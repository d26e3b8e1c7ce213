/*
 * A transparent layer with a centred spinner that is placed over an activity's content and
 * consumes every touch. The companion adds it to android.R.id.content only when it is not already
 * a child there, so repeated calls do not stack copies. This requires the view's context to be an
 * Activity; otherwise the activity getter throws.
 */
package au.com.zenroto.android.feature.base.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

class ProgressOverlayView(context: Context) : LinearLayout(context) {

    val progressBar: ProgressBar

    init {
        // Make background transparent
        setBackgroundColor(0x00000000)
        gravity = Gravity.CENTER
        progressBar = ProgressBar(context).also {
            addView(it, Companion.layoutParams)
        }
    }

    companion object {

        /**
         * One params object shared by every overlay's spinner. It wraps content so the layout's
         * centre gravity can position the spinner.
         */
        private val layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        fun addToActivityContent(view: ProgressOverlayView) {
            // The content view is treated as nullable, so an activity without one is skipped
            // silently.
            val activityContent = view.activity.findViewById(android.R.id.content) as ViewGroup?
            if (activityContent != null && activityContent.indexOfChild(view) == -1) {
                activityContent.addView(view)
            }
        }
    }

    // Throws when the Context is not an Activity
    private val activity: Activity
        get() = if (context is Activity) {
            context as Activity
        } else {
            throw IllegalStateException("The ProgressOverlayView's Context is not an Activity.")
        }

    // Override Touch Event to ignore and block all of them.
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
