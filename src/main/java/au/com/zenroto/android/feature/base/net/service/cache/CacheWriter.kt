package au.com.zenroto.android.feature.base.net.service.cache

/**
 * Transform a [T] instance want might want to write to a database cache into a [R] entity
 */
interface CacheWriter<in T, out R : Any> {

    /**
     * Casts [data] to [T] and transforms it into a [R]
     */
    @Throws(Exception::class)
    fun transformUnchecked(data: Any): R{
        // The cast is unchecked under erasure, so a wrong type fails later, not here.
        return transform(data as T)
    }

    /**
     * Transforms a non null item into a [R]
     */
    @Throws(Exception::class)
    fun transform(data: T): R
}
