/*
 * Manages a set of onboarding flows and skips any flow whose screen was shown within a number of
 * days taken from the app config. init copies the flows into getRet() and drops those with a
 * recent timestamp in ScreenLogicPrefs. onFinish, onCancel and skip write timestamps, then either
 * move on to a flow that is still INITIALIZED or go to the home screen. Each timestamp is stored
 * under ONBOARDING_SUFFIX plus the flow class name.
 */
package au.com.zenroto.android.feature.postlogin.flow

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.flow.MultiFlowManager
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.helper.format.DateUtil

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

/**
 * A [FlowManager] that allows and manages multiple [flows][Flow].
 */
@OnBoardingMultiFlowScope.OnBoardingMultiFlowScopeAnnotation
class OnBoardingMultiFlowManager(@Transient var flows: Map<String, Flow>) : MultiFlowManager(flows) {

    /**
     * Injected after construction and marked transient, so it is left out when the manager is
     * serialised.
     */
    @Inject
    @Transient
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    @Transient
    lateinit var screenPrefs: ScreenLogicPrefs

    private val analyticsTrackRes = R.string.analytics_data_capture

    companion object {
        private const val ONBOARDING_SUFFIX = "onboarding_"
    }

    /**
     * The no-argument form starts with an empty map, and init supplies the real flows later.
     */
    constructor() : this(emptyMap<String, Flow>())

    /**
     * Builds a configuration that sets only an action, and that action sends the user to the home
     * screen.
     */
    private fun gotToTrack(): FragmentConfiguration {
        return FragmentConfiguration.Builder().action {
            it.goToHomeScreen()
        }.build()
    }

    /**
     * With overridesAll true, every existing key is restamped through syncAllTimeStamps. Otherwise
     * only the current flow's key is written, and nothing is written when there is no current
     * flow.
     */
    private fun recordTimeStamp(overridesAll: Boolean = false) {
        // record time stamp
        val time = System.currentTimeMillis()
        // persist stamp
        if (overridesAll) {
            syncAllTimeStamps(time)
        } else {
            getCurrentFlow()?.let { flow ->
                screenPrefs.getSharedPreferences().edit().putLong(ONBOARDING_SUFFIX + flow.javaClass.name, time).apply()
            }
        }
    }

    private fun shownWithIn(
        flow: Map.Entry<String, Flow>,
        daysToShow: Int): Boolean {
        // A missing key reads as 0, which means never shown. The check below then returns false,
        // so the flow stays in the list.
        val lastTime: Long = screenPrefs.getSharedPreferences()
            .getLong(ONBOARDING_SUFFIX + flow.value.javaClass.name, 0)
        val currDate: Date = Date()
        val timeToShowAgain: Date = DateUtil.addDays(Date(lastTime), daysToShow)
        return lastTime != 0L.toLong() &&
                currDate.before(timeToShowAgain)
    }

    private fun syncAllTimeStamps(time: Long) {
        val filter: MutableList<String> = ArrayList()
        for (key in screenPrefs.getSharedPreferences().all.keys) {
            // Every key in the preferences file gets the new time except the
            // LocationPermissionFlow key, so that screen keeps its own schedule.
            if (key != ONBOARDING_SUFFIX + LocationPermissionFlow::class.java.getName()) {
                filter.add(key)
            }
        }
        for (key in filter) {
            screenPrefs.getSharedPreferences().edit().putLong(key, time).apply()
        }
    }

    /**
     * Must run after injection, because it reads both lateinit fields, and reading one before it
     * is set throws.
     */
    fun init(flowsMap: Map<String, Flow>) {
        flows = flowsMap
        getRet().putAll(flowsMap)

        // if the screen has been displayed within the dayToShow remove it
        val shownWithin = ArrayList<Map.Entry<String, Flow>>()
        for (kv in flows.entries) {
            // get time to show data capture again
            val feature = appConfigManager.getConfig()
            // A null config falls back to 0 days.
            val daysToShow = feature?.dataCaptureDaysToShowAgain ?: 0
            // if displayed within the timeline
            if (shownWithIn(kv, daysToShow)) {
                shownWithin.add(kv)
            }
        }
        // remove shown screens
        for (kv in shownWithin) {
            // Only getRet() loses these entries, and flows keeps the full map.
            getRet().remove(kv.key)
        }
    }

    /**
     * Called when [cancel][Flow.onCancel] is invoked.
     *
     * @return a fragment that you wish to show
     */
    override fun onCancel(): FragmentConfiguration {
        // A cancel stamps only the current flow, so the other flows keep their own timestamps.
        recordTimeStamp()
        return FragmentConfiguration.Builder()
            .action {
                it.goToHomeScreen()
            }
            .build()
    }

    /**
     * Called when [finish][Flow.onFinish] is invoked.
     *
     * @return a fragment that you wish to show
     */
    override fun onFinish(): FragmentConfiguration? {
        // With no current flow there is nothing to stamp, and the user goes straight home.
        return if (getCurrentFlow() == null) {
            gotToTrack()
        } else {
            // record time stamp
            recordTimeStamp()
            // stamp all at once
            recordTimeStamp(true)
            if (getRet().isNotEmpty()) {
                // A flow still in INITIALIZED has not run yet. The current flow is finished, and
                // next() picks what follows.
                val flow = getRet().values.find { it.state == Flow.FlowState.INITIALIZED }
                if (flow != null) {
                    getCurrentFlow()?.moveToState(Flow.FlowState.FINISHED)
                    return next()
                }
            }
            // No flow is left waiting, so every flow in getRet() is marked FINISHED before the
            // user goes home.
            for (flow in getRet().values) {
                flow.moveToState(Flow.FlowState.FINISHED)
            }
            gotToTrack()
        }
    }

    override fun skip(): FragmentConfiguration? {
        // record time stamp
        recordTimeStamp()
        // stamp all at once
        recordTimeStamp(true)
        // The same two-step stamping as in onFinish runs before the base skip handling.
        return super.skip()
    }

    /**
     * The given name is used as the key exactly as passed, with no ONBOARDING_SUFFIX prefix.
     * syncAllTimeStamps then copies the same time to every other key except the location
     * permission one.
     */
    fun recordTimeStamp(name: String) {
        // record time stamp
        val time = System.currentTimeMillis()
        // persist stamp
        screenPrefs.getSharedPreferences().edit().putLong(name, time).apply()
        // stamp the rest
        syncAllTimeStamps(time)
    }

    /**
     * Returns the string resource id for the data capture analytics name.
     */
    override fun getAnalyticsTrackRes(): Int {
        return analyticsTrackRes
    }
}
