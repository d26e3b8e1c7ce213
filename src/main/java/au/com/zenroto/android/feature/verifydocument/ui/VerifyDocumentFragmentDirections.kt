/*
 * Builds the navigation action from the verify screen to the render screen, carrying the location
 * URL and the raw barcode as string arguments.
 */
package au.com.zenroto.android.feature.verifydocument.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.zenroto.android.feature.verifydocument.R

class VerifyDocumentFragmentDirections private constructor() {
  private data class ToRenderDocumentFragment(
    public val locationURL: String,
    public val rawBarcode: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_RenderDocumentFragment

    public override val arguments: Bundle
        get() {
          val result = Bundle()
          // A new Bundle is built on every read. The key strings are the argument names the
          // destination receives, so renaming them here breaks the argument lookup there.
          result.putString("locationURL", this.locationURL)
          result.putString("rawBarcode", this.rawBarcode)
          return result
        }
  }

  public companion object {
    public fun toRenderDocumentFragment(
      locationURL: String,
      rawBarcode: String
    ): NavDirections = ToRenderDocumentFragment(locationURL, rawBarcode)
  }
}
