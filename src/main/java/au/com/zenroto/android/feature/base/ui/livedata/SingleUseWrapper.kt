package au.com.zenroto.android.feature.base.ui.livedata

/**
 * Wraps a value that can be read only once; later reads return null.
 * Not thread safe.
 */
 open class SingleUseWrapper<T>(private val content: T?) {
    var consumed: Boolean = false

    /**
     * The first call marks the wrapper consumed; every later call returns null.
     */
    fun getContent() = if (consumed) null else {
        consumed = true
        content
    }
}
