/*
 * Shows success or error messages, given as text or resource ids, and hides the shown message.
 */
package au.com.zenroto.android.feature.base.ui.activity.helper

/**
 * Provides Leprechaun view and managing it.
 */
interface LeprechaunViewProvider {
    fun showSuccessLeprechaun(message: String)

    fun showSuccessLeprechaun(message: Int)

    fun showErrorLeprechaun(message: String)

    fun showErrorLeprechaun(message: Int)

    fun hideLeprechaun()
}
