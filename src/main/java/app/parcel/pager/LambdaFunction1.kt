/*
 * Packs many unrelated one-argument callbacks into one Function1. The constructor stores a target
 * object and a kind number, and invoke casts p1 and target to the types that kind expects before
 * acting on them. Depending on the kind, it updates UI state copies, drives fragments and dialogs,
 * sends analytics, builds serial descriptors or formats reflection types. Branches that do not
 * return a value yield Unit. A target or argument of the wrong type for its kind throws
 * ClassCastException.
 */
package app.parcel.pager

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.recyclerview.widget.RecyclerView

import app.analytics.MultiCallbackAdapter
import app.clicks.SwitchCallback
import app.error.ActionRunner

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.app.ui.StartActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationDetailsFragment
import au.com.zenroto.android.feature.collectionpoint.ui.flow.AddCollectionPointFlowManager
import au.com.zenroto.android.feature.solriria.capturemobile.ui.CaptureMobileAnalyticsTracker
import au.com.zenroto.android.feature.solriria.data.SolriRiaStepConfiguration
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedAnalyticsTracker
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContainer
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContract
import au.com.zenroto.android.feature.solriria.name.ui.CustomerNameAnalyticsTracker
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPointListener
import au.com.zenroto.android.feature.helpandsupport.ui.ContextualHelpFragment
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewUiContainer
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity
import au.com.zenroto.android.feature.locations.ui.LocationAutoCompleteFragment
import au.com.zenroto.android.feature.more.ui.MoreListActivity
import au.com.zenroto.android.feature.more.ui.screen.MoreContract
import au.com.zenroto.android.feature.track.model.SecureLockerInstruction
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinContract
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentPreferencesDialogFragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentPreferencesViewModel
import au.com.zenroto.android.feature.track.ui.view.list.OfflineTrackItemRowView

import com.airbnb.epoxy.EpoxyControllerAdapter

import kotlin.Unit

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * One-argument function whose behaviour is selected by [kind], acting on [target].
 */
@OptIn(InternalSerializationApi::class)
class LambdaFunction1 : Function1<Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 to 28 have their own branches, and any other value runs the
     * customer name analytics branch.
     */
    val kind: Int
    /**
     * Object the chosen branch acts on. Its expected type differs per kind, so it must match the
     * kind given at construction.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wraps a no-argument function with kind fixed to 2, so invoke ignores p1 and returns whatever
     * the function returns.
     */
    constructor(kind: Function0<*>) {
        this.kind = 2
        this.target = kind
    }

    /**
     * Branches that produce a value return early; all others fall through to the final Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as ParcelLockerPinContract.State
                // A null target sets secureLockerInstruction to null in the copy, and the rest of
                // the incoming state is kept.
                val instruction = target as SecureLockerInstruction?
                return state.copy(secureLockerInstruction = instruction?.instructions)
            }
            1 -> {
                // p1 must still be a String, or the cast throws before the overlay is dismissed.
                val message = p1 as String
                (target as ContextualHelpFragment).dismissProgressOverlay()
            }
            2 -> return (target as Function0<*>).invoke()
            3 -> {
                (target as SwitchCallback).invoke(p1)
                // Returning p1 unchanged lets the callback observe a value without altering what
                // is passed on.
                return p1
            }
            4 -> {
                val boolean = target as kotlin.jvm.internal.Ref.BooleanRef
                val cachedValue = p1
                // Only the first null input returns false and sets the flag; every later call
                // returns true. Example: inputs null, null, 5 give false, true, true. A non-null
                // first input gives true and leaves the flag unset, so a later null still returns
                // false once.
                return if (!boolean.element && cachedValue == null) {
                    boolean.element = true
                    false
                } else {
                    true
                }
            }
            5 -> {
                val legacyMatchResult = target as kotlin.text.MatchGroupCollection
                val groupIndex = p1 as Int
                // Returns the group at groupIndex, or null when that group did not take part in
                // the match.
                return legacyMatchResult.get(groupIndex)
            }
            6 -> {
                // Throws NullPointerException for a null p1 before the visibility check runs.
                p1!!.javaClass
                val fragment = target as CollectionDelegationDetailsFragment
                // True whenever the binding root is INVISIBLE or GONE.
                return fragment.binding.root.visibility != View.VISIBLE
            }
            7 -> {
                // Builds a fresh state from the container's pages; p1 is not read.
                val pages = (target as WhatsNewUiContainer).pages
                // goToNextScreen is always false in this state.
                return WhatsNewContract.State(
                    pages = pages,
                    goToNextScreen = false
                )
            }
            8 -> {
                val uiState = p1 as ConsignmentPreferencesViewModel.ConsignmentPreferencesDialogUi
                val fragment = target as ConsignmentPreferencesDialogFragment
                // The carbon neutral badge shows only when the ui state flags it, and GONE also
                // frees its layout space.
                fragment.binding.carbonNeutral.visibility =
                    if (uiState.isCarbonNeutral) View.VISIBLE else View.GONE
                // hasChanges mirrors the notification setting each time a new ui state arrives.
                fragment.hasChanges = uiState.consignmentNotificationEnabled
            }
            9 -> {
                val dialogInterface = p1 as DialogInterface
                val row = target as OfflineTrackItemRowView
                // Passes false as the checked state for the row's own consignment when the dialog
                // callback fires.
                row.onItemChecked(row.offlineConsignment, false)
            }
            10 -> {
                val holder = p1 as com.airbnb.epoxy.EpoxyViewHolder
                val adapter = (target as RecyclerView).adapter
                // Looks up the holder's item id among the controller's models. An adapter that is
                // not an EpoxyControllerAdapter gives null, so the result is false.
                val index = (adapter as? EpoxyControllerAdapter)?.getModelById(holder.itemId)
                return index != null
            }
            // Disposes the target subscription; p1 is ignored.
            11 -> {
                (target as io.reactivex.rxjava3.disposables.Disposable).dispose()
            }
            12 -> {
                val screen = p1 as FragmentScreenDispatcher
                // Returns whatever the manager's handleFlowError gives for this screen.
                return AddCollectionPointFlowManager.handleFlowError(
                    target as AddCollectionPointFlowManager,
                    screen
                )
            }
            13 -> {
                val dialogInterface = p1 as DialogInterface
                (target as ActionRunner).invoke()
            }
            14 -> {
                // Registers the target activity as the CollectionPointListener instance in the
                // module, so injections of that type receive this activity.
                val binder = p1 as toothpick.config.Module
                binder.bind(CollectionPointListener::class.java)
                    .toInstance(target as FindLocationDetailsActivity)
            }
            15 -> {
                val adaptorContainer = p1 as ViewGroup
                // A new fragment is created on each call and replaces any earlier reference held
                // in autoCompleteFragment.
                val locationAutoCompleteFragment = LocationAutoCompleteFragment().apply {
                    arguments = Bundle().apply {
                        // Passes the search view background drawable to the fragment under this
                        // argument key.
                        putInt("serchview_background", R.drawable.bg_search_view)
                    }
                }
                (target as LocationAndHoursActivity).autoCompleteFragment =
                    locationAutoCompleteFragment
                // The activity receives the fragment's analytics callbacks.
                target.autoCompleteFragment.analyticsTrackCallback = target
                val fragmentTransaction =
                    target.supportFragmentManager.beginTransaction()
                // Adds the fragment into the container view by its id, tagged with the fragment's
                // class name so it can later be found by tag.
                fragmentTransaction.add(
                    adaptorContainer.id,
                    target.autoCompleteFragment,
                    LocationAutoCompleteFragment::class.java.name
                )
                // commit schedules the transaction rather than running it at once.
                fragmentTransaction.commit()
            }
            16 -> {
                val result = p1 as Int
                val solriRiaAnalyticsTracker = target as CaptureMobileAnalyticsTracker
                val analyticsManager =
                    solriRiaAnalyticsTracker.analyticsManager
                val context = solriRiaAnalyticsTracker.context
                // Sends one analytics state with a single-entry map, keyed by the customer setup
                // app string and valued by the text of resource p1, together with the customer
                // setup and capture mobile state ids.
                analyticsManager.trackStateResIdsWithData(
                    mapOf(context.getString(R.string.analytics_customer_setup_app) to context.getString(result)), R.string.analytics_customer_setup, R.string.analytics_customer_setup_capture_mobile
                )
            }
            17 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // The descriptor gets two elements: a type name string first, then the value.
                builder.element("type", String.serializer().descriptor)
                val serializer = target as PolymorphicSerializer<*>
                // The value element is contextual and named after the base class; for base class
                // Foo its name is kotlinx.serialization.Polymorphic<Foo>.
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    )
                )
                // Annotations are copied from the serializer's own descriptor.
                builder.annotations = serializer.descriptor.annotations
            }
            18 -> {
                val it = p1 as Int
                val descriptor = target as SerialDescriptor
                // Formats element it as its name, a colon and its descriptor's serial name. For
                // example, element 0 named id with an Int descriptor gives id: kotlin.Int.
                return descriptor.getElementName(it) + ": " + descriptor.getElementDescriptor(it).serialName
            }
            19 -> {
                val typeProjection = p1 as kotlin.reflect.KTypeProjection
                // A null variance marks a star projection and yields *. Otherwise the type string
                // gets an in or out prefix, so OUT with type T gives out T.
                return typeProjection.variance?.run {
                    val typeString = typeProjection.type.toString()
                    when (this) {
                        kotlin.reflect.KVariance.INVARIANT -> typeString
                        kotlin.reflect.KVariance.IN -> "in $typeString"
                        kotlin.reflect.KVariance.OUT -> "out $typeString"
                    }
                } ?: "*"
            }
            20 -> {
                val intent = p1 as PendingIntent
                val launcher = target as ManagedActivityResultLauncher<IntentSenderRequest, *>
                // An ActivityNotFoundException is swallowed, so nothing is launched and no error
                // reaches the caller.
                try {
                    val intentSender = intent.intentSender
                    launcher.launch(IntentSenderRequest.Builder(intentSender).build())
                } catch (e: ActivityNotFoundException) {
                    // can't start activity
                }
            }
            21 -> {
                // The int in p1 is forwarded as the chosen dark mode option to the More screen's
                // ui container.
                val followingSystem = p1 as Int
                (target as MoreListActivity).viewModel.uiContainer.dispatch(
                    MoreContract.UiEvent.OnDarkModeSelected(
                        followingSystem
                    )
                )
            }
            22 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Only annotations are copied; no elements are added.
                builder.annotations = (target as KSerializer<*>).descriptor.annotations
            }
            23 -> {
                val it = p1 as Int
                val descriptor = target as SerialDescriptor
                // Uses the same name and serial name formatting as kind 18.
                return descriptor.getElementName(it) + ": " + descriptor.getElementDescriptor(it).serialName
            }
            24 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // The target descriptor must have at least three elements; indices 0 to 2 become
                // first, second and third.
                val descriptor = (target as KSerializer<*>).descriptor
                builder.element(
                    "first",
                    descriptor.getElementDescriptor(0)
                )
                builder.element(
                    "second",
                    descriptor.getElementDescriptor(1)
                )
                builder.element(
                    "third",
                    descriptor.getElementDescriptor(2)
                )
            }
            25 -> {
                val data =
                    p1 as Int
                val context =
                    target as MobileVerifiedAnalyticsTracker
                // Tracks the same way as kind 16, but uses the mobile verified state id and the
                // tracker held in target.
                context.analyticsManager.trackStateResIdsWithData(
                    mapOf(context.context.getString(R.string.analytics_customer_setup_app) to context.context.getString(data)), R.string.analytics_customer_setup, R.string.analytics_customer_setup_mobile_verified
                )
            }
            26 -> {
                val state = p1 as MobileVerifiedUiContract.State
                val container =
                    target as MobileVerifiedUiContainer
                // Looks up the step configuration for the MobileVerified screen.
                val configuration: SolriRiaStepConfiguration? =
                    container.solriRiaFlowManager.findStepConfiguration(Screen.MobileVerified)
                // Reads the container's current state; the p1 state is not used.
                val contractState =
                    container.state as MobileVerifiedUiContract.State
                // With a configuration, progress and isFinalStep come from it; without one, the
                // current state is returned unchanged.
                return configuration?.run {
                    contractState.copy(
                        progress = completePercent,
                        isFinalStep = isFinalStep
                    )
                } ?: contractState
            }
            27 -> {
                // Finishes StartActivity when the dialog callback fires; the dialog itself is not
                // read.
                val dialog = p1 as DialogInterface
                (target as StartActivity).finish()
            }
            28 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                val scale =
                    target as androidx.compose.runtime.State<Float>
                // Both axes use the same animated value, and the layer scales around its centre.
                scope.scaleX = scale.value
                scope.scaleY = scale.value
                scope.transformOrigin = androidx.compose.ui.graphics.TransformOrigin.Center
            }
            else -> {
                // Any kind not listed above, such as 29 or a negative number, tracks the customer
                // name step using resource p1.
                val data =
                    p1 as Int
                val context =
                    target as CustomerNameAnalyticsTracker
                context.analyticsManager.trackStateResIdsWithData(
                    mapOf(context.context.getString(R.string.analytics_customer_setup_app) to context.context.getString(data)), R.string.analytics_customer_setup, R.string.analytics_customer_setup_your_name
                )
            }
        }
        // Reached by every branch that does not return early.
        return Unit
    }
}
