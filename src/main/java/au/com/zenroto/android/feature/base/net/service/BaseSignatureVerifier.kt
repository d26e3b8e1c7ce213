/*
 * Verifies response signatures as an OkHttp interceptor and sets default JSON headers on outgoing
 * requests. When verification applies, it reads the body once and loads public keys from the
 * CONFIG_PUB setting. It then asks SecurityUtil to check the AP_SIGNATURE header against that
 * body, turning a failure into InvalidSignatureException. Because reading consumes the body, the
 * response is rebuilt with a new body made from the same text.
 */
package au.com.zenroto.android.feature.base.net.service

import android.content.Context
import android.util.Base64
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.net.exception.InvalidSignatureException
import au.com.zenroto.android.feature.base.net.service.helper.SecurityUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

open class BaseSignatureVerifier : Interceptor {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var securityUtil: SecurityUtil

    open val isSslPinEnabled: Boolean
        get() = apiPrefs.getBoolean(AppSettingsEnum.SSL_PIN_ENABLED)

    /**
     * Toothpick calls this after field injection, so context is already set when the preference
     * file is opened.
     */
    @Inject
    open fun initPrefs() {
        context.getSharedPreferences("ApiPrefs-CoreApp", Context.MODE_PRIVATE)
    }

    @Suppress("NestedBlockDepth", "ReturnCount")
    @Throws(IOException::class, SecurityException::class)
    final override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Both headers are added only when neither is present; a request carrying just one keeps
        // its headers as they are.
        if (request.header("Content-Type") == null &&
            request.header("Accept") == null
        ) {
            request = request.newBuilder()
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .build()
        }

        val response = chain.proceed(request)

        val signature = response.header("AP_SIGNATURE")
        val deviceId = apiPrefs.getString(AppSettingsEnum.DEVICE_REGISTRATION_URL)
        val path = request.url.toString()

        val isSslPinEnabled = this.isSslPinEnabled
        // Verification is skipped only for an unsigned response whose URL does not contain the
        // DEVICE_REGISTRATION_URL setting. Unsigned responses on that URL still go to verification
        // with a null signature.
        val verify = !(signature == null && !path.contains(deviceId, false))

        // Failed responses, and every response while SSL_PIN_ENABLED is off, pass through
        // untouched.
        if (response.isSuccessful && isSslPinEnabled && verify) {
            val responseBody = response.body
            val content = responseBody?.string()

            val jsonString = String(
                Base64.decode(
                    apiPrefs.getString(AppSettingsEnum.CONFIG_PUB), Base64.DEFAULT
                )
            )
            Timber.d("json array:%s", jsonString)

            var keys: Array<String>?

            keys = try {
                val array = JSONArray(jsonString)
                val cyphers = mutableListOf<String>()

                for (i in 0 until array.length()) {
                    cyphers.add(array.get(i) as String)
                }
                cyphers.toTypedArray()
            } catch (e: JSONException) {
                Timber.e(e)
                null
            }

            if (keys == null ||
                !securityUtil.verifySignature(keys, signature, content)
            ) {
                throw InvalidSignatureException("Failed signature verification")
            }

            // Headers are copied from the original response, and only the consumed body is
            // replaced, keeping its content type.
            val newResponse = response.newBuilder()
            if (content != null) {
                newResponse.body(
                    content.toResponseBody(
                        responseBody?.contentType()
                    )
                )
            }
            return newResponse.build()
        }
        return response
    }
}
