/*
 * Contract for session handling. It covers login by username and password, setting the credential
 * store, a logout that takes an optional activity and force flag, and clearing the session.
 */
package au.com.zenroto.android.feature.authentication.service

import android.app.Activity
import au.com.zenroto.android.feature.base.APCredentialStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.subjects.PublishSubject

interface ISessionManager {
    val events: PublishSubject<Event>

    fun login(username: String, password: String): SingleFlatMapCompletable

    fun setCredentialStore(credentialStore: APCredentialStore)

    fun logout2(activity: Activity? = null, force: Boolean = false): Completable

    fun clearSession()


    /**
     * Values pushed on the events subject: Login carries an apcn string, while Logout carries
     * nothing.
     */
    sealed class Event {
        class Login(val apcn: String) : Event()

        class Logout : Event()
    }
}
