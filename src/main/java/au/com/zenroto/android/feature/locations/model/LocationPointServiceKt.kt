/*
 * Groups service descriptions under display names for four chosen category keys. Each name comes
 * from a string resource "location_category_<key>" when one exists and from the raw key otherwise.
 * Each list drops duplicate descriptions and is sorted, and the map is returned ordered by key.
 */
@file:JvmName("LocationPointServiceKt")

package au.com.zenroto.android.feature.locations.model

import android.content.Context

fun List<LocationPointService>.collateServicesByCategory(context: Context): Map<String, List<String>> {
	val categoriesSelected = listOf("finance_insurance", "identity_document_services", "parcels_mail", "passports_travel")
	val output = mutableMapOf<String, MutableList<String>>()
	this.forEach { service ->
		val description = service.description ?: return@forEach
		service.categories?.forEach { category ->
			categoriesSelected.forEach { name ->
				if (name != category.name) return@forEach // try the next selected category
				val resId = context.resources.getIdentifier(
						"location_category_" + category.name,
						"string", context.packageName)
				// getIdentifier returns 0 when no resource matches, so the raw category name is
				// used instead.
				val categoryName = if (resId != 0) context.getString(resId) else category.name
				categoryName?.also{
					// Two services with the same description in "parcels_mail" give one entry, not
					// two.
					output.getOrPut(it) { mutableListOf() }
							.apply { if (!contains(description)) add(description) }
				}
			}
		}
	}
	output.values.forEach { it.sort() }
	return output.toSortedMap()
}
