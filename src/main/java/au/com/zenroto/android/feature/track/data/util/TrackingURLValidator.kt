/*
 * Extracts tracking parameters from web tracking links. parseTrackingParameters normalises the URL
 * to https and reads id, fm and ilink from the query string. Only when the query has no id does it
 * try each path template through the deep-link library's trie matching. Links not containing the
 * domain give an empty map.
 */
package au.com.zenroto.android.feature.track.data.util

import com.airbnb.deeplinkdispatch.BaseRegistry
import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.DeepLinkUri
import com.airbnb.deeplinkdispatch.Root

import timber.log.Timber

object TrackingURLValidator {

    /**
     * Brace placeholders become parameter names. The loop tries every template, so when several
     * match, the last template's id wins.
     */
    private val urlTemplates = listOf(
        "https://{host}/track/track.html?id={id}&ilink={ilink}",
        "https://{host}/mypost/track/{hash}/article/{id}",
        "https://{host}/mypost/track/{hash}/details/{id}",
        "https://{host}/mypost/track/article/{id}",
        "https://{host}/mypost/track/details/{id}",
        "https://{host}/view/tracking/track?id={id}",
        "https://{host}/track/{id}?fm={fm}"
    )

    /**
     * Builds a registry straight from a trie made in extractParameters, with an empty scheme list.
     */
    private class TestRegistry(trie: ByteArray, scheme: Array<String>) : BaseRegistry(trie, scheme)

    /**
     * Builds a one-entry trie for the template on every call. String's class name only fills the
     * entry's required class argument, since only matching is used. Returns an empty map when the
     * URL does not match.
     */
    private fun extractParameters(template: String, url: String): Map<String, String> {
        val deepLinks: Collection<DeepLinkEntry> = listOf(
            DeepLinkEntry.ActivityDeeplinkEntry(
                template, String::class.java.name
            )
        )
        val root = Root()
        for (deepLink in deepLinks) {
            root.addToTrie(deepLink)
        }
        val registry = TestRegistry(
            root.toUByteArray().toByteArray(),
            arrayOf()
        )
        val result = registry.idxMatch(DeepLinkUri.parse(url))
        return (result?.getParameters(DeepLinkUri.parse(url))) ?: mapOf()
    }

    /**
     * Returns the first value for the name. It returns null when the name is absent or when
     * parsing fails, because a null uri makes the condition false.
     */
    private fun getQueryParameter(name: String, url: String): String? {
        val uri = DeepLinkUri.parse(url)
        return if (uri?.queryParameterNames() != null && uri.queryParameterNames()
                .contains(name)
        ) uri.queryParameterValues(name)[0]
        else null
    }

    fun parseTrackingParameters(url: String): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()

        // Only zenroto.com.au URLs are parsed
        if (!url.contains("zenroto.com.au")) return result

        val curtedURl = url.replace("#", "hash")

        val formattedURL = if (curtedURl.startsWith("https://")) curtedURl
        else if (curtedURl.startsWith("http://")) curtedURl.replace("http://", "https://")
        else "https://$curtedURl"

        // Extract id, fm and ilink from query parameters
        val id = getQueryParameter("id", formattedURL)
        id?.let {
            result["id"] = id
        }
        val fm = getQueryParameter("fm", formattedURL)
        fm?.let {
            result["fm"] = it
        }
        val ilink = getQueryParameter("ilink", formattedURL)
        ilink?.let {
            result["ilink"] = it
        }

        // Try to match against each template for paths
        if (result["id"] == null) {
            for (template in urlTemplates) {
                // A template that throws is logged and skipped, so the remaining templates are
                // still tried.
                try {
                    extractParameters(
                        template, formattedURL
                    )["id"]?.let {
                        result["id"] = it
                    }
                } catch (e: Exception) {
                    Timber.d("ID (entry) not found in $formattedURL: ${e.message}")
                }
            }
        }

        return result
    }
}
