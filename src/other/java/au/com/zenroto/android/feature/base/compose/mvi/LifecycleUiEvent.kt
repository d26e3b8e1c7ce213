/*
 * Holds one singleton BaseUiEvent per lifecycle callback, plus OnAny, so lifecycle changes travel
 * through the same dispatch as other events.
 */
package au.com.zenroto.android.feature.base.compose.mvi

object LifecycleUiEvent {
    data object OnCreate : BaseUiEvent
    data object OnStart : BaseUiEvent
    data object OnResume : BaseUiEvent
    data object OnPause : BaseUiEvent
    data object OnStop : BaseUiEvent
    data object OnDestroy : BaseUiEvent
    data object OnAny : BaseUiEvent
}
