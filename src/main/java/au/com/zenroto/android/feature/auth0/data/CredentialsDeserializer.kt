/*
 * Turns an Auth0 token JSON object into Credentials, converting the relative expires_in seconds
 * into an absolute expiry Date.
 */
package au.com.zenroto.android.feature.auth0.data

import com.auth0.android.result.Credentials
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.TimeUnit

class CredentialsDeserializer : JsonDeserializer<Credentials> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Credentials {
        val jsonObject = json.asJsonObject
        // Every field is required: a missing key gives null, and the following asString or asLong
        // call throws.
        val idToken = jsonObject.get("id_token").asString
        val access_token = jsonObject.get("access_token").asString
        val token_type = jsonObject.get("token_type").asString
        val refresh_token = jsonObject.get("refresh_token").asString
        val iat = System.currentTimeMillis()
        // Expiry counts from the device clock at parse time: expires_in 3600 gives now plus
        // 3,600,000 ms.
        val expires_at = iat + TimeUnit.SECONDS.toMillis(jsonObject.get("expires_in").asLong)
        val date = Date(expires_at)
        val scope = jsonObject.get("scope").asString
        return Credentials(idToken, access_token, token_type, refresh_token, date, scope)
    }
}
