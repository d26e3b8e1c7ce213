package au.com.zenroto.android.feature.base.activity.rxjava

/**
 * Implemented to provide the transformer used for RX streams
 */
interface AsyncLoadingTransformerProvider {

    /**
     * Shared transformer; its onStart and onEnd run once per subscribed stream.
     */
    val transformer: OmniTransformer<Any>
}
