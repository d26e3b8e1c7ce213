package au.com.zenroto.android.feature.locations.model.locations

data class LocationPointFilter (

        var typeSet: MutableSet<LocationPointType> = mutableSetOf(LocationPointType.any)
) {
    /**
     * Returns true when type, already in the set, must be removed if this is ticked. Post office
     * and the service types exclude each other.
     */
    fun LocationPointType.isExclusiveTo(type: LocationPointType) : Boolean {
        return if (type == LocationPointType.any) {
            // Any excludes every other type
            true
        } else if (this == LocationPointType.any) {
            // Selecting any excludes every specific type
            LocationPointType.all.contains(type)
        } else if (this == LocationPointType.postOffice) {
            LocationPointType.allServices.contains(type)
        } else if (LocationPointType.allServices.contains(this)) {
            type == LocationPointType.postOffice
        } else false

    }

    fun isTicked(type: LocationPointType) : Boolean {
        return typeSet.contains(type)
    }

    fun tick(type: LocationPointType) {
        // Assigns a new set rather than changing the old one in place.
        typeSet.filterNot { type.isExclusiveTo(it) }.toMutableSet().apply {
            // The current filter without the values exclusive to the selected value
            typeSet = this
            // Adds the new value
            add(type)
        }
    }

    fun toggle(type: LocationPointType) {
        if(typeSet.contains(type)) untick(type)
        else tick(type)
    }

    fun untick(type: LocationPointType) {
        typeSet.remove(type)
        // The filter is never left empty; it falls back to any.
        if (typeSet.size == 0) {
            typeSet.add(LocationPointType.any)
        }
    }

    fun isTicked(category: LocationPointType.Category) : Boolean {
        typeSet.forEach { if (it.category == category) return true }
        return false
    }

    /**
     * The copy gets its own typeSet, so untick on it leaves this filter as it is.
     */
    fun javaCopy() = copy(typeSet = typeSet.toMutableSet())
}
