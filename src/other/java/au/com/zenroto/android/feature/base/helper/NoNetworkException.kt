/*
 * An IOException for a missing internet connection, whose message appends the mutable state and
 * networkInfo strings.
 */
package au.com.zenroto.android.feature.base.helper

import java.io.IOException

import kotlin.jvm.JvmField

class NoNetworkException: IOException() {
    @JvmField var state: String = ""
    @JvmField var networkInfo: String = ""
    override val message: String
        get() = "no internet connection $state $networkInfo"
}
