/*
 * Singleton RxJava consumer that logs any Throwable it receives as a warning.
 */
package au.com.zenroto.android.feature.track.migrate

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object AnonCacheErrorConsumer : Consumer<Throwable> {
    override fun accept(exception: Throwable) {
        Timber.w(exception)
    }
}
