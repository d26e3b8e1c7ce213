/*
 * Hands deep-link match data and its keys to DeepLinkDispatch's BaseRegistry. @Keep stops code
 * shrinking from removing or renaming this class.
 */
package au.com.zenroto.android.feature.verifymobile.ui;

import androidx.annotation.Keep;

import com.airbnb.deeplinkdispatch.BaseRegistry;

@Keep
public final class VerifyMobileDeepLinkModuleRegistry extends BaseRegistry {
  public VerifyMobileDeepLinkModuleRegistry(byte[] mapData, String[] mapKeys) {
    super(mapData, mapKeys);
  }
}
