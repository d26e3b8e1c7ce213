// Stand-in for DeepLinkDispatch's DeepLinkEntry (DeepLinkDispatch 6 is not served here): one URI
// template and what it opens, an activity or a static method that returns an Intent or a
// TaskStackBuilder.
package com.airbnb.deeplinkdispatch

sealed class DeepLinkEntry(val uriTemplate: String, val className: String) {

    class ActivityDeeplinkEntry(uriTemplate: String, className: String) :
        DeepLinkEntry(uriTemplate, className)

    class MethodDeeplinkEntry(uriTemplate: String, className: String, val method: String) :
        DeepLinkEntry(uriTemplate, className)

    /**
     * The URI's query parameters (first value of each), then the values of the template's {name}
     * parts taken from the URI, which win over a query parameter of the same name.
     */
    fun getParameters(uri: DeepLinkUri): Map<String, String> {
        val parameters = LinkedHashMap<String, String>()
        for (name in uri.queryParameterNames()) {
            parameters[name] = uri.queryParameterValues(name).first()
        }
        val template = UriParts.of(DeepLinkUri.parse(uriTemplate)!!, template = true)
        template.zip(UriParts.of(uri, template = false)).forEach { (part, value) ->
            UriParts.capture(part, value)?.let { parameters[it.first] = it.second }
        }
        return parameters
    }
}

/** The parts a deep link is matched on: scheme, host, then each path segment. */
internal object UriParts {
    private val PLACEHOLDER = Regex("^(.*)\\{([^}]+)\\}(.*)$")

    /** Scheme and host are compared without case; a template keeps its {name} parts as written. */
    fun of(uri: DeepLinkUri, template: Boolean): List<String> {
        fun lower(part: String) = if (template && part.contains('{')) part else part.lowercase()
        val segments = if (template) uri.encodedPathSegments() else uri.pathSegments()
        return listOf(lower(uri.scheme()), lower(uri.host())) + segments
    }

    fun isPlaceholder(part: String) = PLACEHOLDER.matches(part)

    /** For a template part with a {name}: the name and the text it stands for in value, if it fits. */
    fun capture(part: String, value: String): Pair<String, String>? {
        val groups = PLACEHOLDER.matchEntire(part)?.groupValues ?: return null
        val prefix = groups[1]
        val suffix = groups[3]
        if (value.length <= prefix.length + suffix.length ||
            !value.startsWith(prefix) || !value.endsWith(suffix)) {
            return null
        }
        return groups[2] to value.substring(prefix.length, value.length - suffix.length)
    }
}
