package au.com.zenroto.android.feature.base.activity.injection

import android.app.Application
import toothpick.config.Module
import toothpick.smoothie.provider.SystemServiceProvider

/**
 * Base module offering a helper to bind Android system services.
 */
open class BaseModule : Module() {

    /**
     * Each injection of clazz resolves serviceName on the given application through
     * SystemServiceProvider.
     */
    fun <T> bindSystemService(application: Application, clazz: Class<T>, serviceName: String) {
        bind(clazz).toProviderInstance(SystemServiceProvider(application, serviceName))
    }

}
