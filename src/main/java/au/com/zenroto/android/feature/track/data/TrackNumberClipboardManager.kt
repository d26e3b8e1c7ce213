package au.com.zenroto.android.feature.track.data

import android.content.ClipData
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

    /**
     * The tracking id in a copied text: the "id" of a tracking URL, otherwise a tracking number at
     * the start of the upper-cased text. An empty string when there is none.
     */
    fun extractTrackingId(item: ClipData.Item): String {
        val text = item.text?.toString()?.trim() ?: return ""
        urlValidator.parseTrackingParameters(text)["id"]?.takeIf { it.isNotEmpty() }?.let { return it }
        return TRACK_NUMBER_PATTERN.find(text.uppercase())?.value ?: ""
    }

    companion object {
        // Needs 7 to 29 uppercase letters or digits at the start, followed by a word boundary.
        // "AB12345 x" matches "AB12345", while lowercase input fails.
        @JvmField
        val TRACK_NUMBER_PATTERN = Regex("^[A-Z0-9]{7,29}\\b")
    }
}
