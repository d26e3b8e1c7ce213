/*
 * Holds the username and password sent as the body of Auth0MigrationService.migrate.
 */
package au.com.zenroto.android.feature.auth0.data.service.dto

data class Credentials(
    val username: String,
    val password: String
)
