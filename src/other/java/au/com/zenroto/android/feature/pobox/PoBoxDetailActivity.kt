/*
 * Shows a PO box's details by placing a PoBoxDetailFragment in the common layout's content pane,
 * with the address name as the title. The address, lease and renewal come from navigationModel,
 * and the renewal is attached to the address before the address and lease go into the fragment's
 * arguments.
 */
package au.com.zenroto.android.feature.pobox

import android.os.Bundle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity

class PoBoxDetailActivity : KBaseActivity() {

    @JvmField
    var navigationModel = PoBoxDetailActivityNavigationModel()

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)

        val poBoxAddress = navigationModel.poBoxAddress
        title = poBoxAddress.name
        // carry the renewal from the navigation model over to the address
        navigationModel.poBoxAddress.leaseRenewal = navigationModel.poBoxRenewal
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val address = navigationModel.poBoxAddress
        val lease = navigationModel.poBoxLease
        val fragment = PoBoxDetailFragment()
        // These keys, including leaseResult for the lease, must match the keys the fragment reads
        // its arguments by.
        fragment.arguments = Bundle().apply {
            putParcelable("poBoxAddress", address)
            putParcelable("leaseResult", lease)
            putString("sourceTrack", sourceTrack)
        }
        fragmentTransaction.replace(
            R.id.contentPane,
            fragment,
            null
        )
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun getTitleResId(): Int {
        return R.string.pobox_title
    }
}
