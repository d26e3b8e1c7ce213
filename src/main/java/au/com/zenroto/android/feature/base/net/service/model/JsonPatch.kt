/*
 * Names five patch operation kinds as compile-time string constants, each spelled in upper case.
 */
package au.com.zenroto.android.feature.base.net.service.model

object JsonPatch {
    const val ADD: String = "ADD"
    const val COPY: String = "COPY"
    const val MOVE: String = "MOVE"
    const val REMOVE: String = "REMOVE"
    const val REPLACE: String = "REPLACE"
}
