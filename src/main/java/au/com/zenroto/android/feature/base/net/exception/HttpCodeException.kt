/*
 * IOException carrying an HTTP status code. Its message is the optional description, so the
 * message stays null when only the code is supplied.
 */
package au.com.zenroto.android.feature.base.net.exception

import java.io.IOException

class HttpCodeException : IOException {
    val statusCode: Int
    private var description: String? = null

    override val message: String?
        get() = description

    constructor(statusCode: Int) {
        this.statusCode = statusCode
    }

    constructor(statusCode: Int, description: String?) : this(statusCode) {
        this.description = description
    }
}
