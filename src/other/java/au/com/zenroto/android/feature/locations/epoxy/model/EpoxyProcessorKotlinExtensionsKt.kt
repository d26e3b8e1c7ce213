/*
 * Same pattern for header and item models: create the generated model, apply the setup lambda,
 * then add it to the collector.
 */
@file:JvmName("EpoxyProcessorKotlinExtensionsKt")

package au.com.zenroto.android.feature.locations.epoxy.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.locationListHeader(modelInitializer: LocationListHeaderModelBuilder.() -> Unit) {
    add(LocationListHeaderModel_().apply(modelInitializer))
}

inline fun ModelCollector.locationListItem(modelInitializer: LocationListItemModelBuilder.() -> Unit) {
    add(LocationListItemModel_().apply(modelInitializer))
}
