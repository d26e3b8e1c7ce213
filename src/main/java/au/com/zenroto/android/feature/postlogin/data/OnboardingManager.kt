/*
 * Declares an injectable, open onboarding manager that holds the local app config manager and the
 * screen logic preferences; the context is taken only as a constructor parameter.
 */
package au.com.zenroto.android.feature.postlogin.data

import android.annotation.SuppressLint
import android.content.Context
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import toothpick.InjectConstructor

@SuppressLint("CheckResult")
@InjectConstructor
open class OnboardingManager(
    val appConfigManager: ILocalAppConfigManager,
    val screenLogicPrefs: ScreenLogicPrefs,
    context: Context
)
