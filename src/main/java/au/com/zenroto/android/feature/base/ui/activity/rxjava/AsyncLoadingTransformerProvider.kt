/*
 * Supplies the OmniTransformer that callers apply to their async streams.
 */
package au.com.zenroto.android.feature.base.ui.activity.rxjava

interface AsyncLoadingTransformerProvider {
    fun getTransformer(): OmniTransformer<Any>
}
