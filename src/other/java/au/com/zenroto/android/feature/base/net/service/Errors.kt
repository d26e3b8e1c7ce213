package au.com.zenroto.android.feature.base.net.service

import androidx.annotation.Keep
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * A collection of models and functions used for error handling
 */
object Errors {

    /**
     * Expected error response format
     */
    @Keep
    class ErrorWithDescription {
        var errorMessage: String? = null
    }

    /**
     * Parses an error response from a given response into a specified type.
     * Null means the response body could not be serialized into the given type.
     *
     * @param e the HTTP exception carrying the error response
     * @param type the class type to serialize error into, null if serialization error occurs
     */
    @JvmStatic
    fun <T> parseErrorBody(e: HttpException?, type: Class<T>): T? {
        // Any failure returns null instead of throwing, including a null exception, a missing body
        // or a body that does not match type.
        return try {
            // string() consumes the body, so it can be read only once.
            val errorBody = e?.response()?.errorBody()?.string()
            Gson().c(type, errorBody)
        } catch (ignore: java.lang.Exception) {
            // if parsing error body fails, we return null
            null
        }
    }
}
