/*
 * Builds the navigation action from the verify screen to the render-document screen and packs the
 * location URL and raw barcode into its argument Bundle.
 */
package au.com.zenroto.android.feature.verifydocument

import android.os.Bundle

import androidx.navigation.NavDirections

import au.com.zenroto.android.R

/**
 * The constructor is private, so the companion factory is the only way to build an action.
 */
class VerifyDocumentFragmentDirections private constructor() {
  private data class ToRenderDocumentFragment(
    public val locationURL: String,
    public val rawBarcode: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_render_document_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names that the render-document destination reads.
        result.putString("locationURL", this.locationURL)
        result.putString("rawBarcode", this.rawBarcode)
        return result
      }
  }

  public companion object {
    public fun toRenderDocumentFragment(locationURL: String, rawBarcode: String): NavDirections =
        ToRenderDocumentFragment(locationURL, rawBarcode)
  }
}
