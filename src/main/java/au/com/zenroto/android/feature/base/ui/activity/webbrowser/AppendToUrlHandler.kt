package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import androidx.lifecycle.LifecycleCoroutineScopeImpl

/**
 * onEndCall may receive null, so handlers must accept a missing value.
 */
data class AppendToUrlHandler(
    val coroutineScope: LifecycleCoroutineScopeImpl,
    val onStartCall: () -> Unit,
    val onEndCall: (String?) -> Unit
)
