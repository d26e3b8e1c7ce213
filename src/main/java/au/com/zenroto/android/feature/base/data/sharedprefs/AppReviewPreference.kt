/*
 * Exposes the private APP_REVIEW_PREFS file; as a singleton, the injector reuses one instance.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class AppReviewPreference(context: Context) {

    val sharedPreferences = context.getSharedPreferences("APP_REVIEW_PREFS", Context.MODE_PRIVATE)
}
