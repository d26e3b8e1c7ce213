package au.com.zenroto.android.feature.base.net.service

import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import toothpick.InjectConstructor

@InjectConstructor
class EndpointAdapter {
    companion object {
        val endpointOverrides: Lazy<Map<String, AppSettingsEnum>> = lazy {
            emptyMap()
        }
    }
}
