/*
 * Drives DispatchActivity after login. The on-boarding branch may queue a LocationPermissionFlow
 * in the activity's pendingFlows, then hands each facade to handleOnBoardingData with any
 * addressbook facade last, and finally calls launchDeepLink. The state branch shows or hides the
 * progress overlay, and on error it also launches the deep link. Both of these branches return
 * Unit, while the remaining mode returns the analytics state built by AnalyticsUtil.
 */
package app.postlogin

import android.content.Context
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.view.ProgressOverlayView
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade
import au.com.zenroto.android.feature.postlogin.ui.DispatchActivity
import au.com.zenroto.android.feature.postlogin.ui.flow.LocationPermissionFlow

/**
 * Callback for [DispatchActivity]: mode 0 handles the on-boarding facades, mode 1 reacts to the
 * loading state, any other mode builds the analytics state for the given resource id.
 */
class DispatchOnboardingHandler(private val dispatchActivity: DispatchActivity,
                                private val onboardingDispatch: Int) : (Any?) -> Any? {

    /**
     * Each mode casts arg to the type it expects, so a mismatched argument throws
     * ClassCastException at that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (onboardingDispatch) {
            0 -> {
                val state = arg as Array<OnBoardingFacade>
                var addressBookCandidate: OnBoardingFacade? = null
                // An empty array skips both the permission check and the facade handling, but
                // launchDeepLink below still runs.
                if (state.isNotEmpty()) {
                    val isLocationPermissionRequired = dispatchActivity.addressBookCacheManager.hasParcelLocker()
                    // The flow is queued only when all four checks hold: the cache reports a
                    // parcel locker, the never-ask flag in the splashScreen preferences is unset,
                    // location permission is not fully granted, and push notification permission
                    // is not disabled.
                    if (isLocationPermissionRequired
                        && !dispatchActivity.screenPrefs.context.getSharedPreferences("splashScreen", Context.MODE_PRIVATE)
                            .getBoolean("postlogin_onboarding_never_location_permission", false)
                        && !dispatchActivity.apPermissionHelper.hasAllLocationPermission()
                        && !dispatchActivity.apPermissionHelper.isPushNotificationPermissionDisabled()
                    ) {
                        // The pending entry is keyed by the flow's class name.
                        dispatchActivity.pendingFlows[LocationPermissionFlow::class.java.name] = LocationPermissionFlow()
                    }

                    // Every facade not named "addressbook" is passed to handleOnBoardingData here.
                    for (onBoardingFacade in state) {
                        if (onBoardingFacade.name != "addressbook") {
                            dispatchActivity.handleOnBoardingData(onBoardingFacade)
                        }
                    }
                    // The first "addressbook" facade is then passed to handleOnBoardingData.
                    for (onBoardingFacade in state) {
                        if (onBoardingFacade.name == "addressbook") {
                            addressBookCandidate = onBoardingFacade
                            // The break keeps only the first match, so any later addressbook
                            // facades are never handled.
                            break
                        }
                    }
                    // This runs after the first loop, so the address book facade is always
                    // processed after every other facade.
                    if (addressBookCandidate != null) {
                        dispatchActivity.handleOnBoardingData(addressBookCandidate)
                    }
                }
                // The deep link launches only once all facades have been handled.
                dispatchActivity.launchDeepLink()
                return Unit
            }
            1 -> {
                // Any state other than these three falls to the empty else branch and changes
                // nothing.
                when (arg as StateLiveData.State) {
                    is StateLiveData.State.Loading -> {
                        // Loading shows the overlay only when the activity was not opened from
                        // launch; when it was, loading hides the overlay instead.
                        if (!dispatchActivity.navigationModel.fromLaunch) {
                            ProgressOverlayView.attachToActivity(dispatchActivity.overlayView)
                        } else {
                            dispatchActivity.hideLoading()
                        }
                    }
                    is StateLiveData.State.Error -> {
                        dispatchActivity.hideLoading()
                        // On error, the deep link launches here, just as it does after facades are
                        // handled in mode 0.
                        dispatchActivity.launchDeepLink()
                    }
                    is StateLiveData.State.Success -> {
                        dispatchActivity.hideLoading()
                    }
                    else -> {}
                }
                return Unit
            }
            else -> return AnalyticsUtil.buildStateFromResIds(dispatchActivity,
                R.string.ROLE_NAVIGATION_POST_LOGIN_ONBOARDING, arg as Int)
        }
    }
}
