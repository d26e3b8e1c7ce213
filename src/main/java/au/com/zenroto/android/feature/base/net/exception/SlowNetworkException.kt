/*
 * IOException with a fixed message, thrown by BaseAPI on a poor connection.
 */
package au.com.zenroto.android.feature.base.net.exception

import java.io.IOException

class SlowNetworkException : IOException("slow internet connection")
