/*
 * Expandable section that shows a location's opening hours and parcel collect hours. Building the
 * view injects its dependencies, and onRootLayoutReady then inflates the hours layout into the
 * base class's content container. setLocation needs that layout to exist. It asks
 * LocationPointHoursUtil for day-to-hours maps and special-hours states, adds one row per day, and
 * sets the footers and the subtitle from those states.
 */
package au.com.zenroto.android.feature.locations.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.expandablelayout.view.ExpandableView
import au.com.zenroto.android.feature.locations.databinding.CollectionDetailsExpandableHoursBinding
import au.com.zenroto.android.feature.locations.databinding.OpenHoursRowBinding
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import au.com.zenroto.android.feature.locations.util.LocationPointHoursUtil
import au.com.zenroto.android.feature.locations.util.LocationPointHoursUtil.SpecialHours
import toothpick.Toothpick
import javax.inject.Inject

class ExpandableCollectionHours @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr),
    AnalyticsTrackable {

    /**
     * This is assigned only in onRootLayoutReady, so calling setLocation before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var expandableBinding: CollectionDetailsExpandableHoursBinding

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var locationPointHoursUtil: LocationPointHoursUtil

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        super.initView(context, attrs, defStyleAttr)
        // This fills analyticsManager and locationPointHoursUtil from the scope named rootscope,
        // and setLocation depends on the latter being set.
        Toothpick.inject(this, Toothpick.openScopes("rootscope"))
    }

    override fun onRootLayoutReady(layout: LinearLayout) {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated hours layout straight to contentContainer, so no
        // separate addView is needed.
        expandableBinding = CollectionDetailsExpandableHoursBinding.inflate(
            inflater,
            binding.contentContainer,
            true
        )
    }

    override fun getAnalyticsTrackRes(): Int = 0

    override val expandableTitle: Int
        get() = R.string.collection_details

    /**
     * Maps a special-hours state to footer text: LONGER picks the week footer, TODAY picks the
     * today footer, and NONE clears the text and sets the view to GONE.
     */
    fun setSpecialHoursFooter(hours: SpecialHours, view: TextView) {
        val textRes: Int? = when (hours) {
            SpecialHours.NONE -> null
            SpecialHours.LONGER -> R.string.location_special_hours_week_footer
            SpecialHours.TODAY -> R.string.location_special_hours_today_footer
        }
        view.text = textRes?.let { context.getString(it) }
        view.visibility = if (textRes != null) View.VISIBLE else View.GONE
    }

    fun setLocation(locationPoint: LocationPoint) {

        // The default state drives the opening-hours footer and the subtitle, while the
        // callCenterHours = true state drives only the parcel collect footer.
        val collectionHours =
            locationPointHoursUtil.getSpecialHours(locationPoint.hours)
        val parcelCollectHours =
            locationPointHoursUtil.getSpecialHours(locationPoint.hours, callCenterHours = true)
        val collectionDoorHours = locationPointHoursUtil.getOpeningHours(locationPoint.hours)
        // When the map is null or empty this block is skipped, so the container keeps whatever
        // visibility and rows it already had.
        if (!collectionDoorHours.isNullOrEmpty() && collectionDoorHours.keys.isNotEmpty()) {
            expandableBinding.openingHoursContainer.visibility = View.VISIBLE
            // Clearing first keeps repeated setLocation calls from stacking duplicate rows.
            expandableBinding.openingHoursContainer.removeAllViews()
            // Rows appear in the iteration order of the keys in the map the util returned.
            for (day: String? in collectionDoorHours.keys) {
                val hours = collectionDoorHours[day]
                val row = OpenHoursRowBinding.inflate(
                    LayoutInflater.from(context)
                )
                row.textDayOfWeek.text = day
                row.textOpenHours.text = hours
                expandableBinding.openingHoursContainer.addView(row.root)
            }
            setSpecialHoursFooter(collectionHours, expandableBinding.openingHoursFooter)
        }

        val parcelCollectDoorHours = locationPointHoursUtil.getParcelCollectHours(locationPoint.hours)
        val parcelCollectDescription = locationPoint.parcelCollectDescription
        // The parcel section becomes visible only when the util returns at least one day of parcel
        // collect hours.
        if (!parcelCollectDoorHours.isNullOrEmpty() && parcelCollectDoorHours.keys.isNotEmpty()) {
            expandableBinding.parcelCollectionDoorSection.visibility = View.VISIBLE
            // As with opening hours, old rows are removed before new ones are added.
            expandableBinding.parcelCollectHoursContainer.removeAllViews()
            for (day in parcelCollectDoorHours.keys) {
                val hours = parcelCollectDoorHours[day]
                val row = OpenHoursRowBinding.inflate(
                    LayoutInflater.from(context)
                )
                row.textDayOfWeek.text = day
                row.textOpenHours.text = hours
                expandableBinding.parcelCollectHoursContainer.addView(row.root)
            }
            setSpecialHoursFooter(parcelCollectHours, expandableBinding.parcelCollectHoursFooter)
            // The location line is shown only for a non-null, non-empty description, which fills
            // the placeholder in the format string through String.format.
            if (parcelCollectDescription != null && parcelCollectDescription.isNotEmpty()) {
                expandableBinding.parcelCollectLocation.visibility = View.VISIBLE
                val format = context.getString(R.string.location_parcel_collect_location)
                val text = format.format(parcelCollectDescription)
                expandableBinding.parcelCollectLocation.text = text
            } else {
                expandableBinding.parcelCollectLocation.visibility = View.GONE
            }
        }
        // The subtitle follows only the opening-hours special state, so the parcel collect state
        // never affects it, and NONE passes null.
        setOrHideSubtitle(
            when (collectionHours) {
                SpecialHours.NONE -> null
                SpecialHours.LONGER -> R.string.location_special_hours_week
                SpecialHours.TODAY -> R.string.location_special_hours_today
            }
        )
    }
}
