/*
 * Implements several callback interfaces with fixed results. The single-argument Function maps any
 * Throwable to 0, and the Branch init listener and Action do nothing. The task continuation yields
 * a completed task holding null, and the BiFunction passes its first argument, an address book,
 * through. The companion holds static helpers for hash mixing, string building and lowercasing.
 */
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
     * A non-Throwable input throws ClassCastException at the cast. Every Throwable gives the same
     * result, 0.
     */
    override fun apply(t: Any): Any {
        val error = t as Throwable
        return 0
    }

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
    }

    override fun then(
        result: Any?
    ): Task<Any?> {
        // The cast accepts null. Tasks.forResult returns a task that is already complete, so
        // chained work runs without waiting on anything.
        val fetchResponse =
            result as ConfigFetchHandler.FetchResponse?
        return Tasks.forResult(null)
    }

    /**
     * Combines an address book with a Unit signal. The cast of t2 only checks its type, and the
     * result is always t1 unchanged.
     */
    override fun apply(t1: Any, t2: Any): Any {
        val addressBook = t1 as ConsumerAddressBook
        t2 as Unit
        return addressBook
    }

    override fun run() {
    }

    companion object {
        /**
         * Folds one value into a running hash as (seed + hash) * multiplier. For example, seed 1,
         * style hash 2 and multiplier 31 give 93. Int arithmetic wraps silently on overflow.
         */
        @JvmStatic
        fun hashWithStyle(seed: Int, multiplier: Int, style: TextStyle): Int {
            return  (seed + style.hashCode()) * multiplier
        }

        /**
         * Same fold as hashWithStyle, using the list's hashCode, which depends on its elements and
         * their order.
         */
        @JvmStatic
        fun hashWithList(seed: Int, multiplier: Int, list: List<*>): Int {
            return  (seed + list.hashCode()) * multiplier
        }

        /**
         * Same fold using the string's hashCode, so equal text with equal seed and multiplier
         * gives equal results.
         */
        @JvmStatic
        fun hashWithString(seed: Int, multiplier: Int, text: String): Int {
            return (seed + text.hashCode()) * multiplier
        }
        
        /**
         * The value is looked up by query alone. Bundle returns null when no entry has that key.
         */
        @JvmStatic
        fun getBundleValue(
            bundle: Bundle,
            intentOrurl: String,
            pathSegment: String,
            key: String,
            query: String?
        ): Any? {
            return bundle[query]
        }

        @JvmStatic
        fun appendWithBuilder(value: Int, prefix: String, builder: StringBuilder): String {
            // Appends to the caller's builder, so its contents change. prefix goes before
            // value.
            builder.append(prefix)
            builder.append(value)
            // The returned String is a snapshot, so later appends to builder do not change it.
            return builder.toString()
        }

        @JvmStatic
        fun concatIntPair(prefix: String, first: Int, second: Int, separator: String): String {
            // Order is prefix, first, separator, second, e.g. "x", 1, "-", 2 gives "x1-2".
            val builder = StringBuilder(prefix)
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun concatFour(first: String, second: String, third: String, fourth: String): String {
            return first + second + third + fourth
        }

        /**
         * Like appendWithBuilder, this changes the caller's builder and returns all of its
         * contents, not just the added text. For example, builder "ab", text "c" and suffix '!'
         * give "abc!".
         */
        @JvmStatic
        fun appendChar(builder: StringBuilder, text: String, suffix: Char): String {
            builder.append(text)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Casing follows lang's rules, which differ for some letters, such as the Turkish dotted
         * and dotless i.
         */
        @JvmStatic
        fun toLowerCaseWith(
            country: Locale,
            keysBs: String,
            text: String,
            lang: Locale,
            bundleId: String
        ): String {
            val lowered = text.lowercase(lang)
            return lowered
        }

        @JvmStatic
        fun newStringBuilder(prefix: String): StringBuilder {
            val builder = StringBuilder()
            builder.append(prefix)
            return builder
        }

        /**
         * The marker is appended through its string form, so the middle of the text depends on how
         * that type prints itself.
         */
        @JvmStatic
        fun builderWithMarker(
            prefix: String,
            marker: SimpleTypeMarker,
            suffix: String
        ): StringBuilder {
            val builder = StringBuilder(prefix)
            builder.append(marker)
            builder.append(suffix)
            return builder
        }

        /**
         * The message stays in the caller's builder afterwards. A null message is appended as the
         * text "null" before the whole builder is sent to BranchLogger's debug log.
         */
        @JvmStatic
        fun logJsonError(e: JSONException, keysBs: StringBuilder) {
            keysBs.append(e.message)
            BranchLogger.d(keysBs.toString())
        }
    }
}
