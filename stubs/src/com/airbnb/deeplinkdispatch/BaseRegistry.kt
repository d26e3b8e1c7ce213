// Stand-in for DeepLinkDispatch's BaseRegistry (DeepLinkDispatch 6 is not served here): finds the
// deep link entry for a URI in a match index written by Root (its layout is described there).
package com.airbnb.deeplinkdispatch

import java.nio.ByteBuffer

/**
 * pathSegmentReplacementKeys names the configurable <key> path segments of the templates; no
 * template here has one, so they are not read.
 */
abstract class BaseRegistry(matchIndex: ByteArray, pathSegmentReplacementKeys: Array<String>) {
    private val index: ByteBuffer = ByteBuffer.wrap(matchIndex)

    /** The entry whose template fits the URI's scheme, host and path; null when none does. */
    fun idxMatch(deepLinkUri: DeepLinkUri?): DeepLinkEntry? {
        if (deepLinkUri == null || index.capacity() == 0) return null
        return match(0, UriParts.of(deepLinkUri, template = false), 0)
    }

    /** A part written as is is tried before a {name} part, so /track/track.html beats /track/{id}. */
    private fun match(node: Int, parts: List<String>, depth: Int): DeepLinkEntry? {
        if (depth == parts.size) return entryAt(node)
        val children = ArrayList<Int>()
        var child = node + HEADER + valueLength(node) + matchLength(node)
        val end = child + index.getInt(node + 5)
        while (child < end) {
            children.add(child)
            child += HEADER + valueLength(child) + matchLength(child) + index.getInt(child + 5)
        }
        val part = parts[depth]
        for (placeholders in listOf(false, true)) {
            for (candidate in children) {
                val value = text(candidate + HEADER, valueLength(candidate))
                if (UriParts.isPlaceholder(value) != placeholders) continue
                val fits = if (placeholders) UriParts.capture(value, part) != null else value == part
                if (fits) match(candidate, parts, depth + 1)?.let { return it }
            }
        }
        return null
    }

    private fun entryAt(node: Int): DeepLinkEntry? {
        val length = matchLength(node)
        if (length == 0) return null
        val match = text(node + HEADER + valueLength(node), length)
        val fields = match.substring(1).split('\n')
        return if (match[0] == 'm') {
            DeepLinkEntry.MethodDeeplinkEntry(fields[0], fields[1], fields[2])
        } else {
            DeepLinkEntry.ActivityDeeplinkEntry(fields[0], fields[1])
        }
    }

    private fun valueLength(node: Int) = index.getShort(node + 1).toInt() and 0xFFFF

    private fun matchLength(node: Int) = index.getShort(node + 3).toInt() and 0xFFFF

    private fun text(start: Int, length: Int) = String(index.array(), start, length, Charsets.UTF_8)

    private companion object {
        const val HEADER = 9
    }
}
