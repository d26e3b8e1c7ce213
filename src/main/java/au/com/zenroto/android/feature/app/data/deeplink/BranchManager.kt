/*
 * Starts a Branch deep-link session for the start activity and returns the link's universal
 * object, or null. handleDeepLink calls init, which reads the overall and network timeouts from
 * the local app config and runs initBranchSession, optionally under withTimeout. initBranchSession
 * turns Branch's callback into a suspending call: it tags the request with the visitor id and app
 * version, sets the network timeout and one retry, and starts the session with the activity's
 * intent data. reset switches Branch to delayed session initialisation to match this flow.
 */
package au.com.zenroto.android.feature.app.data.deeplink

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.app.ui.StartActivity
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.IBranchManager
import au.com.zenroto.android.feature.logging.data.ILogger
import com.google.firebase.perf.FirebasePerformance
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.BranchLogger
import io.branch.referral.PrefHelper
import io.branch.referral.util.LinkProperties
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import timber.log.Timber

@Singleton
open class BranchManager : IBranchManager<BranchUniversalObject?> {

    @Inject
    lateinit var analyticsmanager: IAnalyticsManager

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var logger: ILogger

    /**
     * Carries exactly what Branch passed to its init listener; any of the three may be null.
     */
    data class BranchData(
        val branchUniversalObject: BranchUniversalObject?,
        val linkProperties: LinkProperties?,
        val error: BranchError?
    )

    /**
     * Suspends until Branch invokes the listener, then resumes with its object, link properties
     * and error. The trace is stopped as soon as builder.init() returns, so it times the set-up
     * rather than the wait for the callback.
     */
    private suspend fun initBranchSession(activity: StartActivity, visitorId: String?, timeout: Int): BranchData =
        suspendCancellableCoroutine { cont ->
            val trace = FirebasePerformance.startTrace("BranchManager.initBranchSession()")

            val sessionBuilder = Branch.BranchUniversalReferralInitListener { branchUniversalObject, linkProperties, error ->
                cont.resume(BranchData(branchUniversalObject, linkProperties, error))
            }

            /**
             * The !! throws NullPointerException when Branch has no instance; that escapes this
             * block and is caught and recorded in init.
             */
            val instance = Branch.getInstance()!!
            instance.setRequestMetadata("\$marketing_cloud_visitor_id", visitorId.orEmpty())
            instance.setRequestMetadata("app_version", "9.1.1")

            // set network timeout
            val timeoutValue = if (timeout > 0) {
                timeout
            } else {
                // we will use the default 3000ms if no value is set
                3000
            }

            val prefHelper = PrefHelper.getInstance(activity)
            if (prefHelper != null && timeoutValue > 0) {
                prefHelper.setTimeout(timeoutValue)
            }

            // set retry count
            if (prefHelper != null) {
                prefHelper.setRetryCount(1)
            }

            val builder = Branch.sessionBuilder(activity)
            builder.withCallback(sessionBuilder)
            val intentData = activity.intent?.data
            BranchLogger.v("InitSessionBuilder setting withData with $intentData")
            builder.withData(intentData)
            builder.init()
            trace.stop()
        }

    private suspend fun init(activity: StartActivity): BranchUniversalObject? {
        val trace = FirebasePerformance.startTrace("BranchManager.init()")

        var branchUniversalObject: BranchUniversalObject? = null

        // With no config the defaults are 1500 ms overall and 3000 ms per network request, so the
        // overall limit expires first.
        val timeout = appConfigManager.getConfig()?.branchTimeout ?: 1500L
        Timber.d("Branch timeout:$timeout")

        val networkTimeout = appConfigManager.getConfig()?.branchNetworkTimeout ?: 3000
        Timber.d("Branch network timeout:$networkTimeout")

        try {
            // A timeout of 0 or less sets no overall limit, so the call waits for as long as
            // Branch takes to call back.
            val branchData = if (timeout > 0) {
                withTimeout(timeout) {
                    initBranchSession(activity, analyticsmanager.getExperienceCloudId(), networkTimeout)
                }
            } else {
                initBranchSession(activity, analyticsmanager.getExperienceCloudId(), networkTimeout)
            }

            // A Branch error is only recorded; any object returned alongside it is still used.
            if (branchData.error != null) {
                logger.recordException(Exception("Branch returned error: ${branchData.error.message}"))
            }

            branchUniversalObject = branchData.branchUniversalObject

        } catch (e: Exception) {
            logger.recordException(e)
            Timber.e("Failed to init Branch session ${e.localizedMessage}")
        }

        trace.stop()

        return branchUniversalObject
    }

    override fun reset() {
        // The session is initialised by handleDeepLink, not automatically by Branch.
        Branch.expectDelayedSessionInitialization(true)
    }

    override suspend fun handleDeepLink(activity: StartActivity): BranchUniversalObject? {
        val trace = FirebasePerformance.startTrace("BranchManager.init()")
        val res = init(activity)
        trace.stop()
        return res
    }
}
