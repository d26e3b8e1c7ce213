/*
 * Closed set of error outcomes. Cases with no data are objects, and the others are data classes
 * carrying a code, message, throwable, API type or blocking flag. A `when` over ErrorState can
 * therefore be exhaustive without an else branch.
 */
package au.com.zenroto.android.feature.compose.errorhandling

import au.com.zenroto.android.feature.base.constants.APConstants

sealed interface ErrorState {
    object Ignore : ErrorState
    object Auth0GenericError : ErrorState
    object NoNetwork : ErrorState
    object BrowserNotAvailable : ErrorState
    object BadConnection : ErrorState
    object BadConnectionBlocking : ErrorState
    data class SecurityError(val throwable: Throwable? = null) : ErrorState
    object ExpiredRefreshTokenError : ErrorState
    object Timeout : ErrorState
    data class MaintenanceWithCode(val code: Int) : ErrorState
    data class MaintenanceWithMessage(val message: String) : ErrorState
    data class GenericNetworkError(val code: Int) : ErrorState
    data class AuthExpired(val apiType: APConstants.ZenroToAPIType?) : ErrorState
    /**
     * apiType may be null, and blocking distinguishes the two variants of a reset within one case.
     */
    data class AuthReset(val apiType: APConstants.ZenroToAPIType?, val blocking: Boolean) :
        ErrorState

    object ConnectionProblem : ErrorState
    object GenericErrorBlocking : ErrorState
}
