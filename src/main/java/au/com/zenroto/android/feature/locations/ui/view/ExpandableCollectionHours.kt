/*
 * Shows a location's opening hours and parcel collection hours as day rows inside an expandable
 * section. initialize injects the hours utility and analytics manager from the "rootscope"
 * Toothpick scope, and onRootReady inflates the content binding into the base view's expandable
 * content. setLocation reads both lateinit properties, so it needs both steps to have run first.
 * It fetches day-to-hours maps and special-hours states from LocationPointHoursUtil, fills the two
 * containers, and sets the header subtitle.
 */
package au.com.zenroto.android.feature.locations.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.view.expandablelayout.ExpandableView
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.ui.R
import au.com.zenroto.android.feature.locations.ui.databinding.CollectionDetailsExpandableHoursBinding
import au.com.zenroto.android.feature.locations.ui.databinding.OpenHoursRowBinding
import au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil
import javax.inject.Inject
import kotlin.jvm.JvmOverloads
import toothpick.Toothpick

/**
 * Expandable section listing a location's opening hours and parcel collection hours.
 */

class ExpandableCollectionHours @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ExpandableView(context, attrs, defStyleAttr), AnalyticsTrackable {

    /**
     * Assigned in onRootReady. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var expandableBinding: CollectionDetailsExpandableHoursBinding

    @Inject
    lateinit var locationPointHoursUtil: LocationPointHoursUtil

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    override fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        super.initialize(context, attrs, defStyleAttr)
        // The @Inject fields stay uninitialised until this injection runs.
        Toothpick.inject(this, Toothpick.openScopes("rootscope"))
    }

    override fun onRootReady(root: LinearLayout) {
        // Passing true attaches the inflated layout straight into the expandable content container
        // of the base binding.
        expandableBinding = CollectionDetailsExpandableHoursBinding.inflate(
            LayoutInflater.from(context),
            binding.expandableContent, true
        )
    }

    override fun getExpandableTitle(): Int {
        return R.string.locations_details_pickup_hours
    }

    /**
     * Returns 0, which is never a valid resource id.
     */
    override val analyticsTrackRes: Int
        get() = 0

    /**
     * CLOSED shows the closed-today text and OPEN shows the public-holiday text. NONE clears the
     * text and hides the view.
     */
    fun setSpecialHoursText(hours: LocationPointHoursUtil.SpecialHours, view: TextView) {
        // Handle special hours
        val specialHoursText = when (hours) {
            LocationPointHoursUtil.SpecialHours.CLOSED -> R.string.locations_details_closed_today
            LocationPointHoursUtil.SpecialHours.OPEN -> R.string.locations_details_public_holiday
            LocationPointHoursUtil.SpecialHours.NONE -> null
        }
        view.text = specialHoursText?.let { context.getString(it) }
        view.visibility = if (specialHoursText != null) VISIBLE else GONE
    }

    /**
     * getSpecialHours is asked twice, once for opening hours and once with isCollection = true for
     * collection hours.
     */
    fun setLocation(locationPoint: LocationPoint) {
        val openHoursSpecial =
            locationPointHoursUtil.getSpecialHours(locationPoint.hours)
        val collectionHoursSpecial =
            locationPointHoursUtil.getSpecialHours(locationPoint.hours, isCollection = true)
        val openHours = locationPointHoursUtil.getOpenHours(locationPoint.hours)
        // When the map is null or empty, nothing in the opening hours section is changed.
        if (openHours != null && openHours.keys.isNotEmpty()) {
            expandableBinding.openHoursContainer.visibility = VISIBLE
            // Clearing first stops rows from an earlier setLocation call from piling up.
            expandableBinding.openHoursContainer.removeAllViews()
            // Rows follow the map's key order. Each key is a day label and its value is the hours
            // text. Each row is inflated without a parent and then added.
            for (openHour in openHours.keys) {
                val value = openHours[openHour]
                val openHoursRowBinding =
                    OpenHoursRowBinding.inflate(LayoutInflater.from(context))
                openHoursRowBinding.dayText.text = openHour
                openHoursRowBinding.hoursText.text = value
                expandableBinding.openHoursContainer.addView(openHoursRowBinding.root)
            }

            // The opening special-hours text is only updated when opening hours exist.
            setSpecialHoursText(openHoursSpecial, expandableBinding.openHoursSpecialText)
        }

        val collectionHours = locationPointHoursUtil.getCollectionHours(locationPoint.hours)
        val collectionDescription = locationPoint.parcelCollectDescription
        // Collection rows, special text and the description are only updated when collection hours
        // exist.
        if (collectionHours != null && collectionHours.keys.isNotEmpty()) {
            expandableBinding.collectionHoursLayout.visibility = VISIBLE
            expandableBinding.collectionHoursContainer.removeAllViews()
            for (collectionHour in collectionHours.keys) {
                val value = collectionHours[collectionHour]
                val collectionHoursRowBinding =
                    OpenHoursRowBinding.inflate(LayoutInflater.from(context))
                collectionHoursRowBinding.dayText.text = collectionHour
                collectionHoursRowBinding.hoursText.text = value
                expandableBinding.collectionHoursContainer.addView(collectionHoursRowBinding.root)
            }

            setSpecialHoursText(collectionHoursSpecial, expandableBinding.collectionHoursSpecialText)

            // Collection description
            if (!collectionDescription.isNullOrEmpty()) {
                expandableBinding.collectionDescriptionText.visibility = VISIBLE
                val collectionDescriptionText = String.format(
                    context.getString(R.string.locations_collection_hours_format),
                    collectionDescription
                )
                expandableBinding.collectionDescriptionText.text = collectionDescriptionText
            } else {
                expandableBinding.collectionDescriptionText.visibility = GONE
            }
        }

        // The subtitle depends only on the opening hours special state, and NONE passes null. The
        // collection special state never affects it.
        setOrHideSubtitle(
            when (openHoursSpecial) {
                LocationPointHoursUtil.SpecialHours.OPEN -> R.string.locations_details_holiday_subtitle
                LocationPointHoursUtil.SpecialHours.CLOSED -> R.string.locations_details_closed_subtitle
                LocationPointHoursUtil.SpecialHours.NONE -> null
            }
        )
    }
}
