/*
 * Keeps the post-login background schedulers, starts those whose shouldRun check passes, and
 * cancels every logged-in-only one when the session manager emits Logout. The list is built
 * lazily, so the field-injected schedulers are read only on first use. That first use comes from
 * an event or from startEligibleWorkers, not from the init block.
 */
package au.com.zenroto.android.feature.postlogin.service

import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.helper.work.AsyncWorkScheduler
import au.com.zenroto.android.feature.postlogin.worker.OnboardingWorkScheduler
import au.com.zenroto.android.feature.postlogin.worker.PushNotificationPreferencesWorkScheduler
import javax.inject.Inject
import toothpick.InjectConstructor

@InjectConstructor
class AsyncWorkManager(
    private val sessionManager: ISessionManager,
) {
    @Inject
    lateinit var onboardingWorkScheduler: OnboardingWorkScheduler

    @Inject
    lateinit var pushNotificationPreferencesWorkScheduler: PushNotificationPreferencesWorkScheduler
    /**
     * List order sets the order in which schedulers are checked and started.
     */
    private val schedulers: List<AsyncWorkScheduler> by lazy {
        listOf(pushNotificationPreferencesWorkScheduler, onboardingWorkScheduler)
    }

    init {
        sessionManager.events.subscribe {
            when (it) {
                is ISessionManager.Event.Logout -> {
                    schedulers
                        .filter { worker -> worker.isLoggedInOnly() }
                        .forEach { worker -> worker.cancel() }
                }
                else -> {
                    // other events are ignored
                }
            }
        }
    }

    /**
     * Each scheduler decides for itself how a start is handled when its work is already queued.
     */
    fun startEligibleWorkers() {
        schedulers
            .filter { it.shouldRun() }
            .forEach {
                it.start()
            }
    }
}
