/*
 * Binds one API type to a handler, so the unauthorized-request report can run later as a
 * no-argument function.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling

import au.com.zenroto.android.feature.base.constants.APConstants

internal class HandleAuthUIAction(
        private val handler: AuthErrorHandler,
        private val type: APConstants.ZenroToAPIType
) : () -> Unit {

    override fun invoke() {
        handler.activityErrorHandler.onRequestUnauthorized(type, false)
    }
}
