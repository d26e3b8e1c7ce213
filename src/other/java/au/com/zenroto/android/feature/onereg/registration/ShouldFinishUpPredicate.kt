/*
 * Acts as an RxJava Predicate that returns true only for a
 * CSSOSessionManager.ShouldFinishUpException; every other throwable gives false.
 */
package au.com.zenroto.android.feature.onereg.registration

import au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager

import io.reactivex.rxjava3.functions.Predicate

class ShouldFinishUpPredicate : Predicate<Throwable> {
    override fun test(t: Throwable): Boolean {
        return t is CSSOSessionManager.ShouldFinishUpException
    }
}
