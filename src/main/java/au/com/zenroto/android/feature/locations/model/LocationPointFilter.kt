/*
 * Keeps the set of ticked location point types, where any means no restriction. tick first drops
 * each ticked type that clashes with the new one, untick restores any when the set empties, and
 * toggle picks between them.
 */
package au.com.zenroto.android.feature.locations.model

import au.com.zenroto.android.feature.locations.model.LocationPointType.Companion.all
import au.com.zenroto.android.feature.locations.model.LocationPointType.Companion.allServices
import au.com.zenroto.android.feature.locations.model.LocationPointType.Companion.any
import au.com.zenroto.android.feature.locations.model.LocationPointType.Companion.postOffice

data class LocationPointFilter constructor(
    var typeSet: MutableSet<LocationPointType> = mutableSetOf(any)
) {

    /**
     * The receiver is the type being ticked and the argument is one already ticked. A ticked any
     * always clashes, and ticking any clears the types in all. A post office clashes with each
     * service type, and the reverse holds too.
     */
    fun LocationPointType.isExclusiveTo(type: LocationPointType)
        : Boolean = when {
        type == any -> true
        this == any -> type in all
        this == postOffice -> type in allServices
        this in allServices -> type == postOffice
        else -> false
    }

    fun isTicked(type: LocationPointType) : Boolean
        = type in typeSet

    fun isTicked(category: LocationPointType.Category) : Boolean
        = typeSet.any { it.category == category }

    /**
     * A plain copy would share the same mutable set, so the set is duplicated here.
     */
    fun javaCopy(): LocationPointFilter = copy(typeSet = typeSet.toMutableSet())

    fun tick(type: LocationPointType) {
        // tick replaces the set instance, while untick mutates it in place, so holders of the old
        // set see only the untick changes.
        typeSet = typeSet.filter { !type.isExclusiveTo(it) }.toMutableSet()
        typeSet.add(type)
    }

    fun untick(type: LocationPointType) {
        typeSet.remove(type)
        if (typeSet.isEmpty()) typeSet.add(any)
    }

    fun toggle(type: LocationPointType) {
        if (isTicked(type))
            untick(type)
        else
            tick(type)
    }
}
