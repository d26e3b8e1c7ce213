/*
 * An RxJava function that returns the given list itself, unchanged, for any element type.
 */
package au.com.zenroto.android.feature.track.data

import io.reactivex.rxjava3.functions.Function

internal object ListIdentityFunction : Function<List<Any?>, List<Any?>> {
    @Throws(Exception::class)
    override fun apply(t: List<Any?>): List<Any?> {
        return t
    }
}
