/*
 * Describes a location point filter made of a category, the type codes it matches, and a numeric
 * service code. The service code is 0 for entities and the All filter. The companion holds
 * predefined filters and groups them into entity and service arrays, which are then joined into
 * one list.
 */
package au.com.zenroto.android.feature.locations.model.locations

data class LocationPointType(
    val category: Category = Category.NA,
    val typeNameList: List<String> = listOf(),
    val serviceCode: Int = 0
) {
    enum class Category {
        All, Entity, Service, NA
    }

    companion object {
        /**
         * Covers every code used by the entity filters, but it does not appear in any of the
         * arrays or lists below.
         */
        val any = LocationPointType(Category.All, listOf("PO", "UPL", "R_SPB", "C_SPB"))
        val postOffice = LocationPointType(Category.Entity, listOf("PO"))
        val parcelLocker = LocationPointType(Category.Entity, listOf("UPL"))
        val combinedStreetPostBox = LocationPointType(Category.Entity, listOf("R_SPB", "C_SPB"))
        /**
         * Matches only C_SPB, a subset of combinedStreetPostBox.
         */
        val yellowExpressPostBox = LocationPointType(Category.Entity, listOf("C_SPB"))
        val parcelCollect = LocationPointType(Category.Service, listOf("PO"), 95)
        val australianPassport = LocationPointType(Category.Service, listOf("PO"), 18)
        val foreignCurrency = LocationPointType(Category.Service, listOf("PO"), 20)
        val openSaturday = LocationPointType(Category.Service, listOf("PO"), 4)

        val allEntities = arrayOf(postOffice, parcelLocker, combinedStreetPostBox, yellowExpressPostBox)

        val allServices = arrayOf(parcelCollect, australianPassport, foreignCurrency, openSaturday)

        /**
         * Lists the four entities and then the four services, so it holds eight filters.
         */
        val all = listOf(*allEntities, *allServices)
    }
}
