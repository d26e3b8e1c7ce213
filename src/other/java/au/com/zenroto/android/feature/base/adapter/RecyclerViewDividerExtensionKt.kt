/*
 * Adds a list divider to a RecyclerView whose layout manager is a LinearLayoutManager, and does
 * nothing for any other layout manager. The decoration uses the divider_has_left_margin drawable
 * when it loads, and its offsets leave room after every item except the last.
 */
package au.com.zenroto.android.feature.base.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.R

fun RecyclerView.addDivider() {
    val layoutManager = this.layoutManager.takeIf { it is LinearLayoutManager } as? LinearLayoutManager
    layoutManager?.let { lm ->

        val dividerItemDecoration: DividerItemDecoration = object :
            DividerItemDecoration(lm.p, context) {
            // Offsets are written as Rect.set(left, top, right, bottom): the VERTICAL case puts
            // the drawable's intrinsic height in bottom, and the other case puts its intrinsic
            // width in right. The last adapter position gets an empty rect, so no gap follows it,
            // and with no adapter attached the rect is left as passed in.
            override fun getItemOffsets(
                outRect: Rect,
                view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = RecyclerView.P(view)
                parent.adapter?.let { adapter ->
                    if (position == adapter.itemCount - 1) {
                        outRect.setEmpty()
                    } else if (e == null) {
                        outRect[0, 0, 0] = 0
                    } else {
                        val divider = e
                        if (n == VERTICAL) {
                            outRect[0, 0, 0] = divider!!.intrinsicHeight
                        } else {
                            outRect[0, 0, divider!!.intrinsicWidth] = 0
                        }
                    }
                }
            }
        }

        context.getDrawable(R.drawable.divider_has_left_margin)?.let {
            dividerItemDecoration.e = it
        }

        l(dividerItemDecoration)
    }
}
