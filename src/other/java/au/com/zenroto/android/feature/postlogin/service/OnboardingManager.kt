/*
 * Constructor-injected class that keeps the config manager and screen logic preferences as private
 * properties; the context is only a constructor parameter and is not stored.
 */
package au.com.zenroto.android.feature.postlogin.service

import android.annotation.SuppressLint
import android.content.Context
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import toothpick.InjectConstructor

@SuppressLint("CheckResult")
@InjectConstructor
class OnboardingManager(
    private val appConfigManager: ILocalAppConfigManager,
    private val screenLogicPrefs: ScreenLogicPrefs,
    context: Context,
)
