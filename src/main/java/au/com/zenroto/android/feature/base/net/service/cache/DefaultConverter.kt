package au.com.zenroto.android.feature.base.net.service.cache

class DefaultConverter: CacheWriter<Any, Any> {

    override fun Any.transformItem(): Any {
        // Casting to its own runtime class always succeeds, so the item is cached unchanged.
        val answer: Any = this.javaClass.cast(this)
        return answer
    }

}
