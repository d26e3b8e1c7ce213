/*
 * Lets the user tick location point types on a filter passed in as JSON and hands the edited
 * filter back to the caller. setUpContent parses the "filter" extra, inflates the layout,
 * registers each item view with its type in itemTypes, then syncs the ticks. Each click toggles
 * that type in filter and redraws every item from it. Choosing the apply action returns the filter
 * with RESULT_OK; leaving by back sets no result.
 */
package au.com.zenroto.android.feature.locations.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.intent.ktx.putFilterExtra
import au.com.zenroto.android.feature.base.ui.view.navigationitem.NavigationItemView
import au.com.zenroto.android.feature.locations.model.LocationPointFilter
import au.com.zenroto.android.feature.locations.model.LocationPointType
import au.com.zenroto.android.feature.locations.ui.databinding.ActivityLocationPointFilterBinding
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks

class LocationPointFilterActivity : BaseActivity() {

    @JvmField
    var locationPointFilerActivityNavigationModel = LocationPointFilterActivityNavigationModel()

    override val titleResId: Int
        get() = R.string.filter_title
    override val analyticsTrackRes = R.string.analytics_location_point_filter_screen
    /**
     * Set only in setUpContent from the intent extra; every click mutates this instance, and it is
     * what apply sends back.
     */
    lateinit var filter: LocationPointFilter
    lateinit var binding: ActivityLocationPointFilterBinding
    /**
     * Maps each bound view to its type so refreshCheckedItems can redraw all items; filled only by
     * bindFilterItem.
     */
    private val itemTypes = mutableMapOf<NavigationItemView, LocationPointType>()

    override fun setUpContent(savedInstanceState: Bundle?) {

        val filterJson = intent.getStringExtra("filter")
        // If Gson yields null, as when the extra is absent, the method stops here before any
        // layout is inflated or item bound.
        val filter = Gson().fromJson(filterJson, LocationPointFilter::class.java)
            ?: return
        this.filter = filter

        binding = ActivityLocationPointFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyToolbarTheme(R.color.toolbar_background, toolbar, appBarLayout)
        showUpButton(false)

        with (binding) {
            bindFilterItem(anyLocationPointItemView, LocationPointType.any)
            bindFilterItem(postOfficeItemView, LocationPointType.postOffice)
            bindFilterItem(parcelCollectItemView, LocationPointType.parcelCollect)
            bindFilterItem(australianPassportItemView, LocationPointType.australianPassport)
            bindFilterItem(foreignCurrencyItemView, LocationPointType.foreignCurrency)
            bindFilterItem(openSaturdayItemView, LocationPointType.openSaturday)
            bindFilterItem(parcelLockerItemView, LocationPointType.parcelLocker)
            bindFilterItem(combinedStreetPostBoxItemView, LocationPointType.combinedStreetPostBox)
            bindFilterItem(yellowExpressPostBoxItemView, LocationPointType.yellowExpressPostBox)
        }

        // Sets the initial ticks, since bindFilterItem only wires clicks and does not show the
        // current filter state.
        refreshCheckedItems()
    }

    /**
     * Redraws every item from filter rather than only the clicked one, so changes toggle makes to
     * other types, if any, show too.
     */
    fun refreshCheckedItems() {
        itemTypes.forEach { (itemView, type) ->
            val isChecked = filter.isTicked(type)
            itemView.setActionChecked(isChecked)
        }
    }

    @SuppressLint("AutoDispose")
    fun bindFilterItem(
        itemView: NavigationItemView,
        type: LocationPointType
    ) {
        itemTypes[itemView] = type
        itemView
            .clicks()
            .subscribe {
                // Changes the shared filter in place; nothing reaches the caller until apply is
                // chosen.
                filter.toggle(type)
                refreshCheckedItems()
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Drops items already in the menu so only the apply action shows, even if the menu is
        // built again.
        menu.clear()
        menuInflater.inflate(R.menu.apply, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.apply_action) {
            trackAction(
                R.string.analytics_location_point_filter_category,
                R.string.analytics_location_point_filter_action_apply
            )
            // setResult must come before finish for the caller to receive the edited filter.
            val result = Intent().putFilterExtra(filter)
            setResult(RESULT_OK, result)
            finish()
            // Called after finish so leaving by apply uses the same slide-out animation as back.
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)

        }
        // Apply still falls through to the base handler, whose return value is used for every
        // item.
        return super.onOptionsItemSelected(item)
    }
}
