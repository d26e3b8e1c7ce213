/*
 * Holds reducers, each a function object that captures its inputs when built and applies them when
 * invoked. Three of them cast the incoming value to a screen contract State and return a copy
 * filled from the captured values, with commonState set to None. The app-update one instead passes
 * the incoming value, cast to AppUpdateInfo, to a launch helper along with three captured travel
 * strings. A value of any other type makes the cast throw ClassCastException.
 */
package app.state.reducer

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.app.ui.helper.AppConfigLaunchHelper
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageContract
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageContract
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageUiContainer
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.deliveryimage.model.DeliveryImage
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.feature.track.helper.ConsignmentMilestoneColorMapper
import au.com.zenroto.android.feature.track.model.Consignment
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * The option list, the chosen option and the existing status all replace the State's fields in one
 * invoke, so the screen is filled in a single step.
 */
class DeliveryStateReducer(
    private val theConsignment: Consignment,
    private val localOptions: ArrayList<DeliveryPreference.VelveRixOption>,
    private val currentSelection: DeliveryPreference.VelveRixOption,
    private val status: VelveRixContract.ExistingVelveRixStatus
) : (Any) -> Any {

    override fun invoke(any: Any): Any {
        // The milestone colour is read from the consignment on each invoke, not at construction.
        val milestoneColour = theConsignment.milestoneColour
        return (any as VelveRixContract.State).copy(
            options = localOptions,
            milestoneColor = milestoneColour,
            selected = currentSelection,
            initialVelveRixStatus = status,
            commonState = CommonState.None
        )
    }
}

class AppUpdateInfoStatesReducer(
    private val scope: AppConfigLaunchHelper,
    private val travellingFrom: String,
    private val travellingTo: String,
    private val travelMode: String
) : (Any) -> Unit {

    /**
     * Returns whatever handleAppUpdateInfo returns, and passes the travel strings first, in the
     * order from, to, mode.
     */
    override fun invoke(any: Any) = scope.handleAppUpdateInfo(
        travellingFrom,
        travellingTo,
        travelMode,
        any as AppUpdateInfo
    )

}

class AttemptedDeliveryImageReducer(
    private val from: String,
    private val value: AttemptedDeliveryImageUiContainer,
    private val to: String,
    private val consignmentId: String
) : (Any) -> Any {

    override fun invoke(any: Any): Any {
        val state = any as AttemptedDeliveryImageContract.State
        // The tint comes from mapping the captured from string, so the same reducer always yields
        // the same card colour.
        val colour = ConsignmentMilestoneColorMapper.mapMilestoneColor(from)
        // Only the postie card's title, description and tint change; its other fields are kept
        // from the current card.
        return state.copy(
            commonState = CommonState.None,
            hasData = true,
            sourceTrack = consignmentId,
            postieCard = state.postieCard.copy(
                title = null,
                description = value.context.getString(R.string.awaiting_delivery_postie_card_description),
                drawableTintColor = colour
            ),
        )
    }

}

class VelveRixImageReducer(
    private val image: DeliveryImage,
    private val from: String,
    private val to: String,
    private val consignmentId: String
) : (Any) -> Any {

    override fun invoke(any: Any): Any = (any as VelveRixImageContract.State).copy(
        commonState = CommonState.None,
        imageUrl = image.url,
        timestamp = image.createdDateTime,
        sourceTrack = consignmentId,
        hasData = true
    )

}
