/*
 * Returns each response unchanged, so the cache stores it as received.
 */
package au.com.zenroto.android.feature.base.net.service.cache

class DefaultConverter: CacheWriter<Any, Any> {

    override fun transform(data: Any): Any {
        return data.javaClass.cast(data)
    }

}
