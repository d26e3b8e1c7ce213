/*
 * Holds the error list of a failed update, with one lookup for a reported status.
 */
package au.com.zenroto.android.feature.atl.model

class UpdateAuthorityToLeaveFailure {
    var errors: Array<Error>? = null

    /**
     * Checks only the first error and returns its status just for the invalid-status code. Any
     * other code, and null or empty errors, give null.
     */
    fun getItemStatus(): String? {
        errors?.let {
            if (it.isNotEmpty()) {
                val error = it[0]
                val status = error.status
                if (error.code == "error.invalid.atlStatus") {
                    return status
                }
            }
        }

        return null
    }

    class Error {
        var code: String? = null
        var status: String? = null
    }
}
