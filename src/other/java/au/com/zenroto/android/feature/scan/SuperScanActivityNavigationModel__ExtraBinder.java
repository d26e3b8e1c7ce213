/*
 * Copies launch extras into a SuperScanActivityNavigationModel. Base-class extras are copied
 * first, then the title, description and trackRes values that this model adds, each read by key
 * through the Dart finder.
 */
package au.com.zenroto.android.feature.scan;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class SuperScanActivityNavigationModel__ExtraBinder {

	public static void bind(Dart.Finder finder, SuperScanActivityNavigationModel target, Object source) {
		// Runs first, so base fields are already set if a later scan extra is missing and throws.
		BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
		Object titleTextFieldValue = finder.getExtra(source, "title");
		// Each of the three keys is required. A null lookup throws IllegalStateException rather
		// than leaving the field unset, and a value of the wrong type fails at the cast.
		if (titleTextFieldValue == null) {
			throw new IllegalStateException("Required extra with key 'title' for field 'titleText' was not found. If this extra is optional add '@Nullable' annotation.");
		}
		target.titleText = (String) titleTextFieldValue;
		Object descriptionTextFieldValue = finder.getExtra(source, "description");
		if (descriptionTextFieldValue == null) {
			throw new IllegalStateException("Required extra with key 'description' for field 'descriptionText' was not found. If this extra is optional add '@Nullable' annotation.");
		}
		target.descriptionText = (String) descriptionTextFieldValue;
		Object trackResFieldValue = finder.getExtra(source, "trackRes");
		if (trackResFieldValue == null) {
			throw new IllegalStateException("Required extra with key 'trackRes' for field 'trackRes' was not found. If this extra is optional add '@Nullable' annotation.");
		}
		target.trackRes = (Integer) trackResFieldValue;
	}
}
