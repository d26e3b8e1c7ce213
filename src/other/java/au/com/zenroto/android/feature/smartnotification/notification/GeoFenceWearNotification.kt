/*
 * Singleton that holds an injected Context and a local app config manager, and declares no
 * behaviour of its own.
 */
package au.com.zenroto.android.feature.smartnotification.notification

import android.content.Context

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager

import javax.inject.Inject
import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class GeoFenceWearNotification @Inject constructor() {
	@Inject
	lateinit var context: Context

	@Inject
	lateinit var appConfigManager: ILocalAppConfigManager
}
