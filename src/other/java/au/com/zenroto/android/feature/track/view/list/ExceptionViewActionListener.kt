/*
 * Declares a single no-argument callback, onActionRequested, for implementers to handle.
 */
package au.com.zenroto.android.feature.track.view.list

interface ExceptionViewActionListener {
    fun onActionRequested()
}
