/*
 * Exposes the private "APP_REVIEW_PREFS" file as one injected instance; callers read and write its
 * keys directly, since the class defines none.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class AppReviewPreference(context: Context) {

    companion object {
        private const val FILE_NAME = "APP_REVIEW_PREFS"
    }

    val preferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

}
