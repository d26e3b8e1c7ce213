/*
 * Carries the Context that Cipher.decrypt uses to read the app string resource.
 */
package au.com.zenroto.android.feature.security

import android.content.Context

class CipherOptions(val appContext: Context)
