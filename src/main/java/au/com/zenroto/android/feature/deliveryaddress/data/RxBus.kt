/*
 * Every published event goes to one PublishSubject, which passes it only to observers subscribed
 * at that moment.
 */
package au.com.zenroto.android.feature.deliveryaddress.data

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide event bus: address book changes are published here once the server has them.
 */
object RxBus {

    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }
}
