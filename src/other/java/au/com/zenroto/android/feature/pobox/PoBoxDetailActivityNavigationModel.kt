/*
 * Holds the values PoBoxDetailActivity reads to build its screen; poBoxAddress and poBoxLease are
 * lateinit, so both must be assigned before onCreateContent runs, while poBoxRenewal may stay
 * null.
 */
package au.com.zenroto.android.feature.pobox

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.LeaseRenewal
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress
import au.com.zenroto.android.feature.pobox.model.domain.PoBoxLease

class PoBoxDetailActivityNavigationModel  : BaseActivityNavigationModel() {
    @JvmField
    var poBoxRenewal: LeaseRenewal? = null
    lateinit var poBoxAddress: POBoxAddress
    lateinit var poBoxLease: PoBoxLease
}
