package app.lifecycle.observers

import android.os.Bundle
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.internal.InlineClassHelperKt
import androidx.compose.ui.text.TextStyle
import au.com.zenroto.android.feature.deliveryaddress.model.ConsumerAddressBook
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.BranchLogger
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import org.json.JSONException

// One callback class for several library interfaces; type selects the behaviour where it differs
class MultiCallback(
    private val type: Int
) : Function<Any?, Any?>, Branch.BranchReferralInitListener, SuccessContinuation<Any?, Any?>,
    BiFunction<Any?, Any?, Any?>, ShapeAppearanceModel.CornerSizeUnaryOperator, Action,
    DoubleFunction, ComponentFactory<Any?> {
    /**
     * The throwable is ignored and 0 is always returned. A null or non-Throwable argument throws
     * on the cast.
     */
    override fun apply(t: Any?): Any? {
        val error = t as Throwable
        return 0
    }

    override fun b(error: BranchError?) {
    }

    /**
     * The fetch response is discarded and the task completes with null. Any other result type
     * throws on the cast.
     */
    override fun then(
        result: Any?
    ): Task<Any?> {
        val fetchResponse =
            result as ConfigFetchHandler.FetchResponse?
        return Tasks.forResult(null)
    }

    /**
     * Keeps the first value unchanged. The second must be Unit, or the cast throws.
     */
    override fun apply(t1: Any?, t2: Any?): Any? {
        val addressBook = t1 as ConsumerAddressBook
        val unit = t2 as Unit
        return addressBook
    }

    override fun c(d: Double): Double {
        when (type) {
            18 -> { // Linear to encoded, sign preserved
                val a = ColorSpaces.a
                val absA = if (d < 0.0) -d else d
                // Negative inputs are mirrored via copySign. Examples: 0.5 gives (0.5^(1/2.4) -
                // 0.0521) / 0.9479 ≈ 0.7354. Below the threshold the value is divided by 0.0774,
                // so 0.001 gives about 0.0129.
                val r = if (absA >= 0.0031308049535603718) {
                    (Math.pow(absA, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                } else {
                    absA / 0.07739938080495357
                }
                return Math.copySign(r, d)
            }

            19 -> { // Encoded to linear, sign preserved
                val a = ColorSpaces.a
                val absA = if (d < 0.0) -d else d
                // This inverts type 18, so 0.7354 gives back about 0.5. The threshold 0.04045
                // equals 0.0031308 / 0.0774, so both branches meet at the same point.
                val r = if (absA >= 0.04045) {
                    Math.pow(0.9478672985781991 * absA + 0.05213270142180095, 2.4)
                } else {
                    0.07739938080495357 * absA
                }
                return Math.copySign(r, d)
            }

            20 -> {
                val a = ColorSpaces.a
                return ColorSpaces.b(ColorSpaces.c, d)
            }

            21 -> {
                val a = ColorSpaces.a
                return ColorSpaces.a(ColorSpaces.c, d)
            }

            22 -> {
                val a = ColorSpaces.a
                return ColorSpaces.d(ColorSpaces.d, d)
            }

            23 -> {
                val a = ColorSpaces.a
                return ColorSpaces.c(ColorSpaces.d, d)
            }
        }
        // Types other than 18 to 23 return d unchanged.
        return d
    }

    /**
     * Only absolute sizes are wrapped in ClampedCornerSize. Every other size passes through as is.
     */
    override fun apply(size: CornerSize): CornerSize {
        val l = MaskableFrameLayout.l
        if (size is AbsoluteCornerSize) {
            return ClampedCornerSize(size.a)
        }
        return size
    }

    override fun run() {
    }

    override fun create(container: ComponentContainer): Any? {
        // Type 6 uses b, and every other type uses a.
        return when (type) {
            6 -> FirebaseSessionsRegistrar.b(container)
            else -> FirebaseSessionsRegistrar.a(container)
        }
    }

    companion object {
        @JvmStatic
        fun hashWithStyle(seed: Int, k: Int, totalFrameTimeMs: TextStyle): Int {
            return  (seed + totalFrameTimeMs.hashCode()) * k
        }

        @JvmStatic
        fun hashWithList(seed: Int, k: Int, list: List<*>): Int {
            return  (seed + list.hashCode()) * k
        }

        @JvmStatic
        fun hashWithString(seed: Int, k: Int, totalFrameTimeMs: String): Int {
            return (seed + totalFrameTimeMs.hashCode()) * k
        }
        
        @JvmStatic
        fun getBundleValue(
            bundle: Bundle,
            intentOrurl: String,
            pathSegment: String,
            key: String,
            query: String?
        ): Any? {
            // Only query is looked up and the other parameters are ignored. An absent key yields
            // null.
            return bundle[query]
        }

        @JvmStatic
        fun appendWithBuilder(bundleKey: Int, keysBs: String, urlResult: StringBuilder): String {
            // Appends to the caller's builder, so its contents change. keysBs goes before
            // bundleKey.
            urlResult.append(keysBs)
            urlResult.append(bundleKey)
            return urlResult.toString()
        }

        @JvmStatic
        fun concatIntPair(urlResult: String, bundleKey: Int, bundleId: Int, keysBs: String): String {
            // Order is urlResult, bundleKey, keysBs, bundleId, e.g. "x", 1, "-", 2 gives "x1-2".
            val builder = StringBuilder(urlResult)
            builder.append(bundleKey)
            builder.append(keysBs)
            builder.append(bundleId)
            return builder.toString()
        }

        @JvmStatic
        fun concatFour(urlResult: String, keysBs: String, io: String, stringBuilder: String): String {
            return urlResult + keysBs + io + stringBuilder
        }

        @JvmStatic
        fun appendChar(urlResult: StringBuilder, keysBs: String, paramName: Char): String {
            urlResult.append(keysBs)
            urlResult.append(paramName)
            return urlResult.toString()
        }

        @JvmStatic
        fun toLowerCaseWith(
            country: Locale,
            keysBs: String,
            urlResult: String,
            lang: Locale,
            bundleId: String
        ): String {
            // Only lang is used. country, keysBs and bundleId are ignored.
            val lowered = urlResult.lowercase(lang)
            return lowered
        }

        @JvmStatic
        fun appendClassName(clazz: ReflectionFactory, keysBs: Class<*>, buf: StringBuilder): String {
            buf.append(clazz.b(keysBs))
            return buf.toString()
        }

        @JvmStatic
        fun newStringBuilder(subpath: String): StringBuilder {
            val builder = StringBuilder()
            builder.append(subpath)
            return builder
        }

        @JvmStatic
        fun builderWithMarker(
            clazz: String,
            buf: SimpleTypeMarker,
            result: String
        ): StringBuilder {
            val builder = StringBuilder(clazz)
            builder.append(buf)
            builder.append(result)
            return builder
        }

        @JvmStatic
        fun logJsonError(e: JSONException, keysBs: StringBuilder) {
            // A null message appends the text "null".
            keysBs.append(e.message)
            BranchLogger.d(keysBs.toString())
        }
        @JvmStatic
        fun writeFlags(c: ComposerImpl, withShadow: Boolean, highlight: Boolean, outerSpanShadow: Boolean, innerSpanShadow: Boolean) {
            // The four flags are written in this fixed order.
            c.W(withShadow)
            c.W(highlight)
            c.W(outerSpanShadow)
            c.W(innerSpanShadow)
        }
        @JvmStatic
        fun throwNothing(canonicalName: String): KotlinNothingValueException {
            // Builds the exception but does not throw it.
            InlineClassHelperKt.c(canonicalName)
            return KotlinNothingValueException()
        }
    }
}
