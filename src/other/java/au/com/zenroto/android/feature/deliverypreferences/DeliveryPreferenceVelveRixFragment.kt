/*
 * Shows a Compose preference screen inside a view-binding layout, backed by a view model shared
 * across the delivery preference navigation graph. onCreateView inflates the binding, sets the
 * Compose content, adds a close menu only for modal screens, and then collects the screen's UI
 * events while the view is started. The only event handled opens an in-app web page, configured
 * partly from this fragment's analytics string resource.
 */
package au.com.zenroto.android.feature.deliverypreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences.VelveRixPreferencesScreen
import au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences.VelveRixSettingsContract
import au.com.zenroto.android.feature.deliverypreferences.databinding.DeliveryPrefsVelveRixBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BindingLifecycles

class DeliveryPreferenceVelveRixFragment : KBaseFragment() {

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher
    private val navArgs: DeliveryPreferenceVelveRixFragmentArgs by navArgs()
    private var binding: DeliveryPrefsVelveRixBinding by BindingLifecycles.bindingLifecycle(this)
    /**
     * Scoped to the delivery_preference_graph back-stack entry, so every destination in that graph
     * gets this same instance and its state.
     */
    private val viewModel: DeliveryPreferenceSettingsViewModel by navGraphViewModels(R.id.delivery_preference_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Assigned first because every later step in this method reads binding.
        binding = DeliveryPrefsVelveRixBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle owner, so the
            // composition is released when the fragment's view is destroyed rather than when it is
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Material3Theme {
                    VelveRixPreferencesScreen(viewModel = viewModel.uiContainer)
                }
            }
        }

        // Modal screens get a close action that finishes the activity instead of the up arrow.
        if (navArgs.isModalScreen) {
            // Passing viewLifecycleOwner with RESUMED shows the item only while the view is
            // resumed and removes the provider when the view is destroyed, so recreating the view
            // does not stack duplicate close items.
            requireActivity().addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menu.add(Menu.FIRST, Menu.FIRST, Menu.NONE, R.string.cancel).apply {
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                        setIcon(R.drawable.ic_close_red)
                    }
                    setDisplayHomeAsUpEnabled(false)
                }
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        // Matches the item id given in onCreateMenu; any other id returns false so
                        // that other menu providers can handle it.
                        Menu.FIRST -> {
                            activity?.finish()
                            true
                        }
                        else -> false
                    }
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again on
            // return, so events are not handled while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiContainer.uiEvents.collect { event ->
                        when(event) {
                            is VelveRixSettingsContract.UiEvent.MoreClicked -> {
                                // A fresh browser config is built for each MoreClicked event and
                                // launched with the current context.
                                webBrowserLauncher.WebBrowserConfig().apply {
                                    track = R.string.gdp_learn_more_web_title
                                    cancelOption = getString(analyticsTrackRes)
                                    title = getString(R.string.gdp_learn_more_web_title)
                                    endpointName = "Leave in safe place learn more"
                                }.launch(requireContext())
                            }
                        }
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * Also read by the MoreClicked handler to fill cancelOption.
     */
    override fun getAnalyticsTrackRes() = R.string.analytics_delivery_preferences_safe_drop

}
