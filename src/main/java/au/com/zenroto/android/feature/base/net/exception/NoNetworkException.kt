/*
 * Offline failure whose message is built on each read from networkState and networkInfo, both
 * empty until the thrower fills them in.
 */
package au.com.zenroto.android.feature.base.net.exception

import java.io.IOException
import kotlin.jvm.JvmField

class NoNetworkException : IOException() {
    @JvmField
    var networkState: String = ""

    @JvmField
    var networkInfo: String = ""

    override val message: String
        get() = "no internet connection " + networkState + " " + networkInfo
}
