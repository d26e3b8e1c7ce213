package app.lifecycle.observers

import android.os.Bundle
import androidx.compose.ui.text.TextStyle
import au.com.zenroto.android.feature.deliveryaddress.model.ConsumerAddressBook
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.BranchLogger
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import org.json.JSONException
import org.json.JSONObject

// One callback class for several library interfaces; type selects the behaviour where it differs
class MultiCallback(
    private val type: Int
) : Function<Any, Any>, Branch.BranchReferralInitListener, SuccessContinuation<Any?, Any?>,
    BiFunction<Any, Any, Any>, Action {
    /**
     * The throwable is ignored and 0 is always returned. A null or non-Throwable argument throws
     * on the cast.
     */
    override fun apply(t: Any): Any {
        val error = t as Throwable
        return 0
    }

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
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
    override fun apply(t1: Any, t2: Any): Any {
        val addressBook = t1 as ConsumerAddressBook
        t2 as Unit
        return addressBook
    }

    override fun run() {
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
    }
}
