/*
 * Holds a coroutine scope with start and end callbacks, the end one receiving a string.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import kotlinx.coroutines.CoroutineScope

data class AppendToUrlHandler(
    val coroutineScope: CoroutineScope,
    val onStartCall: () -> Unit,
    val onEndCall: (String) -> Unit
)
