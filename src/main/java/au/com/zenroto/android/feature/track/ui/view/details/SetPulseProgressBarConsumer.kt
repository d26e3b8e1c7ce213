/*
 * Rx error handler that only prints the throwable's stack trace and leaves the UI unchanged.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import io.reactivex.rxjava3.functions.Consumer

internal object SetPulseProgressBarConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
