/*
 * Moves a legacy stored login to Auth0. It posts the saved username and password to the migration
 * service and parses the reply into Auth0 Credentials with CredentialsDeserializer. Only after
 * that does it clear the legacy primary preferences. The service is created from the injected
 * PostAPI on first use.
 */
package au.com.zenroto.android.feature.auth0.data

import au.com.zenroto.android.feature.auth0.data.service.Auth0MigrationService
import au.com.zenroto.android.feature.base.data.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.base.net.service.PostAPI

import com.auth0.android.result.Credentials
import com.google.gson.GsonBuilder

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Auth0MigrationManager {

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    @Inject
    lateinit var postApi: PostAPI
    private val migrationService by lazy {
        postApi.createService(Auth0MigrationService::class.java)
    }

    /**
     * Exchanges the stored legacy login for Auth0 credentials and clears the legacy store.
     */
    suspend fun migrate(): Credentials {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(Credentials::class.java, CredentialsDeserializer())
        val gson = builder.create()
        // A null username or password is sent as an empty string rather than failing here.
        val response =
            migrationService.migrate(
                appId = "ANDROID",
                credentials = au.com.zenroto.android.feature.auth0.data.service.dto.Credentials(
                    username = credentialStore.userPrefs.username ?: "",
                    password = credentialStore.backupPrefs.password ?: ""
                )
            )
        val responseBody = response.body()
        // A missing body gives a null string, which Gson parses to null, so the !! below throws
        // before anything is cleared.
        val responseString = responseBody?.string()
        val creds = gson.fromJson(responseString, Credentials::class.java)!!
        // Reached only after parsing succeeds, so a failed exchange leaves the legacy login
        // stored.
        credentialStore.primaryPrefs.clear()
        return creds
    }


}
