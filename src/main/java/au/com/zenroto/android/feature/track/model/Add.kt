package au.com.zenroto.android.feature.track.model

/**
 * Base class for all add operations
 * @param T that restricts T to only classes that inherit from the identifiable class [Identifiable]
 */
open class Add<T : Identifiable>(
    obj: T? = null,
    id: String? = null,
    executeStatus: String? = null,
    expireIn: Long? = null
) : Operation<T>(obj, id ?: obj?.id, expireIn = expireIn, executionStatus = executeStatus)
