/*
 * Adds a divider decoration to a RecyclerView that uses a LinearLayoutManager, whether vertical or
 * horizontal, drawing the module's divider drawable. Every item except the last gets space below
 * it (vertical) or to its right (horizontal), sized to the drawable. With any other layout
 * manager, nothing is added.
 */
package au.com.zenroto.android.feature.base.ui.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.zenroto.android.feature.base.R

fun RecyclerView.addDivider() {
    val layoutManager = this.layoutManager

    // It also works on horizontal layout managers
    if (layoutManager is LinearLayoutManager) {

        val dividerItemDecoration =
            object : DividerItemDecoration(context, layoutManager.orientation) {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // With no adapter attached, the method returns without changing outRect.
                    val itemCount = parent.adapter?.itemCount ?: return

                    // The last item gets no space. For example, with itemCount 5, position 4 gets
                    // an empty rect while positions 0 to 3 get the divider's size.
                    if (position == itemCount - 1) {
                        outRect.setEmpty()
                    } else {
                        val divider = drawable
                        if (divider == null) {
                            outRect.set(0, 0, 0, 0)
                            return
                        }
                        if (layoutManager.orientation == VERTICAL) {
                            outRect.set(0, 0, 0, divider.intrinsicHeight)
                        } else {
                            outRect.set(0, 0, divider.intrinsicWidth, 0)
                        }
                    }
                }
            }

        // If the resource cannot be loaded, the decoration keeps the default drawable that
        // DividerItemDecoration reads from the theme.
        context.getDrawable(R.drawable.feature_base_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }

        this.addItemDecoration(dividerItemDecoration)
    }
}
