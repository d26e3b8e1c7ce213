/*
 * Deep-link registry for this module; it passes its authority bytes and scheme list unchanged to
 * the deeplinkdispatch BaseRegistry.
 */
package au.com.zenroto.android.feature.locations.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class LocationDeepLinkModuleRegistry extends BaseRegistry {
	public LocationDeepLinkModuleRegistry(byte[] authorities, String[] schemes) {
		super(authorities, schemes);
	}
}
