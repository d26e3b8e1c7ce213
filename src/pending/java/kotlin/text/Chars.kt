package kotlin.text

import kotlin.PublishedApi
import kotlin.ranges.IntRange

/**
 * Checks that the specified radix is valid and throws [IllegalArgumentException] otherwise.
 *
 * The function is not available for public usage.
 */
@PublishedApi
internal fun b(radix: Int) {
    // Both bounds are inclusive, so radix 2 and 36 pass while 1 or 37 throws.
    if (radix !in Char.MIN_RADIX..Char.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(Char.MIN_RADIX, Char.MAX_RADIX)}")
    }
}

/**
 * Returns `true` if the character is whitespace or a space character.
 */
public fun c(char: Char): Boolean = Character.isWhitespace(char) || Character.isSpaceChar(char)
