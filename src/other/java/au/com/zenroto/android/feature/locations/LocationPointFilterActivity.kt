/*
 * Lets the user choose which location point types to show, then hands the chosen filter back to
 * the caller. The filter arrives as a JSON string extra and is read before any layout is built.
 * Each row view is then paired with a type in viewTypes and subscribed to clicks. A click toggles
 * its type in filter and re-applies every row's checked state. Apply in the menu sets RESULT_OK
 * with the current filter. Back sets no result. Both exit with the same slide-down animation.
 */
package au.com.zenroto.android.feature.locations

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.intent.putFilterExtra
import au.com.zenroto.android.feature.base.navigationview.NavigationItemView
import au.com.zenroto.android.feature.locations.databinding.ActivityLocationPointFilterBinding
import au.com.zenroto.android.feature.locations.model.locations.LocationPointFilter
import au.com.zenroto.android.feature.locations.model.locations.LocationPointType
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks

class LocationPointFilterActivity : BaseActivity() {

    lateinit var binding: ActivityLocationPointFilterBinding

    /**
     * Maps each row view to the type it controls; it is filled only by bindFilterItem and read by
     * updateCheckStates.
     */
    val viewTypes = mutableMapOf<NavigationItemView, LocationPointType>()
    lateinit var filter: LocationPointFilter

    @JvmField
    var locationPointFilerActivityNavigationModel: LocationPointFilterActivityNavigationModel = LocationPointFilterActivityNavigationModel()

    override fun getTitleRes(): Int = R.string.location_menu_filter

    override val analyticsTrackRes: Int = R.string.analytics_location_and_hours_filter_location

    override fun onCreateContent(savedInstanceState: Bundle?) {
        val intent = intent
        val filterJson = intent.getStringExtra("filter")
        // If this yields null, the method returns before setting content or binding rows, so
        // filter stays uninitialised.
        filter = Gson().c(LocationPointFilter::class.java, filterJson) ?: return
        binding = ActivityLocationPointFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar(R.color.AP_Color_navigationSurface, toolbar, appBarLayout)
        showUpButton(false)

        bindFilterItem(binding.navAny, LocationPointType.any)
        bindFilterItem(binding.navPostOffice, LocationPointType.postOffice)
        bindFilterItem(binding.navParcelCollect, LocationPointType.parcelCollect)
        bindFilterItem(binding.navAustralianPassport, LocationPointType.australianPassport)
        bindFilterItem(binding.navForeignCurrency, LocationPointType.foreignCurrency)
        bindFilterItem(binding.navOpenSaturday, LocationPointType.openSaturday)
        bindFilterItem(binding.navParcelLocker, LocationPointType.parcelLocker)
        bindFilterItem(binding.navRedStreetPostBox, LocationPointType.combinedStreetPostBox)
        bindFilterItem(binding.navYellowExpressPostBox, LocationPointType.yellowExpressPostBox)

        // Sets the initial ticks from the incoming filter, since no click has happened yet.
        updateCheckStates()
    }

    /**
     * Refreshes every bound row, not only the clicked one, so the ticks always match filter
     * whatever toggle changed.
     */
    fun updateCheckStates() {
        viewTypes.forEach { viewType ->
            viewType.key.setActionChecked(filter.isTicked(viewType.value))
        }
    }

    /**
     * No result is set here, so the caller receives RESULT_CANCELED and the edits to filter are
     * dropped.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.animate_nothing, R.anim.dialog_slide_down)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first leaves only the filter menu's items in menu.
        menu.clear()
        menuInflater.inflate(R.menu.location_and_hours_filter_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.apply -> {
                trackAction(R.string.analytics_button, R.string.analytics_location_and_hours_filter)
                setResult(Activity.RESULT_OK, Intent().putFilterExtra(filter))
                finish()
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.animate_nothing, R.anim.dialog_slide_down)
            }
        }

        // Apply also falls through to the superclass result rather than returning true itself.
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("AutoDispose")
    fun bindFilterItem(itemView: NavigationItemView, type: LocationPointType) {
        viewTypes[itemView] = type
        // Each click changes filter in place, then redraws all rows.
        itemView.clicks().subscribe {
            filter.toggle(type)
            updateCheckStates()
        }
    }
}
