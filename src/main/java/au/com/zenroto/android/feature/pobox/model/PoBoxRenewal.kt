/*
 * Parcelable pairing of a lease id with its renewal details, both optional.
 */
package au.com.zenroto.android.feature.pobox.model

import android.os.Parcelable

import au.com.zenroto.android.feature.deliveryaddress.model.LeaseRenewal

import kotlinx.parcelize.Parcelize

@Parcelize
data class PoBoxRenewal(
    val leaseId: String?,
    val leaseRenewal: LeaseRenewal?
) : Parcelable
