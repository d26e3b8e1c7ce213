/*
 * Callable singleton that hides a fragment's attempted-delivery layout, leaving a null layout
 * alone.
 */
package au.com.zenroto.android.feature.track.view.details

import android.view.View

internal object HideAttemptedDelivery : (AttemptedDeliveryFragment) -> Unit {
    override fun invoke(it: AttemptedDeliveryFragment) {
        it.binding.attemptedDeliveryLayout?.visibility = View.GONE
    }
}
