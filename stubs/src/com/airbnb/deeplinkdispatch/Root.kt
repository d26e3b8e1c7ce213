// Stand-in for DeepLinkDispatch's Root (DeepLinkDispatch 6 is not served here): builds the match
// index that a BaseRegistry reads, a trie of the templates' parts.
//
// The index is one node, written as:
//   1 byte   node type: 0 root, 1 scheme, 2 host, 3 path segment
//   2 bytes  length of the value (big-endian, as all numbers here)
//   2 bytes  length of the match, 0 when no template ends at this node
//   4 bytes  length of the children
//   the value: the part in UTF-8, a {name} part as written
//   the match: in UTF-8, 'a' (activity) or 'm' (method), then template, class name and for a
//              method its name, separated by '\n'
//   the children: nodes one after another
@file:OptIn(ExperimentalUnsignedTypes::class)

package com.airbnb.deeplinkdispatch

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class Root {
    private class Node(val type: Int, val value: String) {
        var match: DeepLinkEntry? = null
        val children = ArrayList<Node>()
    }

    private val top = Node(0, "")

    fun addToTrie(entry: DeepLinkEntry) {
        val template = requireNotNull(DeepLinkUri.parse(entry.uriTemplate)) {
            "Not a URI template: ${entry.uriTemplate}"
        }
        var node = top
        UriParts.of(template, template = true).forEachIndexed { i, part ->
            val type = minOf(i + 1, 3)
            node = node.children.firstOrNull { it.value == part }
                ?: Node(type, part).also { node.children.add(it) }
        }
        check(node.match == null) { "Two deep links for ${entry.uriTemplate}" }
        node.match = entry
    }

    fun toUByteArray(): UByteArray = encode(top).toUByteArray()

    private fun encode(node: Node): ByteArray {
        val value = node.value.toByteArray(Charsets.UTF_8)
        val match = when (val entry = node.match) {
            null -> ByteArray(0)
            is DeepLinkEntry.ActivityDeeplinkEntry -> "a${entry.uriTemplate}\n${entry.className}"
                .toByteArray(Charsets.UTF_8)
            is DeepLinkEntry.MethodDeeplinkEntry ->
                "m${entry.uriTemplate}\n${entry.className}\n${entry.method}".toByteArray(Charsets.UTF_8)
        }
        val children = ByteArrayOutputStream()
        node.children.forEach { children.write(encode(it)) }
        require(value.size <= 0xFFFF && match.size <= 0xFFFF) { "Deep link part too long: ${node.value}" }
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply {
            writeByte(node.type)
            writeShort(value.size)
            writeShort(match.size)
            writeInt(children.size())
            write(value)
            write(match)
            write(children.toByteArray())
        }
        return out.toByteArray()
    }
}
