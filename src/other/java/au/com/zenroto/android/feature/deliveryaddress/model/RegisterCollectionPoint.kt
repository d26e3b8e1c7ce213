/*
 * Data holder that pairs one collection point's dpid and type with two accessibility flags and
 * terms acceptance; @Keep stops code shrinking from removing it.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

import androidx.annotation.Keep

@Keep
class RegisterCollectionPoint(
        val collectionPoint: RegisteredCollectionPoint,
        val difficultyBendingDown: Boolean,
        val difficultyReachingUp: Boolean,
        val termsAndConditions: Boolean
) {
    @Keep
    class RegisteredCollectionPoint(
            val dpid: String?,
            val type: String?
    )
}
