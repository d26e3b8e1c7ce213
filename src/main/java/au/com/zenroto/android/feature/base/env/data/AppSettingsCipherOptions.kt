/*
 * Holds the Context that AppSettingsCipher.decrypt uses to read a string resource.
 */
package au.com.zenroto.android.feature.base.env.data

import android.content.Context

class AppSettingsCipherOptions(val context: Context)
