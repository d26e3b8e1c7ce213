/*
 * Parses a failed Retrofit response's error body into the given class with Gson, returning null
 * when the exception or body is absent or parsing throws.
 */
package au.com.zenroto.android.feature.base.net.exception

import androidx.annotation.Keep
import com.google.gson.Gson
import retrofit2.HttpException

object Errors {

    fun <T> parseErrorBody(
        e: HttpException?,
        clazz: Class<T>
    ): T? {
        return try {
            val json = e?.response()?.errorBody()?.string()
            Gson().fromJson(json, clazz)
        } catch (jpe: Exception) {
            null
        }
    }

    @Keep
    class ErrorWithDescription {
        var errorMessage: String? = null
    }
}
