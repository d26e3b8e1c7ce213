package au.com.zenroto.android.feature.locations.ui.epoxy.model

import com.airbnb.epoxy.ModelCollector

/**
 * Lets you easily construct a [LocationListEmptyView].
 *
 * Example usage:
 *
 * locationListEmptyView {
 * }
 */
inline fun ModelCollector.locationListEmptyView(modelInitializer: LocationListEmptyViewModelBuilder.() -> Unit) {
    // Each call creates a fresh generated model and runs the initializer before adding it. The id
    // and attributes must be set inside the block.
    add(
        LocationListEmptyViewModel_().apply {
            modelInitializer()
        }
    )
}


/**
 * Lets you easily construct a [LocationListFooterView].
 *
 * Example usage:
 *
 * locationListFooterView {
 * }
 */
inline fun ModelCollector.locationListFooterView(modelInitializer: LocationListFooterViewModelBuilder.() -> Unit) {
    // This works the same way as locationListEmptyView, for the footer model.
    add(
        LocationListFooterViewModel_().apply {
            modelInitializer()
        }
    )
}
