/*
 * Hosts ContextualHelpFragment, passing it the content type and source track from the navigation
 * model. Back or any menu item closes the activity with a slide-down exit animation.
 */
package au.com.zenroto.android.feature.helpandsupport.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import kotlin.jvm.JvmField

class ContextualHelpActivity : KBaseActivity() {

    /**
     * Starts as an empty model, and contentType is lateinit, so it must be set before setUpContent
     * reads it or an exception is thrown.
     */
    @JvmField
    var navigationModel: ContextualHelpActivityNavigationModel = ContextualHelpActivityNavigationModel()

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_container)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
        }

        supportFragmentManager.beginTransaction().run {
            val frag = ContextualHelpFragment().apply<ContextualHelpFragment> {
                arguments = bundleOf(
                    "contentType" to navigationModel.contentType,
                    "sourceTrack" to navigationModel.sourceTrack
                )
            }
            replace(R.id.fragment_container, frag, null)
            addToBackStack(null)
            commit()
        }

    }

    override val titleResId: Int
        get() = R.string.help_and_support

    override fun finish() {
        super.finish()
        // Passing 0 as the enter animation means only the slide-down exit animates.
        overridePendingTransition(0, R.anim.push_out_down)
    }

    /**
     * Back finishes the activity directly rather than popping the fragment added to the back
     * stack.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_welcome_menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every item closes the activity, whatever its id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }
}
