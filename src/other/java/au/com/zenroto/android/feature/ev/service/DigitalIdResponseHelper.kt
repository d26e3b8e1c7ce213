/*
 * Turns error bodies from digital ID verification into typed EvidenceResponse subclasses. Each
 * parse method reads one message field from the JSON body and compares it with two expected string
 * resources. On a match it hands the whole body to Gson for that class; when neither matches it
 * throws HttpCodeException(400). Both the key and the expected values come from resources, so
 * context must be injected before either method is called.
 */
package au.com.zenroto.android.feature.ev.service

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.ev.model.EvidenceResponse
import au.com.zenroto.android.feature.ev.model.InsufficientDocumentSourceResponse
import au.com.zenroto.android.feature.ev.model.MaximimAttemptsResponse
import au.com.zenroto.android.feature.ev.model.MaximimDocumentAttemptsResponse
import au.com.zenroto.android.feature.ev.model.ValidationFailureResponse
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class DigitalIdResponseHelper {

    /**
     * Every resource lookup goes through this, so calling a parse method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    val gson: Gson = Gson()

    /**
     * Parses a verify error body by its message token into
     * [InsufficientDocumentSourceResponse] or [ValidationFailureResponse].
     * Any other message is reported as a 400 [HttpCodeException].
     */
    @Throws(HttpCodeException::class, JSONException::class)
    fun parseVerifyError(body: String): EvidenceResponse {
        val json = JSONObject(body)

        // json.get throws JSONException if the key is absent. It returns Any, so a non-string
        // value never equals a resource string and ends in the 400 branch.
        val message = json.get(context.getString(R.string.digitalid_verify_error_message_token))

        return  when {
            message == context.getString(R.string.digitalid_verify_insufficient_error_body_message) ->
                gson.c(InsufficientDocumentSourceResponse::class.java, body)!!

            message == context.getString(R.string.digitalid_verify_validation_error_body_message) ->
                gson.c(ValidationFailureResponse::class.java, body)!!

            else -> throw HttpCodeException(400)
        }
    }

    /**
     * Parses a lock error body by its lock message token into
     * [MaximimDocumentAttemptsResponse] or [MaximimAttemptsResponse].
     * Any other message is reported as a 400 [HttpCodeException].
     */
    @Throws(HttpCodeException::class, JSONException::class)
    fun parseLockError(body: String): EvidenceResponse {
        val json = JSONObject(body)

        // This follows the same pattern as parseVerifyError but reads the lock message field, so
        // the two methods expect differently keyed bodies.
        val message = json.get(context.getString(R.string.digitalid_verify_error_lockmessage_token))

        return  when {
            message == context.getString(R.string.digitalid_verify_maxdocument_error_body_message) ->
                gson.c(MaximimDocumentAttemptsResponse::class.java, body)!!

            message == context.getString(R.string.digitalid_verify_maxattempts_error_body_message) ->
                gson.c(MaximimAttemptsResponse::class.java, body)!!

            else -> throw HttpCodeException(400)
        }
    }

}
