/*
 * Builds the UI state of the attempted-delivery card for one consignment and turns card clicks
 * into navigation flags. initCard decides whether the card is visible, launches a work-centre
 * lookup in the injected scope and hands the result to handleLocationSuccess, which writes the
 * card's title, description, highlight text and button flags through updateState. handleUiEvent
 * only raises or clears flags, and afterUiEvent passes every event to the analytics manager. The
 * analytics manager also gets its screen name and consignment parameters from initCard.
 */
package au.com.zenroto.android.feature.attempteddelivery.ui.view

import android.app.Application
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.attempteddelivery.ui.AttemptedDeliveryCardAnalyticsManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.locations.data.LocationSearchManager
import au.com.zenroto.android.feature.locations.model.FeatureServiceType
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.model.LocationPoints
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.getAttemptedDeliveryEvent
import au.com.zenroto.android.feature.track.model.hasAttemptedDeliveryEvent
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import toothpick.InjectConstructor

@InjectConstructor
class AttemptedDeliveryCardUiContainer(
    private val coroutineScope: CoroutineScope,
    private val appConfigManager: ILocalAppConfigManager,
    private val locationSearchManager: LocationSearchManager,
    private val dateUtil: DateUtil,
    private val context: Application,
    private val apCredentialStore: APCredentialStore,
    private val analyticsManager: AttemptedDeliveryCardAnalyticsManager
) :
    UiContainer<BaseUiEvent, AttemptedDeliveryCardUiContract.State>(AttemptedDeliveryCardUiContract.State()),
    AttemptedDeliveryCardUiContract {

    /**
     * Returns the constructor's scope, the same one initCard launches its location lookup in.
     */
    override val scope: CoroutineScope
        get() = coroutineScope

    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    /**
     * Each click raises one show flag and leaves the others alone. OnNavigationHandled clears all
     * three at once, so a flag stays true until the screen sends that event. Any other BaseUiEvent
     * matches no branch and changes nothing.
     */
    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            AttemptedDeliveryCardUiContract.UiEvent.OnLocationDetailsClicked -> {
                updateState { copy(isShowingCollectionDetails = true) }
            }

            AttemptedDeliveryCardUiContract.UiEvent.OnNavigationHandled -> {
                updateState {
                    copy(
                        isShowingCollectionDetails = false,
                        isShowingAttemptedDeliveryPhoto = false,
                        isShowingLearnMore = false
                    )
                }
            }

            AttemptedDeliveryCardUiContract.UiEvent.OnAttemptedDeliveryPhotoClicked -> {
                updateState { copy(isShowingAttemptedDeliveryPhoto = true) }
            }

            AttemptedDeliveryCardUiContract.UiEvent.OnAttemptedDeliveryLearnMoreClicked -> {
                updateState { copy(isShowingLearnMore = true) }
            }
        }
    }

    /**
     * The card shows for an attempted delivery, or for an item awaiting collection that still has
     * an attempted-delivery event. Example: awaiting collection with no such event gives isVisible
     * false, and no lookup or analytics setup runs.
     */
    fun initCard(consignment: Consignment, screenName: String?) {
        val isAttemptedDeliveryCard = consignment.isAttemptedDelivery ||
                (consignment.isAwaitingCollection && consignment.hasAttemptedDeliveryEvent())
        updateState { copy(isVisible = isAttemptedDeliveryCard) }
        if (isAttemptedDeliveryCard) {
            // Attempted deliveries take the work centre from the event's toWcid.
            // Awaiting-collection items use the consignment's own collection work centre, and
            // either may be null.
            val workCentreId = if (consignment.isAttemptedDelivery) consignment.getAttemptedDeliveryEvent()?.toWcid else consignment.awaitingCollectionWorkCentreId
            coroutineScope.launch {
                // A null id is dropped by filterNotNull, so the flow ends empty and onEmpty still
                // fills the card with fallback text.
                flowOf(workCentreId)
                    .filterNotNull()
                    .transformLatest {
                        // The catch swallows lookup errors. A failed lookup then emits nothing and
                        // reaches onEmpty instead of failing the collector.
                        emitAll(locationSearchManager.getWorkCenter(it).asFlow().catch { _ -> })
                    }
                    .onEach { fetchedLocations ->
                        // Keep parcel lockers and supported location types that offer service code 95
                        fetchedLocations.points = fetchedLocations.points.filter { location ->
                            (location.type in locationServiceCodes && "95" in (location.serviceCodes
                                ?: emptySet())) || location.type == FeatureServiceType.PARCEL_LOCKER.code
                        } as MutableList<LocationPoint>
                        // The original workCentreId is passed even if the filter removed every
                        // point. In that case the collection button still shows while the text
                        // falls back to the no-location wording.
                        handleLocationSuccess(
                            locations = fetchedLocations,
                            consignment = consignment,
                            workCentreId = workCentreId
                        )
                    }
                    .onEmpty {
                        // Passing a null workCentreId here hides the collection details button.
                        handleLocationSuccess(
                            locations = null,
                            consignment = consignment,
                            workCentreId = null
                        )
                    }
                    .onCompletion { cause ->
                        updateState { copy(drawableCard = drawableCard.copy(isLoading = false)) }
                        // onCompletion runs after success too, clearing the loading flag. A
                        // non-null cause, such as an exception thrown in onEach or cancellation of
                        // the scope, renders the fallback text with no work centre.
                        if (cause != null) {
                            handleLocationSuccess(
                                locations = null,
                                consignment = consignment,
                                workCentreId = null
                            )
                        }
                    }.collect()
            }
            // Null id or milestone status become empty strings. The status is lowercased with
            // Locale.ENGLISH so the value does not change with the device language.
            with(analyticsManager) {
                this.screenName = screenName
                eventParams.apply {
                    put(context.getString(R.string.key_consignment_id), consignment.id.orEmpty())
                    put(
                        context.getString(R.string.screen_param_milestone_status),
                        consignment.milestoneStatus?.lowercase(Locale.ENGLISH).orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Text is chosen in priority order: restricted article, then awaiting collection, then
     * attempted delivery with a ready-to-collect date. Every call sets isLoading to false.
     */
    private fun handleLocationSuccess(
        locations: LocationPoints?,
        consignment: Consignment,
        workCentreId: String?
    ) {
        val isRestrictedArticle = consignment.isValidRestrictedArticle?.isRestricted == true
        val isAwaitingCollection = consignment.isAwaitingCollection
        // Names the first location point when there is one, else uses the generic
        // awaiting-collection subtitle.
        val awaitingCollectionTitleString: (LocationPoints?) -> String = { points ->
            if (points != null && !points.points.isNullOrEmpty()) context.getString(
                R.string.attempted_delivery_title_awaiting,
                points.points.first().name
            )
            else context.getString(R.string.attempted_delivery_subtitle_awaiting)
        }
        // The Triple holds the description, the footer text and whether to show the footer. Only
        // the date branch ever sets showFooter to true.
        val (locatorString, footerString, showFooter) = if (isRestrictedArticle) {
            // Restricted items requiring ID get their own wording; a null requireID counts as
            // false.
            val requireIdRestricted = consignment.isValidRestrictedArticle?.requireID == true
            Triple(
                if (requireIdRestricted) context.getString(R.string.attempted_delivery_title_restricted_with_id)
                else context.getString(R.string.attempted_delivery_title_restricted),
                null,
                false
            )
        } else if (isAwaitingCollection) Triple(
            awaitingCollectionTitleString(locations),
            null,
            false
        )
        else {
            val rawReadyToCollectDate = consignment.latestEvent?.readyToCollectDateTime
            val readyToCollectDate = rawReadyToCollectDate?.let {
                // Milliseconds are stripped before ISO parsing. The result is the time in the
                // system display format, then ", ", then the day of week, day and month. If
                // parsing yields null, readyToCollectDate is null.
                dateUtil.parseISODate(dateUtil.stripMilliSecond(it))?.let { localDate ->
                    dateUtil.toLocalTime(localDate).let { localTime ->
                        dateUtil.formatTimeWithSystemDisplaySettings(
                            context,
                            localTime
                        ) + ", " + dateUtil.formatDowDayMonth(localDate)
                    }
                }
            }
            // Needs both at least one location and a parsed date. Example: one locker returned but
            // no readyToCollectDateTime gives the default locator and no highlight. This branch
            // names the last point, while the awaiting title names the first.
            if (locations != null && !locations.points.isNullOrEmpty() && readyToCollectDate != null) Triple(
                context.getString(
                    R.string.attempted_delivery_locator_awaiting,
                    locations.points.lastOrNull()?.name,
                    readyToCollectDate
                ),
                context.getString(
                    R.string.attempted_delivery_footer,
                    readyToCollectDate
                ),
                true
            )
            else Triple(
                context.getString(R.string.attempted_delivery_locator_default),
                null,
                false
            )
        }
        // Restricted items always show the no-signature message. Otherwise the title comes from
        // the first article's first detail: its first event whose milestone contains "Attempted
        // Delivery", ignoring case. The description is trimmed, and blank becomes null.
        val attemptedDeliveryArticleMessage =
            if (isRestrictedArticle) context.getString(R.string.no_signature_required) else consignment.articles?.firstOrNull()?.details?.firstOrNull()?.events?.firstOrNull { event ->
                event.milestone?.contains("Attempted Delivery", ignoreCase = true) == true
            }?.description?.trim()?.takeIf { desc -> desc.isNotEmpty() }
        // The collection centre button needs a work centre; the photo button an image of the
        // user's own single article.
        updateState {
            // The consignment and work centre id are kept in state next to the button flags
            // derived from them.
            copy(
                drawableCard = drawableCard.copy(
                    title = attemptedDeliveryArticleMessage,
                    description = locatorString,
                    highlightText = if (showFooter) footerString else null,
                    isLoading = false
                ),
                showCollectionDetails = workCentreId != null,
                showAttemptedDeliveryPhoto = consignment.hasAttemptedDeliveryImage(),
                consignment = consignment,
                wcid = workCentreId
            )
        }
    }
}
