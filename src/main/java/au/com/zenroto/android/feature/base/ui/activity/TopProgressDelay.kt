/*
 * Waits 200 milliseconds in the calling coroutine, then runs action.
 */
package au.com.zenroto.android.feature.base.ui.activity

import kotlinx.coroutines.delay

internal suspend fun showAfterDelay(action: () -> Unit) {
    delay(200)
    action()
}
