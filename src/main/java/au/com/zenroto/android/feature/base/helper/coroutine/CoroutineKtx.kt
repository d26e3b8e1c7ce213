package au.com.zenroto.android.feature.base.helper.coroutine

import kotlinx.coroutines.Deferred

import timber.log.Timber

/**
 * @return true if the execution succeeds, false if it fails
 */
suspend fun Deferred<*>.awaitResult() =
    try {
      // Every Throwable is caught, including cancellation, and gives false.
      await()
      true
    } catch (t: Throwable) {
      Timber.e(t)
      false
    }
