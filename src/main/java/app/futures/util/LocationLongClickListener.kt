/*
 * Forwards a long press on a location detail view to the activity's onDetailLongClick. Every
 * actionId branch makes that same call.
 */
package app.futures.util

import android.view.View

import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity

class LocationLongClickListener(
    private val activity: FindLocationDetailsActivity,
    private val actionId: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (actionId) {
            0 -> {
                activity.onDetailLongClick(v)
            }
            1 -> {
                activity.onDetailLongClick(v)
            }
            2 -> {
                activity.onDetailLongClick(v)
            }
            else -> {
                activity.onDetailLongClick(v)
            }
        }
        // Returning true marks the long click as consumed, so the view does not go on to treat it
        // as an ordinary click.
        return true
    }
}
