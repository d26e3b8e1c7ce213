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

import descriptors.DescriptorSupplier

import kotlin.reflect.KClass

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.PlatformKt
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.`JsonElementSerializersKt$defer$1`
import kotlinx.serialization.json.a_2
import kotlinx.serialization.json.internal.StringOpsKt

import timber.log.Timber

import toothpick.config.Module

/**
 * Shared one-argument callback; [selector] picks which state reduction,
 * check or builder step runs on the argument.
 */
class ScreenStateReducer<P, R>(val selector: Int) : (P) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: P): R = reduce(o) as R

    /**
     * Each selector casts the argument to one fixed type, and any other type throws
     * ClassCastException. Selectors above 28 or below 0 fall through to the last branch.
     */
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
        3 -> (o as Int) == 3
        4 -> {
            val state = o as AccountDetailsContract.State
            state.copy(commonState = CommonState.Snackbar(2132018028, false))
        }
        5 -> (o as AccountDetailsContract.State).copy(commonState = CommonState.Loading)
        6 -> {
            val kClass = o as KClass<Any>
            // A PolymorphicSerializer is built only when PlatformKt.c returns true; otherwise the
            // result is null.
            SerializersKt.c(kClass) ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
        }
        7 -> {
            val kClass = o as KClass<Any>
            val found = SerializersKt.c(kClass) ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
            // Stays null when no serializer was found, so BuiltinSerializersKt.b only ever
            // receives a non-null serializer.
            found?.let { serializer ->
                BuiltinSerializersKt.b(serializer)
            }
        }
        8 -> {
            val receiver = o as SemanticsPropertyReceiver
            receiver.e(SemanticsProperties.h, Unit)
            Unit
        }
        9 -> {
            val receiver = o as SemanticsPropertyReceiver
            receiver.e(SemanticsProperties.h, Unit)
            Unit
        }
        10 -> {
            val state = o as CaptureMobileUiContract.State
            state.copy(isEditable = false, isError = false)
        }
        11 -> (o as CaptureMobileUiContract.State).copy(
            isEditable = true,
            commonState = CommonState.None)
        12 -> (o as CaptureMobileUiContract.State)
            .copy(commonState = CommonState.Loading)
        13 -> {
            val state = o as CaptureMobileUiContract.State
            state.copy(
                isEditable = true,
                commonState = CommonState.None)
        }
        14 -> {
            Timber.Forest.b("1 Started listening for SMS")
            Unit
        }
        15 -> {
            // The cast only checks the type and leaves the builder unchanged.
            o as ClassSerialDescriptorBuilder
            Unit
        }
        16 -> {
            // Every Throwable yields true; a non-Throwable argument throws ClassCastException
            // instead.
            o as Throwable
            true
        }
        17 -> (o as Int) == 5
        18 -> {
            val module = o as Module
            // A new VerifyMobileFlow is created on every call and bound as the fixed instance for
            // this module.
            module.bind(VerifyMobileFlow::class.java)
                .toInstance(VerifyMobileFlow(FlowOptions(false)))
            Unit
        }
        19 -> {
            val activity = o as Activity
            val module: Module = NavigationModule()
            module.bind(ISmartMessageDelegate::class.java).to(SmartMessageDelegate::class.java)
            // The activity passed in is bound as the Activity instance. The result is a
            // one-element array holding this module.
            module.bind(Activity::class.java).toInstance(activity)
            module.bind(INavigationHelper::class.java).to(NavigationHelper::class.java)
            arrayOf(module)
        }
        20 -> {
            val throwable = o as Throwable
            throwable.printStackTrace()
            val forest = Timber.Forest
            // Returns Unit instead of rethrowing, so the throwable stops here after the stack
            // trace and the two log calls.
            forest.f(throwable)
            forest.j("Undeliverable exception received and swallow the exception")
            Unit
        }
        21 -> {
            val state = o as MoreContract.State
            state.copy(isLoading = false)
        }
        22 -> {
            val builder = o as ClassSerialDescriptorBuilder
            // Elements are added in call order, and each element's index follows that order, so
            // reordering these calls changes the descriptor.
            builder.element(
                "JsonPrimitive", `JsonElementSerializersKt$defer$1`(DescriptorSupplier(15)))
            builder.element(
                "JsonNull", `JsonElementSerializersKt$defer$1`(DescriptorSupplier(16)))
            builder.element(
                "JsonLiteral", `JsonElementSerializersKt$defer$1`(a_2()))
            builder.element(
                "JsonObject", `JsonElementSerializersKt$defer$1`(DescriptorSupplier(17)))
            builder.element(
                "JsonArray", `JsonElementSerializersKt$defer$1`(DescriptorSupplier(18)))
            Unit
        }
        23 -> {
            val entry = o as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val builder = StringBuilder()
            // The result is the key as written by StringOpsKt.a, then a colon, then
            // value.toString().
            StringOpsKt.a(builder, key)
            builder.append(':').append(value).toString()
        }
        24 -> {
            val state = o as MobileVerifiedUiContract.State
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
            entity.id
        }
        else -> {
            val state = o as CustomerNameUiContract.State
            state.copy(isSaving = false, progress = 0.0f)
        }
    }

}
