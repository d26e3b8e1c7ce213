/*
 * Runs a set of onboarding flows in turn. For each flow it stores in the screen preferences when
 * that flow was last seen, under a prefix plus the flow's class name. init copies the given flows
 * into ret, then drops the ones seen within the configured number of days, so only due flows run.
 * Finishing, skipping and cancelling all record time stamps. Cancelling, and finishing with no
 * INITIALIZED flow left, end in an action that goes to the home screen. The injected fields must
 * be set before init or any stamp call.
 */
package au.com.zenroto.android.feature.postlogin.ui.flow

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.activity.flow.MultiFlowManager
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs

import java.util.Date

import javax.inject.Inject

@OnBoardingMultiFlowScope.OnBoardingMultiFlowScopeAnnotation
class OnBoardingMultiFlowManager constructor(flows: Map<String, Flow>) : MultiFlowManager(flows) {

    @Transient
    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Transient
    @Inject
    lateinit var screenPrefs: ScreenLogicPrefs

    @Transient
    var flows: Map<String, Flow> = flows

    /**
     * The no-argument constructor starts with no flows, and init supplies them later.
     */
    constructor() : this(emptyMap())

    override val analyticsTrackRes: Int
        get() = R.string.analytics_track_on_boarding

    override fun onCancel(): FragmentConfiguration {
        recordTimeStamp()
        return FragmentConfiguration.Builder()
                .action { dispatcher -> goHomeOnCancel(dispatcher) }
                .build()
    }

    private fun gotToTrack(): FragmentConfiguration {
        return FragmentConfiguration.Builder()
                .action { dispatcher -> goHomeAfterTrack(dispatcher) }
                .build()
    }

    override fun onFinish(): FragmentConfiguration {
        // With no current flow there is nothing to stamp, so the manager goes straight to the home
        // screen.
        if (currentFlow == null)
            return gotToTrack()

        // Stamps the current flow first, then restamps every stored key except the location
        // permission one, so all seen flows restart their wait together.
        recordTimeStamp()
        recordTimeStamp(true)

        // When no remaining flow is still INITIALIZED, all of them are marked finished and the
        // user goes home. Otherwise only the current flow finishes and next picks another one.
        if (ret.isEmpty() || !ret.values.any { it.state == Flow.FlowState.INITIALIZED }) {
            ret.values.forEach { it.moveToState(Flow.FlowState.FINISHED) }
            return gotToTrack()
        }

        currentFlow?.moveToState(Flow.FlowState.FINISHED)
        return next()
    }

    override fun skip(): FragmentConfiguration {
        recordTimeStamp()
        recordTimeStamp(true)
        return super.skip()
    }

    /**
     * By default only the current flow's prefixed key is written. With overridesAll set, every
     * stored key except the location permission one is rewritten instead.
     */
    private fun recordTimeStamp(overridesAll: Boolean = false) {
        val nowStamp = System.currentTimeMillis()
        if (overridesAll)
            syncAllTimeStamps(nowStamp)
        else
            currentFlow?.let {
                screenPrefs.getPreferences().edit().putLong(ONBOARDING_SUFFIX + it.javaClass.name, nowStamp).apply()
            }
    }

    /**
     * The name is stored exactly as given, with no prefix added, and then every other stored key
     * except the location permission one gets the same stamp.
     */
    fun recordTimeStamp(name: String) {
        val nowStamp = System.currentTimeMillis()
        screenPrefs.getPreferences().edit().putLong(name, nowStamp).apply()
        syncAllTimeStamps(nowStamp)
    }

    private fun shownWithIn(flow: Map.Entry<String, Flow>, daysToShow: Int): Boolean {
        val lastSeen = screenPrefs.getPreferences().getLong(ONBOARDING_SUFFIX + flow.value.javaClass.name, 0L)
        val now = Date()
        val seenUntil = DateUtil.addDays(Date(lastSeen), daysToShow)

        // A missing stamp reads as 0 and counts as never shown. For example, a flow seen on day 10
        // with daysToShow 30 stays hidden until day 40.
        return if (lastSeen == 0L) false else now.before(seenUntil)
    }

    // Every stored key except the location permission one gets the new time stamp
    private fun syncAllTimeStamps(nowStamp: Long) {
        var haveSeenFlows = screenPrefs.getPreferences().all.keys.filter { it != ONBOARDING_SUFFIX + LocationPermissionFlow::class.java.name }
        haveSeenFlows.forEach { screenPrefs.getPreferences().edit().putLong(it, nowStamp).apply() }
    }

    fun init(flowsMap: Map<String, Flow>) {
        flows = flowsMap
        ret.putAll(flows)
        // If there is no config, this gives 0 days, so a flow is dropped only while its stamp is
        // later than now.
        val trackFlows = flows.entries.filter { shownWithIn(it, appConfigManager.getConfig()?.getDataCaptureDaysToShowAgain() ?: 0) }
        trackFlows.forEach { ret.remove(it.key) }
    }

    companion object {
        private const val ONBOARDING_SUFFIX = "onboarding_"

        private fun goHomeOnCancel(dispatcher: FragmentScreenDispatcher) {
            dispatcher.goToHomeScreen()
        }

        private fun goHomeAfterTrack(dispatcher: FragmentScreenDispatcher) {
            dispatcher.goToHomeScreen()
        }
    }
}
