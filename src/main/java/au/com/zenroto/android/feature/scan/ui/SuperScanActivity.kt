/*
 * Base for the scanning screen. It provides the launch helper, the slide-up/slide-down
 * transitions, and the navigation model that subclasses read their texts and analytics id from.
 */
package au.com.zenroto.android.feature.scan.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity

open class SuperScanActivity : BaseActivity() {

    companion object {
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
        const val ZENROTO_RESULT_RAW_BARCODE = "ZENROTO_RESULT_RAW_BARCODE"

        /**
         * Starts MlKitScanActivity from the fragment with launchId as the request code, so the
         * result comes back to that fragment. title, description and analyticsId travel as the
         * "title", "description" and "trackRes" extras. A null fragment does nothing.
         */
        fun launch(
            fragment: Fragment?, title: String?, description: String?, launchId: Int, analyticsId: Int
        ) {
            fragment?.let { f ->
                val act = f.activity as Context
                val intent = Intent(act, MlKitScanActivity::class.java).apply {
                    putExtra("title", title)
                    putExtra("description", description)
                    putExtra("trackRes", analyticsId)
                }
                f.startActivityForResult(intent, launchId)
                // The enter transition slides the scanner up; finish and onBackPressed below
                // reverse it with slide_down.
                f.activity?.overridePendingTransition(R.anim.slide_up, android.R.anim.fade_out)
            }
        }
    }

    lateinit var backgroundView: ImageView
    internal var scanEnabled: Boolean = false
    @JvmField
    var navigationModel: SuperScanActivityNavigationModel = SuperScanActivityNavigationModel()
    /**
     * Read from navigationModel on each access, so later changes to navigationModel.trackRes reach it.
     */
    final override val analyticsTrackRes get() = navigationModel.trackRes

    /**
     * Empty, so subclasses such as MlKitScanActivity inflate and set their own content.
     */
    override fun setUpContent(savedInstanceState: Bundle?) = Unit

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down)
    }

    final override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down)
    }
}
