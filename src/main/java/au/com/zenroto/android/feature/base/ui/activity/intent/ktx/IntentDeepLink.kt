package au.com.zenroto.android.feature.base.ui.activity.intent.ktx

import android.content.Intent

/**
 * @return true if this [Intent] has data with a non-empty scheme.
 */
fun Intent.hasScheme() = data?.scheme?.isNotEmpty() == true
