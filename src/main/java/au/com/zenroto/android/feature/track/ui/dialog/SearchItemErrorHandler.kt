/*
 * Stateless error consumer that only logs the throwable, shared as a single object.
 */
package au.com.zenroto.android.feature.track.ui.dialog

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object SearchItemErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
