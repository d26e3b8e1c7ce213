/*
 * Suspends until an Activity yields a result of type T; also cancellable.
 */
package au.com.zenroto.android.feature.base

import android.app.Activity

interface IBranchManager<T> {

    suspend fun awaitResult(activity: Activity): T

    fun cancel()
}
