// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Applies downloaded rules: there is no rules engine here, so none are applied.
package com.adobe.marketing.mobile.internal.configuration;

import com.adobe.marketing.mobile.ExtensionApi;

public final class ConfigurationRulesManager {

  /** Replaces the rules with those in data. */
  public void replaceRules(String data, ExtensionApi api) {
  }
}
