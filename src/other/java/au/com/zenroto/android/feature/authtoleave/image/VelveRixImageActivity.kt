/*
 * Shows a single image screen. onCreate3 reads the image URL, article id, time stamp and dp id
 * from navigationModel, plus the activity's sourceTrack, and hands them as arguments to a new
 * VelveRixImageFragment in contentPane. The title comes from a string resource and the menu offers
 * a cancel item. Closing the screen plays a slide-down exit animation.
 */
package au.com.zenroto.android.feature.authtoleave.image

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity

class VelveRixImageActivity : KBaseActivity() {
    /**
     * Starts as an empty model. Its lateinit imageUrl and articleId must be assigned before
     * onCreate3 reads them, or reading them throws.
     */
    @JvmField
    var navigationModel: VelveRixImageActivityNavigationModel =
        VelveRixImageActivityNavigationModel()

    /**
     * Sets up the layout and shows the image fragment built from the navigation model.
     */
    override fun onCreate3(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_safe_drop_image)
        supportActionBar?.q(false)
        val transaction: FragmentTransaction = supportFragmentManager.d()
        val image = navigationModel.imageUrl
        val articleId = navigationModel.articleId
        val timeStamp = navigationModel.timeStamp
        val dpId = navigationModel.dpId
        val sourceTracker = sourceTrack
        val fragment = VelveRixImageFragment().also {
            // The time stamp and dp id may be null, and bundleOf accepts null values, so those
            // keys are still present in the arguments.
            it.arguments = bundleOf(
                "url" to image,
                "articleId" to articleId,
                "timeStamp" to timeStamp,
                "dpId" to dpId,
                "sourceTrack" to sourceTracker
            )
        }
        transaction.k(R.id.contentPane, fragment, null)
        transaction.d(null)
        transaction.e()
    }

    override fun getTitleResId(): Int {
        return R.string.safe_drop_image_header
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing uses the slide-down animation, with 0 meaning no
        // enter animation.
        overridePendingTransition(0, R.anim.dialog_slide_down)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.cancel_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The cancel item records an analytics action, then finishes the screen and returns false.
        // Any other item goes to the base class.
        return if (item.itemId == R.id.menuCancel) {
            trackAction(R.string.analytics_button, R.string.analytics_close)
            finish()
            false
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
