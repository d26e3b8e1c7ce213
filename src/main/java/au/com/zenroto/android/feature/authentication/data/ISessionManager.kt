package au.com.zenroto.android.feature.authentication.data

import android.app.Activity
import au.com.zenroto.android.feature.base.data.APCredentialStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.subjects.PublishSubject

interface ISessionManager {
    /**
     * Store the credential store.
     */
    fun setCredentialStore(credentialStore: APCredentialStore)

    /**
     * Trigger the login.
     */
    fun login(
        activity: Activity? = null,
        silent: Boolean = false
    ): CompletableSubscribeOn

    /**
     * Trigger the logout.
     */
    fun logout()

    /**
     * Event subject.
     */
    val events: PublishSubject<Event>

    /**
     * Emitted on events; a PublishSubject does not replay, so subscribers see only later events.
     */
    sealed class Event {
        class Login : Event() {
            /**
             * Must be assigned before the event is emitted; reading it unset throws.
             */
            lateinit var username: String
        }

        class Logout : Event()
    }
}
