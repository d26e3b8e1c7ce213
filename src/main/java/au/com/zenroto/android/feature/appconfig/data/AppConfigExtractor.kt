/*
 * Unwraps an Optional app config for RxJava map steps, throwing AppConfigNotFoundException when it
 * is empty, which RxJava turns into an error on the stream.
 */
package au.com.zenroto.android.feature.appconfig.data

import au.com.zenroto.android.feature.appconfig.data.AppConfigManager.AppConfigNotFoundException
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object AppConfigExtractor : Function<Optional<AppConfig>, AppConfig>{
    override fun apply(optionalAppConfig: Optional<AppConfig>) : AppConfig {
        if (!optionalAppConfig.isPresent)
            throw AppConfigNotFoundException()
        else return optionalAppConfig.get()
    }
}
