/*
 * Pairs a lifecycle coroutine scope with start and end callbacks; the end callback receives a
 * nullable string.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import androidx.lifecycle.LifecycleCoroutineScope

data class AppendToUrlHandler(
    val coroutineScope: LifecycleCoroutineScope,
    val onStartCall: () -> Unit,
    val onEndCall: (String?) -> Unit
)
