/*
 * Lets a controller add empty-state and footer models inline: each call creates the generated
 * model, runs the setup block on it and adds it.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package au.com.zenroto.android.feature.locations.epoxy.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.locationListEmptyView(modelInitializer: LocationListEmptyViewModelBuilder.() -> Unit) {
    add(LocationListEmptyViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.locationListFooterView(modelInitializer: LocationListFooterViewModelBuilder.() -> Unit) {
    add(LocationListFooterViewModel_().apply(modelInitializer))
}
