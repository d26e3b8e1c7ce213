/*
 * Passes each click signal it accepts on to a Flowable emitter as a Unit item.
 */
package au.com.zenroto.android.feature.collectionpoint

import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class AddButtonClickConsumer(
    internal val emitter: FlowableEmitter<Unit>
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        this.emitter.onNext(Unit)
    }
}
