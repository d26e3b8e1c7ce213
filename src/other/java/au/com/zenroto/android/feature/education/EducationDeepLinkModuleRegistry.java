/*
 * Registers this module's deep links by passing the encoded route data and URI patterns to
 * DeepLinkDispatch's BaseRegistry.
 */
package au.com.zenroto.android.feature.education;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EducationDeepLinkModuleRegistry extends BaseRegistry {

    public EducationDeepLinkModuleRegistry(
            byte[] deepLinkData,
            String[] uriPattern
    ) {
        super(deepLinkData, uriPattern);
    }

}
