/*
 * Holds a user's survey answers; each field may be null.
 */
package au.com.zenroto.android.feature.nps.model

data class NPSResult(
    var score: Int?,
    val recommendation: Int?,
    val feedback: String?,
    var effortScoreReason: String? = null
)
