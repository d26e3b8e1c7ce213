/*
 * Renders an ErrorState as a snackbar, alert or confirmation dialog inside a fade animation, and
 * dispatches BaseUiEvents back as errors are shown or handled. The composition's context is used
 * in several roles. As AnalyticsTrackable it supplies a resource for soft logout and the login
 * screen. As ActivityErrorHandler it handles unrecoverable security errors. A navigation helper is
 * fetched from the Toothpick scopes opened for that context and kept across recompositions.
 */
@file:JvmName("UiErrorHandlerKt")

package au.com.zenroto.android.feature.base.ui.compose.errorhandling

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent

import toothpick.Toothpick

@Composable
fun showError(
    errorState: ErrorState,
    dispatch: (BaseUiEvent) -> Unit
) {
    val context = LocalContext.current
    // trackableRes is null whenever the context is not AnalyticsTrackable, and later code has to
    // handle that case.
    val trackable = context as? AnalyticsTrackable
    val trackableRes = trackable?.analyticsTrackRes

    // remember has no keys, so the scope lookup runs only on the first composition and the helper
    // found then is reused.
    val navHelper = remember {
        mutableStateOf(
            Toothpick.openScopes("rootscope", "appscope", context)
                .getInstance(INavigationHelper::class.java)
        )
    }

    // Every state except Ignore is visible; a change to Ignore fades the current error out.
    AnimatedVisibility(
        visible = errorState !is ErrorState.Ignore,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Ignore makes visible false, so its branch can only run while the content is still
        // composed during the exit fade.
        when (errorState) {
            is ErrorState.Ignore -> dispatch(CommonUiEvent.CommonStateHandled)

            ErrorState.NoNetwork -> {
                // No-network errors show a non-error snackbar and report that it was shown.
                dispatch(CommonUiEvent.SnackbarNoConnectionShown)
                ErrorSnackbarComposable(
                    errorRes = R.string.global_error_dialog_action_provide_connectivity,
                    isError = false,
                    dispatch = dispatch
                )
            }

            ErrorState.GenericErrorBlocking -> ErrorAlertWithDispatch(dispatch = dispatch)

            ErrorState.BrowserNotAvailable -> ErrorAlertForResource(
                messageRes = R.string.global_error_dialog_content_browser_not_available,
                dispatch = dispatch
            )

            // BadConnection and BadConnectionBlocking show the same alert text.
            ErrorState.BadConnection -> ErrorAlertForResource(
                messageRes = R.string.global_error_dialog_content_bad_connection,
                dispatch = dispatch
            )

            ErrorState.ConnectionProblem -> ErrorAlertForResource(
                messageRes = R.string.no_data_messaging,
                dispatch = dispatch
            )

            ErrorState.BadConnectionBlocking -> ErrorAlertForResource(
                messageRes = R.string.global_error_dialog_content_bad_connection,
                dispatch = dispatch
            )

            // A timeout shows a non-error snackbar and dispatches no event.
            ErrorState.Timeout -> ErrorSnackbarComposable(
                errorRes = R.string.global_error_dialog_action_app_timeout,
                isError = false,
                dispatch = dispatch
            )

            is ErrorState.AlertErrorBlocking -> {
                val title = errorState.title
                // With a title, the message resource is resolved to text for ErrorAlert; without
                // one, the resource-only alert is used.
                if (title != null) {
                    ErrorAlert(title = title, message = stringResource(errorState.message), dispatch = dispatch)
                } else {
                    ErrorAlertForResource(messageRes = errorState.message, dispatch = dispatch)
                }
            }

            is ErrorState.MaintenanceWithCode -> {
                ErrorAlert(
                    title = R.string.api_maintenance_error_dialog_title,
                    message = stringResource(R.string.error_message_with_code, stringResource(R.string.no_data_messaging), 0),
                    dispatch = dispatch
                )
            }

            is ErrorState.MaintenanceWithMessage -> {
                // The maintenance-with-message state shows only the maintenance title, with a null
                // message.
                ErrorAlert(
                    title = R.string.api_maintenance_error_dialog_title,
                    message = null,
                    dispatch = dispatch
                )
            }

            is ErrorState.SecurityError -> {
                val cxt = context as? ActivityErrorHandler
                // If the context is not an ActivityErrorHandler, this state renders nothing.
                if (cxt != null) {
                    // The lambdas are remembered against their keys, so new ones are made only
                    // when dispatch, or the handler and state, change. Retry marks the state
                    // handled. Dismiss passes the throwable, or a new SecurityException when it is
                    // null, to handleUnrecoverableError.
                    val onRetry = remember<() -> Unit>(dispatch) { { dispatch(CommonUiEvent.CommonStateHandled) } }
                    val onDismiss = remember<() -> Unit>(cxt, errorState) {
                        { cxt.handleUnrecoverableError(true, errorState.throwable ?: SecurityException()) }
                    }
                    ConfirmationDialog(
                        onNegativeClicked = onDismiss,
                        onPositiveClicked = onRetry,
                        dispatch = dispatch
                    )
                }
            }

            is ErrorState.GenericNetworkError -> {
                NetworkErrorSnackbar(
                    httpError = errorState.code,
                    dispatch = dispatch
                )
                // Keyed on the code, so the event is dispatched once per distinct code while
                // composed. For example, 500 followed by 404 dispatches twice, but a repeated 500
                // does not dispatch again.
                LaunchedEffect(errorState.code) {
                    dispatch(CommonUiEvent.SnackbarNetworkErrorShown(errorState.code))
                }
            }

            is ErrorState.ExpiredRefreshTokenError -> {
                // trackableRes may be null here when the context is not trackable.
                dispatch(CommonUiEvent.SoftLogout(trackableRes))
                val navHelperValue = navHelper.value
                // With no navigation helper there is no login action to offer, so a plain alert is
                // shown instead of the snackbar.
                if (navHelperValue != null) {
                    // The helper is read when the action is clicked, not when it is built. The
                    // login screen gets the trackable resource's string, or an empty string when
                    // there is none.
                    val onConfirm = remember<() -> Unit>(dispatch, trackableRes) {
                        { navHelper.value?.gotoLogin(trackableRes?.let { context.getString(it) }.orEmpty(), true) }
                    }
                    ShowSnackBarWithAction(
                        message = stringResource(R.string.global_error_type_login_required),
                        actionLabel = stringResource(R.string.csso_login),
                        action = onConfirm,
                        dispatch = dispatch
                    )

                } else {
                    ErrorAlert(
                        title = R.string.global_error_with_errortype,
                        message = stringResource(R.string.global_error_type_login_required),
                        dispatch = dispatch
                    )
                }
            }

            is ErrorState.Auth0GenericError -> {
                // Auth0GenericError shows the same login-required alert as the expired-token case
                // without a navigation helper.
                ErrorAlert(
                    title = R.string.global_error_with_errortype,
                    message = stringResource(R.string.global_error_type_login_required),
                    dispatch = dispatch
                )
            }
        }
    }
}
