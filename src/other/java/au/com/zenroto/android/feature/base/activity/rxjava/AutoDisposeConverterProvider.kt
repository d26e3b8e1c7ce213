package au.com.zenroto.android.feature.base.activity.rxjava

/**
 * Implemented to provide the converter used for RX streams
 */
interface AutoDisposeConverterProvider<T> {

    /**
     * Left generic so each implementer chooses its own converter type.
     */
    val converter: T
}
