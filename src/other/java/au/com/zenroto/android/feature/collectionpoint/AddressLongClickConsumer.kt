/*
 * Each time a click signal is accepted, sends the fragment's current address text to the Flowable
 * emitter.
 */
package au.com.zenroto.android.feature.collectionpoint

import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class AddressLongClickConsumer(
    internal val fragment: AddCollectionPointLocationDetailFragment,
    internal val emitter: FlowableEmitter<String>
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        val textToEmit: String = this.fragment.binding.address.text.toString()
        this.emitter.onNext(textToEmit)
    }
}
