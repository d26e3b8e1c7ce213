/*
 * Converts the entity into the BranchLocation model; JvmName sets the Java class that holds this
 * extension function.
 */
@file:JvmName("BranchLocationEntityKt")

package au.com.zenroto.android.feature.postcode.data.database.entity

import au.com.zenroto.android.feature.postcode.model.BranchLocation

fun BranchLocationEntity.toModel(): BranchLocation {
    // Arguments are positional, so their order must match the model's constructor.
    return BranchLocation(
        id,
        postcode,
        locality,
        state,
        comments,
        delivery,
        presort,
        parcelzone,
        bspnumber,
        bspname,
        category,
        longitude,
        latitude,
        revision
    )
}
