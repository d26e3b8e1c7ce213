/*
 * One file-level composable lambda that draws the secure drawable as a described icon, used as
 * leading content.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui.screen

import androidx.compose.runtime.Composable
import au.com.zenroto.android.feature.base.ui.compose.DescribedResourceIcon
import au.com.zenroto.android.feature.deliverypreferences.R

@JvmField
internal val composableLambda: @Composable () -> Unit = {
  DescribedResourceIcon(
      resId = R.drawable.desc_secure,
  )
}
