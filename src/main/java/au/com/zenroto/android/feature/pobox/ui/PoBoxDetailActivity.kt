/*
 * Shows a PO box's details. It titles the screen with the box name and copies the passed renewal
 * onto the address. It then hosts a PoBoxDetailFragment built from the navigation model.
 */
package au.com.zenroto.android.feature.pobox.ui

import android.os.Bundle

import androidx.annotation.StyleRes

import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity

class PoBoxDetailActivity : KBaseActivity() {

    @JvmField
    var navigationModel: PoBoxDetailActivityNavigationModel = PoBoxDetailActivityNavigationModel()

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pobox_detail)
        title = navigationModel.poBoxAddress.name
        // This runs before the fragment is built, so the fragment gets an address that carries the
        // renewal. A null renewal overwrites any renewal the address already had.
        navigationModel.poBoxAddress.leaseRenewal = navigationModel.poBoxRenewal
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_pobox_detail, PoBoxDetailFragment.newInstance(
                    navigationModel.poBoxAddress, navigationModel.poBoxLease,
                    sourceTrack
                )
            )
            .addToBackStack(null)
            .commit()
    }

    @get:StyleRes
    override val themeRes: Int get() = R.style.MyPost_Theme_STD_PoBox
}
