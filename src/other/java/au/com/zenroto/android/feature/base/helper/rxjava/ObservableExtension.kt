/*
 * Gives Observable, Maybe and Completable streams an optional RxJava timeout, with the same rule
 * for all three. A timeout of zero returns the stream untouched. Any other value is logged and
 * passed to RxJava's timeout operator, which errors with a TimeoutException if the expected signal
 * does not arrive within that period.
 */
package au.com.zenroto.android.feature.base.helper.rxjava

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import timber.log.Timber

fun <T> Observable<T>.customTimeout(timeout: Long, timeUnit: TimeUnit): Observable<T> {
    // Zero means no timeout is applied.
    return if (timeout == 0L) {
        this
    } else {
        Timber.d("Applying custom timeout $timeout $timeUnit via rxjava")
        this.timeout(timeout, timeUnit)
    }
}

fun <T> Maybe<T>.customTimeout(timeout: Long, timeUnit: TimeUnit): Maybe<T> {
    return if (timeout == 0L) {
        this
    } else {
        Timber.d("Applying custom timeout $timeout $timeUnit via rxjava")
        this.timeout(timeout, timeUnit)
    }
}

fun Completable.customTimeout(timeout: Long, timeUnit: TimeUnit): Completable {
    return if (timeout == 0L) {
        this
    } else {
        Timber.d("Applying custom timeout $timeout $timeUnit via rxjava")
        this.timeout(timeout, timeUnit)
    }
}
