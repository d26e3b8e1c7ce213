/*
 * Logs any error from the opening-status stream through Timber and does nothing else with it.
 */
package au.com.zenroto.android.feature.locations.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object DrawOpeningStatusErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) = Timber.e(t)
}
