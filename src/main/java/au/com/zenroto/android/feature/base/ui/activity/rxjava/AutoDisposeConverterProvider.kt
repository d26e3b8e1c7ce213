package au.com.zenroto.android.feature.base.ui.activity.rxjava

/**
 * Marker interface parameterised by [T].
 */
interface AutoDisposeConverterProvider<T>
