package au.com.zenroto.android.feature.base.activity.livedata

/**
 * An extension of traditional event wrapper that wraps any object,
 * allowing the object to only be consumed once.
 */
internal open class SingleUseWrapper<T : Any>(val value: T) {
  var consumed = false

  /**
   * Returns the value on the first call only; later calls return null.
   */
  fun take(): T? {
    return if (consumed) {
      null
    } else {
      consumed = true
      value
    }
  }
}
