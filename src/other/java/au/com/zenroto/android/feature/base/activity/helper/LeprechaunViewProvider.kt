/*
 * Declares calls for a view to show an error or success Leprechaun from an Int or String message,
 * and to hide it.
 */
package au.com.zenroto.android.feature.base.activity.helper

interface LeprechaunViewProvider {
    fun showErrorLeprechaun(message: Int)
    fun showErrorLeprechaun(message: String)
    fun showSuccessLeprechaun(message: Int)
    fun showSuccessLeprechaun(message: String)
    fun hideLeprechaun()
}
