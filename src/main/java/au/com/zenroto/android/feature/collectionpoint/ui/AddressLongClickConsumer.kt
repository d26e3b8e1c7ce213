/*
 * Forwards each long press to a FlowableEmitter as the fragment's address text. The text is read
 * at the moment of the press, not when the consumer is built.
 */
package au.com.zenroto.android.feature.collectionpoint.ui

import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class AddressLongClickConsumer(
    private val emitter: FlowableEmitter<String>,
    private val fragment: AddCollectionPointLocationDetailFragment
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        val address = fragment.binding.locationAddress.text.toString()
        emitter.onNext(address)
    }
}
