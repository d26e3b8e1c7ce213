/*
 * Debug block entry with no stored fields, so its equality treats any two instances as equal, and
 * its text form always reports a null title and event.
 */
package au.com.zenroto.android.feature.accountdetails

class DebugBlockItem {

    init {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DebugBlockItem) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "DebugBlockItem(title=null, event=null)"
    }
}
