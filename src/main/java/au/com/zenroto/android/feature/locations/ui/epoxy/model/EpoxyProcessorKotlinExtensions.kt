package au.com.zenroto.android.feature.locations.ui.epoxy.model

import com.airbnb.epoxy.ModelCollector

/**
 * Lets you easily construct a [LocationListHeaderModel].
 *
 * Example usage:
 *
 * locationListHeader {
 * }
 */
inline fun ModelCollector.locationListHeader(modelInitializer: LocationListHeaderModelBuilder.() -> Unit) {
    // Creates a new header model, runs the initializer, then adds it to the collector.
    add(
        LocationListHeaderModel_().apply {
            modelInitializer()
        }
    )
}


/**
 * Lets you easily construct a [LocationListItemModel].
 *
 * Example usage:
 *
 * locationListItem {
 * }
 */
inline fun ModelCollector.locationListItem(modelInitializer: LocationListItemModelBuilder.() -> Unit) {
    // Creates a new item model, runs the initializer, then adds it to the collector.
    add(
        LocationListItemModel_().apply {
            modelInitializer()
        }
    )
}
