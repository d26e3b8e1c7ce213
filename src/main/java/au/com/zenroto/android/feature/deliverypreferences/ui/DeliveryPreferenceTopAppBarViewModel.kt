/*
 * Gives the delivery preference screens one top app bar container, held in an injected field. When
 * the view model is constructed, its init turns the back button on and subscribes the container to
 * its UI events.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui

import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import javax.inject.Inject

/**
 * Holds the top app bar shared by the delivery preference screens.
 */
internal class DeliveryPreferenceTopAppBarViewModel : BaseViewModel() {

    @Inject
    lateinit var topAppBarContainer: TopAppBarUiContainer

    /**
     * The delivery preference screens; each entry's name is its navigation route.
     */
    enum class Screen {
        Settings,
        VelveRixPreferences
    }

    init {
        // Back pops to the previous screen, or closes the activity on the first one.
        topAppBarContainer.updateState { copy(hasBackButton = true) }
        topAppBarContainer.subscribeToUiEvents()
    }
}
