/*
 * Keeps a context and an AppPreferences built from it; defines no methods.
 */
package au.com.zenroto.android.feature.base.database

import android.content.Context

import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences

class DBInstaller(val context: Context)
{
    private val appPreferences = AppPreferences(context)
}
