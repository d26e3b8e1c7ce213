/*
 * Holds the two required string arguments for the render fragment and rebuilds them from a
 * navigation Bundle. A missing key or a null value throws IllegalArgumentException rather than
 * falling back to a default.
 */
package au.com.zenroto.android.feature.verifydocument

import android.os.Bundle

import androidx.navigation.NavArgs

data class RenderDocumentFragmentArgs(
	val locationURL: String,
	val rawBarcode: String
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): RenderDocumentFragmentArgs {
			// The loader is set before any read, so the bundle's values resolve against this
			// class's class loader.
			bundle.classLoader = RenderDocumentFragmentArgs::class.java.classLoader
			val __locationURL : String?
			if (bundle.containsKey("locationURL")) {
				__locationURL = bundle.getString("locationURL")
				if (__locationURL == null) {
					throw IllegalArgumentException("Argument \"locationURL\" is " +
							"marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"locationURL\" is" +
						" missing and does not have an android:defaultValue")
			}
			val __rawBarcode : String?
			if (bundle.containsKey("rawBarcode")) {
				__rawBarcode = bundle.getString("rawBarcode")
				if (__rawBarcode == null) {
					throw IllegalArgumentException("Argument \"rawBarcode\" is " +
							"marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"rawBarcode\" is" +
						" missing and does not have an android:defaultValue")
			}
			// This line is reached only when both strings were present and non-null.
			return RenderDocumentFragmentArgs(__locationURL, __rawBarcode)
		}
	}
}
