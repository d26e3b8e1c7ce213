/*
 * Groups service descriptions under display labels for four fixed category names. Each label comes
 * from a string resource named location_category_ followed by the category name, or is the raw
 * name when no such resource exists. Services without a description are skipped. Each category's
 * descriptions are de-duplicated and sorted, and the result is keyed in label order.
 */
@file:JvmName("LocationPointServiceKt")

package au.com.zenroto.android.feature.locations.model.locations

import android.content.Context

import java.util.TreeMap

fun List<LocationPointService>.collateServicesByCategory(context: Context): Map<String, List<String>> {
    val categoryNames = listOf("finance_insurance", "identity_document_services", "parcels_mail", "passports_travel")

    val servicesByCategory = mutableMapOf<String, MutableList<String>>()
    
    forEach { locationPointService ->
        locationPointService.description?.let { description ->
            locationPointService.categories?.forEach { category ->
                if (category.name in categoryNames) {
                    val categoryResName = "location_category_${category.name}"
                    // getIdentifier returns 0 when no string resource has that name, which selects
                    // the fallback below.
                    val resId = context.resources.getIdentifier(categoryResName, "string", context.packageName)
                    val categoryKey = if (resId != 0) context.getString(resId) else category.name

                    categoryKey?.let {
                        // Two category names that resolve to the same label share one list.
                        val services = servicesByCategory.getOrPut(it) { mutableListOf() }
                        if (!services.contains(description)) {
                            services.add(description)
                        }
                    }
                }
            }
        }
    }

    // Uses natural String order, which is case-sensitive.
    servicesByCategory.forEach { (_, services) ->
        services.sort()
    }

    // The TreeMap copy orders entries by label.
    return TreeMap(servicesByCategory)
}
