/*
 * Receives OkHttp logging output one message at a time and drops any message that contains one of
 * a fixed set of header or marker substrings. Each remaining message is passed to logChunk in
 * pieces of at most LOG_CHUNK_SIZE characters.
 */
package au.com.zenroto.android.feature.base.net.service.helper

import okhttp3.logging.HttpLoggingInterceptor

class APLogger(private val tag: String) : HttpLoggingInterceptor.Logger {

    /**
     * The match is a case-sensitive substring test anywhere in the message, so a body line that
     * happens to contain "Date:" is dropped as well.
     */
    private fun notBlacklisted(message: String): Boolean {
        val blacklistedEntries =
            arrayOf(
                "Content-Length:",
                "Content-Type:",
                "Access-Control",
                "Date:",
                "Server:",
                "X-NewRelic-App-Data:",
                "X-Application-Context:",
                "Connection:",
                "OkHttp",
            )

        var isBlacklisted = false
        for (blackListedEntry in blacklistedEntries) {
            if (message.contains(blackListedEntry)) {
                isBlacklisted = true
                break
            }
        }

        return !isBlacklisted
    }

    override fun log(message: String) {
        if (notBlacklisted(message)) {
            var i = 0
            val len = message.length
            while (i < len) {
                // For example, a 9000-character message yields the slices 0 to 4000, 4000 to 8000
                // and 8000 to 9000. An empty message yields no chunks.
                val end = i + LOG_CHUNK_SIZE
                val messageChunk: String = message.substring(i, Math.min(len, end))
                logChunk(messageChunk)
                i = end
            }
        }
    }

    private fun logChunk(chunk: String) {
    }

    companion object {
        private const val LOG_CHUNK_SIZE = 4000
    }
}
