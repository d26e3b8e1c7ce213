/*
 * Runs the password reset flow: validateLink checks a deep-link token with the password management
 * service, and resetPassword submits a new password, maps the HTTP result to a
 * PasswordResetResponse and may start an automatic login. Every collaborator is field-injected, so
 * injection must finish before either suspend function runs. The login result reaches observers
 * through the autoLogin live data, not through the return value; the returned Success flag only
 * says a login was started.
 */
package au.com.zenroto.android.feature.passwordmanagement

import au.com.zenroto.android.feature.authentication.model.LoginResponse
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.onereg.registration.model.PasswordManagementResetPasswordRequest
import au.com.zenroto.android.feature.passwordmanagement.service.PasswordManagementManager
import javax.inject.Inject

/**
 * ViewModel for password management screens
 */
class PasswordManagementViewModel : BaseViewModel() {

    @Inject
    internal lateinit var passwordManager: PasswordManagementManager

    @Inject
    internal lateinit var resetPassword: StateLiveData<PasswordResetResponse>

    @Inject
    internal lateinit var autoLogin: StateLiveData<LoginResponse>

    @Inject
    internal lateinit var passwordToken: StateLiveData<PasswordResetResponse>

    @Inject
    internal lateinit var sessionManager: ISessionManager

    @Inject
    internal lateinit var credentialStore: APCredentialStore


    /**
     * Asynchronously hit the endpoint to reset the password and return the data back
     */
    public suspend fun resetPassword(passwordToken: String, password: String, passwordMask: String?): PasswordResetResponse {

        // The reset request is sent first, so the stored credentials read below do not affect the
        // request itself.
        val response = passwordManager.passwordManagementServiceLazy.value.resetPassword(
            PasswordManagementResetPasswordRequest(passwordToken, password))

        var email: String? = credentialStore.getUsername()

        // A null or empty username falls back to the stored id token as the login identifier.
        if (email.isNullOrEmpty()) {
            email = credentialStore.getIdToken()
        }

        when {
            // The 400 case is checked before isSuccessful so a rejected password maps to
            // NonSecurePassword, not a generic HTTP error.
            response.code() == 400 -> {
                // password failed the validation
                return PasswordResetResponse.NonSecurePassword
            }

            !response.isSuccessful -> {
                return PasswordResetResponse.Error(HttpCodeException(response.code()))
            }

            else -> {

                // True only when the mask and the identifier are both non-null and non-empty;
                // requireNotNull and require both throw IllegalArgumentException, which becomes
                // false.
                val autoLogin = try {
                    requireNotNull(passwordMask)
                    requireNotNull(email)
                    require(email.isNotEmpty())
                    require(passwordMask.isNotEmpty())
                    true
                } catch (e: IllegalArgumentException){
                    false
                }


                // The repeated null checks let the compiler smart-cast both values to non-null for
                // the calls below.
                if (autoLogin && (passwordMask != null) && (email != null)) {
                    if (masksMatch(email, passwordMask)) {
                        // The subscription is kept in disposables, and Success(true) tells the
                        // caller to wait for autoLogin.
                        this.autoLogin.postCompletable(sessionManager.login(email, password))
                            .also { disposables.add(it) }
                        return PasswordResetResponse.Success(true, null)
                    } else {
                        return PasswordResetResponse.Success(false, null)
                    }
                }

                return PasswordResetResponse.Success(false, null)
            }

        }
    }

    // Compares the email and the mask with the range from the first to the last '*' removed
    private fun masksMatch(email: String, passwordMask: String): Boolean {
        // Holds the index of the first '*', despite the name; lastNotStar likewise holds the last
        // '*'.
        var firstNotStar = -1
        for (i in passwordMask.indices) {
            if (passwordMask[i] == '*') {
                firstNotStar = i
                break
            }
        }

        var lastNotStar = -1
        for (i in passwordMask.length - 1 downTo 0) {
            if (passwordMask[i] == '*') {
                lastNotStar = i
                break
            }
        }

        // A mask with no '*' must equal the identifier exactly.
        if (firstNotStar == -1) return email == passwordMask
        if (email.length < lastNotStar + 1) return false
        return email.removeRange(firstNotStar, lastNotStar + 1).equals(
            passwordMask.removeRange(
                firstNotStar,
                lastNotStar + 1
            )
        )
    }

    /**
     * Asynchronously validate the token present in the deep link
     */
    suspend fun validateLink(passwordToken: String): PasswordResetResponse {
        val response = passwordManager.passwordManagementServiceLazy.value.getToken(passwordToken)
        // A 404 means the link expired; any other failure is reported as a token validation error.
        return if (response.isSuccessful) {
            PasswordResetResponse.Success(false, response)
        } else if (response.code() == 404) {
            PasswordResetResponse.Error(ResetPasswordLinkExpiredException())
        } else {
            PasswordResetResponse.Error(ResetPasswordLTokenValidationException())
        }
    }

}
