/*
 * Turns JSON error bodies from the digital ID calls into typed EvidenceResponse subclasses. Each
 * parse method reads a type field whose key comes from a string resource and compares its value
 * with other resource strings. Gson then maps the whole body to the matching class, and an
 * unmatched type becomes an HTTP 400 HttpCodeException. The injected context must be set before
 * either method runs, since every key and value lookup goes through it.
 */
package au.com.zenroto.android.feature.ev.data

import android.content.Context
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.ev.model.EvidenceResponse
import au.com.zenroto.android.feature.ev.model.InsufficientDocumentSourceResponse
import au.com.zenroto.android.feature.ev.model.MaximimAttemptsResponse
import au.com.zenroto.android.feature.ev.model.MaximimDocumentAttemptsResponse
import au.com.zenroto.android.feature.ev.model.ValidationFailureResponse
import com.google.gson.Gson
import java.net.HttpURLConnection
import javax.inject.Inject
import org.json.JSONObject

class DigitalIdResponseHelper {

    /**
     * Read on every parse call; reading it before injection has set it throws.
     */
    @Inject
    lateinit var context: Context

    val gson = Gson()

    fun parseDocumentFailure(json: String?): EvidenceResponse {
        val errorObject = JSONObject(json)
        // JSONObject.get throws a JSONException when the key is absent, so a body without this
        // field never reaches the when.
        val errorType = errorObject.get(context.getString(R.string.evidence_error_type_key))

        return when {
            errorType == context.getString(R.string.evidence_insufficient_document_source) ->
                gson.fromJson(json, InsufficientDocumentSourceResponse::class.java)!!
            errorType == context.getString(R.string.evidence_validation_failure) ->
                gson.fromJson(json, ValidationFailureResponse::class.java)!!
            else -> throw HttpCodeException(HttpURLConnection.HTTP_BAD_REQUEST)
        }
    }

    fun parseAttemptsFailure(json: String?): EvidenceResponse {
        val errorObject = JSONObject(json)
        // This uses a different key from parseDocumentFailure, so a 403 body must carry its own
        // type field.
        val errorType = errorObject.get(context.getString(R.string.evidence_attempts_error_type_key))

        return when {
            errorType == context.getString(R.string.evidence_maximum_document_attempts) ->
                gson.fromJson(json, MaximimDocumentAttemptsResponse::class.java)!!
            errorType == context.getString(R.string.evidence_maximum_attempts) ->
                gson.fromJson(json, MaximimAttemptsResponse::class.java)!!
            else -> throw HttpCodeException(HttpURLConnection.HTTP_BAD_REQUEST)
        }
    }

}
