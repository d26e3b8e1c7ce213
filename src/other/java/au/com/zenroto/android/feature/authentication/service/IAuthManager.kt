/*
 * Contract for sign-in, sign-out and watch sync. A PublishSubject emits an Event for each login
 * and logout.
 */
package au.com.zenroto.android.feature.authentication.service

import au.com.zenroto.android.feature.authentication.model.LoginResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

interface IAuthManager {
    val events: PublishSubject<Event>

    val apcn: String

    /**
     * Login carries the APCN at sign-in and Logout carries nothing. A PublishSubject does not
     * replay either event to late subscribers.
     */
    sealed class Event {
        class Logout : Event()
        class Login(val apcn: String) : Event()
    }

    fun login(username: String?, password: String): Single<LoginResponse>

    fun isLoggedIn(): Boolean

    fun logout2(clear: Boolean): Completable

    fun syncToWear(vararg arg: Void?)
}
