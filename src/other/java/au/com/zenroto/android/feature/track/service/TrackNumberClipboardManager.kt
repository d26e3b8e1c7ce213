/*
 * Groups the injected clipboard service and track manager with a tracking URL validator and a
 * track-number pattern.
 */
package au.com.zenroto.android.feature.track.service

import android.content.ClipboardManager
import au.com.zenroto.android.feature.track.util.TrackingURLValidator
import javax.inject.Inject

class TrackNumberClipboardManager {
    @Inject
    lateinit var clipboardManager: ClipboardManager

    @Inject
    lateinit var trackManager: BaseTrackManager

    private val urlValidator = TrackingURLValidator()

    companion object {
        // Requires 7 to 29 uppercase letters or digits from the start, then a word boundary.
        private val trackNumberRegex = "^[A-Z0-9]{7,29}\\b".toRegex()
    }
}
