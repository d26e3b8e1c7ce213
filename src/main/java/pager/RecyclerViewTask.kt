/*
 * Whatever the kind, invoke casts target to RecyclerView. It returns true only when the holder's
 * bindingAdapter is non-null and is the very same instance as the list's current adapter, so
 * holders from a replaced adapter give false.
 */
package pager

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * The kind picks the task in invoke; target is the RecyclerView it works on. Kind 10 is the
 * track list animator's filter: only view holders still bound to the list's adapter are animated.
 */
class RecyclerViewTask(
    val target: Any?,
    val kind: Int
) : (EpoxyViewHolder) -> Boolean {

    override fun invoke(holder: EpoxyViewHolder): Boolean {
        val recyclerView = target as RecyclerView
        return holder.bindingAdapter != null && holder.bindingAdapter === recyclerView.adapter
    }
}
