/*
 * Runs one of fifteen UI actions picked by the type code, with the two untyped fields first and
 * second as its arguments. Each branch casts those fields to the types it expects, so whoever
 * builds an ActionRunner must match the arguments to the code, or invoke throws
 * ClassCastException. Many branches build a screen contract UiEvent and hand it to an (Any) ->
 * Unit callback carried in one of the fields. Others act directly on a fragment, activity,
 * navigation controller or Compose state passed in.
 */
package app.error

import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.track.dialog.DeferredAction
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.AuthErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.ErrorResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity
import au.com.zenroto.android.feature.more.ui.screen.MoreContract
import au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.Operation
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinContract
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment
import javax.net.ssl.SSLException

class ActionRunner(
    val type: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Codes 12 and 14, negatives and anything above 15 all fall to the else branch and open the
     * terms link.
     */
    override fun invoke(): Any? = when (type) {
        7 -> onHelpButtonClicked()
        15 -> onPromotionLinkClicked()
        10 -> hideSmartMessage()
        11 -> navigateToParcelLockerDetails()
        4 -> onRotationClicked()
        9 -> onItemAnimationFinished()
        3 -> onSecurityError()
        6 -> finishIfNotHandled()
        0 -> goToLogin()
        13 -> onCopyToClipboard()
        1 -> onSslError()
        5 -> onEndIconClicked()
        8 -> removeOperation()
        2 -> onPasswordVisibilityToggled()
        else -> onTermsLinkClicked()
    }

    private fun onHelpButtonClicked() {
        // Only the first element of the Pair is read as the label. The callback comes from first,
        // the reverse of the promotion branch.
        val label = (second as Pair<*, *>).first as String
        val event = ParcelLockerPinContract.UiEvent.OnHelpButtonClicked(label)
        (first as (Any) -> Unit).invoke(event)
    }

    private fun onPromotionLinkClicked() {
        val link = (first as MoreContract.PromotionItemData).promotionLinkTitle
        // A promotion without a link title sends no event at all.
        if (link != null) {
            val event = MoreContract.UiEvent.OnPromotionLinkClick(link)
            (second as (Any) -> Unit).invoke(event)
        }
    }

    private fun hideSmartMessage() {
        val event = first as ISessionManager.Event
        // Every event other than Logout is ignored.
        if (event is ISessionManager.Event.Logout) {
            val fragment = second as TrackListViewFragment
            // Fails fast if the manager has not been injected
            fragment.smartMessageManager
            // The cache is held on SmartMessageManager itself, not on this fragment's instance, so
            // it is cleared for every reader of the class.
            SmartMessageManager.cachedMessages = null
            fragment.trackListController.hideSmartMessage()
        }
    }

    private fun navigateToParcelLockerDetails() {
        val activity = first as FindLocationDetailsActivity
        // The analytics call runs before the collection point is shown.
        activity.trackAction(R.string.analytics_button, R.string.analytics_delivery)
        activity.showCollectionPoint(second as CollectionPoint)
    }

    private fun onRotationClicked() {
        val rotation = first as MutableFloatState
        // Rotates the image by 90 degrees and reports the click
        rotation.floatValue = rotation.value + 90.0f
        val event = PhotoViewContract.UiEvent.OnRotationClicked
        (second as (Any) -> Unit).invoke(event)
    }

    private fun onItemAnimationFinished() {
        // The listener comes from second, and the recycler view is reached through the fragment in
        // first.
        val listener = second as TrackListViewFragment.AfterItemAnimationListener
        (first as TrackListViewFragment).binding.recyclerView.addOnItemTouchListener(listener.touchListener)
    }

    private fun onSecurityError() {
        // The throwable inside the SecurityError is passed on with the same true flag that the SSL
        // branch uses.
        val securityError = (second as ErrorState.SecurityError).throwable
        val error = first as ActivityErrorHandler
        error.handleUnrecoverableError(true, securityError)
    }

    private fun finishIfNotHandled() {
        // popBackStack returns false when there is no entry to pop. Only then is the activity
        // finished, and a null activity is skipped.
        if (!(first as NavController).popBackStack()) {
            val activity = second as Activity?
            activity?.finish()
        }
    }

    private fun goToLogin() {
        val handler = first as AuthErrorHandler
        // The API type comes from second. The other arguments are fixed values.
        handler.navigationHelper.gotoLogin(handler.activity, false, second as ZenroToAPIType, 999999, null)
    }

    private fun onCopyToClipboard() {
        // Here second holds the text and first holds the callback.
        val event = AccountDetailsContract.UiEvent.OnCopyToClipboard(second as String)
        (first as (Any) -> Unit).invoke(event)
    }

    private fun onSslError() {
        (first as ErrorResolver).activityErrorHandler.handleUnrecoverableError(true, second as SSLException)
    }

    private fun onEndIconClicked() {
        val state = first as TopAppBarUiContract.State
        val onEvent = second as (Any) -> Unit
        when {
            // Cancel is sent only when the bar can cancel and shows no back button. With canCancel
            // true and hasBackButton true, BackClicked is sent.
            state.canCancel && !state.hasBackButton -> {
                val event = TopAppBarUiContract.UiEvent.CancelClicked
                onEvent.invoke(event)
            }
            else -> {
                val event = TopAppBarUiContract.UiEvent.BackClicked
                onEvent.invoke(event)
            }
        }
    }

    private fun removeOperation() {
        val fragment = first as TrackListFragment
        val operation = second as Operation<Consignment>?
        val manager = fragment.trackManager
        // A null operation skips the removal and the save, but the list is still refreshed from
        // the cache.
        if (operation != null) {
            val operationManager = manager.operationManager
            // Removal locks on the operation manager so it does not interleave with other code
            // that synchronizes on the same object. The save runs after the lock is released.
            synchronized(operationManager) {
                operationManager.operations.remove(operation)
            }
            manager.operationManager.saveCurrentOperations()
        }
        fragment.refreshFromCache(false)
    }

    private fun onPasswordVisibilityToggled() {
        val visibilityState = first as MutableState<Boolean>
        // The state flips before the callback runs, so the callback receives the new value. If the
        // state was true, the callback gets false.
        visibilityState.value = !visibilityState.value
        (second as (Boolean) -> Unit).invoke(visibilityState.value)
    }

    private fun onTermsLinkClicked() {
        // The callback takes Any?, so a null link is forwarded as it is.
        val url = (second as TermsAndConditionsUiContract.TermsAndConditions).link
        (first as (Any?) -> Unit).invoke(url)
    }
}
