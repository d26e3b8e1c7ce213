/*
 * IOException with a fixed message, thrown by BaseAPI for HTTP 204 responses.
 */
package au.com.zenroto.android.feature.base.net.exception

import java.io.IOException

class NoContentException : IOException("204 no content")
