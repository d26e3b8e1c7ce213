/*
 * Lists the error kinds as a closed set, so a when expression over ErrorState must cover each one.
 * Most kinds are single objects. GenericNetworkError, SecurityError and AlertErrorBlocking carry
 * data.
 */
package au.com.zenroto.android.feature.base.ui.compose.errorhandling

sealed interface ErrorState {
    data object Ignore : ErrorState
    data object BadConnection : ErrorState
    data object BadConnectionBlocking : ErrorState
    data object ConnectionProblem : ErrorState
    data object NoNetwork : ErrorState
    data object Timeout : ErrorState
    data object ExpiredRefreshTokenError : ErrorState
    data object BrowserNotAvailable : ErrorState
    data object GenericErrorBlocking : ErrorState
    data object Auth0GenericError : ErrorState
    /**
     * All instances are equal to each other and share one hash. This makes them interchangeable,
     * like the objects above.
     */
    class MaintenanceWithMessage() : ErrorState {
        override fun equals(other: Any?) =
            this === other || other is MaintenanceWithMessage

        override fun hashCode(): Int = MaintenanceWithMessage::class.hashCode()

        override fun toString() = "MaintenanceWithMessage(message=null)"
    }

    data class GenericNetworkError(val code: Int) : ErrorState
    /**
     * Like MaintenanceWithMessage, any two instances are equal, with a fixed hash of 0.
     */
    class MaintenanceWithCode() : ErrorState {
        override fun hashCode() = 0.hashCode()
        override fun equals(other: Any?) = this === other || other is MaintenanceWithCode
        override fun toString() = "MaintenanceWithCode(code=0)"
    }
    data class SecurityError(val throwable: Throwable? = null) : ErrorState
    /**
     * title may be omitted but message is required.
     */
    data class AlertErrorBlocking(val title: Int? = null, val message: Int) : ErrorState
}
