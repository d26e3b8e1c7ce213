/*
 * Forwards each Unit it receives to the wrapped FlowableEmitter, so a click subscription can feed
 * a Flowable.
 */
package au.com.zenroto.android.feature.collectionpoint.ui

import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class AddClickOnAddConsumer(
    private val emitter: FlowableEmitter<Unit>
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        emitter.onNext(t)
    }
}
