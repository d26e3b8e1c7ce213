/*
 * Builds an Auth0 Credentials from the id_token, access_token, token_type, refresh_token,
 * expires_in and scope entries of a stored JSON object, with each entry read as a string except
 * expires_in, which is read as a long.
 */
package au.com.zenroto.android.feature.base

import com.auth0.android.result.Credentials
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Custom JsonDeserializer to map stored legacy Auth0 credentials to the Auth0 Credentials model.
 */
class Auth0MigrationGsonDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        val obj = json.asJsonObject
        val idToken = obj.j("id_token").asString
        val accessToken = obj.j("access_token").asString
        val type = obj.j("token_type").asString
        val refreshToken = obj.j("refresh_token").asString
        val currTimeInMillis = System.currentTimeMillis()
        // expires_in counts seconds from now. For example, expires_in 3600 read at time t gives t
        // + 3,600,000 ms, so the expiry is measured from when deserialization happens, not from
        // when the token was issued.
        val expiresAtInMillis = currTimeInMillis + TimeUnit.SECONDS.toMillis(obj.j("expires_in").asLong)
        val expiresDate = Date(expiresAtInMillis)
        val scope = obj.j("scope").asString
        return Credentials(idToken, accessToken, type, refreshToken, expiresDate, scope)
    }
}
