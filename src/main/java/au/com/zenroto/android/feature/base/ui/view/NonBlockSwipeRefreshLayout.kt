/*
 * Swipe-refresh layout that runs the parent's pull handling on every touch event yet always
 * reports the event as unconsumed.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class NonBlockSwipeRefreshLayout : SwipeRefreshLayout {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    super.onTouchEvent(ev)
    // False lets the parent view handle the event as well.
    return false
  }
}
