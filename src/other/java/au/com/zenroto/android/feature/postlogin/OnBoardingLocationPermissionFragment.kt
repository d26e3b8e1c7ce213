/*
 * Runs an onboarding screen that asks for fine location and then, on Android 10 (API 29) and
 * above, for background location. The enable button starts the request, and
 * onRequestPermissionsResult chains the steps: a fine grant (code 11) leads to the background
 * request (code 12) or, below API 29, straight to dispatchManager.finish(). The background result
 * then finishes. If fine location is denied and the system will no longer prompt, a dialog can
 * send the user to the app's settings page with code 10, and onActivityResult finishes only once
 * the permission is held. The other two buttons store a never-ask flag and finish, or cancel.
 */
package au.com.zenroto.android.feature.postlogin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.dialog.DialogUtil
import au.com.zenroto.android.feature.base.getLocationPermissionLabel
import au.com.zenroto.android.feature.postlogin.databinding.FragmentOnboardingLocationPermissionBinding
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import unnamed.BindingLifecycles

class OnBoardingLocationPermissionFragment : BaseDispatchFragment() {

    @Inject
    lateinit var screePrefs: ScreenLogicPrefs

    /**
     * binding is read and written through this delegate, so it must be assigned in onCreateView
     * before onViewCreated or the click handlers touch it.
     */
    private val bindingDelegate = BindingLifecycles.bindingLifecycle(this)
    private var binding: FragmentOnboardingLocationPermissionBinding by bindingDelegate

    override val analyticsTrackRes = R.string.analytics_pl_onboarding_location_permission

    /**
     * Returns false while the fragment has no context, for example before attach, instead of
     * throwing. It checks only fine location, not background.
     */
    private fun hasLocationPermission(): Boolean = context?.let {
        ContextCompat.checkSelfPermission(
            it,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    } ?: false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingLocationPermissionBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("AutoDispose", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Changes the host activity's window, not this fragment's view, so the colour applies to
        // the whole activity.
        activity?.window?.apply {
            statusBarColor =
                ResourcesCompat.getColor(resources, R.color.AP_Color_Slate, null)
        }

        activity?.findViewById<View>(R.id.toolbarDivider)?.visibility = View.GONE

        binding.enablePermission.clicks().subscribe {
            trackAction(
                    R.string.analytics_button,
                    R.string.analytics_pl_onboarding_location_permission_enable
            )
            val version = Build.VERSION.SDK_INT

            // The request is asynchronous. Its outcome arrives in onRequestPermissionsResult with
            // code 11, and the check below runs before the user has answered.
            if (hasLocationPermission().not())
                requestAppPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        11,
                        null)

            // Covers the case where fine location was already granted: on API 30 the request above
            // is skipped and background is asked for here with code 12. When fine was not yet
            // granted, hasLocationPermission is still false at this point, so the background step
            // is left to the code 11 result handler.
            if (version >= 29) {
                if (hasLocationPermission()) {
                    // Only ask for these permissions on runtime when running Android Q or higher
                    if (version >= 29 && context?.let {
                            ContextCompat.checkSelfPermission(
                                it,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            )
                        } != PackageManager.PERMISSION_GRANTED)
                        requestAppPermission(
                            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                            12,
                            null
                        )
                }
            }
        }

        binding.dontaskagain.clicks().subscribe {
            trackAction(
                    R.string.analytics_button,
                    R.string.analytics_dont_ask_again
            )
            // Writes the flag into the "splashScreen" preferences file through screePrefs'
            // context, not this fragment's.
            screePrefs.context.getSharedPreferences("splashScreen",
                    Context.MODE_PRIVATE)
                    .edit {
                        putBoolean("postlogin_onboarding_never_location_permission", true)
                    }
            dispatchManager.finish()
        }

        binding.notNow.clicks().subscribe {
            trackAction(
                    R.string.analytics_button,
                    R.string.analytics_not_now
            )
            dispatchManager.cancel()
        }

        // The permission label comes from the device context. Without a context the text is set to
        // null.
        binding.instructions.text = context?.let {
            val label = it.getLocationPermissionLabel()
            getString(R.string.parcel_locker_permission_instruction, label)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Need to check if permission has been granted since we redirect the user to device Setting UI
        when (requestCode) {
            // Code 10 is the return from the app settings screen opened in the dialog below. If
            // the user did not grant fine location there, nothing happens and the screen stays
            // open.
            10 -> {
                if (hasLocationPermission()) {
                    dispatchManager.finish()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 11 is the fine location request, 12 the background location request
        if (requestCode == 11 && grantResults.isEmpty()) return
        when (requestCode) {
            11 -> if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // After a denial, false means the system will not show the prompt again, so only
                // the settings route is offered. When it is true nothing happens, and the user can
                // tap enable again.
                if (activity?.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) == false) {
                    activity?.let { activity ->
                        DialogUtil.showScanLocationPermissionDialog(activity, {
                            val uri = Uri.fromParts("package", context?.packageName, null)
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                            startActivityForResult(intent, 10)
                        }, null)
                    }
                }
            } else {
                trackState(
                        R.string.analytics_pl_onboarding_location_permission_success
                )

                // Below API 29 background location is not a separate runtime permission, so the
                // flow ends once fine location is granted.
                if (Build.VERSION.SDK_INT >= 29) {
                    requestAppPermission(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                            12,
                            null)
                } else {
                    dispatchManager.finish()
                }
            }
        }
        // Finishes on any background result, whether granted or denied, so a refusal of background
        // location still ends onboarding.
        if (requestCode == 12) {
            dispatchManager.finish()
        }
    }
}
