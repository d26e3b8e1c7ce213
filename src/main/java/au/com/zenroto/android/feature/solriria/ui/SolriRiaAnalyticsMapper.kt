/*
 * Maps a Product to a sign-in string resource and passes it to the callback only when the product
 * matches one of the listed cases.
 */
package au.com.zenroto.android.feature.solriria.ui

import au.com.zenroto.android.feature.solriria.model.Product

internal object SolriRiaAnalyticsMapper {
  @JvmStatic
  fun mapProductToStringRes(product: Product?, onStringRes: (stringRes: Int) -> Unit) {
    val stringRes = when (product) {
      Product.Signup -> {
        R.string.sign_in_joined_mailing
      }

      Product.Track -> {
        R.string.sign_in_joined_tnt
      }

      else -> {
        -1
      }
    }
    // Null or any other product gives -1, which fails this check, so onStringRes is not called.
    if (stringRes > 0) {
      onStringRes(stringRes)
    }
  }

}
