/*
 * Adds customTimeout to Observable, Maybe and Completable. A timeout of zero leaves the source
 * unchanged, and any other value applies RxJava's timeout operator and logs the value and unit
 * through Timber. All three follow the same rule, so a caller can pass a configured value straight
 * through.
 */
@file:JvmName("ObservableKtxKt")

package au.com.zenroto.android.feature.base.helper.rxjava

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

fun <T : Any> Observable<T>.customTimeout(
    timeout: Long,
    timeUnit: TimeUnit
): Observable<T> {
    // Only exactly 0 disables the timeout; any other value, negative ones included, is handed to
    // timeout.
    return if (timeout == 0L) {
        this
    } else {
        Timber.d("Applying custom timeout $timeout $timeUnit via rxjava")
        // If no item or completion arrives in time, the stream ends with a TimeoutException.
        this.timeout(timeout, timeUnit)
    }
}

fun <T : Any> Maybe<T>.customTimeout(
    timeout: Long,
    timeUnit: TimeUnit
): Maybe<T> {
    return if (timeout == 0L) {
        this
    } else {
        Timber.d("Applying custom timeout $timeout $timeUnit via rxjava")
        this.timeout(timeout, timeUnit)
    }
}

fun Completable.customTimeout(
    timeout: Long,
    timeUnit: TimeUnit
): Completable {
    return if (timeout == 0L) {
        this
    } else {
        Timber.d("Applying custom timeout $timeout $timeUnit via rxjava")
        this.timeout(timeout, timeUnit)
    }
}
