/*
 * Shows one navigation item that sums up the selected velveRix option of a delivery preference
 * held in a view model scoped to the nav graph, and opens the velveRix screen when the item is
 * tapped. Each resume re-fetches preferences through the view model's manager and passes
 * viewModel.deliveryPreference as the target. The observer set in onViewCreated then updates the
 * subtitle and runs any pending navigation. A step-up result sets that pending flag only when
 * nothing has loaded yet. Errors on the same LiveData show a "not available" subtitle, and loading
 * events toggle the progress overlay.
 */
package au.com.zenroto.android.feature.deliverypreferences

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import au.com.zenroto.android.R
import au.com.zenroto.android.common.storage.sharedprefs.GeoFenceSharePreference
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager
import au.com.zenroto.android.feature.deliverypreferences.databinding.DeliveryPrefsSettingsBinding
import au.com.zenroto.android.feature.logging.service.ILogger
import javax.inject.Inject
import timber.log.Timber
import unnamed.BindingLifecycles

class DeliveryPreferenceSettingsFragment : KBaseFragment() {

    @Inject
    lateinit var addressBookCacheManager: AddressBookCacheManager

    @Inject
    lateinit var geoFenceSharePreference: GeoFenceSharePreference

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    /**
     * Because the view model is scoped to delivery_preference_graph, it is shared with other
     * destinations in that graph and outlives this fragment while the graph stays on the back
     * stack.
     */
    private val viewModel by navGraphViewModels<DeliveryPreferenceSettingsViewModel>(R.id.delivery_preference_graph)

    private var binding by BindingLifecycles.bindingLifecycle<DeliveryPrefsSettingsBinding>(this)

    override val analyticsTrackRes = R.string.analytics_delivery_preferences

    /**
     * When true, the next non-null preference delivered to the observer triggers exactly one
     * navigation, after which the observer clears the flag.
     */
    private var velveRixNavigationPending = false

    private fun navigateToVelveRix() {
        trackAction(R.string.analytics_button, R.string.analytics_delivery_preferences_safe_drop)
        findNavController().navigate(
            DeliveryPreferenceSettingsFragmentDirections.ToDeliveryPreferenceVelveRixFragment(false)
        )
    }

    private fun refreshDeliveryPreferences(isFirstLoad: Boolean) {
        // The fetch is tracked against viewModel.deliveryPreference, which is the LiveData the
        // observers in onViewCreated react to.
        BaseViewModel.track(
            viewModel,
            viewModel.deliveryPreferencesManager.fetchDeliveryPreferences(
                velveRixExpiredCheck = false
            ),
            viewModel.deliveryPreference
        )
        // Navigate to Safe Drop once the refreshed preferences arrive
        velveRixNavigationPending = isFirstLoad
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        binding.navigationItem.setOnClickListener { navigateToVelveRix() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("Re login")
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 999999 with non-null result data is handled, and every other result is
        // ignored apart from the super call.
        if (requestCode == 999999 && data != null) {
            when (data.getSerializableExtra("ApiType") as APConstants.ZenroToAPIType) {
                APConstants.ZenroToAPIType.REQ_CHECK_STEPUP -> {
                    // If no preference has loaded yet (value is null), the flag becomes true and
                    // navigation follows once data arrives. If a preference is already shown, the
                    // flag becomes false and any pending navigation is dropped.
                    refreshDeliveryPreferences(viewModel.deliveryPreference.value == null)
                }

                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeliveryPrefsSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Every resume refreshes, including the first display, so the subtitle reflects any change
        // made on the velveRix screen after returning.
        super.onResume()
        // Passing the current flag keeps any pending Safe Drop navigation that was set before the
        // screen resumed.
        refreshDeliveryPreferences(velveRixNavigationPending)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtitle is the prefix string plus the option's text, or the "not set" string when
        // selectedVelveRixOption is null.
        observeNonNull(viewModel.deliveryPreference) {
            it.selectedVelveRixOption?.let { velveRixOption ->
                binding.navigationItem.setSubTitle(
                    "${getString(R.string.gdp_safe_drop_prefix)} ${velveRixOption.text}"
                )
            } ?: run {
                binding.navigationItem.setSubTitle(getString(R.string.gdp_safe_drop_not_set))
            }
            // The subtitle is set before navigating, and the flag is cleared before the call so
            // that a repeated delivery of the same value cannot navigate twice.
            if (velveRixNavigationPending) {
                velveRixNavigationPending = false
                navigateToVelveRix()
            }
        }
        observeErrorEvent(viewModel.deliveryPreference, isEventConsumed = false) { errorEvent ->
            binding.navigationItem.setSubTitle(getString(R.string.gdp_safe_drop_not_available))
            // The consumer is given REQ_SAVE_DELIVERY_PREF as its API type and is marked handled
            // before it receives the error.
            genericErrorConsumer.apply {
                apiType = APConstants.ZenroToAPIType.REQ_SAVE_DELIVERY_PREF
                setErrorHandled(true)
            }.accept(errorEvent.error)
        }
        observeEvent(viewModel.loadingEvents) {
            // Each loading event's value is passed straight to the progress overlay.
            showProgressOverlay(it)
        }
    }
}
