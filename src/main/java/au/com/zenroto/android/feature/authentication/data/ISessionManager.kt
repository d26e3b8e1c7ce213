package au.com.zenroto.android.feature.authentication.data

import android.app.Activity
import au.com.zenroto.android.feature.base.data.APCredentialStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject

interface ISessionManager {
    /**
     * Sends the login state of [store] to the wear app.
     */
    fun updateWearLoginStatus(store: APCredentialStore)

    /**
     * Completes the login of a user who has just signed in.
     */
    fun login()

    /**
     * Trigger the logout.
     */
    fun logout(
        activity: Activity? = null,
        canIgnorePilotConfigErrors: Boolean = false
    ): Completable

    /**
     * Event subject.
     */
    val events: PublishSubject<Event>

    /**
     * Emitted on events; a PublishSubject does not replay, so subscribers see only later events.
     */
    sealed class Event {
        class Login(val username: String) : Event()

        class Logout : Event()
    }
}
