/*
 * Decides which authority-to-leave actions may be shown for a status string. Each public check
 * tests the status against its own fixed array through one shared case-insensitive lookup, so only
 * the listed status constants can pass.
 */
package au.com.zenroto.android.feature.atl.model

object AtlStatusHelper {
    const val FAILED = "Failed"
    const val SUCCESS = "Success"
    const val PENDING = "Pending"
    const val REQUESTED = "Requested"
    const val ELIGIBLE = "Eligible"
    const val CANCELLED = "Cancelled"
    const val EXPIRED = "Expired"
    const val  FORBIDDEN = "Forbidden"
    const val  INELIGIBLE= "Ineligible"
    private val enableAtlSet = arrayOf(ELIGIBLE, CANCELLED)
    private val undoAtlSet = arrayOf(REQUESTED)
    private val pendingAtlSet = arrayOf(PENDING)
    private val visibleAtlSet = arrayOf(ELIGIBLE, CANCELLED, REQUESTED, PENDING)

    fun canShowEnableAtl(atlStatus: String?): Boolean {
        return canShow(atlStatus, enableAtlSet)
    }

    fun canShowPendingAtl(atlStatus: String?): Boolean {
        return canShow(atlStatus, pendingAtlSet)
    }

    fun canShowUndoAtl(atlStatus: String?): Boolean {
        return canShow(atlStatus, undoAtlSet)
    }

    fun isAtlVisible(atlStatus: String?): Boolean {
        return canShow(atlStatus, visibleAtlSet)
    }

    /**
     * The comparison ignores case, so "requested" passes the undo and visible checks but fails the
     * enable check. A null status matches no entry and gives false.
     */
    private fun canShow(atlStatus: String?, statusSet: Array<String>): Boolean {
        for (s in statusSet) {
            if (s.equals(atlStatus, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
}
