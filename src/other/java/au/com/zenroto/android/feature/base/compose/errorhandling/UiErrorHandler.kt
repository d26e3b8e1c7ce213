/*
 * Chooses the Compose alert, snackbar or silent effect that matches an ErrorState, and sends
 * follow-up events through dispatch. The Context is read to get an analytics source resource when
 * it implements AnalyticsTrackable, and to open Toothpick scopes and fetch an INavigationHelper.
 * The helper is remembered across recompositions. One-time side events such as soft logout or
 * snackbar-shown notices are wrapped in LaunchedEffect keyed on the error state. They therefore
 * run when that state enters composition or changes, not on every recomposition. Any state not
 * listed falls to an empty branch and shows nothing.
 */
package au.com.zenroto.android.feature.base.compose.errorhandling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.base.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.activity.navigation.onInAppLogin
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.compose.errorhandling.ErrorState
import toothpick.Toothpick

@Composable
fun handleUiError(
    errorState: ErrorState,
    dispatch: (BaseUiEvent) -> Unit
) {
    // trackFrom is null when the Context does not implement AnalyticsTrackable, and that null is
    // passed as fromRes in every SoftLogout, SoftLogoutTimeout and LoginButtonClicked event below.
    val trackFrom = LocalContext.current.takeIf {
        it is AnalyticsTrackable
    }?.let {
        (it as AnalyticsTrackable).analyticsTrackRes
    }
    // Toothpick.openScopes opens each name as a child of the previous one and returns the last, so
    // the helper comes from the scope keyed by this Context, under appscope, under rootscope.
    val scopeId = "rootscope"
    val applicationScopeName = "appscope"
    val context = LocalContext.current
    // Navigation helper from the app scope, used to start the login flow after an expired refresh token
    val navigationHelperState = remember {
        // remember has no keys, so the lookup runs once for this call site and is not repeated if
        // the Context later changes.
        mutableStateOf(
            Toothpick.openScopes(scopeId, applicationScopeName, context)
                .getInstance(INavigationHelper::class.java)
        )
    }
    when (errorState) {
        ErrorState.BrowserNotAvailable -> ErrorAlert(
            message = R.string.browser_not_found_error,
            dispatch = dispatch
        )
        ErrorState.NoNetwork -> {
            // The snackbar event is sent once for this state, from an effect. The network-error branch
            // below does the same.
            LaunchedEffect(errorState) { dispatch(CommonUiEvent.SnackbarNoConnectionShown) }
            showResourceSnackBar(msgResource = R.string.no_network, false, dispatch = dispatch)
        }
        // Timeout shows a snackbar but dispatches no shown event, unlike NoNetwork.
        ErrorState.Timeout ->
            showResourceSnackBar(msgResource = R.string.timeout_message, false, dispatch = dispatch)
        is ErrorState.GenericNetworkError -> {
            // Unlike NoNetwork, the shown event for this state carries the error code, so each
            // distinct code re-keys the effect and is reported again.
            showNetworkErrorSnackBar(
                msgResource = R.string.generic_network_error_message,
                error = errorState.code,
                true,
                dispatch = dispatch
            )
            LaunchedEffect(errorState) { dispatch(CommonUiEvent.SnackbarNetworkErrorShown(errorState.code)) }
        }
        ErrorState.GenericErrorBlocking ->
            GenericErrorAlert(dispatch)
        ErrorState.BadConnection ->
            ErrorAlert(
                message = R.string.network_error_message,
                dispatch = dispatch
            )
        ErrorState.ConnectionProblem ->
            ErrorAlert(
                message = R.string.connection_problem_message,
                dispatch = dispatch
            )
        // The blocking variant shows the same message as BadConnection in this function.
        ErrorState.BadConnectionBlocking ->
            ErrorAlert(
                message = R.string.network_error_message,
                dispatch = dispatch
            )
        is ErrorState.MaintenanceWithCode ->
            ErrorAlertWithMessage(
                title = R.string.maintenance_title,
                message = stringResource(
                    id = R.string.error_code,
                    stringResource(id = R.string.connection_problem_message), errorState.code
                ),
                dispatch = dispatch
            )
        is ErrorState.MaintenanceWithMessage ->
            ErrorAlertWithMessage(
                title = R.string.maintenance_title,
                message = errorState.message,
                dispatch = dispatch
            )
        is ErrorState.AuthReset -> {
            // The soft logout is sent once for this state. The alert then only offers to log in again.
            LaunchedEffect(errorState) { dispatch(CommonUiEvent.SoftLogout(fromRes = trackFrom)) }
            val errorResId = R.string.csso_login
            val loginClick = { dispatch(CommonUiEvent.LoginButtonClicked(fromRes = trackFrom)) }
            SecurityErrorAlertOrSnackBar(
                msgTitle = R.string.auth_error,
                errorResId = errorResId,
                clickCallback = loginClick,
                dispatch = dispatch
            )
        }
        is ErrorState.ExpiredRefreshTokenError -> {
            // As with AuthReset, the soft logout is sent first; here the login click also starts
            // in-app login through the navigation helper.
            LaunchedEffect(errorState) { dispatch(CommonUiEvent.SoftLogout(fromRes = trackFrom)) }
            // When the Toothpick lookup returned null, the generic problem alert is shown instead,
            // so no login button is offered without a helper to navigate with.
            if (navigationHelperState.value != null) {
                val errorResId = R.string.csso_login
                // The click dispatches LoginButtonClicked before starting in-app login; the safe
                // call reads the helper again at click time.
                val loginClick = {
                    dispatch(CommonUiEvent.LoginButtonClicked(fromRes = trackFrom))
                    navigationHelperState.value?.onInAppLogin()
                }
                SecurityErrorAlertOrSnackBar(
                    msgTitle = R.string.auth_error,
                    errorResId = errorResId,
                    clickCallback = loginClick,
                    dispatch = dispatch
                )
            } else {
                ErrorAlertWithMessage(
                    title = R.string.generic_problem_title,
                    message = stringResource(id = R.string.generic_error_message),
                    dispatch = dispatch
                )
            }
        }
        is ErrorState.AuthExpired ->
            LaunchedEffect(errorState) { dispatch(CommonUiEvent.SoftLogoutTimeout(fromRes = trackFrom)) }
        is ErrorState.Auth0GenericError ->
            ErrorAlertWithMessage(
                title = R.string.generic_problem_title,
                message = stringResource(id = R.string.generic_error_message),
                dispatch = dispatch
            )
        is ErrorState.SecurityError -> {
            (LocalContext.current as? ActivityErrorHandler)?.let {
                // This alert is drawn only when the Context implements ActivityErrorHandler, and
                // otherwise nothing is shown. Back passes the throwable with showWebPageInApp
                // true, while the phone-settings button passes no error and false.
                SecurityErrorAlert(
                    onBackPressed = {
                        it.handleUnrecoverableError(
                            showWebPageInApp = true,
                            error = errorState.throwable
                        )
                    },
                    onCheckPhoneSettingsPressed = {
                        it.handleUnrecoverableError(
                            showWebPageInApp = false,
                            error = null
                        )
                    },
                    dispatch = dispatch
                )
            }
        }
        ErrorState.Ignore -> {
            // Ignore draws nothing and only reports CommonStateHandled once for the state.
            LaunchedEffect(errorState) { dispatch(CommonUiEvent.CommonStateHandled) }
        }
        else -> {}
    }
}
