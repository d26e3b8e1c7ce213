/*
 * Implements ten callback interfaces in one class, so each instance, fixed to a mode when it is
 * constructed, can be passed wherever any of them is expected. Only apply, extract,
 * constructPrimitive and create branch on mode; the other overrides behave the same for every
 * instance. The companion object holds static helpers, mostly for string concatenation and for
 * filling camera surface combinations, that keep no state of their own.
 */
package sdk.helper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.arch.core.util.Function
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import au.com.zenroto.android.feature.wear.data.WearEventListenerService
import com.adobe.marketing.mobile.AdobeCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.crypto.tink.Key
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.LibraryVersionComponent
import io.reactivex.rxjava3.functions.Action
import kotlin.KotlinNothingValueException
import timber.log.Timber
import java.security.GeneralSecurityException
import java.util.ArrayList

// One shared implementation of several callbacks; the mode selects the behaviour
class SdkHelper(
    val mode: Int,
) : Function<Any?, Any?>,
    PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>,
    VisualTransformation,
    OnFailureListener,
    LibraryVersionComponent.VersionExtractor<Context>,
    AdobeCallback<Any?>,
    ComponentFactory<Any?>,
    Action,
    ComponentRegistrarProcessor,
    Deferred.DeferredHandler<Any?> {

    /**
     * Ignores its argument and only logs, whatever the mode.
     */
    override fun call(value: Any?) {
        Timber.Forest.d("Adobe initialized")
    }

    /**
     * Mode 2 always yields true, while mode 3 and any unlisted mode yield null. Mode 4 casts the
     * input to a list, so a non-list input throws ClassCastException; for example, [false, true]
     * gives true and an empty list gives false.
     */
    override fun apply(input: Any?): Any? {
        return when (mode) {
            2 -> true
            3 -> null
            4 -> (input as List<*>).contains(true)
            else -> null
        }
    }

    // Leaves the text unchanged
    override fun filter(text: AnnotatedString): TransformedText {
        // The identity offset mapping is valid only because the text is returned unchanged, so
        // every cursor offset maps one to one.
        return TransformedText(text, OffsetMapping.Identity)
    }

    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        // Passes the registrar's components through as they are, with no filtering or ordering.
        return registrar.components
    }

    /**
     * Every branch returns a string and falls back to "" rather than null when the value can't be
     * read.
     */
    override fun extract(context: Context): String {
        return when (mode) {
            16 -> {
                // applicationInfo is read as nullable, so if it is null the result is "" rather
                // than an exception; mode 17 below does the same for minSdkVersion.
                val info: ApplicationInfo? = context.applicationInfo
                info?.targetSdkVersion?.toString() ?: ""
            }

            17 -> {
                val info: ApplicationInfo? = context.applicationInfo
                info?.minSdkVersion?.toString() ?: ""
            }

            18 -> {
                val sdk = Build.VERSION.SDK_INT
                // The checks run in this order and the first match wins, so a device reporting
                // both the television and watch features gives "tv". Below API 26 the embedded
                // check is never reached.
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (sdk >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }

            else -> {
                // A null installer name gives "" without calling FirebaseCommonRegistrar.a.
                val installerPackageName: String? = context.packageManager.getInstallerPackageName(context.packageName)
                installerPackageName?.let { FirebaseCommonRegistrar.a(it) } ?: ""
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any {
        // Mode 12 builds the AES-CMAC implementation and any other mode builds the HMAC one. Each
        // is returned only if its FIPS compatibility check passes; otherwise
        // GeneralSecurityException propagates to the caller.
        return when (mode) {
            12 -> {
                val impl = ChunkedAesCmacImpl()
                if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
                    throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
                }
                impl
            }

            else -> {
                val impl = ChunkedHmacImpl()
                if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
                    throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
                }
                impl
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        // Mode 22 passes the container to AbtRegistrar.a, while mode 28 and all other modes read
        // from ExecutorsRegistrar fields and ignore the container.
        return when (mode) {
            22 -> AbtRegistrar.a(container)
            28 -> ExecutorsRegistrar.a.get()
            else -> ExecutorsRegistrar.c.get()
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // no op
    }

    /**
     * The exception is neither logged nor rethrown, and every mode behaves the same.
     */
    override fun onFailure(e: Exception) {
        Timber.Forest.d("2 Failed listening for SMS")
    }

    override fun run() {
        WearEventListenerService.runAliasUpdateNoOp()
    }

    companion object {
        @JvmStatic
        fun addSurfaceCombination(
            first: SurfaceConfig.ConfigType,
            second: SurfaceConfig.ConfigSize,
            current: SurfaceCombination,
            target: ArrayList<SurfaceCombination>,
            new: SurfaceCombination
        ): SurfaceCombination {
            // The new config goes into current, while target receives new rather than current; the
            // returned empty combination is for the caller to keep filling.
            current.addSurfaceConfig(SurfaceConfig.create(first, second))
            target.add(new)
            return SurfaceCombination()
        }

        @JvmStatic
        fun addCombination(target: ArrayList<SurfaceCombination>, combination: SurfaceCombination): SurfaceCombination {
            // Returns a fresh empty combination so the caller can begin the next one once this one
            // is stored.
            target.add(combination)
            return SurfaceCombination()
        }

        @JvmStatic
        fun concatWithInt(value: Int, prefix: String, suffix: String): String {
            // For example, value 3 with prefix "a" and suffix "b" gives "a3b".
            return prefix + value + suffix
        }

        @JvmStatic
        fun concatWithLong(value: Long, prefix: String): String {
            return prefix + value
        }

        @JvmStatic
        fun concatStrings(prefix: String, suffix: String): String {
            return prefix + suffix
        }

        @JvmStatic
        fun concatMultiple(
            base: String,
            a: String,
            b: String,
            c: String,
            d: String
        ): String {
            return base + a + b + c + d
        }

        @JvmStatic
        fun appendStrings(sb: StringBuilder, s1: String, s2: String): String {
            // Mutates the caller's builder and returns its whole content, not just the two
            // appended strings.
            sb.append(s1)
            sb.append(s2)
            return sb.toString()
        }

        @JvmStatic
        fun appendThree(sb: StringBuilder, s1: String, s2: String, s3: String): String {
            // Works like appendStrings with three strings; sb keeps the appended text after the
            // call returns.
            sb.append(s1)
            sb.append(s2)
            sb.append(s3)
            return sb.toString()
        }

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNREACHABLE_CODE")
        @JvmStatic
        fun throwNotImplemented(): KotlinNothingValueException {
            kotlinx.coroutines.flow.noImpl()
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun addTwoSurfaceConfigs(
            typeA: SurfaceConfig.ConfigType,
            sizeA: SurfaceConfig.ConfigSize,
            combination: SurfaceCombination,
            typeB: SurfaceConfig.ConfigType,
            sizeB: SurfaceConfig.ConfigSize
        ) {
            // typeA/sizeA is added before typeB/sizeB to the same combination, which is changed in
            // place, and nothing is returned.
            combination.addSurfaceConfig(SurfaceConfig.create(typeA, sizeA))
            combination.addSurfaceConfig(SurfaceConfig.create(typeB, sizeB))
        }
    }
}
