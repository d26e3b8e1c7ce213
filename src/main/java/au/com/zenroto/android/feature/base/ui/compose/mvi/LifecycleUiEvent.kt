/*
 * Gives each lifecycle callback its own BaseUiEvent singleton, so lifecycle changes can be
 * dispatched through a contract like other events.
 */
package au.com.zenroto.android.feature.base.ui.compose.mvi

class LifecycleUiEvent {

    data object OnCreate : BaseUiEvent
    data object OnStart : BaseUiEvent
    data object OnResume : BaseUiEvent
    data object OnPause : BaseUiEvent
    data object OnStop : BaseUiEvent
    data object OnDestroy : BaseUiEvent


    /**
     * Dispatch [OnAny] on lifecycle [Event.ON_ANY] event.
     */
    data object OnAny : BaseUiEvent
}
