/*
 * Builds the render screen's two required string arguments from a Bundle and rejects bad input.
 * Each key is checked twice. A missing key and a key holding null throw IllegalArgumentException
 * with different messages.
 */
package au.com.zenroto.android.feature.verifydocument.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RenderDocumentFragmentArgs(
    val locationURL: String,
    val rawBarcode: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenderDocumentFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = RenderDocumentFragmentArgs::class.java.classLoader
            // containsKey separates an absent argument from one explicitly stored as null, which
            // the getString check below catches.
            if (!bundle.containsKey("locationURL")) {
                throw IllegalArgumentException("Required argument \"locationURL\" is missing and does not have an android:defaultValue")
            }
            val locationURL: String = bundle.getString("locationURL")
                ?: throw IllegalArgumentException("Argument \"locationURL\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("rawBarcode")) {
                throw IllegalArgumentException("Required argument \"rawBarcode\" is missing and does not have an android:defaultValue")
            }
            val rawBarcode: String = bundle.getString("rawBarcode")
                ?: throw IllegalArgumentException("Argument \"rawBarcode\" is marked as non-null but was passed a null value.")
            return RenderDocumentFragmentArgs(
                locationURL,
                rawBarcode,
            )
        }
    }

    /**
     * Prints both argument values, including the raw barcode, in plain text.
     */
    override fun toString(): String {
        return "RenderDocumentFragmentArgs(locationURL=$locationURL, rawBarcode=$rawBarcode)"
    }
}
