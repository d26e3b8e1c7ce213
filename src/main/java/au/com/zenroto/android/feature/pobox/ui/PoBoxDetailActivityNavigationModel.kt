/*
 * Holds the arguments that PoBoxDetailActivity reads in setUpContent. The address and lease must
 * be set before that call or it throws, while the renewal may stay null.
 */
package au.com.zenroto.android.feature.pobox.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.deliveryaddress.model.LeaseRenewal
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress
import au.com.zenroto.android.feature.pobox.model.PoBoxLease

class PoBoxDetailActivityNavigationModel : BaseActivityNavigationModel() {
    lateinit var poBoxAddress: POBoxAddress
    lateinit var poBoxLease: PoBoxLease
    @JvmField
    var poBoxRenewal: LeaseRenewal? = null
}
