/*
 * Starts background work through a fixed set of schedulers and listens to session events,
 * cancelling the schedulers marked as logged-in-only when a logout event arrives.
 */
package au.com.zenroto.android.feature.postlogin.data

import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.helper.work.AsyncWorkScheduler
import au.com.zenroto.android.feature.postlogin.data.worker.OnboardingWorkScheduler
import au.com.zenroto.android.feature.postlogin.data.worker.PushNotificationPreferencesWorkScheduler
import javax.inject.Inject
import toothpick.InjectConstructor

/**
 * A manager to schedule asynchronous work
 * and cancels all work for logged in users when the user logs out
 */
@InjectConstructor
open class AsyncWorkManager(private val sessionmanager: ISessionManager) {
    @Inject
    lateinit var onboardingWorkScheduler: OnboardingWorkScheduler

    @Inject
    lateinit var pushNotificationPreferencesWorkScheduler: PushNotificationPreferencesWorkScheduler

    /**
     * Lazy, so the list is first built when a logout event or startEligibleWork needs it, after
     * the injected schedulers are set; building it in the constructor would read uninitialised
     * lateinit fields.
     */
    private val schedulers: List<AsyncWorkScheduler> by lazy { listOf(onboardingWorkScheduler, pushNotificationPreferencesWorkScheduler) }

    init {
        sessionmanager.events.subscribe {
            when (it) {
                is ISessionManager.Event.Logout -> {
                    // Schedulers not marked logged-in-only keep running after logout.
                    schedulers.filter { it.isLoggedInOnly() }.forEach { it.cancel() }
                }
                else -> { }
            }
        }
    }

    /**
     * Each scheduler decides through shouldRun whether it starts, so this runs only the work
     * eligible at the moment of the call.
     */
    fun startEligibleWork() {
        schedulers
            .filter { it.shouldRun() }
            .forEach { it.start() }
    }
}
