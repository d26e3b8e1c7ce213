/*
 * Runs one of many unrelated one-argument operations, chosen by the selector fixed at
 * construction: copying screen state objects with new completion, skip, loading or snackbar
 * values, comparing an integer with a constant, finding a kotlinx serializer for a class, marking
 * a semantics node as a heading, configuring Toothpick modules, logging errors, building a JSON
 * serial descriptor and formatting a JSON map entry. Each branch first casts its argument to the
 * type it expects, so an argument of another type throws ClassCastException. Any selector without
 * its own branch, including a negative one, resets the customer-name state's progress.
 */
package app.ui.reducers

import android.app.Activity

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract
import au.com.zenroto.android.feature.app.data.smartmessage.SmartMessageDelegate
import au.com.zenroto.android.feature.app.di.NavigationModule
import au.com.zenroto.android.feature.app.ui.helper.NavigationHelper
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.solriria.bootstrap.ui.screen.SolriRiaBootstrapUiContract
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContract
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContract
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract
import au.com.zenroto.android.feature.geofence.data.database.entity.GeoFenceEntity
import au.com.zenroto.android.feature.more.ui.screen.MoreContract
import au.com.zenroto.android.feature.smartmessage.data.ISmartMessageDelegate
import au.com.zenroto.android.feature.verifymobile.ui.flow.VerifyMobileFlow

import kotlin.reflect.KClass

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializerOrNull

import timber.log.Timber

import toothpick.config.Module

/**
 * Shared one-argument callback; [selector] picks which state reduction,
 * check or builder step runs on the argument.
 */
@OptIn(InternalSerializationApi::class)
class ScreenStateReducer<P, R>(val selector: Int) : (P) -> R {

    /**
     * Because of type erasure this cast is not checked here; if R does not match the branch's
     * result, the failure appears only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: P): R = reduce(o) as R

    private fun reduce(o: Any?): Any? = when (selector) {
        0 -> {
            val state = o as SolriRiaBootstrapUiContract.State
            state.copy(isCompleted = true, commonState = CommonState.None)
        }
        1 -> (o as SolriRiaBootstrapUiContract.State)
            .copy(isCompleted = true, commonState = CommonState.None)
        2 -> {
            val state = o as SolriRiaBootstrapUiContract.State
            state.copy(isCompleted = true, commonState = CommonState.None)
        }
        // Selector 3 yields true for the argument 3 and false for any other integer, such as 4.
        3 -> (o as Int) == 3
        4 -> {
            val state = o as AccountDetailsContract.State
            state.copy(commonState = CommonState.Snackbar(au.com.zenroto.android.R.string.copied_to_clipboard, false))
        }
        5 -> (o as AccountDetailsContract.State).copy(commonState = CommonState.Loading)
        6 -> {
            val kClass = o as KClass<Any>
            // A PolymorphicSerializer is built only for an interface; otherwise the result is null.
            kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
        }
        7 -> {
            val kClass = o as KClass<Any>
            val found = kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
            // Stays null when no serializer was found, so only a found serializer is made
            // nullable.
            found?.nullable
        }
        8 -> {
            val receiver = o as SemanticsPropertyReceiver
            // Setting the Heading property to Unit marks this semantics node as a heading for
            // accessibility services; the branch returns Unit.
            receiver[SemanticsProperties.Heading] = Unit
            Unit
        }
        9 -> {
            val receiver = o as SemanticsPropertyReceiver
            receiver[SemanticsProperties.Heading] = Unit
            Unit
        }
        10 -> {
            val state = o as CaptureMobileUiContract.State
            state.copy(validationError = null)
        }
        11 -> (o as CaptureMobileUiContract.State).copy(
            isSkipped = true,
            commonState = CommonState.None)
        12 -> (o as CaptureMobileUiContract.State)
            .copy(commonState = CommonState.Loading)
        13 -> {
            val state = o as CaptureMobileUiContract.State
            state.copy(
                isSkipped = true,
                commonState = CommonState.None)
        }
        14 -> {
            // The argument is ignored; each call only writes this fixed debug message.
            Timber.d("1 Started listening for SMS")
            Unit
        }
        15 -> {
            // The builder is only cast and left unchanged, so any argument that is not a builder
            // throws.
            o as ClassSerialDescriptorBuilder
            Unit
        }
        16 -> {
            // Any Throwable yields true, so used as a predicate this branch accepts every error.
            o as Throwable
            true
        }
        // Selector 17 yields true only for the argument 5.
        17 -> (o as Int) == 5
        18 -> {
            val module = o as Module
            // The VerifyMobileFlow is created once, when the binding is made, with
            // FlowOptions(false), so each injection from this module receives that same object.
            module.bind(VerifyMobileFlow::class.java)
                .toInstance(VerifyMobileFlow(FlowOptions(false)))
            Unit
        }
        19 -> {
            val activity = o as Activity
            // The activity passed in becomes the instance injected for Activity, while the two
            // interfaces are bound to implementation classes that the injector creates; the result
            // is a one-element array holding this module.
            val module: Module = NavigationModule()
            module.bind(ISmartMessageDelegate::class.java).to(SmartMessageDelegate::class.java)
            module.bind(Activity::class.java).toInstance(activity)
            module.bind(INavigationHelper::class.java).to(NavigationHelper::class.java)
            arrayOf(module)
        }
        20 -> {
            val throwable = o as Throwable
            // The stack trace goes to standard error and the throwable is also logged at error
            // level, followed by a warning; nothing is rethrown, so the error ends here.
            throwable.printStackTrace()
            Timber.e(throwable)
            Timber.w("Undeliverable exception received and swallow the exception")
            Unit
        }
        21 -> {
            // The state has no loading flag, so it is returned as it is.
            o as MoreContract.State
        }
        22 -> {
            val builder = o as ClassSerialDescriptorBuilder
            // These five elements take descriptor indexes 0 to 4 in the order added, and
            // JsonLiteral reuses the primitive descriptor.
            builder.element("JsonPrimitive", JsonPrimitive.serializer().descriptor)
            builder.element("JsonNull", JsonNull.serializer().descriptor)
            builder.element("JsonLiteral", JsonPrimitive.serializer().descriptor)
            builder.element("JsonObject", JsonObject.serializer().descriptor)
            builder.element("JsonArray", JsonArray.serializer().descriptor)
            Unit
        }
        23 -> {
            // The key must be a String and the value a JsonElement, or the casts throw; for key a
            // and value JsonPrimitive(1) the result is "a":1.
            val entry = o as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val builder = StringBuilder()
            // The result is the key quoted as a JSON string, then a colon, then value.toString().
            builder.append(JsonPrimitive(key).toString())
            builder.append(':').append(value).toString()
        }
        24 -> {
            val state = o as MobileVerifiedUiContract.State
            // Only the completion flag is cleared; commonState keeps its current value.
            state.copy(isCompleted = false)
        }
        25 -> (o as MobileVerifiedUiContract.State)
            .copy(isCompleted = true, commonState = CommonState.None)
        26 -> (o as MobileVerifiedUiContract.State)
            .copy(commonState = CommonState.Loading)
        27 -> {
            val state = o as MobileVerifiedUiContract.State
            state.copy(isCompleted = true, commonState = CommonState.None)
        }
        28 -> {
            val entity = o as GeoFenceEntity
            // The result is the entity's id, unchanged.
            entity.id
        }
        else -> {
            // This branch also catches every selector number above 28.
            val state = o as CustomerNameUiContract.State
            state.copy(progress = 0.0f)
        }
    }

}
