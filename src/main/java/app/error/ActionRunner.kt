package app.error

import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.track.dialog.DeferredAction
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
import au.com.zenroto.android.feature.track.model.Operation
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinContract
import au.com.zenroto.android.feature.track.ui.view.list.AfterItemAnimationListener
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment
import java.util.Locale
import javax.net.ssl.SSLException
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.internal.isMissing
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.internal.d

/**
 * The type picks the action in invoke. first and second hold that action's arguments and are cast
 * to the type it expects.
 */
class ActionRunner(
    val type: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Always builds a type 12 runner. Only the factory and the list are kept.
     */
    constructor(
        factory: MainDispatcherFactory,
        factories: ArrayList<*>,
        testFactory: TestMainDispatcherFactory
    ) : this(12, factory, factories)

    private fun createMainDispatcher(): MainCoroutineDispatcher {
        val factory = first as MainDispatcherFactory
        val factories = second as ArrayList<MainDispatcherFactory>
        val dispatcher = try {
            factory.createDispatcher(factories)
        } catch (e: Throwable) {
            try {
                // The rethrown e is caught by the catch below, so every failure here ends in the
                // IllegalStateException. Its cause is e when a() succeeds, or the failure from a()
                // otherwise.
                factory.a()
                throw e
            } catch (e1: Throwable) {
                throw IllegalStateException(
                    "Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
                    e1
                )
            }
        }
        // A non-missing dispatcher is returned as is. A missing one is reported through the
        // exception below.
        if (!dispatcher.isMissing()) {
            return dispatcher
        }
        // Dispatching to the missing dispatcher yields the failure reported as the cause
        val failure = runCatching { dispatcher.dispatch(dispatcher, DeferredAction(2)) }.exceptionOrNull()
        throw IllegalStateException(
            "Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
            failure
        )
    }

    /**
     * Type numbers are not in order. Any type not listed, including negative ones, runs
     * onTermsLinkClicked.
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
        16 -> buildNamesMap()
        13 -> onCopyToClipboard()
        1 -> onSslError()
        12 -> createMainDispatcher()
        5 -> onEndIconClicked()
        14 -> createEnumDescriptor()
        8 -> removeOperation()
        2 -> onPasswordVisibilityToggled()
        else -> onTermsLinkClicked()
    }

    private fun onHelpButtonClicked() {
        val label = (second as Pair<*, *>).first as String
        val event = ParcelLockerPinContract.UiEvent.OnHelpButtonClicked(label)
        (first as (Any) -> Unit).invoke(event)
    }

    private fun onPromotionLinkClicked() {
        val link = (first as MoreContract.PromotionItemData).link
        // A promotion with no link sends no event.
        if (link != null) {
            val event = MoreContract.UiEvent.OnPromotionLinkClick(link)
            (second as (Any) -> Unit).invoke(event)
        }
    }

    private fun hideSmartMessage() {
        val event = first as ISessionManager.Event
        if (event is ISessionManager.Event.Logout) {
            val fragment = second as TrackListViewFragment
            // Fails fast if the manager has not been injected
            fragment.smartMessageManager
            // The shared active message is cleared before the view is hidden. This happens on
            // logout events only. Other session events do nothing.
            SmartMessageManager.activeMessage = null
            fragment.smartMessageView.hideSmartMessage()
        }
    }

    private fun navigateToParcelLockerDetails() {
        val activity = first as FindLocationDetailsActivity
        // The tracking action is recorded before the collection point is shown.
        activity.trackAction(intArrayOf(2132017250, 2132017302))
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
        val listener = second as AfterItemAnimationListener
        (first as TrackListViewFragment).viewModel.touchListenerState.m(listener.touchListener)
    }

    private fun onSecurityError() {
        val securityError = (second as ErrorState.SecurityError).cause
        val error = first as ActivityErrorHandler
        error.handleUnrecoverableError(true, securityError)
    }

    private fun finishIfNotHandled() {
        // The activity is finished only when q() returns false. A null activity is skipped.
        if (!(first as NavController).q()) {
            val activity = second as Activity?
            activity?.finish()
        }
    }

    private fun goToLogin() {
        val handler = first as AuthErrorHandler
        handler.navigationHelper.gotoLogin(handler.activity, false, second as ZenroToAPIType, 999999, null)
    }

    private fun buildNamesMap(): Map<String, Int> {
        val map = LinkedHashMap<String, Int>()
        val json = second as Json
        val descriptor = first as SerialDescriptor
        // Enum names are lowercased when the flag is set
        val lowercase = json.a.m && descriptor.e() == SerialKind.ENUM
        d(descriptor, json)
        for (index in 0 until descriptor.f()) {
            val jsonNames = descriptor.i(index).filterIsInstance<JsonNames>().singleOrNull()
            // Each JsonNames alias maps to the element's index. Element names are added only when
            // lowercasing, so otherwise the map holds aliases alone.
            jsonNames?.names?.forEach { alias ->
                val name = if (lowercase) alias.lowercase(Locale.ROOT) else alias
                a(map, descriptor, name, index)
            }
            val elementName = if (lowercase) descriptor.g(index).lowercase(Locale.ROOT) else null
            if (elementName != null) {
                a(map, descriptor, elementName, index)
            }
        }
        // An empty result is returned as emptyMap() rather than the empty LinkedHashMap.
        return if (map.isEmpty()) emptyMap() else map
    }

    private fun onCopyToClipboard() {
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
            // Cancel is sent only when cancel is enabled and back is not. Every other state,
            // including both disabled, sends Back.
            state.cancelEnabled && !state.backEnabled -> {
                val event = TopAppBarUiContract.UiEvent.CancelClicked
                onEvent.invoke(event)
            }
            else -> {
                val event = TopAppBarUiContract.UiEvent.BackClicked
                onEvent.invoke(event)
            }
        }
    }

    private fun createEnumDescriptor(): SerialDescriptor {
        val serializer = first as EnumSerializer<*>
        val values = serializer.a
        // The descriptor is sized to the number of enum values.
        val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(second as String, values.size)
        for (value in values) {
            // Elements are added in the order of the enum values, and none of them is optional.
            descriptor.addElement(value.name, false)
        }
        return descriptor
    }

    private fun removeOperation() {
        val fragment = first as TrackListFragment
        val operation = second as Operation?
        val manager = fragment.trackManager
        if (operation != null) {
            val operationManager = manager.operationManager
            // The list is changed under a lock on the operation manager. It is persisted after the
            // lock is released.
            synchronized(operationManager) {
                operationManager.operations.remove(operation)
            }
            manager.operationManager.persist()
        }
        // The list is refreshed even when no operation was given.
        fragment.refreshFromCache(false)
    }

    private fun onPasswordVisibilityToggled() {
        val visibilityState = first as MutableState<Boolean>
        // The callback receives the new, already toggled value.
        visibilityState.value = !visibilityState.value
        (second as (Boolean) -> Unit).invoke(visibilityState.value)
    }

    private fun onTermsLinkClicked() {
        val url = (second as TermsAndConditionsUiContract.TermsAndConditions).url
        (first as (Any?) -> Unit).invoke(url)
    }
}
