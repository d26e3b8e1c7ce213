/*
 * Resets state, and suspends while turning a StartActivity's deep link into a T.
 */
package au.com.zenroto.android.feature.base.data

import au.com.zenroto.android.feature.app.ui.StartActivity

interface IBranchManager<T> {
    fun reset()

    suspend fun handleDeepLink(activity: StartActivity): T
}
