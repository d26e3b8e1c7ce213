/*
 * Holds an API access token with its type, expiry and scope, whose Gson @SerializedName keys map
 * snake_case JSON names; value equality covers all four fields and toString masks the token.
 */
package com.auth0.android.result

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Object containing credentials related to Auth0 API Authentication
 *
 */
public class APICredentials(
    @SerializedName(value = "access_token") private val accessToken: String,
    @SerializedName(value = "token_type") private val type: String,
    @SerializedName(value = "expires_at") public val expiresAt: Date,
    @SerializedName(value = "scope") public val scope: String
) {

    override fun toString(): String {
        // The token is printed as a fixed mask so logging the object does not reveal it.
        return "APICredentials( accessToken='xxxxx', type='$type', expiresAt='$expiresAt', " +
                "scope='$scope')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is APICredentials) return false

        if (accessToken != other.accessToken) return false
        if (type != other.type) return false
        if (expiresAt != other.expiresAt) return false
        if (scope != other.scope) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares with the usual multiplier 31, so
        // equal objects get equal hashes.
        var result = accessToken.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + expiresAt.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }
}
