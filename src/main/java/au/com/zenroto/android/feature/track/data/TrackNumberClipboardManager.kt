package au.com.zenroto.android.feature.track.data

import android.content.ClipboardManager
import au.com.zenroto.android.feature.track.data.util.TrackingURLValidator
import javax.inject.Inject

open class TrackNumberClipboardManager {

    @JvmField
    @Inject
    var clipboardManager: ClipboardManager? = null

    @JvmField
    @Inject
    var trackManager: BaseTrackManager? = null

    @JvmField
    val urlValidator = TrackingURLValidator

    companion object {
        // Needs 7 to 29 uppercase letters or digits at the start, followed by a word boundary.
        // "AB12345 x" matches "AB12345", while lowercase input fails.
        @JvmField
        val TRACK_NUMBER_PATTERN = Regex("^[A-Z0-9]{7,29}\\b")
    }
}
