/*
 * Parses dotted numeric version strings and orders them part by part as integers, treating missing
 * trailing parts as zero, so 1.2 compares equal to 1.2.0.
 */
package au.com.zenroto.microservice.smartmessage.model

import kotlin.math.max
import kotlinx.serialization.Serializable

@Serializable
data class Version(
    val versionString: String
) : Comparable<Version> {

    init {
        // Accepts only digits separated by single dots, with no leading, trailing or empty parts.
        if (!versionString.matches(regex = Regex("[0-9]+(\\.[0-9]+)*"))) {
            throw IllegalArgumentException("Invalid version format")
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    override operator fun compareTo(that: Version): Int {
        if (that == null) return 1

        val thisParts = versionString.split("\\.".toRegex()).toTypedArray()
        val thatParts = that.versionString.split("\\.".toRegex()).toTypedArray()
        val length = max(thisParts.size, thatParts.size)
        for (i in 0 until length) {
            // The shorter version pads with 0, so 1.2 against 1.10 compares 2 with 10 and returns
            // -1.
            val thisPart = thisParts.getOrElse(i) { "0" }.toInt()
            val thatPart = thatParts.getOrElse(i) {"0"}.toInt()
            when {
                thisPart < thatPart -> return -1
                thisPart > thatPart -> return 1
            }
        }
        return 0
    }
}
