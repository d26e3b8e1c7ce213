/*
 * Declares login and logout. Both return concrete RxJava internal operator classes that extend
 * Completable, so callers subscribe to them like any Completable.
 */
package au.com.zenroto.android.feature.onereg.authentication.service

import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

interface ISessionManager {
    fun login(username: String?, password: String): SingleFlatMapCompletable<*>
    fun logout(force: Boolean): CompletableAndThenCompletable
}
