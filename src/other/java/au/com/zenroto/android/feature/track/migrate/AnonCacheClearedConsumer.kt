/*
 * Singleton RxJava consumer that ignores its value and only logs a debug line.
 */
package au.com.zenroto.android.feature.track.migrate

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object AnonCacheClearedConsumer : Consumer<Any> {
    override fun accept(t: Any?) {
        Timber.d("anon cache cleared")
    }
}
