/*
 * Logs each error it receives through Timber and does nothing else.
 */
package au.com.zenroto.android.feature.track.view.list

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object RefreshFromCacheErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
