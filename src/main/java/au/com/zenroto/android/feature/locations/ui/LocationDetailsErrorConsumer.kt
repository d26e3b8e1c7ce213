/*
 * Passes errors from loading location details straight to the activity's generic error consumer.
 */
package au.com.zenroto.android.feature.locations.ui

import io.reactivex.rxjava3.functions.Consumer

internal class LocationDetailsErrorConsumer(
    private val activity: FindLocationDetailsActivity
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) =
        activity.genericErrorConsumer.accept(throwable)
}
