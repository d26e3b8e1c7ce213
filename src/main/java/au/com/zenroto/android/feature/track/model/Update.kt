package au.com.zenroto.android.feature.track.model

/**
 * Operation that updates an [Identifiable] item; the id defaults to the item's own id.
 */
open class Update<T : Identifiable>(
    obj: T? = null,
    id: String? = obj?.id,
    expireIn: Long? = null
) : Operation<T>(obj = obj, id = id, expireIn = expireIn)
