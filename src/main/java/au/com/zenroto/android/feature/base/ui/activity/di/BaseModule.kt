/*
 * Open Toothpick module base whose helper binds a system service type to a provider that fetches
 * that service from the app by its service name.
 */
package au.com.zenroto.android.feature.base.ui.activity.di

import au.com.zenroto.android.feature.app.PostApp
import toothpick.config.Module
import toothpick.smoothie.provider.SystemServiceProvider

open class BaseModule : Module() {

    fun <T> bindSystemService(
        app: PostApp,
        serviceGetter: Class<T>,
        systemServiceName: String
    ) {
        bind(serviceGetter).toProviderInstance(
            SystemServiceProvider<T>(
                app,
                systemServiceName
            )
        )
    }

}
