/*
 * Starts a Branch deep-link session for an activity and returns the link's BranchUniversalObject,
 * or null. awaitResult calls initWithTimeout, which reads the overall and network timeouts from
 * the local app config. It then runs initBranchSession, under a coroutine timeout when that is
 * positive. initBranchSession turns Branch's callback into a suspending call and wraps the
 * callback arguments in BranchData. Branch errors and caught exceptions are logged through the
 * injected logger instead of being thrown.
 */
package au.com.zenroto.android.feature.base.deeplink

import android.app.Activity

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.IBranchManager
import au.com.zenroto.android.feature.logging.service.ILogger

import com.google.firebase.perf.FirebasePerformance

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import timber.log.Timber

@Singleton
open class BranchManager : IBranchManager<BranchUniversalObject>
{
    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var analyticsmanager: IAnalyticsManager

    /**
     * Carries the three callback arguments as one value so the continuation can be resumed with a
     * single result; any of them may be null.
     */
    data class BranchData(val branchUniversalObject: BranchUniversalObject?, val linkProperties: LinkProperties?, val error: BranchError?)

    suspend fun initWithTimeout(activity: Activity): BranchUniversalObject? {
        val t = FirebasePerformance.startTrace(
            "BranchManager.init()"
        )
        /**
         * Overall timeout in milliseconds: the configured branchTimeout, or 1500 when the config
         * or the field is null.
         */
        val result: BranchUniversalObject? = (appConfigManager.getConfig()?.branchTimeout ?: 1_500L).let {
            Timber.d("Branch timeout:$it")
            val networkTimeout = appConfigManager.getConfig()?.branchNetworkTimeout?: 3_000
            Timber.d("Branch network timeout:$networkTimeout")
            try {
                // A positive timeout bounds the whole session setup, while zero or negative runs
                // it without a coroutine limit. Example: with 1500 and no callback within 1.5 s,
                // withTimeout throws and the catch below returns null.
                val data: BranchData = if (it > 0) {
                    withTimeout(it) {
                        initBranchSession(activity, networkTimeout)
                    }
                } else {
                    initBranchSession(activity, networkTimeout)
                }

                // A Branch error is only recorded as non-fatal; the object from the callback is
                // still returned, and it may be null.
                data.error?.apply {
                    // log a non fatal exception
                    logger.recordException(Exception("Branch returned error: ${message}"))
                }

                data.branchUniversalObject
            }catch (ex: Exception){
                logger.recordException(ex)
                Timber.e("Failed to init Branch session ${ex.localizedMessage}")
                null
            }
        }

        t.stop()

        return result
    }

    /**
     * Initialise branch session
     */
    private suspend fun initBranchSession(activity: Activity, networkTimeout:Int) :BranchData {

        val experienceCloudId = analyticsmanager.getExperienceCloudId()

        val t = FirebasePerformance.startTrace(
            "BranchManager.initBranchSession()"
        )
        val result = suspendCancellableCoroutine<BranchData> { cont ->
            val branchInitObj = Branch.g()!!
            // The backslash stops Kotlin from reading a template, so the key is sent literally
            // with its leading dollar sign.
            branchInitObj.n("\$marketing_cloud_visitor_id", experienceCloudId)
            branchInitObj.n("app_version", "8.13.8")
            // Non-positive values become 3000, so the check below always passes. A configured 0 is
            // therefore written as bnc_timeout 3000, together with bnc_retry_count 1.
            var networkTimeout = networkTimeout.takeIf { it > 0 } ?: 3_000
            branchInitObj.b?.let { prefHelper ->
                if(networkTimeout > 0) {
                    prefHelper.b.putInt("bnc_retry_count", 1)
                        .apply()
                    prefHelper.b.putInt("bnc_timeout", networkTimeout)
                        .apply()
                }
            }
            val builder =  Branch.l(activity)
            // Resumes the suspended caller with whatever Branch passed: an object, an error, or
            // both null.
            builder.b { branchUniversalObject, linkProperties, error ->
                cont.resume(
                    BranchData(
                        branchUniversalObject,
                        linkProperties,
                        error
                    )
                )
            }
            // pass the launch intent's data uri to Branch
                builder.withData(activity.intent?.data)
            builder.a()
        }
        t.stop()

        return result

    }

    //Used to set Branch.q flag to true.
    override fun cancel() {
        Branch.q = true
    }

    /**
     * Wraps initWithTimeout in a second trace with the same name, so each call records two
     * 'BranchManager.init()' traces, one nested in the other.
     */
    override suspend fun awaitResult(activity: Activity): BranchUniversalObject? {
        val t = FirebasePerformance.startTrace(
            "BranchManager.init()"
        )
        val result = initWithTimeout(activity)
        t.stop()
        return result
    }
}
