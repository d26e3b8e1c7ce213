/*
 * Exposes a private preferences file for callers to read and write directly; no keys or accessors
 * are defined here.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class NPSPreference(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("NPS_PREFS", Context.MODE_PRIVATE)
}
