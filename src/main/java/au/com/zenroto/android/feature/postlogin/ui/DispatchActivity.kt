/*
 * Routes the user once after login. setUpContent registers two observers on the view model's
 * onboarding data, each building a DispatchOnboardingHandler. On a first creation it either opens
 * the migration screen or calls startDispatch, which loads onboarding data only for a logged-in
 * user; onActivityResult restarts the dispatch after migration. launchDeepLink hands the flows
 * gathered in pendingFlows to the OnBoardingMultiFlowManager, and onDispatchComplete always ends
 * with finish().
 */
package au.com.zenroto.android.feature.postlogin.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.postlogin.DispatchOnboardingHandler
import au.com.zenroto.android.feature.app.ui.helper.NavigationHelper
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.ui.activity.navigation.IPendingDeeplinkManager
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager
import au.com.zenroto.android.feature.deliveryaddress.model.ConsumerAddressBook
import au.com.zenroto.android.feature.postlogin.R
import au.com.zenroto.android.feature.postlogin.data.OnboardingManager
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade
import au.com.zenroto.android.feature.postlogin.ui.flow.OnBoardingCollectionPointFlow
import au.com.zenroto.android.feature.postlogin.ui.flow.OnBoardingMultiFlowManager
import au.com.zenroto.android.feature.postlogin.ui.flow.OnBoardingMultiFlowScope
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.migrate.data.ScenarioMigrationManager.When
import javax.inject.Inject
import kotlin.jvm.JvmField

/**
 * Post-login dispatcher, reached after a login and after What's new. For a logged-in user it first
 * moves anonymously tracked items into the account, then loads the onboarding facades (at most
 * 2 s; the address book fetch registers the locker geofences) and starts the eligible background
 * work. Queued onboarding flows run next; otherwise the pending or launch deep link is opened
 * through DeepLinkActivity, or the user goes home to the track list.
 */
class DispatchActivity : BaseActivity(), OnBoardingMultiFlowScope {

    @Inject
    lateinit var trackManager: TrackManager

    /**
     * launchDeepLink casts this manager's flowManager to OnBoardingMultiFlowManager, so any other
     * manager type throws there.
     */
    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    @Inject
    lateinit var onboardingManager: OnboardingManager

    @Inject
    lateinit var addressBookCacheManager: AddressBookCacheManager

    @Inject
    lateinit var screenPrefs: ScreenLogicPrefs

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var localAppConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var pendingDeeplinkManager: IPendingDeeplinkManager

    @JvmField
    var navigationModel = DispatchActivityNavigationModel()

    /**
     * Onboarding flows to run before leaving, keyed by flow class name.
     */
    val pendingFlows = LinkedHashMap<String, Flow>()

    private val viewModel: DispatchActivityViewModel by viewModels()

    override val analyticsTrackRes: Int
        get() = R.string.analytics_track_on_boarding

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_single_fragment)
        supportActionBar?.hide()

        // A new handler is built for each emission: the one made with 0 receives the facades, and
        // the one made with 1 receives the state events.
        viewModel.onBoardingData.observe(this) { facades ->
            DispatchOnboardingHandler(this, 0).invoke(facades)
        }
        viewModel.onBoardingData.stateEvents.observe(this) { state ->
            DispatchOnboardingHandler(this, 1).invoke(state)
        }

        // A recreated activity keeps its view model, so the load is not started twice.
        if (savedInstanceState == null) {
            // isLoggedIn is checked first, so the pending migration check runs only for a
            // logged-in user. A logged-out user goes straight to startDispatch, which completes at
            // once.
            if (credentialStore.isLoggedIn() && trackManager.hasPendingMigration(When.LOGGING_IN)) {
                // The migration screen reports back under request code 3.
                navigationHelper.gotoMigrationActivity()
            } else {
                startDispatch()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Migration ends with RESULT_OK, or RESULT_CANCELED after a forced logout; either way the
        // dispatch goes on for whoever is logged in now.
        if (requestCode == MIGRATION_REQUEST_CODE) {
            // resultCode and data are ignored; only the request code decides, and other codes do
            // nothing beyond super.
            startDispatch()
        }
    }

    private fun startDispatch() {
        if (credentialStore.isLoggedIn()) {
            // The results come back through the onBoardingData observers set up in setUpContent,
            // not as a return value.
            viewModel.getOnboardingInfoAndSmartMessage()
        } else {
            onDispatchComplete()
        }
    }

    /**
     * An address book without collection points queues the collection point onboarding.
     */
    fun handleOnBoardingData(onBoardingFacade: OnBoardingFacade) {
        // Null data, or data of any other type, returns without queuing anything.
        val addressBook = onBoardingFacade.data as? ConsumerAddressBook ?: return
        if (addressBook.collectionPoints.isNullOrEmpty()) {
            // Keyed by class name, so repeated calls keep one entry; a LinkedHashMap keeps the
            // position of the first insertion when the value is replaced.
            pendingFlows[OnBoardingCollectionPointFlow::class.java.name] =
                OnBoardingCollectionPointFlow(FlowOptions())
        }
    }

    /**
     * Queued onboarding flows run first and go home when they end; without any, the dispatch
     * completes at once.
     */
    fun launchDeepLink() {
        if (pendingFlows.isEmpty()) {
            onDispatchComplete()
            return
        }
        (dispatchManager.flowManager as OnBoardingMultiFlowManager).init(pendingFlows)
        dispatchManager.next()
    }

    /**
     * A relogin returns to the screen that asked for it. Otherwise a deep link left pending wins
     * over the one the launch carried, and with neither the user goes home.
     */
    fun onDispatchComplete() {
        // This path finishes without navigating and leaves any pending deep link in place.
        if (navigationModel.fromLoginPrompt) {
            finish()
            return
        }
        // The intent's data URI is turned into a string, so the launch link reaches
        // launchInAppDeepLink in the same form as a pending one, along with the intent's extras.
        val deepLink = pendingDeeplinkManager.pendingDeeplink ?: intent.data?.toString()
        if (deepLink != null) {
            // The pending link is cleared before launching, so a later dispatch does not open it
            // again; it is cleared only on this path.
            pendingDeeplinkManager.pendingDeeplink = null
            navigationHelper.launchInAppDeepLink(deepLink, intent.extras, 0, false, sourceTrack)
        } else {
            NavigationHelper.goToHome(this, false)
        }
        // Reached on both branches, so the activity closes whether it opened a deep link or went
        // home.
        finish()
    }

    fun hideLoading() {
        removeOverlay()
    }

    companion object {
        private const val MIGRATION_REQUEST_CODE = 3
    }
}
