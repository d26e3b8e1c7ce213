package au.com.zenroto.android.feature.track.util

import com.airbnb.deeplinkdispatch.BaseRegistry
import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.DeepLinkUri
import com.airbnb.deeplinkdispatch.Root
import timber.log.Timber

object TrackingURLValidator {

    /**
     * Every template is tried, and a later match overwrites an earlier id, so order matters.
     */
    val urlTemplates = listOf(
        "https://{host}/track/track.html?id={id}&ilink={ilink}",
        "https://{host}/mypost/track/{hash}/article/{id}",
        "https://{host}/mypost/track/{hash}/details/{id}",
        "https://{host}/mypost/track/article/{id}",
        "https://{host}/mypost/track/details/{id}",

        "https://{host}/view/tracking/track?id={id}",
        "https://{host}/track/{id}?fm={fm}"
    )

    // Builds a one-entry deep link registry for the template and matches the url against it.
    @OptIn(ExperimentalUnsignedTypes::class)
    private fun matchParameters(urlTemplate: String, url: String): Map<String, String> {
        // The target class is never launched; the entry only supplies a pattern to match against.
        val entries = listOf(DeepLinkEntry.ActivityDeeplinkEntry(urlTemplate, "java.lang.String"))
        val root = Root()
        entries.forEach { root.addToTrie(it) }
        val registry = TestRegistry(root.toUByteArray().toByteArray(), arrayOf())
        // When no entry matches, this returns an empty map.
        return registry.idxMatch(DeepLinkUri.parse(url))?.getParameters(DeepLinkUri.parse(url)) ?: mapOf()
    }

    private fun getQueryParameter(name: String, url: String): String? {
        val deepLinkUri = DeepLinkUri.parse(url)
        if (deepLinkUri?.queryParameterNames() == null) return null
        return if (deepLinkUri.queryParameterNames().contains(name)) {
            // A repeated parameter yields its first value.
            deepLinkUri.queryParameterValues(name)[0]
        } else {
            null
        }
    }

    /**
     * Guard: Only accept urls containing zenroto.com.au.
     * The id is taken from the query parameters, or else from the first matching template.
     */
    fun extractTrackingParams(url: String): LinkedHashMap<String, String> {
        val trackingParams = LinkedHashMap<String, String>()

        // Security rule
        if (!url.contains("zenroto.com.au")) {
            return trackingParams
        }

        // Sanitise before compare
        var trackingUrlClean = url.replace("#", "hash")
        // Templates are https only, so http is rewritten and a missing scheme gets a prefix.
        trackingUrlClean =
            when {
                trackingUrlClean.startsWith("https://") -> {
                    trackingUrlClean
                }
                trackingUrlClean.startsWith("http://") -> {
                    trackingUrlClean.replace("http://", "https://")
                }
                else -> "https://${trackingUrlClean}"
            }

        // Get ID from query parameter
        getQueryParameter("id", trackingUrlClean)?.let {
            trackingParams["id"] = it
        }

        // Get fm and add to map
        getQueryParameter("fm", trackingUrlClean)?.let {
            trackingParams["fm"] = it
        }

        // Get ilink and add to map
        getQueryParameter("ilink", trackingUrlClean)?.let {
            trackingParams["ilink"] = it
        }

        // Get ID from the templates and add to map
        if (trackingParams["id"] == null) {
            for (entry in urlTemplates) {
                // A failing template is logged and the next one is tried.
                try {
                    matchParameters(entry, trackingUrlClean)["id"]?.let {
                        trackingParams["id"] = it
                    }
                } catch (e: Exception) {
                    Timber.d("ID (entry) not found in ${trackingUrlClean}: ${e.message}")
                }
            }
        }

        return trackingParams
    }

    class TestRegistry(trie: ByteArray, linkHandlerClasses: Array<String>) : BaseRegistry(trie, linkHandlerClasses)
}
