/*
 * Reports whether the intent has data whose URI scheme is non-empty.
 */
package au.com.zenroto.android.feature.base.activity.intent

import android.content.Intent

fun Intent.hasUriScheme(): Boolean {
  return data?.scheme?.isNotEmpty() == true
}
