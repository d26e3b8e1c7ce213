/*
 * Describes a kind of location point as a category, the type-name codes it covers and a numeric
 * service code. Entity values differ only by their type names and keep serviceCode 0. Service
 * values all use "PO" and set a serviceCode.
 */
package au.com.zenroto.android.feature.locations.model

data class LocationPointType(val category: Category = LocationPointType.Category.NA,
		val typeNameList: List<String> = emptyList(), val serviceCode: Int = 0) {

	enum class Category {
		All, Entity, Service, NA
	}

	companion object {
		/**
		 * The All entry lists every type name used by the entity entries.
		 */
		val any = LocationPointType(
				LocationPointType.Category.All,
				listOf("PO", "UPL", "R_SPB", "C_SPB"))

		val postOffice = LocationPointType(
				LocationPointType.Category.Entity,
				listOf("PO"))

		val parcelLocker = LocationPointType(
				LocationPointType.Category.Entity,
				listOf("UPL"))

		val combinedStreetPostBox = LocationPointType(
				LocationPointType.Category.Entity,
				listOf("R_SPB", "C_SPB"))

		val yellowExpressPostBox = LocationPointType(
				LocationPointType.Category.Entity,
				listOf("C_SPB"))

		/**
		 * Service entries are all tied to "PO" and are told apart only by serviceCode.
		 */
		val parcelCollect = LocationPointType(
				LocationPointType.Category.Service, listOf("PO"), 95)

		val australianPassport = LocationPointType(
				LocationPointType.Category.Service, listOf("PO"), 18)

		val foreignCurrency = LocationPointType(
				LocationPointType.Category.Service, listOf("PO"), 20)

		val openSaturday = LocationPointType(
				LocationPointType.Category.Service, listOf("PO"), 4)

		val allEntities = arrayOf(postOffice, parcelLocker, combinedStreetPostBox, yellowExpressPostBox)

		val allServices = arrayOf(parcelCollect, australianPassport, foreignCurrency, openSaturday)

		/**
		 * This list joins allEntities and allServices in that order and leaves out any.
		 */
		val all = listOf<LocationPointType>(*allEntities, *allServices)
	}
}
