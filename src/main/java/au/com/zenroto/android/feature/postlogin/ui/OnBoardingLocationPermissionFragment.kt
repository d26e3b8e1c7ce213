/*
 * Asks for location access during onboarding and moves the dispatch flow on according to the
 * answer. Request codes chain as follows: 11 asks for fine location, and on Android Q and later a
 * grant under 11 leads to 12 for background location. Code 12 finishes the flow whether it was
 * granted or not. If fine location is denied and no rationale can be shown, a dialog can send the
 * user to the app's settings page. That page returns under code 10, and the flow finishes if fine
 * location is then held. The never button stores an opt-out flag and finishes, while the cancel
 * button cancels the dispatch.
 */
package au.com.zenroto.android.feature.postlogin.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.ui.backgroundLocationPermissionLabel
import au.com.zenroto.android.feature.base.ui.dialog.DialogUtil
import au.com.zenroto.android.feature.postlogin.R
import au.com.zenroto.android.feature.postlogin.databinding.FragmentOnboardingLocationPermissionBinding
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject

class OnBoardingLocationPermissionFragment : BaseDispatchFragment() {

    @Inject
    lateinit var screePrefs: ScreenLogicPrefs

    private var binding: FragmentOnboardingLocationPermissionBinding by bindingLifecycle()


    override val analyticsTrackRes: Int = R.string.paging_onboarding_location_permission_hint

    /**
     * Returns false when the fragment has no context, so a detached fragment counts as lacking
     * permission.
     */
    fun hasLocationPermission(): Boolean {
        val currentContext = context
        return currentContext != null && ContextCompat.checkSelfPermission(
            currentContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingLocationPermissionBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("AutoDispose", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tints the status bar to the screen background; this does nothing when there is no
        // activity.
        activity?.window?.statusBarColor = ResourcesCompat.getColor(resources, R.color.mainBgColor, null)

        binding.apply {

            allowButton.clicks()
                .subscribe {
                    trackAction(
                        R.string.analytics_onboarding,
                        R.string.action_onboarding_allow_location_permission
                    )
                    // Below Q only fine location exists, so a single request is enough. On Q and
                    // later, fine location is requested first, and background location only once
                    // fine is held.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if(!hasLocationPermission()) {
                            requestAppPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 11, null)
                        }
                    } else {
                        if (!hasLocationPermission()) {
                            // There's no background for lower than Q
                            // however, we still need to request AFL before ABL
                            requestAppPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 11, null)
                        }
                        // This is true only when fine location was already granted before the tap.
                        // If fine location was just requested above, the request has not returned
                        // yet, so background location is asked later from the code 11 result
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasLocationPermission()) {
                            val currentContext = context
                            if (currentContext == null
                                || ContextCompat.checkSelfPermission(
                                    currentContext,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED
                            )
                            // only request it if it has not already been granted
                                requestAppPermission(
                                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                                    12,
                                    null
                                )
                        }
                    }
                }

            neverButton.clicks()
                .subscribe{
                trackAction(
                    R.string.analytics_onboarding,
                    R.string.action_onboarding_never_allow_location_permission
                )
                // The opt-out is persisted before leaving the flow.
                screePrefs.neverLocationPermissionOnBoarding = true
                dispatchManager.finish()
            }

            cancelButton.clicks()
                .subscribe{
                    trackAction(
                        R.string.analytics_onboarding,
                        R.string.action_onboarding_exit_location_permission
                    )
                    // Unlike never, cancel stores nothing and cancels rather than finishes the
                    // dispatch.
                    dispatchManager.cancel()
                }

            // With no context this is null, which leaves the description empty.
            descriptionText.text =
                context?.let { getString(
                    R.string.onboarding_location_permission_disclaimer,
                    backgroundLocationPermissionLabel(it)
                )
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored, so only whether fine location is now held decides. Otherwise the
        // user stays on this screen.
        if (requestCode == 10 && hasLocationPermission()) {
            dispatchManager.finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            11 -> {
                // An empty result means the request was interrupted, so nothing is done.
                if (grantResults.isEmpty()) return
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    trackState(R.string.state_onboarding_location_permission_granted)
                    when {
                        // Below Q the flow ends once fine location is granted. Q and later go on
                        // to ask for background location under code 12.
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> dispatchManager.finish()
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                            requestAppPermission(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), 12, null)
                        }
                    }

                } else {
                    activity?.let {
                        // A false rationale after a denial means the system prompt will not be
                        // shown again, so the dialog offers the settings route instead. When it is
                        // true nothing more happens, and the user can tap allow again.
                        if(!it.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            activity?.let { hostActivity -> DialogUtil.showLocationsPermissionDialog(hostActivity, {
                                // The app's settings page reports back under request code 10.
                                startActivityForResult(
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", hostActivity.packageName, null)),
                                    10
                                )
                            }, null) }
                        }
                    }
                }
            }
        }

        when (requestCode) {
            // This second when is separate from the first, so code 11 never reaches it. Code 12
            // finishes whatever was granted.
            12 -> dispatchManager.finish()
        }
    }

}
