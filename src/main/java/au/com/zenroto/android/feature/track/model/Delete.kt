/*
 * An Operation that deletes an Identifiable and passes the id, expiry and creation time through.
 */
package au.com.zenroto.android.feature.track.model

open class Delete<T : Identifiable>(
    id: String? = null,
    expireIn: Long? = null,
    createdAt: Long? = null
) : Operation<T>(id = id, createdAt = createdAt, expireIn = expireIn)
