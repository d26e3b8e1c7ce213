/*
 * Builds the attempted-delivery or awaiting-collection panel for a consignment's tracking detail.
 * init picks a work centre id, looks it up through the location search manager (an Rx source read
 * as a Flow) and filters the returned points. It then hands them to updateFromConsignment, which
 * picks the texts and button and writes them through the inherited reduceState. A missing id or a
 * lookup that yields nothing sends null points to the same method, so a fallback panel is still
 * written.
 */
package au.com.zenroto.android.feature.track.view.compose

import android.app.Application
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.locations.model.FeatureServiceType
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import au.com.zenroto.android.feature.locations.model.locations.LocationPoints
import au.com.zenroto.android.feature.locations.service.LocationSearchManager
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.getAttemptedDeliveryEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

class AttemptedDeliveryUiContainer(
    private val viewModelScope: CoroutineScope,
    private val locationSearchManager: LocationSearchManager,
    private val dateUtil: DateUtil,
    private val application: Application
) : GenericTrackDetailPostieUiContainer(
    viewModelScope
) {
    fun init(consignment: Consignment) {
        // For an attempted delivery the id is the attempted-delivery event's toWcid, otherwise the
        // awaiting-collection work centre; either may be null.
        val workCentreId =
            if (consignment.isAttemptedDelivery) consignment.getAttemptedDeliveryEvent()?.toWcid
            else consignment.awaitingCollectionWorkCentreId
        viewModelScope.launch {
            // A null id is dropped by filterNotNull, leaving an empty flow, so no lookup runs and
            // onEmpty writes the fallback.
            flowOf(workCentreId)
                .filterNotNull()
                .transformLatest { wcid ->
                    emitAll(
                        locationSearchManager.getWorkCenter(wcid).asFlow().catch {
                            // Lookup errors are caught here; the lambda's emptyFlow is not
                            // emitted, so the inner flow just ends, and with no values emitted the
                            // onEmpty fallback runs.
                            emptyFlow<LocationPoints>()
                        }
                    )
                }
                .onEach { locationPoints ->
                    // keep post offices / delivery centres offering service "95", and parcel lockers
                    locationPoints.points = locationPoints.points.filter {
                        (it.type in serviceCodes && it.serviceCodes?.contains("95") == true) ||
                            (it.type == FeatureServiceType.PARCEL_LOCKER.code)
                    } as MutableList<LocationPoint>
                    // After filtering the list may be empty, which updateFromConsignment treats
                    // like null. For example, a parcel locker stays whatever its codes, while a
                    // post office without "95" is dropped.
                    updateFromConsignment(locationPoints, consignment)
                }
                .onEmpty { // fallback if the location can't be found
                    updateFromConsignment(null, consignment)
                }
                .onCompletion {
                    // An unchanged copy of the state is pushed on every completion; if the flow
                    // ended with an exception, the null-points fallback is also written.
                    reduceState { this.copy() }
                    it?.let { updateFromConsignment(null, consignment) }
                }
                .collect()
        }
    }

    /**
     * Chooses a subtitle, callout text and button state from the consignment and the filtered
     * points, then stores them with the title from the API event.
     */
    private fun updateFromConsignment(
        locationPoints: LocationPoints?,
        consignment: Consignment
    ) {
        val awaitingCollection = consignment.isAwaitingCollection
        val (subtitle, eta, buttonState) = when {
            // awaiting collection
            awaitingCollection -> Triple(
                locationPoints?.points.takeIf { !it.isNullOrEmpty() }?.let {
                    // Awaiting collection names the first point; with no points it uses the
                    // generic fallback string. No callout or button is shown in either case.
                    val location = locationPoints?.points?.firstOrNull()?.name
                    application.getString(
                        R.string.attempted_delivery_dialog_description_awaiting_collection,
                        location
                    )
                } ?: application.getString(R.string.attempted_delivery_dialog_description_awaiting_collection_fallback),
                null,
                null
            )
            else -> { // attempted delivery
                val latestEvent =
                    consignment.latestEvent
                // The timestamp is parsed after stripping milliseconds and shown as "<local time>,
                // <day-of-week day month>"; a failed parse leaves dateTime null.
                val dateTime = latestEvent?.readyToCollectDateTime?.let {
                    dateUtil.run {
                        parseISODate(dateUtil.stripMilliSecond(it))
                    }?.run {
                        "${dateUtil.formatTimeWithSystemDisplaySettings(application, dateUtil.toLocalTime(this))}, ${dateUtil.formatDowDayMonth(this)}"
                    }
                }
                when {
                    // Both a readable date and at least one point are needed. Otherwise the
                    // fallback subtitle is shown with no callout or button. The success branch
                    // names the last point rather than the first.
                    dateTime == null || locationPoints?.points.isNullOrEmpty() -> Triple(
                        application.getString(R.string.attempted_delivery_dialog_description_fallback),
                        null,
                        null
                    )
                    else -> Triple(
                        application.getString(
                            R.string.attempted_delivery_dialog_description,
                            locationPoints?.points?.lastOrNull()?.name,
                            dateTime
                        ),
                        application.getString(
                            R.string.attempted_delivery_dialog_description_highlight,
                            dateTime
                        ),
                        GenericTrackDetailPostieUiContract.ButtonState()
                    )
                }
            }
        }
        // Title is the description of the first event with milestone "Attempted Delivery" (any
        // case) in the first article's first detail; blank or missing gives null.
        val subtitleFromApi = consignment.articles
            ?.firstOrNull()
            ?.details
            ?.firstOrNull()
            ?.events
            ?.firstOrNull { event ->
                event.milestone?.equals("Attempted Delivery", ignoreCase = true) == true
            }
            ?.description
            ?.trim()
            ?.takeIf { desc ->
                desc.isNotEmpty()
            }
        // Every field is overwritten together, so fallback cases clear any callout or button set
        // earlier.
        reduceState {
            // update state
            copy(
                title = subtitleFromApi,
                statusDescription = subtitle,
                calloutContent = eta,
                calloutBackground = consignment.milestoneColour,
                buttonState = buttonState
            )
        }
    }
}

/**
 * Point types that are kept only when they also offer service "95".
 */
private val serviceCodes = arrayOf(
    FeatureServiceType.POST_OFFICE.code,
    FeatureServiceType.DELIVERY_CENTRE.code
)
