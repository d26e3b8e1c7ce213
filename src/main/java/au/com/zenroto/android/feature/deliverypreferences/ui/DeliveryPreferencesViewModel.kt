/*
 * Builds the container for the initial delivery preferences screen from the injected manager,
 * analytics tracker and error resolver, using viewModelScope so the container's coroutines are
 * cancelled when the view model is cleared.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui

import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager
import au.com.zenroto.android.feature.deliverypreferences.ui.screen.DeliveryPreferencesUiContainer
import javax.inject.Inject

internal class DeliveryPreferencesViewModel : BaseViewModel() {

    @Inject
    internal lateinit var analyticsManager: DeliveryPreferencesAnalyticsManager

    @Inject
    internal lateinit var deliveryPreferencesManager: DeliveryPreferencesManager

    @Inject
    internal lateinit var errorResolver: ErrorToStateResolver

    /**
     * This initializer reads the lateinit fields, which must already be set when it runs, because
     * reading an unset lateinit throws.
     */
    val uiContainer: DeliveryPreferencesUiContainer = DeliveryPreferencesUiContainer(
        deliveryPreferencesManager = deliveryPreferencesManager,
        analyticsManager = analyticsManager,
        errorResolver = errorResolver,
        coroutineScope = viewModelScope
    )

    /**
     * Initializers run in textual order, so uiContainer already exists when the subscription
     * starts here.
     */
    init {
        uiContainer.subscribeToUiEvents()
    }
}
