/*
 * Singleton built by Toothpick that holds an injected context and local app-config manager, and
 * declares no methods.
 */
package au.com.zenroto.android.feature.geofence.ui.push

import android.content.Context
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class GeoFenceWearNotification {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager
}
