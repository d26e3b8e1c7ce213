/*
 * Picks a drawable for a consignment item count from a typed array resource.
 */
package au.com.zenroto.android.feature.track.helper

import android.content.Context

import androidx.annotation.DrawableRes

import au.com.zenroto.android.R

import kotlin.math.min

object TrackResources {
    @DrawableRes
    fun getConsignmentCountIcon(context: Context?, numberOfItems: Int): Int {
        // A count below two, or a null context, gives 0, meaning no icon. A count of 2 uses the
        // first entry and 3 the second.
        if (numberOfItems < 2 || context == null) return 0

        val index = numberOfItems - 2
        with(context.resources.obtainTypedArray(R.array.consignment_counts_icons)) {
            // Counts past the last icon reuse the last one
            return getResourceId(min(index, length() - 1), 0).also { recycle() }
        }
    }
}
