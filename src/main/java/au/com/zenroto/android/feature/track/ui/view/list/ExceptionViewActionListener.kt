/*
 * A single-method callback, so callers can pass a lambda.
 */
package au.com.zenroto.android.feature.track.ui.view.list

fun interface ExceptionViewActionListener {
    fun onExceptionAction()
}
