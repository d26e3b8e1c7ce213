/*
 * Acts as a two-argument callback whose behaviour is chosen by predicate and which acts on target,
 * a screen container or fragment. Most branches read p1 as a Throwable and p2 as an ErrorState,
 * then pass a reducer to the container's updateState. Each branch uses the ErrorStateReducer case
 * that matches its container's state type. Branch 2 instead handles a filter string, and branch 5
 * is a fold step. The types of target, p1 and p2 must match the predicate, or the casts throw
 * ClassCastException.
 */
package app.ui.actions

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract
import au.com.zenroto.android.feature.solriria.bootstrap.ui.screen.SolriRiaBootstrapUiContainer
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContainer
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContainer
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContainer
import au.com.zenroto.android.feature.solriria.verifyemail.data.VerifyEmailRepository
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContainer
import au.com.zenroto.android.feature.deliverypreferences.ui.screen.DeliveryPreferencesUiContainer
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceUiContainer
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
import app.ui.reducers.ScreenStateReducer
import reducers.DialogActionListener
import com.auth0.android.Auth0Exception
import java.util.HashMap
import kotlin.coroutines.CoroutineContext

/**
 * Handles the callback selected by [predicate] for the given [target].
 */
class ScreenEventHandler(
    val target: Any,
    val predicate: Int,
) : Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        when (predicate) {
            // A NoSignupTokenException is replaced by ErrorState.Auth0GenericError; any other
            // exception keeps the supplied errorState. Reducer case 0 also flags the activity to
            // finish.
            0 -> {
                val exception = p1 as Throwable
                val errorState = p2 as ErrorState

                ((target as VerifyEmailUiContainer).updateState(ErrorStateReducer(
                    if (exception is VerifyEmailRepository.NoSignupTokenException) ErrorState.Auth0GenericError else
                        errorState, 0)))
            }

            // Only the error state decides the result here; reducer case 4 expects
            // DeliveryPreferencesContract.State.
            1 -> {
                val throwable = p1 as Throwable
                val errorState = p2 as ErrorState

                (target as DeliveryPreferencesUiContainer).updateState(ErrorStateReducer(errorState, 4))
            }

            // p1 is not read; p2 is the selected filter, which is tracked first and then
            // displayed.
            2 -> {
                (target as TrackListFragment).apply {
                    trackAction(R.string.analytics_go_to_settings, R.string.analytics_tracking_allow)
                    consignmentTracker.trackSelectFilter(p2 as String)
                    displayCategory(p2 as String)
                }
            }

            3 -> {
                val exception = p1 as Throwable
                val errorState = p2 as ErrorState

                (target as SolriRiaBootstrapUiContainer).updateState(ErrorStateReducer(errorState, 5))
            }

            // An Auth0Exception is routed to ScreenStateReducer(11) instead of showing errorState;
            // any other exception shows the error through reducer case 6.
            4 -> {
                val exception = p1 as Throwable
                val errorState = p2 as ErrorState

                (target as CaptureMobileUiContainer).apply {
                    if (exception is Auth0Exception) {
                        updateState(ScreenStateReducer(11))
                    } else {
                        updateState(ErrorStateReducer(errorState, 6))
                    }
                }
            }

            // The only branch whose result is returned; all others return Unit. It counts the
            // elements of a collector's context, one per fold step.
            5 -> {
                // For example, folding from 0 over a context with three elements calls this three
                // times and yields 3. The cast of p2 only checks its type.
                val value = p1 as Int
                p2 as CoroutineContext.Element

                return value + 1
            }

            // Same split as branch 4: an Auth0Exception goes to ScreenStateReducer(25), and
            // anything else goes to reducer case 7.
            6 -> {
                val exception = p1 as Throwable
                val errorState = p2 as ErrorState

                (target as MobileVerifiedUiContainer).apply {
                    if (exception is Auth0Exception) {
                        updateState(ScreenStateReducer(25))
                    } else {
                        updateState(ErrorStateReducer(errorState, 7))
                    }
                }
            }

            // An Auth0Exception is handed to DialogActionListener(0) as the state update; anything
            // else goes to reducer case 8.
            7 -> {
                val exception = p1 as Throwable
                val errorState = p2 as ErrorState

                (target as CustomerNameUiContainer).apply {
                    if (exception is Auth0Exception) {
                        updateState(DialogActionListener(0))
                    } else {
                        updateState(ErrorStateReducer(errorState, 8))
                    }
                }
            }

            else -> {
                // Covers predicate 8 and every other value, including negatives.
                val exception = p1 as Throwable
                val errorState = p2 as ErrorState

                (target as NotificationPreferenceUiContainer).apply {
                    // The failure is tracked before the state changes, so it is recorded whatever
                    // the update does.
                    analyticsManager.trackUpdateNotificationPreferenceError()

                    // Sets the toggle to ERROR together with the error state in a single copy, so
                    // both change in one update.
                    updateState {
                        copy(toggleState = NotificationPreferenceContract.ToggleState.ERROR, commonState = CommonState.Error(errorState))
                    }
                }
            }
        }
        // Every branch except 5 ends here, so the caller receives Unit.
        return Unit
    }
}
