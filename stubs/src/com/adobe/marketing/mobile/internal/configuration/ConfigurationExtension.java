// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The configuration extension.
package com.adobe.marketing.mobile.internal.configuration;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public class ConfigurationExtension extends Extension {

  /** Its way to the platform. */
  public final ExtensionApi extensionApi = new ExtensionApi();
}
