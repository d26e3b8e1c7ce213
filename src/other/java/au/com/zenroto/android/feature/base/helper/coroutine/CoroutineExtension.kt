/*
 * Awaits a Deferred and returns true on completion, or logs any Throwable and returns false.
 */
package au.com.zenroto.android.feature.base.helper.coroutine

import kotlinx.coroutines.Deferred

import timber.log.Timber

suspend fun Deferred<Any>.awaitResult() = try {
    await()
    true
} catch (t: Throwable) {
    Timber.e(t)
    false
}
