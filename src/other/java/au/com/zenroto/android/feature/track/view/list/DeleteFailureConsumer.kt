/*
 * When a delete fails, records a delete-failure analytics state on the given fragment, then logs
 * the error through Timber.
 */
package au.com.zenroto.android.feature.track.view.list

import au.com.zenroto.android.R
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class DeleteFailureConsumer(val fragment: TrackListFragment) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        fragment.trackState(R.string.analytics_delete, R.string.analytics_fail)
        Timber.e(it)
    }
}
